/*
 * Binds each order of a recycler list to its start, end, type label, time and status label, all
 * chosen by string codes on the order. The type code picks both the label and which timestamp is
 * shown. The status code picks the status text, and a finished order is split further on its
 * evaluation flag.
 */
package com.tt.travel_and.trip.adapter;

import android.content.Context;
import android.widget.TextView;

import com.tt.travel_and.R;
import com.tt.travel_and.base.utils.TimePickUtils;
import com.tt.travel_and.common.adapter.recyclerview.CommonAdapter;
import com.tt.travel_and.common.adapter.recyclerview.base.ViewHolder;
import com.tt.travel_and.common.utils.StringUtil;
import com.tt.travel_and.trip.bean.OrderBean;

import java.util.List;

public class OrderListAdapter extends CommonAdapter<OrderBean> {
    public OrderListAdapter(Context context, int layoutId, List<OrderBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, OrderBean item, int position) {
        String orderType = item.getOrderType();
        String orderStatus = item.getOrderStatus();
        // The status view is held directly because its text colour is changed below, besides its
        // text.
        final TextView item_tv_order_list_order_status = holder.getView(R.id.item_tv_order_list_order_status);
        holder.setText(R.id.item_tv_order_list_order_start, item.getOrderStart());
        holder.setText(R.id.item_tv_order_list_order_end, item.getOrderEnd());
        // The colour is reset to white before the status check, so only status "4" turns pink and
        // a recycled row never keeps the pink of an earlier order.
        item_tv_order_list_order_status.setTextColor(mContext.getResources().getColor(R.color.white));
        // Types "1" and "3" show the creation time, while type "2" shows the booked call time; any
        // other type sets neither the type label nor the time.
        if (StringUtil.equals("1", orderType)) {//即时
            holder.setText(R.id.item_tv_order_list_order_type, mContext.getString(R.string.common_in_time));
            holder.setText(R.id.item_tv_order_list_order_time, TimePickUtils.timeStamp2Date(item.getCreateTime()));
        } else if (StringUtil.equals("2", orderType)) {//预约
            holder.setText(R.id.item_tv_order_list_order_type, mContext.getString(R.string.common_order));
            holder.setText(R.id.item_tv_order_list_order_time, TimePickUtils.timeStamp2Date(item.getOrderCalltime()));
        } else if (StringUtil.equals("3", orderType)) {    //代叫
            holder.setText(R.id.item_tv_order_list_order_type, mContext.getString(R.string.common_substitute));
            holder.setText(R.id.item_tv_order_list_order_time, TimePickUtils.timeStamp2Date(item.getCreateTime()));
        }

        // Status codes are compared as strings, so "2.5" matches only that exact text and not a
        // number written another way, such as "2.50".
        if (StringUtil.equals("1", orderStatus)) {//1：待处理
            holder.setText(R.id.item_tv_order_list_order_status, mContext.getString(R.string.order_status_pending_order));
        } else if (StringUtil.equals("2", orderStatus)) {//2:司机接单
            holder.setText(R.id.item_tv_order_list_order_status, mContext.getString(R.string.order_status_already_order));
        } else if (StringUtil.equals("2.2", orderStatus)) {
            holder.setText(R.id.item_tv_order_list_order_status, mContext.getString( R.string.order_status_pending_pickup));
        } else if (StringUtil.equals("2.5", orderStatus)) {//2.5 接车中
            holder.setText(R.id.item_tv_order_list_order_status, mContext.getString(R.string.order_status_pending_pickup));
        } else if (StringUtil.equals("3", orderStatus)) {//3：开始行程
            holder.setText(R.id.item_tv_order_list_order_status, mContext.getString( R.string.order_status_in_progress));
        } else if (StringUtil.equals("3.5", orderStatus)) {//3.5：到达终点
            holder.setText(R.id.item_tv_order_list_order_status, mContext.getString( R.string.order_status_arrive_destination));
        } else if (StringUtil.equals("4", orderStatus)) {
            holder.setText(R.id.item_tv_order_list_order_status, mContext.getString(R.string.order_status_pending_payment));
             item_tv_order_list_order_status.setTextColor(mContext.getResources().getColor(R.color.commonPink));
        } else if (StringUtil.equals("5", orderStatus)) {//5:结束订单
            // A finished order shows the evaluate prompt only when its flag equals "0"; any other
            // value shows the complete text.
            if (StringUtil.equals(item.getEvaluateFlg(), "0")) {
                holder.setText(R.id.item_tv_order_list_order_status, mContext.getString(R.string.order_status_evaluate));
            } else {
                holder.setText(R.id.item_tv_order_list_order_status, mContext.getString(R.string.order_status_complete));
            }

        } else if (StringUtil.equals("7", orderStatus)) {//7:订单取消
            holder.setText(R.id.item_tv_order_list_order_status, mContext.getString(R.string.order_status_cancel));
        } else if (StringUtil.equals("8", orderStatus)) {
            holder.setText(R.id.item_tv_order_list_order_status, mContext.getString(R.string.order_status_cancel));
        }else if (StringUtil.equals("10", orderStatus)) {
            holder.setText(R.id.item_tv_order_list_order_status, mContext.getString(R.string.order_status_cancel));
        }
    }
}
