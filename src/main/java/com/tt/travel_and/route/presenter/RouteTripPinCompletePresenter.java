/*
 * Declares the carpool completion screen's requests: driver details by driver id, and the share
 * entry for an order and its type.
 */
package com.tt.travel_and.route.presenter;

import com.tt.travel_and.common.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and.common.mvp.view.IBaseView;

/**
 * 拼车行程完成：司机信息和订单分享。
 */
public abstract class RouteTripPinCompletePresenter<V extends IBaseView> extends BasePresenter<V> {

    public abstract void getDriverInfo(String driverId);

    public abstract void getUserRecommend(String orderId, String orderType);
}
