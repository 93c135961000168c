/*
 * Supplies the custom info window that AMap shows above a marker, picking one of three panels from
 * the type string of the InfoWinBean attached to that marker. One view is inflated on first use
 * and reused for every marker, with its Viewholder kept in the view's tag. Type "1" shows the
 * marker snippet as plain text and type "2" shows a fixed order message. Types "3" and "4" share a
 * panel with a title and a message that formats the snippet.
 */
package com.tt.travel_and.base.adapter;

import android.annotation.SuppressLint;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.tt.travel_and.R;
import com.tt.travel_and.base.MyApplication;
import com.tt.travel_and.base.bean.InfoWinBean;
import com.tt.travel_and.base.widget.CountDownProgressBar;
import com.tt.travel_and.common.utils.StringUtil;

public class InfoWinAdapter implements AMap.InfoWindowAdapter {
    private View infoWindowView;
    private CountDownProgressBar.OnFinishListener countDownFinishListener;
    private final int countDownMillis = 300000;//5分钟 单位毫秒
    private boolean visible;

    @Override
    @SuppressLint("StringFormatInvalid")
    public View getInfoWindow(Marker marker) {
        Viewholder holder;
        // Because the same view serves every marker, each branch sets the visibility of all three
        // panels so that none left from the previous marker stays visible.
        if (infoWindowView == null) {
            infoWindowView = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.maker_route_distance, null);
            holder = new Viewholder(infoWindowView);
            infoWindowView.setTag(holder);
        } else {
            holder = (Viewholder) infoWindowView.getTag();
        }
        // The marker's object must be an InfoWinBean; any other object type makes this cast throw.
        InfoWinBean infoWinBean = (InfoWinBean) marker.getObject();
        if (TextUtils.equals(infoWinBean.getType(), "1")) {
            holder.mTvDistance.setVisibility(View.VISIBLE);
            holder.mVpOrderSuc.setVisibility(View.GONE);
            holder.mVpCommon.setVisibility(View.GONE);
            holder.mTvDistance.setText(marker.getSnippet());
        } else if (TextUtils.equals(infoWinBean.getType(), "2")) {
            holder.mVpOrderSuc.setVisibility(View.VISIBLE);
            holder.mTvDistance.setVisibility(View.GONE);
            holder.mVpCommon.setVisibility(View.GONE);
            // Html.fromHtml renders the markup held in the string resource.
            holder.mTvOrderMsg.setText(Html.fromHtml(MyApplication.getInstance().getString(R.string.route_trip_wait_marker_order_time)));
        } else if (StringUtil.equals(infoWinBean.getType(), "3", "4")) {
            holder.mVpOrderSuc.setVisibility(View.GONE);
            holder.mTvDistance.setVisibility(View.GONE);
            holder.mVpCommon.setVisibility(View.VISIBLE);
            // Type "3" puts the snippet into the _common_start template and type "4" into the
            // _common_mile template, each under its own title.
            if (StringUtil.equals(infoWinBean.getType(), "3")) {
                holder.mTvCommonTitle.setText(MyApplication.getInstance().getString(R.string.common_anticipate));
                holder.mTvCommonMsg.setText(String.format(MyApplication.getInstance().getString(R.string.route_trip_wait_marker_common_start), marker.getSnippet()));

            } else if (StringUtil.equals(infoWinBean.getType(), "4")) {
                holder.mTvCommonTitle.setText(MyApplication.getInstance().getString(R.string.common_distance));
                holder.mTvCommonMsg.setText(String.format(MyApplication.getInstance().getString(R.string.route_trip_wait_marker_common_mile), marker.getSnippet()));
            }
        }
        // For any other type nothing is changed, so the view keeps whatever the previous marker
        // left in it.
        return infoWindowView;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // No contents view is supplied, because the full window view comes from getInfoWindow.
        return null;
    }

    public class Viewholder {
        @BindView(R.id.tv_marker_route_distance)
        TextView mTvDistance;
        @BindView(R.id.ll_marker_order)
        ViewGroup mVpOrderSuc;
        @BindView(R.id.tv_marker_order_msg)
        TextView mTvOrderMsg;

        @BindView(R.id.ll_marker_common)
        ViewGroup mVpCommon;
        @BindView(R.id.tv_marker_common_title)
        TextView mTvCommonTitle;
        @BindView(R.id.tv_marker_common_msg)
        TextView mTvCommonMsg;

        public Viewholder(View view) {
            // Fills the fields below from the inflated layout, so every bound id must exist in
            // maker_route_distance.
            ButterKnife.bind(this, view);
        }
    }

    public InfoWinAdapter() {
    }

    public void setCountDownFinishListener(CountDownProgressBar.OnFinishListener countDownFinishListener) {
        this.countDownFinishListener = countDownFinishListener;
    }

}
