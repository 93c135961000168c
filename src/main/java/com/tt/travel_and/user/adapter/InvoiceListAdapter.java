/*
 * Shows orders that can be picked for an invoice. Each row can be toggled by tapping. The checked
 * flag lives on the OrderBean, not on the view, so selection survives scrolling and rebinding.
 * Every tap flips the bean's flag, updates both highlighted views and reports the new state to the
 * optional listener, which can then recount the selection.
 */
package com.tt.travel_and.user.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tt.travel_and.R;
import com.tt.travel_and.base.utils.TimePickUtils;
import com.tt.travel_and.common.adapter.recyclerview.CommonAdapter;
import com.tt.travel_and.common.adapter.recyclerview.base.ViewHolder;
import com.tt.travel_and.common.utils.StringUtil;
import com.tt.travel_and.trip.bean.OrderBean;

import java.util.List;

/**
 * 描述：发票列表适配器
 */

public class InvoiceListAdapter extends CommonAdapter<OrderBean> {
  /**
   * Optional and may stay null; taps still toggle selection without it.
   */
  private InvoiceCheckedListenter checkedListener;

  public InvoiceListAdapter(Context context, int layoutId, List<OrderBean> datas) {
    super(context, layoutId, datas);
  }

  @Override
  protected void convert(ViewHolder holder, final OrderBean order, int position) {
    String orderType = order.getOrderType();
    String payAmount = order.getPayAmount();
    final ViewGroup llOrder = holder.getView(R.id.ll_tv_invoice_list_order);
    final TextView costView = holder.getView(R.id.item_tv_invoice_list_order_cost);
    // The selected state is restored from the bean before anything else, because a recycled view
    // may still show another order's highlight.
    llOrder.setSelected(order.isChecked());
    costView.setSelected(order.isChecked());
    holder.setText(R.id.item_tv_invoice_list_order_start, order.getOrderStart());
    holder.setText(R.id.item_tv_invoice_list_order_end, order.getOrderEnd());
    holder.setText(R.id.item_tv_invoice_list_order_cost, payAmount + context.getString(R.string.common_cost_yuan));
    // Order type "1" shows the creation time. Any other type, including null, shows the call time.
    if (StringUtil.equals("1", orderType)) {
      holder.setText(R.id.item_tv_invoice_list_order_type, context.getString(R.string.common_order));
      holder.setText(R.id.item_tv_invoice_list_order_time, TimePickUtils.timeStamp2Date(order.getCreateTime()));
    } else {
      holder.setText(R.id.item_tv_invoice_list_order_type, context.getString(R.string.common_in_time));
      holder.setText(R.id.item_tv_invoice_list_order_time, TimePickUtils.timeStamp2Date(order.getOrderCalltime()));
    }

    // A new listener is attached on each bind, so it always acts on the bean bound to this row
    // now.
    llOrder.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        order.setChecked(!order.isChecked());
        llOrder.setSelected(order.isChecked());
        costView.setSelected(order.isChecked());
        if (checkedListener != null) {
          checkedListener.onCheck(order.isChecked());
        }
      }
    });
  }

  public void setInvoiceCheckedListenter(InvoiceCheckedListenter listenter) {
    this.checkedListener = listenter;
  }

  /**
   * onCheck gets the state after the toggle: true when the order has just been selected.
   */
  public interface InvoiceCheckedListenter {
    void onCheck(boolean isCheked);
  }
}
