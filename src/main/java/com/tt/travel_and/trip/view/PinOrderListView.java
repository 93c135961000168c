package com.tt.travel_and.trip.view;

import com.tt.travel_and.common.mvp.view.IBaseView;
import com.tt.travel_and.route.bean.PinOrderBean;

import java.util.List;

/**
 * A paged list of carpool orders.
 */
public interface PinOrderListView extends IBaseView {
    /** @param isClear true replaces the rows, false appends them */
    void getPinOrderSuc(List<PinOrderBean> pinOrderBeanList, boolean isClear);

    void onReload();

    void onLoadFinished();

    void onLoadAll();
}
