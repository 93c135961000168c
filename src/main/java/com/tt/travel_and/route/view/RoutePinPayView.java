/*
 * Callbacks for the carpool payment screen: the coupon list and the bank order record the
 * presenter looked up.
 */
package com.tt.travel_and.route.view;

import com.tt.travel_and.common.mvp.view.IBaseView;
import com.tt.travel_and.pay.bean.BankPayOrderBean;
import com.tt.travel_and.pay.bean.CouponBean;

import java.util.List;

/**
 * 拼车支付：优惠券和银行订单查询的结果。
 */
public interface RoutePinPayView extends IBaseView {
    void getCouponSuc(List<CouponBean> list);

    void getBankOrderSuc(BankPayOrderBean bean);
}
