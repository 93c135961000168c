/*
 * Binds each carpool trip order to a fixed carpool label, its start and end, its latest time and a
 * status text picked by a string code. An empty code shows the order detail text in place of a
 * status.
 */
package com.tt.travel_and.trip.adapter;

import android.content.Context;
import android.widget.TextView;

import com.tt.travel_and.R;
import com.tt.travel_and.base.utils.TimePickUtils;
import com.tt.travel_and.common.adapter.recyclerview.CommonAdapter;
import com.tt.travel_and.common.adapter.recyclerview.base.ViewHolder;
import com.tt.travel_and.common.utils.StringUtil;
import com.tt.travel_and.route.bean.PinFtTripOrderBean;

import java.util.List;

public class PinTripOrderListAdapter extends CommonAdapter<PinFtTripOrderBean> {
    public PinTripOrderListAdapter(Context context, int layoutId, List<PinFtTripOrderBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, PinFtTripOrderBean item, int position) {
        holder.setText(R.id.item_tv_pin_order_list_pin_order_type, mContext.getString(R.string.my_order_carpooling));
        holder.setText(R.id.item_tv_pin_order_list_pin_order_start, item.getFtMemberStartPointName());
        holder.setText(R.id.item_tv_pin_order_list_pin_order_end, item.getFtMemberEndPointName());
        // The date pattern is a string resource, and the latest time is turned into a string
        // before it is formatted.
        String format = mContext.getString(R.string.common_format_mm_dd_mm);
        holder.setText(R.id.item_tv_pin_order_list_pin_order_time, TimePickUtils.timeStamp2Date("" + item.getFtLatestTime(),format));
        TextView textView = holder.getView(R.id.item_tv_pin_order_list_pin_order_status);
        if (StringUtil.isNotEmpty(item.getFtOrderStatus())) {
            // Unmatched statuses, cancelled ones included, clear the status text so a recycled
            // view shows no stale value.
            switch (item.getFtOrderStatus()) {
                case "10":      //待支付
                    textView.setText(mContext.getString(R.string.order_status_pending_payment));
                    break;
                case "20":      //已支付
                    textView.setText(mContext.getString(R.string.order_status_payed));
                    break;
                case "25":      //已到点
                    textView.setText(mContext.getString(R.string.order_status_arrived));
                    break;
                case "30":      //已验票
                    textView.setText(mContext.getString(R.string.order_status_ticketed));
                    break;
                case "40":      //已完成
                    // A completed order shows the evaluate prompt only when its flag equals "0",
                    // and the complete text otherwise.
                    if (StringUtil.equals(item.getFtIsEvaluate(),"0")) {
                        textView.setText(mContext.getString(R.string.order_status_evaluate));
                    } else {
                        textView.setText(mContext.getString(R.string.order_status_complete));
                    }
                    break;
                case "80":      //已晚点
                    textView.setText(mContext.getString(R.string.order_status_lated));
                    break;
                default:
                    textView.setText("");
                    break;
            }
        }else{
            textView.setText(mContext.getString(R.string.order_detail));
        }
    }
}
