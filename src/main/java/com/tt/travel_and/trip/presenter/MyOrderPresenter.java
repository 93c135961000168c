package com.tt.travel_and.trip.presenter;

import com.tt.travel_and.common.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and.common.mvp.view.IBaseView;

/**
 * Order kinds screen: loads the menu of ride kinds of a city.
 */
public abstract class MyOrderPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void getRouteList(String endReferenceLatlng, String pinStatus);
}
