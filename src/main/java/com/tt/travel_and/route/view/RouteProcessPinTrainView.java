/*
 * A single callback, with no data, for when the carpool payment succeeds.
 */
package com.tt.travel_and.route.view;

import com.tt.travel_and.common.mvp.view.IBaseView;

/**
 * 拼车行程支付：支付成功。
 */
public interface RouteProcessPinTrainView extends IBaseView {
    void paySuc();
}
