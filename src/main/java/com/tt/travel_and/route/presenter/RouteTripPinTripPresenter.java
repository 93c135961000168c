/*
 * Declares the in-trip carpool requests: driver details by driver id, and an alarm with the
 * carpool order id and the passenger's longitude and latitude.
 */
package com.tt.travel_and.route.presenter;

import com.tt.travel_and.common.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and.common.mvp.view.IBaseView;

/**
 * 拼车行程中：司机信息和报警。
 */
public abstract class RouteTripPinTripPresenter<V extends IBaseView> extends BasePresenter<V> {

    public abstract void getDriverInfo(String driverId);

    public abstract void reportPolice(String pieceId, String longitude, String latitude);
}
