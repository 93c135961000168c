/*
 * Callbacks for carpool ordering and payment: the coupon list, the placed piece order, a
 * payment-success signal with no data, and a bank payment order to continue paying with.
 */
package com.tt.travel_and.route.view;

import com.tt.travel_and.pay.bean.BankPayOrderBean;
import com.tt.travel_and.pay.bean.CouponBean;
import com.tt.travel_and.route.bean.PinTripOrderBean;

import java.util.List;

import com.tt.travel_and.common.mvp.view.IBaseView;

/**
 * 拼车下单与支付：优惠券、下单结果、支付成功和招行订单。
 */
public interface RouteTripPinPayView extends IBaseView {
    void getCouponSuc(List<CouponBean> coupons);

    void getPinPieceSuc(PinTripOrderBean order);

    void paySuc();

    void getBankOrderSuc(BankPayOrderBean bankOrder);
}
