package com.tt.travel_and.trip.view;

import com.tt.travel_and.common.mvp.view.IBaseView;
import com.tt.travel_and.route.bean.PinFtTripOrderBean;

import java.util.List;

/**
 * A paged list of shuttle orders, personal or company.
 */
public interface PinTripOrderListView extends IBaseView {
    /** @param isRefresh true replaces the rows, false appends them */
    void onGetOrderListSuc(List<PinFtTripOrderBean> orderbeans, boolean isRefresh);

    void onReload();

    void onLoadFinished();

    void onLoadAll();
}
