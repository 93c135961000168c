/*
 * Declares the ride-code screen's requests: driver details by driver id, and confirming the pickup
 * for a trip id.
 */
package com.tt.travel_and.route.presenter;

import com.tt.travel_and.common.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and.common.mvp.view.IBaseView;

/**
 * 乘车码：司机信息和确认接客。
 */
public abstract class RouteTripPinCodePresenter<V extends IBaseView> extends BasePresenter<V> {

    public abstract void getDriverInfo(String driverId);

    public abstract void pickUppassengeRoute(String tripId);
}
