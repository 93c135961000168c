/*
 * Callbacks for the carpool evaluation screen: the result of submitting an evaluation, the
 * driver's details, and the order-sharing data or a bare failure signal when that lookup does not
 * succeed.
 */
package com.tt.travel_and.route.view;

import com.tt.travel_and.route.bean.DriverInfoBean;
import com.tt.travel_and.route.bean.PinOrderShareBean;
import com.tt.travel_and.route.bean.PinTripEvaluationBean;
import com.tt.travel_and.common.mvp.view.IBaseView;

/**
 * 拼车行程评价：评价结果、司机信息和订单分享。
 */
public interface RouteTripPinEvaluationView extends IBaseView {
    void doEvaluationSuc(PinTripEvaluationBean bean);

    void getDriverInfoSuc(DriverInfoBean bean);

    void getOrderRecommendSuc(PinOrderShareBean bean);

    void getOrderRecommendFail();
}
