package com.tt.travel_and.trip.presenter;

import com.tt.travel_and.common.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and.common.mvp.view.IBaseView;

/**
 * Shuttle order lists, personal and company; refresh starts again from the first page.
 */
public abstract class PinTripOrderListPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void getOrderList(String orderType, String keyword, boolean refresh);

    public abstract void getCompanyOrderList(String orderType, String keyword, boolean refresh);
}
