/*
 * Callback contract for a route screen. Its presenter reports each successful request by calling
 * one of these methods with the parsed result. That result is a single bean for a price rule or a
 * newly created order, and a list for trips, routes or orders.
 */
package com.tt.travel_and.route.view;

import com.tt.travel_and.common.mvp.view.IBaseView;
import com.tt.travel_and.route.bean.PinTripBean;
import com.tt.travel_and.route.bean.PriceRuleBean;
import com.tt.travel_and.route.bean.RouteBean;
import com.tt.travel_and.trip.bean.OrderBean;

import java.util.List;

public interface RoutePlayView extends IBaseView {

    void getPriceRuleSuc(PriceRuleBean bean);

    void onGetavailabletripSuc(List<PinTripBean> list);

    void onGetRouteListSuc(List<RouteBean> list);

    void doPromptlyOrderSuc(OrderBean entry);

    void doAppointmentOrderSuc(OrderBean entry);

    void onGetOrderListSuc(List<OrderBean> list);
}
