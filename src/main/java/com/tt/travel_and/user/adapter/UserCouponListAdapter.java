/*
 * Fills each coupon row from a CouponBean: a price label, a title chosen by the coupon type
 * string, an expiry line and a remaining-count line. Types "1", "2" and "3" each get their own
 * title, with a bracketed condition added when getFreeCondition() is above zero. Any other type,
 * including null, gets the coupon_coupon title.
 */
package com.tt.travel_and.user.adapter;

import android.content.Context;

import com.tt.travel_and.R;
import com.tt.travel_and.common.adapter.recyclerview.CommonAdapter;
import com.tt.travel_and.common.adapter.recyclerview.base.ViewHolder;
import com.tt.travel_and.pay.bean.CouponBean;

import java.util.List;

public class UserCouponListAdapter extends CommonAdapter<CouponBean> {


    public UserCouponListAdapter(Context context, int layoutId, List<CouponBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, CouponBean couponBean, int position) {
        String type = couponBean.getCouponType();
        // Default price label is the voucher value followed by the common_cost_yuan string; type
        // "2" overwrites it further down.
        holder.setText(R.id.item_tv_coupon_list_price,
                couponBean.getFreeVoucher()
                        + context.getString(R.string.common_cost_yuan));
        // Writing "1".equals(type) keeps a null type from throwing and sends it to the final else.
        if("1".equals(type)){
            if(couponBean.getFreeCondition() > 0){
                // For example, with freeCondition 20 the title is coupon_full_sub, "(",
                // coupon_full, the coupon_sub_yuan format filled with "20", then ")".
                holder.setText(R.id.item_tv_coupon_list_title,
                        context.getString(R.string.coupon_full_sub)
                                + "(" + context.getString(R.string.coupon_full)
                                + String.format(context.getString(R.string.coupon_sub_yuan),
                                ""+couponBean.getFreeCondition())
                                + ")");
            } else {
                holder.setText(R.id.item_tv_coupon_list_title,
                        context.getString(R.string.coupon_full_sub));
            }
        } else if("2".equals(type)){
            // Here the condition is appended raw, then common_cost_yuan, not passed through
            // coupon_sub_yuan; for 15 the bracket holds coupon_most_sub, "15" and the yuan string.
            if(couponBean.getFreeCondition() > 0){
                holder.setText(R.id.item_tv_coupon_list_title,
                        context.getString(R.string.coupon_discount_sub)
                                + "(" + context.getString(R.string.coupon_most_sub)
                                + couponBean.getFreeCondition()
                                + context.getString(R.string.common_cost_yuan)
                                + ")");
            } else {
                holder.setText(R.id.item_tv_coupon_list_title,
                        context.getString(R.string.coupon_discount_sub));
            }
            // Replaces the price set above, so a type "2" row shows freeVoucher followed by
            // common_cost_zhe.
            holder.setText(R.id.item_tv_coupon_list_price,
                    couponBean.getFreeVoucher() + context.getString(R.string.common_cost_zhe));
        } else if("3".equals(type)){
            if(couponBean.getFreeCondition() > 0){
                // Same layout as type "1", but with coupon_new_sub in front.
                holder.setText(R.id.item_tv_coupon_list_title,
                        context.getString(R.string.coupon_new_sub)
                                + "(" + context.getString(R.string.coupon_full)
                                + String.format(context.getString(R.string.coupon_sub_yuan),
                                ""+couponBean.getFreeCondition())
                                + ")");
            } else {
                holder.setText(R.id.item_tv_coupon_list_title,
                        context.getString(R.string.coupon_new_sub));
            }
        } else {
            holder.setText(R.id.item_tv_coupon_list_title,
                    context.getString(R.string.coupon_coupon));

        }
        // getEndTime() is appended as returned, with no date formatting.
        holder.setText(R.id.item_tv_coupon_list_closing_date,
                context.getString(R.string.coupon_coupon_time)
                        + couponBean.getEndTime());
        // Remaining count followed by the common_zhang string.
        holder.setText(R.id.item_tv_coupon_list_surplus,
                couponBean.getCount()
                        + context.getString(R.string.common_zhang));
    }
}
