package com.tt.travel_and.trip.view;

import com.tt.travel_and.common.mvp.view.IBaseView;
import com.tt.travel_and.trip.bean.AmerceBean;
import com.tt.travel_and.trip.bean.OrderBean;
import com.tt.travel_and.trip.bean.OrderCancelReasonBean;

import java.util.List;

/**
 * Cancelling a ride order: the reasons, whether a fee is due, and the cancelled order.
 */
public interface OrderCancelView extends IBaseView {
    void getOrderCancelReasonsSuc(List<OrderCancelReasonBean> retData);

    void isNeedPayAmerce(AmerceBean amerce);

    void cancelOrderSuc(OrderBean order);
}
