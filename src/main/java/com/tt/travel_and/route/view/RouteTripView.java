/*
 * Callbacks for an ongoing ride: the driver's details, and success of a police report.
 */
package com.tt.travel_and.route.view;

import com.tt.travel_and.common.mvp.view.IBaseView;
import com.tt.travel_and.route.bean.DriverInfoBean;

/**
 * 行程中：司机信息和报警。
 */
public interface RouteTripView extends IBaseView {
    void getDriverInfoSuc(DriverInfoBean bean);

    void reportPoliceSuc();
}
