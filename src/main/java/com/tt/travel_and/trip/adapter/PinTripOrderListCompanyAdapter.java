/*
 * Binds each PinFtTripOrderBean to one row of a company carpool order list, showing a fixed
 * carpool label, start and end names, the latest departure time and a status label. Start and end
 * come from the first piece order when the bean has any. Otherwise they come from the line's
 * sites, matched by the boarding and alighting site ids, and fall back to the bean's own member
 * point names. The status label is picked from the order status code, and completed orders are
 * split on their evaluation flag.
 */
package com.tt.travel_and.trip.adapter;

import android.content.Context;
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

public class PinTripOrderListCompanyAdapter extends CommonAdapter<PinFtTripOrderBean> {

    public PinTripOrderListCompanyAdapter(Context context, int layoutId, List<PinFtTripOrderBean> mDatas) {
        super(context, layoutId, mDatas);
    }

    @Override
    protected void convert(ViewHolder holder, PinFtTripOrderBean bean, int position) {
        //拼车类型
        holder.setText(R.id.item_tv_pin_order_list_pin_order_type, mContext.getString(R.string.my_order_carpooling));
        //拼车起点和终点

        if(CollectionUtil.isNotEmpty(bean.getFtPieceOrderlists())) {
            // Only the first piece order's member points are shown, even when the list holds
            // several.
            holder.setText(R.id.item_tv_pin_order_list_pin_order_start, bean.getFtPieceOrderlists().get(0).getFtMemberStartPointName());
            holder.setText(R.id.item_tv_pin_order_list_pin_order_end, bean.getFtPieceOrderlists().get(0).getFtMemberEndPointName());

        }else {
            PinTripSiteBean startSite = null;
            PinTripSiteBean endSite = null;
            if(CollectionUtil.isNotEmpty(bean.getFtReSitesOfLine())){
                // The scan has no break, so every site is checked against both ids: if two sites
                // share an id the later one wins, and one site becomes both start and end when the
                // two ids are equal.
                for(int i = 0; i < bean.getFtReSitesOfLine().size(); i++){
                    if(StringUtil.equals(bean.getFtReSitesOfLine().get(i).getSiteId(), bean.getFtGetOnLocationFtSiteId())){
                        startSite = bean.getFtReSitesOfLine().get(i);
                    }
                    if(StringUtil.equals(bean.getFtReSitesOfLine().get(i).getSiteId(), bean.getFtGetOffLocationFtSiteId())){
                        endSite = bean.getFtReSitesOfLine().get(i);
                    }
                }
            }
            // A site name is used only when a matching site was found; with no sites or no match,
            // the bean's member start and end point names are shown instead.
            holder.setText(R.id.item_tv_pin_order_list_pin_order_start, startSite != null ? startSite.getSiteName() : bean.getFtMemberStartPointName());
            holder.setText(R.id.item_tv_pin_order_list_pin_order_end, endSite != null ? endSite.getSiteName() : bean.getFtMemberEndPointName());
        }
        //拼车订单发车时间
        holder.setText(R.id.item_tv_pin_order_list_pin_order_time, TimePickUtils.timeStamp2Date(bean.getFtLatestTime()+"", mContext.getString(R.string.common_format_mm_dd_mm)));
        //订单状态
        TextView tvPinOrderStatus = holder.getView(R.id.item_tv_pin_order_list_pin_order_status);
        // A null or empty status shows the order-detail label; an unrecognised code clears the
        // view's text.
        if(StringUtil.isNotEmpty(bean.getFtOrderStatus())){
            // Codes are compared as strings, so the text 20 selects the paid label while an
            // unlisted code such as 50 falls through to default.
            switch (bean.getFtOrderStatus()) {
                case "10"://未支付
                    tvPinOrderStatus.setText(mContext.getString(R.string.order_status_pending_payment));
                    break;
                case "20"://支付完成
                    tvPinOrderStatus.setText(mContext.getString(R.string.order_status_payed));
                    break;
                case "25"://已上车
                    tvPinOrderStatus.setText(mContext.getString(R.string.order_status_arrived));
                    break;
                case "30"://已出票
                    tvPinOrderStatus.setText(mContext.getString(R.string.order_status_ticketed));
                    break;
                case "40"://已完成
                    // A completed order whose evaluation flag is 0 shows the evaluate label; any
                    // other flag value shows the complete label.
                    if(StringUtil.equals(bean.getFtIsEvaluate(), "0")) {
                        tvPinOrderStatus.setText(mContext.getString(R.string.order_status_evaluate));//评价
                    } else {
                        tvPinOrderStatus.setText(mContext.getString(R.string.order_status_complete));//完成
                    }
                    break;
                case "80"://晚点
                    tvPinOrderStatus.setText(mContext.getString(R.string.order_status_lated));
                    break;
                default:
                    // Clearing the text matters because list rows are reused, and without it an
                    // unknown status would keep the label from the row's earlier order.
                    tvPinOrderStatus.setText("");
                    break;
            }
        }else{
            tvPinOrderStatus.setText(mContext.getString(R.string.order_detail));
        }
    }
}
