/*
 * Declares the requests behind the ride-payment screen, which subclasses issue and report to the
 * view. Paying itself is inherited from BasePayPresenter.
 */
package com.tt.travel_and.route.presenter;

import com.tt.travel_and.common.mvp.view.IBaseView;
import com.tt.travel_and.pay.presenter.base.BasePayPresenter;
import com.tt.travel_and.trip.bean.OrderBean;

/**
 * 行程支付：应收金额、优惠券、司机信息、招行订单查询；支付本身走 BasePayPresenter。
 */
public abstract class RoutePayPresenter<V extends IBaseView> extends BasePayPresenter<V> {
    public abstract void getReceivabel(String orderId);

    public abstract void getCoupon(String memberId, String couponType);

    public abstract void getDriverInfo(String driverId);

    /**
     * Takes the whole order rather than an id.
     */
    public abstract void findCmbOrder(OrderBean order);
}
