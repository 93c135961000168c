/*
 * Declares the carpool booking and payment requests and keeps a Context for the attached view.
 * Subclasses implement coupons, passenger and company bookings, paying, payment status and bank
 * order lookup.
 */
package com.tt.travel_and.route.presenter;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.tt.travel_and.pay.bean.PayRequestBean;
import com.tt.travel_and.route.bean.PinFtTripOrderBean;
import com.tt.travel_and.route.bean.PinRequestBean;
import com.tt.travel_and.common.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and.common.mvp.view.IBaseView;

/**
 * 拼车下单与支付：优惠券、下单、支付、支付状态和招行订单查询。
 */
public abstract class RouteTripPinPayPresenter<V extends IBaseView> extends BasePresenter<V> {
    /** The screen (or the fragment's screen); closing it is one of the error choices. */
    protected Context mContext;

    @Override
    public void attachView(V v) {
        super.attachView(v);
        // A Fragment view gives its Activity, which is null while the fragment is detached. Any
        // other view must itself be a Context, or the cast throws ClassCastException.
        mContext = v instanceof Fragment ? ((Fragment) v).getActivity() : (Context) v;
    }

    public abstract void getCoupon(String memberId, String callType);

    public abstract void onPay(PayRequestBean payRequest);

    public abstract void searchPayStatus(PayRequestBean payRequest);

    public abstract void findCmbOrder(PinFtTripOrderBean order);

    /** 乘客下单 */
    public abstract void getPinPiece(PinRequestBean pinRequest);

    /** 企业下单 */
    public abstract void getCompnayPinPiece(PinRequestBean pinRequest);
}
