/*
 * A single callback that delivers driver details to the ride-code screen.
 */
package com.tt.travel_and.route.view;

import com.tt.travel_and.route.bean.DriverInfoBean;
import com.tt.travel_and.common.mvp.view.IBaseView;

/**
 * 乘车码：司机信息。
 */
public interface RouteTripPinCodeView extends IBaseView {
    void getDriverInfoSuc(DriverInfoBean bean);
}
