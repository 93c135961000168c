/*
 * Renders ride-type cards, each with a name, an icon and a cost line. The icon follows the driver
 * type code "1" to "6", and the cost line starts as the not-available text, replaced by
 * type-specific text when the status is "1". A card with type "1" and status "1" is the only one
 * whose cost line shows an amount and opens RouteCostDetailActivity when tapped. Each card's
 * selected flag is pushed to the card and all three child views.
 */
package com.tt.travel_and.route.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tt.travel_and.R;
import com.tt.travel_and.common.adapter.recyclerview.CommonAdapter;
import com.tt.travel_and.common.adapter.recyclerview.base.ViewHolder;
import com.tt.travel_and.common.utils.StringUtil;
import com.tt.travel_and.route.activity.RouteCostDetailActivity;
import com.tt.travel_and.route.bean.RouteBean;

import java.util.List;

public class RoutePlayAdapter extends CommonAdapter<RouteBean> {
    public RoutePlayAdapter(Context context, int layoutId, List<RouteBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final RouteBean routeBean, int position) {
        ViewGroup vpPlayItem = (ViewGroup) holder.getView(R.id.ll_route_play_item);
        TextView tvPlayItemName = (TextView) holder.getView(R.id.tv_route_play_item_name);
        tvPlayItemName.setText(routeBean.getRouteTypeName());
        TextView tvPlayItemCost = (TextView) holder.getView(R.id.tv_route_play_item_cost);
        // The default text and cleared listener are reset on every bind; without them a recycled
        // row could keep the previous card's cost text and open its cost detail.
        tvPlayItemCost.setText(context.getString(R.string.route_play_not_use_now));
        tvPlayItemCost.setOnClickListener(null);
        ImageView ivPlayItemIcon = (ImageView) holder.getView(R.id.iv_route_play_item_icon);
        // With status "1", a route cost of 25 shows the order prefix, "25", the yuan suffix and "
        // >", and becomes tappable.
        if (TextUtils.equals(routeBean.getRouteDriverType(), "1")) {
            ivPlayItemIcon.setImageResource(R.drawable.bg_route_play_car_fast);
            if (StringUtil.equals(routeBean.getStatus(), "1")) {
                tvPlayItemCost.setText(context.getString(R.string.route_trip_order_order) + routeBean.getRouteCost() + context.getString(R.string.common_cost_yuan) + " >");
                tvPlayItemCost.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, RouteCostDetailActivity.class);
                        intent.putExtra("routeCost", routeBean);
                        context.startActivity(intent);
                    }
                });
            }
        } else if (TextUtils.equals(routeBean.getRouteDriverType(), "2")) {
            ivPlayItemIcon.setImageResource(R.drawable.bg_route_play_car_taxi);
            if (StringUtil.equals(routeBean.getStatus(), "1")) {
                tvPlayItemCost.setText(context.getString(R.string.route_play_taxi));
            }
        } else if (TextUtils.equals(routeBean.getRouteDriverType(), "3")) {
            // Types "3" and "5" share this icon and keep the default cost text whatever the
            // status.
            ivPlayItemIcon.setImageResource(R.drawable.bg_route_play_car_only);
            StringUtil.equals(routeBean.getStatus(), "1");
        } else if (TextUtils.equals(routeBean.getRouteDriverType(), "4")) {
            ivPlayItemIcon.setImageResource(R.drawable.bg_route_play_car_pin);
            if (StringUtil.equals(routeBean.getStatus(), "1")) {
                tvPlayItemCost.setText(context.getString(R.string.route_play_pin));
            }
        } else if (TextUtils.equals(routeBean.getRouteDriverType(), "5")) {
            ivPlayItemIcon.setImageResource(R.drawable.bg_route_play_car_only);
            StringUtil.equals(routeBean.getStatus(), "1");
        } else if (TextUtils.equals(routeBean.getRouteDriverType(), "6")) {
            // For a type code outside "1" to "6" no icon is set, so the view keeps whatever image
            // it last showed.
            ivPlayItemIcon.setImageResource(R.drawable.bg_route_play_car_face);
            if (StringUtil.equals(routeBean.getStatus(), "1")) {
                tvPlayItemCost.setText(context.getString(R.string.route_play_face));
            }
        }

        // Setting the state on the card and every child, in both branches, keeps selector
        // drawables and colors consistent on recycled rows.
        if (routeBean.isSelected()) {
            vpPlayItem.setSelected(true);
            tvPlayItemName.setSelected(true);
            tvPlayItemCost.setSelected(true);
            ivPlayItemIcon.setSelected(true);
        } else {
            vpPlayItem.setSelected(false);
            tvPlayItemName.setSelected(false);
            tvPlayItemCost.setSelected(false);
            ivPlayItemIcon.setSelected(false);
        }
    }
}
