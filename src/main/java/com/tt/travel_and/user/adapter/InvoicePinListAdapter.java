/*
 * Shows carpool orders that can be picked for an invoice. Row selection works as in the order
 * invoice list: the checked flag is kept on each bean and toggled by tapping the row. Start and
 * end labels come from the line's station list when the boarding and drop-off ids match a station.
 * Otherwise the member's own point names are used. The time uses a short month-day format string.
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
import com.tt.travel_and.common.utils.CollectionUtil;
import com.tt.travel_and.common.utils.StringUtil;
import com.tt.travel_and.route.bean.PinFtTripOrderBean;
import com.tt.travel_and.route.bean.PinTripSiteBean;

import java.util.List;

public class InvoicePinListAdapter extends CommonAdapter<PinFtTripOrderBean> {
    /**
     * Optional and may stay null; taps still toggle selection without it.
     */
    private InvoiceCheckedListenter checkedListener;

    public InvoicePinListAdapter(Context context, int layoutId, List<PinFtTripOrderBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final PinFtTripOrderBean order, int position) {
        // Concatenation turns the invoice amount into text, so a null wrapper would show as
        // "null".
        String payAmount = order.getFtInvoiceAmount() + "";
        final ViewGroup llOrder = holder.getView(R.id.ll_tv_invoice_list_order);
        final TextView costView = holder.getView(R.id.item_tv_invoice_list_order_cost);
        // The selected state is restored from the bean first, because recycled views may still
        // show another order's highlight.
        llOrder.setSelected(order.isChecked());
        costView.setSelected(order.isChecked());
        /**上下点*/
        PinTripSiteBean startSite = null;
        PinTripSiteBean endSite = null;
        // Every station is checked against both ids. If more than one station shares an id, the
        // last match wins. An empty or null station list leaves both sites null.
        if(CollectionUtil.isNotEmpty(order.getFtReSitesOfLine())){
            for (int i = 0;i<order.getFtReSitesOfLine().size();i++){
                if(StringUtil.equals(order.getFtReSitesOfLine().get(i).getSiteId(),order.getFtGetOnLocationFtSiteId())){
                    startSite = order.getFtReSitesOfLine().get(i);
                }
                if(StringUtil.equals(order.getFtReSitesOfLine().get(i).getSiteId(),order.getFtGetOffLocationFtSiteId())){
                    endSite = order.getFtReSitesOfLine().get(i);
                }
            }
        }
        String siteStart = order.getFtMemberStartPointName();
        String siteEnd = order.getFtMemberEndPointName();

        // A null site means no matching station, so the member's start or end point name is shown,
        // which may itself be null.
        holder.setText(R.id.item_tv_invoice_list_order_start, startSite != null?startSite.getSiteName():siteStart);
        holder.setText(R.id.item_tv_invoice_list_order_end,endSite != null?endSite.getSiteName(): siteEnd);
        String timeFormat = context.getString(R.string.common_format_mm_dd_mm);
        holder.setText(R.id.item_tv_invoice_list_order_type, context.getString(R.string.my_order_carpooling));
        holder.setText(R.id.item_tv_invoice_list_order_cost, payAmount + context.getString(R.string.common_cost_yuan));
        // The creation time is formatted with common_format_mm_dd_mm, not the default format used
        // by the other invoice lists.
        holder.setText(R.id.item_tv_invoice_list_order_time, TimePickUtils.timeStamp2Date(order.getFtPieceCreateTime(), timeFormat));

        // A new listener is attached on each bind, so it acts on the bean bound to this row now.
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
