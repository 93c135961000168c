/*
 * Fills one trip row in an invoice detail list: end time as a date, service type label, start and
 * end places, and paid amount.
 */
package com.tt.travel_and.user.adapter;

import android.content.Context;

import com.tt.travel_and.R;
import com.tt.travel_and.base.utils.TimePickUtils;
import com.tt.travel_and.common.adapter.listview.CommonlyAdapter;
import com.tt.travel_and.common.adapter.listview.ViewHolderHelper;
import com.tt.travel_and.common.utils.StringUtil;
import com.tt.travel_and.user.bean.InvoiceHistoryDetailItemBean;

import java.util.List;

public class InvoiceHistoryDetailTripAdapter extends CommonlyAdapter<InvoiceHistoryDetailItemBean> {
    public InvoiceHistoryDetailTripAdapter(Context context, int layoutId, List<InvoiceHistoryDetailItemBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolderHelper helper, InvoiceHistoryDetailItemBean itemBean, int position) {
        helper.setText(R.id.tv_invoice_history_detail_date, TimePickUtils.timeStamp2Date(itemBean.getOrderEndTime()));
        // "bizOrder" gets the fast-car label. Every other value, including null, gets the
        // fast-line label.
        helper.setText(R.id.tv_invoice_history_detail_type, StringUtil.equals("bizOrder",itemBean.getInvoiceType())?context.getString(R.string.common_driver_type_fast):context.getString(R.string.common_driver_type_fast_line));
        helper.setText(R.id.tv_invoice_history_detail_start, itemBean.getOrderStart());
        helper.setText(R.id.tv_invoice_history_detail_end, itemBean.getOrderEnd());
        // The amount is turned into text by concatenation, with no currency suffix and no rounding
        // here.
        helper.setText(R.id.tv_invoice_history_detail_amount, itemBean.getPayAmount() + "");
    }
}
