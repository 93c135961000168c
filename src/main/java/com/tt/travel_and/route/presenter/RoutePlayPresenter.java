/*
 * Declares the requests of the ride-hailing screen. Each is abstract and returns nothing, so
 * results must reach the view through callbacks in the subclass.
 */
package com.tt.travel_and.route.presenter;

import com.tt.travel_and.common.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and.common.mvp.view.IBaseView;
import com.tt.travel_and.route.bean.PinRequestBean;
import com.tt.travel_and.route.bean.RouteRequestBean;

/**
 * 叫车页：车型列表、计价规则、下单、进行中的订单和可拼的行程。
 */
public abstract class RoutePlayPresenter<V extends IBaseView> extends BasePresenter<V> {
    /**
     * The start position goes as latitude and then longitude, both as strings.
     */
    public abstract void getPriceRule(String cityCode, String driverType, String startLat, String startLon);

    /**
     * Instant orders here and scheduled orders below take the same RouteRequestBean.
     */
    public abstract void doPromptlyOrder(RouteRequestBean requestBean);

    public abstract void doAppointmentOrder(RouteRequestBean requestBean);

    public abstract void getOrderList(String orderStatus, String memberId);

    public abstract void getRouteList(String routeListKey, String userType);

    public abstract void getAvailabletrip(PinRequestBean requestBean);
}
