/*
 * Declares the waiting screen's single request: driver details for a driver id.
 */
package com.tt.travel_and.route.presenter;

import com.tt.travel_and.common.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and.common.mvp.view.IBaseView;

/**
 * 等待司机：司机信息。
 */
public abstract class RouteWaitPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void getDriverInfo(String driverId);
}
