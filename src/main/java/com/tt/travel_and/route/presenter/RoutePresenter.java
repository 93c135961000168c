package com.tt.travel_and.route.presenter;

import com.tt.travel_and.trip.presenter.base.BaseOrderDetail;
import com.tt.travel_and.trip.view.IBaseOrderDetailView;

/**
 * 快车行程页面：订单详情（BaseOrderDetail）和司机轨迹。
 */
public abstract class RoutePresenter<V extends IBaseOrderDetailView> extends BaseOrderDetail<V> {
    /** The track the driver drove for an order. */
    public abstract void getDirverPoint(String orderId, String encrypt);
}
