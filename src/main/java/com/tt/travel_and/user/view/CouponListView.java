/*
 * Callback that receives the loaded coupons, one CouponBean per coupon.
 */
package com.tt.travel_and.user.view;

import com.tt.travel_and.common.mvp.view.IBaseView;
import com.tt.travel_and.pay.bean.CouponBean;

import java.util.List;

/**
 * 优惠券列表页面的视图。
 */
public interface CouponListView extends IBaseView {

    void getCouponListSuc(List<CouponBean> couponList);
}
