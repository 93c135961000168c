/*
 * Callbacks for an ongoing carpool trip: the driver's details, and success of a police report.
 */
package com.tt.travel_and.route.view;

import com.tt.travel_and.route.bean.DriverInfoBean;
import com.tt.travel_and.common.mvp.view.IBaseView;

/**
 * 拼车行程中：司机信息和报警。
 */
public interface RouteTripPinTripView extends IBaseView {
    void getDriverInfoSuc(DriverInfoBean bean);

    void reportPoliceSuc();
}
