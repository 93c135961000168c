/*
 * Extends the base screen contract with two results: the created PinTripOrderBean, and a payment
 * success that carries no data.
 */
package com.tt.travel_and.face.view;

import com.tt.travel_and.common.mvp.view.IBaseView;
import com.tt.travel_and.route.bean.PinTripOrderBean;

/**
 * 班车确认订单：下单成功、支付成功。
 */
public interface FaceShuttleCofirmView extends IBaseView {
    void doOrderSuc(PinTripOrderBean order);

    void paySuc();
}
