/*
 * Fills one coupon row for a list: amount, title by coupon type, expiry, remaining count and a
 * check mark. setCouponId stores the selected coupon's id, and each bind compares it with the
 * row's id. Because the comparison runs on every bind, a list refresh is needed after the
 * selection changes for the marks to update.
 */
package com.tt.travel_and.user.adapter;

import android.content.Context;

import com.tt.travel_and.R;
import com.tt.travel_and.common.adapter.recyclerview.CommonAdapter;
import com.tt.travel_and.common.adapter.recyclerview.base.ViewHolder;
import com.tt.travel_and.common.utils.StringUtil;
import com.tt.travel_and.pay.bean.CouponBean;

import java.util.List;

public class CouponListAdapter extends CommonAdapter<CouponBean> {

    /**
     * Id of the selected coupon. While it is null or matches no row, every row shows the unchecked
     * image.
     */
    private String couponId;

    public CouponListAdapter(Context context, int layoutId, List<CouponBean> datas) {
        super(context, layoutId, datas);
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    @Override
    protected void convert(ViewHolder holder, final CouponBean couponBean, int position) {
        String type = couponBean.getCouponType();
        // The default price text is the amount followed by the yuan suffix. Type "2" overwrites it
        // with the discount suffix further down.
        holder.setText(R.id.item_tv_coupon_list_price, couponBean.getFreeVoucher() + context.getString(R.string.common_cost_yuan));
        // Type codes: "1" is full-reduction, "2" is discount, "3" is new-user, and anything else,
        // including null, gets the generic coupon title.
        if ("1".equals(type)) {//满减
            // A condition above zero adds a bracketed threshold to the title. With freeCondition
            // 20, the title becomes coupon_full_sub + "(" + coupon_full + coupon_sub_yuan
            // formatted with "20" + ")". With zero or less, only the bare title is shown.
            if (couponBean.getFreeCondition() > 0) {
                holder.setText(R.id.item_tv_coupon_list_title, context.getString(R.string.coupon_full_sub) + "(" + context.getString(R.string.coupon_full)
                        + String.format(context.getString(R.string.coupon_sub_yuan), couponBean.getFreeCondition() + "") + ")");
            } else {
                holder.setText(R.id.item_tv_coupon_list_title, context.getString(R.string.coupon_full_sub));
            }
        } else if ("2".equals(type)) {//打折
            // For discounts the bracket uses coupon_most_sub, then the condition value, then the
            // yuan suffix.
            if (couponBean.getFreeCondition() > 0) {
                holder.setText(R.id.item_tv_coupon_list_title, context.getString(R.string.coupon_discount_sub) + "(" + context.getString(R.string.coupon_most_sub) +
                        couponBean.getFreeCondition() + context.getString(R.string.common_cost_yuan) + ")");
            } else {
                holder.setText(R.id.item_tv_coupon_list_title, context.getString(R.string.coupon_discount_sub));
            }
            holder.setText(R.id.item_tv_coupon_list_price, couponBean.getFreeVoucher() + context.getString(R.string.common_cost_zhe));
        } else if ("3".equals(type)) {//新人优惠
            // As with type "1", coupon_sub_yuan is passed through String.format with the
            // condition value.
            if (couponBean.getFreeCondition() > 0) {
                holder.setText(R.id.item_tv_coupon_list_title, context.getString(R.string.coupon_new_sub) + "(" + context.getString(R.string.coupon_full) +
                        String.format(context.getString(R.string.coupon_sub_yuan), couponBean.getFreeCondition() + "") + ")");
            } else {
                holder.setText(R.id.item_tv_coupon_list_title, context.getString(R.string.coupon_new_sub));
            }
        } else {//默认
            holder.setText(R.id.item_tv_coupon_list_title, context.getString(R.string.coupon_coupon));
        }
        holder.setText(R.id.item_tv_coupon_list_closing_date, context.getString(R.string.coupon_coupon_time) + couponBean.getEndTime());
        holder.setText(R.id.item_tv_coupon_list_surplus, couponBean.getCount() + context.getString(R.string.common_zhang));
        // This decides between the white check image and the unchecked image. The choice is made
        // fresh on every bind, so recycled rows never carry an old mark.
        if (StringUtil.equals(couponId, couponBean.getId())) {
            holder.setImageResource(R.id.item_iv_coupon_list_status, R.mipmap.bg_check_white);
        } else {
            holder.setImageResource(R.id.item_iv_coupon_list_status, R.mipmap.bg_uncheck_coupon_white);
        }
    }
}
