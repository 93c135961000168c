/*
 * Declares the carpool payment requests: coupons, paying with a PayRequestBean, and looking up the
 * bank order for a PinFtTripOrderBean. Subclasses implement them.
 */
package com.tt.travel_and.route.presenter;

import com.tt.travel_and.common.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and.common.mvp.view.IBaseView;
import com.tt.travel_and.pay.bean.PayRequestBean;
import com.tt.travel_and.route.bean.PinFtTripOrderBean;

/**
 * 拼车支付：优惠券、下单支付和银行订单查询。
 */
public abstract class RoutePinPayPresenter<V extends IBaseView> extends BasePresenter<V> {

    public abstract void getCoupon(String memberId, String callType);

    public abstract void onPay(PayRequestBean payRequest);

    /**
     * Takes the whole trip order rather than an id.
     */
    public abstract void findCmbOrder(PinFtTripOrderBean ftTripOrder);
}
