/*
 * getDriverInfoSuc may receive null, because RouteDriverPresenterImpl passes responses on
 * unchecked.
 */
package com.tt.travel_and.route.view;

import com.tt.travel_and.common.mvp.view.IBaseView;
import com.tt.travel_and.route.bean.DriverInfoBean;

/**
 * 显示订单司机信息的页面。
 */
public interface RouteDriverView extends IBaseView {
    void getDriverInfoSuc(DriverInfoBean bean);
}
