/*
 * Fills one row of invoice application history: date, electronic or paper, service type, amount
 * and status. Status defaults to in-progress and is replaced only for known flag values. Carpool
 * invoices ("ftOrder") use a different set of flag codes from other invoices.
 */
package com.tt.travel_and.user.adapter;

import android.content.Context;

import com.tt.travel_and.R;
import com.tt.travel_and.base.utils.DoubleUtils;
import com.tt.travel_and.base.utils.TimePickUtils;
import com.tt.travel_and.common.adapter.recyclerview.CommonAdapter;
import com.tt.travel_and.common.adapter.recyclerview.base.ViewHolder;
import com.tt.travel_and.common.utils.StringUtil;
import com.tt.travel_and.user.bean.InvoiceHistoryBean;

import java.util.List;

public class InvoicesHistoryAdapter extends CommonAdapter<InvoiceHistoryBean> {

  public InvoicesHistoryAdapter(Context context, int layoutId, List<InvoiceHistoryBean> datas) {
    super(context, layoutId, datas);
  }

  @Override
  protected void convert(ViewHolder holder, InvoiceHistoryBean historyBean, int position) {
    holder.setText(R.id.tv_invoice_history_date, TimePickUtils.timeStamp2Date(historyBean.getApplyTime()));
    // Flag 0 means electronic; any other value shows paper.
    holder.setText(R.id.tv_invoice_history_invoice_type, historyBean.getInvoiceTypeFlg() == 0 ? context.getString(R.string.invoice_history_detail_electronic) : context.getString(R.string.invoice_history_detail_pager));
    holder.setText(R.id.tv_invoice_history_driver_type, StringUtil.equals("bizOrder",historyBean.getInvoiceType())?context.getString(R.string.common_driver_type_fast):context.getString(R.string.common_driver_type_fast_line));
    // Double.parseDouble throws on a null or non-numeric amount, which would fail this bind.
    holder.setText(R.id.tv_invoice_history_amount, DoubleUtils.retain(Double.parseDouble(historyBean.getInvoiceAmount())) + "");
    // This default stays for any flag value not matched below.
    String status = context.getString(R.string.invoice_history_detail_status_ing);
    // Carpool flags: 1 is done, 2 is failed, 6 is waiting to retry. So an "ftOrder" with flag 3
    // still shows in-progress.
    if(StringUtil.equals("ftOrder",historyBean.getInvoiceType())){
      if (StringUtil.equals("1", historyBean.getInvoiceFlg() + "")) {
        status = context.getString(R.string.invoice_history_detail_status_end);
      }else if (StringUtil.equals("2", historyBean.getInvoiceFlg() + "")){
        status = context.getString(R.string.invoice_history_detail_status_lose);
      }else if (StringUtil.equals("6", historyBean.getInvoiceFlg() + "")){
        status = context.getString(R.string.invoice_history_detail_status_wait_retry);
      }
    }else {
      // Other invoice types: 3 is done and 6 is waiting to retry. So a "bizOrder" with flag 3
      // shows done, while flag 1 stays in-progress.
      if (StringUtil.equals("3", historyBean.getInvoiceFlg() + "")) {
        status = context.getString(R.string.invoice_history_detail_status_end);
      }else if (StringUtil.equals("6", historyBean.getInvoiceFlg() + "")){
        status = context.getString(R.string.invoice_history_detail_status_wait_retry);
      }
    }
    holder.setText(R.id.tv_invoice_history_status,status);
  }
}
