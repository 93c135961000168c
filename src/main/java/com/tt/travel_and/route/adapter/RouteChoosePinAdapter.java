/*
 * Binds candidate carpool trips for the user to choose from. Each row is highlighted through its
 * selected state, shows remaining seats, a price that depends on the stored request, the first and
 * last site names and the latest departure time.
 */
package com.tt.travel_and.route.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.tt.travel_and.R;
import com.tt.travel_and.base.utils.TimePickUtils;
import com.tt.travel_and.common.adapter.recyclerview.CommonAdapter;
import com.tt.travel_and.common.adapter.recyclerview.base.ViewHolder;
import com.tt.travel_and.common.utils.StringUtil;
import com.tt.travel_and.route.bean.PinRequestBean;
import com.tt.travel_and.route.bean.PinTripBean;

import java.util.List;

public class RouteChoosePinAdapter extends CommonAdapter<PinTripBean> {

    /**
     * Supplies the chartered flag and member count that convert reads for every row's price.
     */
    private PinRequestBean pinRequest;

    public RouteChoosePinAdapter(Context context, int layoutId, List<PinTripBean> datas) {
        super(context, layoutId, datas);
    }

    public RouteChoosePinAdapter(Context context, int layoutId, List<PinTripBean> datas, PinRequestBean pinRequest) {
        super(context, layoutId, datas);
        this.pinRequest = pinRequest;
    }

    @Override
    protected void convert(ViewHolder holder, PinTripBean bean, int position) {
        ViewGroup vpItem = (ViewGroup) holder.getView(R.id.vp_item_pin_route_all);
        vpItem.setSelected(bean.isChecked());
        holder.setText(R.id.tv_item_pin_route_remain_seats, context.getString(R.string.route_trip_order_surplus) + bean.getIdleSeat() + context.getString(R.string.route_trip_order_seat_wei));
        // Chartered ("1") shows the first price entry's seat price as is; otherwise it is
        // multiplied by the member count, so a seat price of 30 for 2 members shows 60.0 plus the
        // yuan suffix.
        if (StringUtil.equals("1", pinRequest.getIsChartered())) {
            holder.setText(R.id.tv_item_pin_route_price, bean.getFtTripOrderlistPriceList().get(0).getReSeatPrice() + context.getString(R.string.common_cost_yuan));
        } else {
            holder.setText(R.id.tv_item_pin_route_price, (bean.getFtTripOrderlistPriceList().get(0).getReSeatPrice() * (double) pinRequest.getMemberNum()) + context.getString(R.string.common_cost_yuan));
        }
        // Start and end come from the first and last sites in the list; with a single site both
        // show the same name.
        holder.setText(R.id.tv_item_pin_route_start, bean.getSiteIdList().get(0).getSiteName());
        holder.setText(R.id.tv_item_pin_route_end, bean.getSiteIdList().get(bean.getSiteIdList().size() - 1).getSiteName());

        String format = context.getString(R.string.common_format_mm_dd_mm);
        context.getString(R.string.common_format_hh_mm);
        // The timestamp is turned into a string before formatting, and only the latest time is
        // shown, in the date format.
        holder.setText(R.id.tv_item_pin_route_time, TimePickUtils.timeStamp2Date(bean.getLatestTime() + "", format));
    }
}
