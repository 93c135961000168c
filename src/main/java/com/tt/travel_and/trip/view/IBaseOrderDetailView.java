package com.tt.travel_and.trip.view;

import com.tt.travel_and.common.mvp.view.IBaseView;
import com.tt.travel_and.trip.bean.OrderBean;

/**
 * A screen that loads one order's details through BaseOrderDetail.
 */
public interface IBaseOrderDetailView extends IBaseView {
    /**
     * @param type the value the caller gave to getOrderDetail, handed back unchanged
     */
    void getOrderDetailSuc(OrderBean order, String type);
}
