package com.tt.travel_and.trip.presenter;

import com.tt.travel_and.common.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and.common.mvp.view.IBaseView;

/**
 * Ride order list: loads a page of orders; initiative starts again from the first page.
 */
public abstract class OrderListPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void getOrderList(String passengerId, String payStatus, String orderId, boolean initiative);
}
