/*
 * Declares the presenter contract for loading coupons with a token and a coupon type, for any
 * IBaseView.
 */
package com.tt.travel_and.user.presenter;

import com.tt.travel_and.common.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and.common.mvp.view.IBaseView;

public abstract class CouponListPresenter<V extends IBaseView> extends BasePresenter<V> {

    public abstract void getCouponList(String token, String couponType);
}
