package com.tt.travel_and.trip.presenter;

import com.tt.travel_and.common.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and.common.mvp.view.IBaseView;

/**
 * Cancelling a ride order: reasons, the fee check, then the cancel.
 */
public abstract class OrderCancelPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void getOrderCancelReason(String orderId);

    public abstract void isNeedPayAmerce(String orderId, String userId);

    public abstract void cancelOrder(String orderId, String userId, String reasonId);
}
