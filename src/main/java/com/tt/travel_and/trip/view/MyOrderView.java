package com.tt.travel_and.trip.view;

import com.tt.travel_and.common.mvp.view.IBaseView;
import com.tt.travel_and.route.bean.RouteBean;

import java.util.List;

/**
 * The order kinds screen: receives the menu of ride kinds of the current city.
 */
public interface MyOrderView extends IBaseView {
    void getRouteListSuc(List<RouteBean> routeBeans);
}
