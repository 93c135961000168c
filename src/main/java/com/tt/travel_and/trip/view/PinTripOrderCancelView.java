package com.tt.travel_and.trip.view;

import com.tt.travel_and.common.mvp.view.IBaseView;
import com.tt.travel_and.trip.bean.OrderCancelReasonBean;
import com.tt.travel_and.trip.bean.PinCancelBean;

import java.util.List;

/**
 * Cancelling a shuttle order, or every piece of a chartered one, and getting the money back.
 */
public interface PinTripOrderCancelView extends IBaseView {
    void getOrderCancelReasonsSuc(List<OrderCancelReasonBean> data);

    void cancelOrderSuc(PinCancelBean data);

    void cancelOrdersSuc(PinCancelBean data);

    void returnMoneySuc();
}
