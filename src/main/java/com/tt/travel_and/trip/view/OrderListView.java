package com.tt.travel_and.trip.view;

import com.tt.travel_and.common.mvp.view.IBaseView;
import com.tt.travel_and.trip.bean.OrderBean;

import java.util.List;

/**
 * A paged list of ride orders.
 */
public interface OrderListView extends IBaseView {
    /** Paging starts again: load-more is offered again. */
    void onReload();

    /** A request ended, whatever its outcome. */
    void onLoadFinished();

    /** No more pages. */
    void onLoadAll();

    /** @param isRefresh true replaces the rows, false appends them */
    void onGetOrderListSuc(List<OrderBean> orders, boolean isRefresh);
}
