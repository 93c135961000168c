/*
 * Callbacks through which the finished-carpool screen receives the driver's details and the
 * order-sharing data, or learns that the share lookup failed.
 */
package com.tt.travel_and.route.view;

import com.tt.travel_and.route.bean.DriverInfoBean;
import com.tt.travel_and.route.bean.PinOrderShareBean;
import com.tt.travel_and.common.mvp.view.IBaseView;

/**
 * 拼车行程完成：司机信息和订单分享。
 */
public interface RouteTripPinCompleteView extends IBaseView {
    void getDriverInfoSuc(DriverInfoBean bean);

    void getOrderRecommendSuc(PinOrderShareBean bean);

    void getOrderRecommendFail();
}
