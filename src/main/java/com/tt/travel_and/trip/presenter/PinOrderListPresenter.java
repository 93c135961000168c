package com.tt.travel_and.trip.presenter;

import com.tt.travel_and.common.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and.common.mvp.view.IBaseView;

import java.util.List;

/**
 * Carpool order list: loads the member's carpool orders of the given states.
 */
public abstract class PinOrderListPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void getPinOrder(String pinId, List<String> pinIds, boolean initiative);
}
