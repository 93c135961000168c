/*
 * Callback contract through which a presenter hands fetched DriverInfoBean details back to its
 * view.
 */
package com.tt.travel_and.route.view;

import com.tt.travel_and.common.mvp.view.IBaseView;
import com.tt.travel_and.route.bean.DriverInfoBean;

public interface RouteWaitView extends IBaseView {
    void getDriverInfoSuc(DriverInfoBean bean);
}
