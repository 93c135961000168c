/*
 * Declares the in-trip ride requests: driver details, and an alarm with the order id and the
 * passenger's longitude and latitude as strings.
 */
package com.tt.travel_and.route.presenter;

import com.tt.travel_and.common.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and.common.mvp.view.IBaseView;

/**
 * 行程中：司机信息和报警。
 */
public abstract class RouteTripPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void getDriverInfo(String driverId);

    public abstract void reportPolice(String orderId, String longitude, String latitude);
}
