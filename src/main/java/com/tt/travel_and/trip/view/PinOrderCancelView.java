package com.tt.travel_and.trip.view;

import com.tt.travel_and.common.mvp.view.IBaseView;
import com.tt.travel_and.trip.bean.OrderCancelReasonBean;

import java.util.List;

/**
 * Cancelling a carpool order and getting its money back.
 */
public interface PinOrderCancelView extends IBaseView {
    void getOrderCancelReasonsSuc(List<OrderCancelReasonBean> orderCancelReasonBeanList);

    void cancelOrderSuc();

    void returnMoneySuc();
}
