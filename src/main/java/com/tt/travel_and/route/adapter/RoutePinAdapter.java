/*
 * Lists available carpool offers, each showing driver name and car type, remaining seats, unit
 * price, start and end, a time window and the driver's head picture. The carpool button opens the
 * order confirmation screen with the offer when a user is logged in, and the login screen
 * otherwise.
 */
package com.tt.travel_and.route.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.tt.travel_and.R;
import com.tt.travel_and.base.manager.UserManager;
import com.tt.travel_and.base.utils.GlideUtil;
import com.tt.travel_and.base.utils.TimePickUtils;
import com.tt.travel_and.common.adapter.recyclerview.CommonAdapter;
import com.tt.travel_and.common.adapter.recyclerview.base.ViewHolder;
import com.tt.travel_and.route.activity.RoutePinConfirmOrderActivity;
import com.tt.travel_and.route.bean.PinRouteBean;
import com.tt.travel_and.user.activity.LoginActivity;

import java.util.List;

public class RoutePinAdapter extends CommonAdapter<PinRouteBean> {
    public RoutePinAdapter(Context context, int layoutId, List<PinRouteBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final PinRouteBean bean, int position) {
        // Name and car type are joined by a bullet with two spaces on each side.
        holder.setText(R.id.tv_item_carpool_name, bean.getUserName() + "  \u2022  " + bean.getCarType());
        holder.setText(R.id.tv_item_carpool_remain_seats, context.getString(R.string.route_trip_order_surplus) + bean.getIdleSeat() + context.getString(R.string.route_trip_order_seat_wei));
        holder.setText(R.id.tv_item_carpool_price, bean.getUnitPrice() + context.getString(R.string.route_pin_unit_pepole));
        holder.setText(R.id.tv_item_carpool_start, bean.getStartName());
        holder.setText(R.id.tv_item_carpool_end, bean.getEndName());
        String format = context.getString(R.string.common_format_mm_dd_mm);
        String format2 = context.getString(R.string.common_format_hh_mm);
        // The earliest time uses the date format and the latest only the hour-minute format,
        // joined by " ~ ".
        holder.setText(R.id.tv_item_carpool_time, TimePickUtils.timeStamp2Date(bean.getEarliestTime() + "", format) + " ~ " + TimePickUtils.timeStamp2Date(bean.getLatestTime() + "", format2));
        // The stored picture value is appended to a fixed host prefix to form the full image
        // address.
        String head = "https://cs.carpool-service.example/" + bean.getUserPicture();
        GlideUtil glideUtil = new GlideUtil(context);
        // The default head icon resource is passed along with the built address for the avatar
        // view.
        glideUtil.setImg(R.mipmap.icon_home_menu_head, head, (ImageView) holder.getView(R.id.iv_item_carpool_head_portrait));

        holder.setOnClickListener(R.id.bt_item_carpooling, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login is checked at click time, so a login that happens after the row is drawn
                // is honored.
                if (UserManager.getInstance().isUserLogin()) {
                    Intent intent = new Intent(context, RoutePinConfirmOrderActivity.class);
                    // The whole offer travels as an intent extra, so the confirmation screen gets
                    // it without another lookup.
                    intent.putExtra("routePinRoute", bean);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                }
            }
        });
    }
}
