package com.tt.travel_and.trip.presenter;

import com.tt.travel_and.common.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and.common.mvp.view.IBaseView;

/**
 * Cancelling a carpool order: reasons, the cancel, then the refund.
 */
public abstract class PinOrderCancelPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void getOrderCancelReason(String orderId);

    public abstract void returnMoney(String routeId, String userId);

    public abstract void cancelOrder(String routeId, String userId);
}
