/*
 * Binds each carpool trip order to its start, end, phone number, time and status, plus a cancel
 * button with a divider line. Every bind first shows the button and the line. The status code then
 * hides both for the statuses listed with them. A pinMode of 1 hides the button on every row.
 * Tapping the button opens the cancel screen for that order's piece id.
 */
package com.tt.travel_and.trip.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.tt.travel_and.R;
import com.tt.travel_and.base.utils.TimePickUtils;
import com.tt.travel_and.common.adapter.recyclerview.CommonAdapter;
import com.tt.travel_and.common.adapter.recyclerview.base.ViewHolder;
import com.tt.travel_and.common.utils.StringUtil;
import com.tt.travel_and.route.bean.PinFtTripOrderBean;
import com.tt.travel_and.trip.activity.PinTripOrderCancelActivity;

import java.util.List;

public class PinTripCompanyOrderListAdapter extends CommonAdapter<PinFtTripOrderBean> {
    /**
     * Set once at construction; the value 1 hides the cancel button on every row.
     */
    private final int pinMode;

    public PinTripCompanyOrderListAdapter(Context context, int layoutId, List<PinFtTripOrderBean> datas, int mode) {
        super(context, layoutId, datas);
        this.pinMode = mode;
    }


    @Override
    protected void convert(ViewHolder holder, PinFtTripOrderBean bean, int position) {
        holder.setText(R.id.tv_route_pin_company_order_start,bean.getFtMemberStartPointName());
        holder.setText(R.id.tv_route_pin_company_order_end,bean.getFtMemberEndPointName());
        holder.setText(R.id.tv_route_pin_company_order_phone,bean.getFtPhoneNumber());
        String format1 = mContext.getString(R.string.common_format_mm_dd_mm);
        // The shown time is the order's latest time, turned into a string and formatted with the
        // date pattern from resources.
        holder.setText(R.id.tv_route_pin_company_order_date, TimePickUtils.timeStamp2Date("" + bean.getFtLatestTime(),format1));
        TextView textViewStatus = holder.getView(R.id.tv_route_pin_company_order_status);
        TextView tvCancel = (TextView) holder.getView(R.id.tv_route_pin_company_order_cancel);
        View view = holder.getView(R.id.v_route_pin_company_order_line);
        // Both views are made visible first because holders are reused; without this, a row bound
        // after a cancelled one would keep the button hidden.
        tvCancel.setVisibility(View.VISIBLE);
        view.setVisibility(View.VISIBLE);
        // An empty status leaves the status text untouched and the button visible.
        if (StringUtil.isNotEmpty(bean.getFtOrderStatus())) {
            switch (bean.getFtOrderStatus()) {
                // Only codes "10", "20" and "25" keep the button and line visible, so only orders
                // with those codes can be cancelled from this list.
                case "10":      //待支付
                    textViewStatus.setText(mContext.getString(R.string.order_status_pending_payment));
                    break;
                case "20":      //已支付
                    textViewStatus.setText(mContext.getString(R.string.order_status_payed));
                    break;
                case "30":      //已验票
                    tvCancel.setVisibility(View.GONE);
                    view.setVisibility(View.GONE);
                    textViewStatus.setText(mContext.getString(R.string.order_status_ticketed));
                    break;
                case "40":      //已完成
                    tvCancel.setVisibility(View.GONE);
                    view.setVisibility(View.GONE);
                    // Only a flag equal to "0" shows the evaluate prompt; other values show the
                    // complete text.
                    if (StringUtil.equals(bean.getFtIsEvaluate(),"0")) {
                        textViewStatus.setText(mContext.getString(R.string.order_status_evaluate));
                    } else {
                        textViewStatus.setText(mContext.getString(R.string.order_status_complete));
                    }
                    break;
                case "80":      //已晚点
                    tvCancel.setVisibility(View.GONE);
                    view.setVisibility(View.GONE);
                    textViewStatus.setText(mContext.getString(R.string.order_status_lated));
                    break;
                // Codes "50", "60" and "90" each hide the button and line and show the same
                // cancelled text.
                case "50":
                    tvCancel.setVisibility(View.GONE);
                    view.setVisibility(View.GONE);
                    textViewStatus.setText(mContext.getString(R.string.order_status_cancel));
                    break;
                case "60":      //已取消
                    tvCancel.setVisibility(View.GONE);
                    view.setVisibility(View.GONE);
                    textViewStatus.setText(mContext.getString(R.string.order_status_cancel));
                    break;
                case "90":      //已取消
                    tvCancel.setVisibility(View.GONE);
                    view.setVisibility(View.GONE);
                    textViewStatus.setText(mContext.getString(R.string.order_status_cancel));
                    break;
                case "25":      //已到点
                    textViewStatus.setText(mContext.getString(R.string.order_status_arrived));
                    break;
            }
        }
        // A new listener is set on each bind, so a tap always carries the piece id of the order
        // this holder now shows.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PinTripOrderCancelActivity.class);
                intent.putExtra("routePinTripOrderId", bean.getFtPieceId());
                mContext.startActivity(intent);
            }
        });
        // This check runs after the status switch, so in this mode the button stays hidden even
        // for cancellable codes, while the divider line keeps the visibility the status gave it.
        if (1 == pinMode) {
            tvCancel.setVisibility(View.GONE);
        }
    }
}
