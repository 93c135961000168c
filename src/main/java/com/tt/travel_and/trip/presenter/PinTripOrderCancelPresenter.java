package com.tt.travel_and.trip.presenter;

import com.tt.travel_and.common.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and.common.mvp.view.IBaseView;

import java.util.List;

/**
 * Cancelling a shuttle order, or all pieces of a chartered one, and the refund.
 */
public abstract class PinTripOrderCancelPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void getOrderCancelReason(String shuttleId);

    public abstract void cancelOrder(String orderId, String cancelReason);

    public abstract void cancelOrders(List<String> orderIds, String cancelReason);

    public abstract void returnMoney(String orderId, String cancelReason);
}
