/*
 * Binds each carpool order to a fixed type label, its start and end names, a time window and a
 * status label chosen by a numeric status code.
 */
package com.tt.travel_and.trip.adapter;

import android.content.Context;
import android.widget.TextView;

import com.tt.travel_and.R;
import com.tt.travel_and.base.utils.TimePickUtils;
import com.tt.travel_and.common.adapter.recyclerview.CommonAdapter;
import com.tt.travel_and.common.adapter.recyclerview.base.ViewHolder;
import com.tt.travel_and.route.bean.PinOrderBean;

import java.util.List;

public class PinOrderListAdapter extends CommonAdapter<PinOrderBean> {
    public PinOrderListAdapter(Context context, int layoutId, List<PinOrderBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, PinOrderBean item, int position) {
        holder.setText(R.id.item_tv_pin_order_list_pin_order_type, "拼车");
        holder.setText(R.id.item_tv_pin_order_list_pin_order_start, item.getStartName());
        holder.setText(R.id.item_tv_pin_order_list_pin_order_end, item.getEndName());
        // The window is built from two timestamps, the earliest and the latest. Each is turned
        // into a string, formatted as month, day and time, and the two are joined with " ~ " into
        // one line.
        holder.setText(R.id.item_tv_pin_order_list_pin_order_time, TimePickUtils.timeStamp2Date(item.getEarliestTime() + "", "MM月dd日 HH:mm") + " ~ " + TimePickUtils.timeStamp2Date(item.getLatestTime() + "", "MM月dd日 HH:mm"));
        TextView textView = holder.getView(R.id.item_tv_pin_order_list_pin_order_status);
        // Only codes 1000, 2000 and 3000 set text; any other code leaves the view as it was.
        switch (item.getOrderStatus()) {
            case 1000:
                textView.setText("待支付");
                break;
            case 2000:
                textView.setText("已支付");
                break;
            case 3000:
                textView.setText("已验票");
                break;
            default:
                break;
        }
    }
}
