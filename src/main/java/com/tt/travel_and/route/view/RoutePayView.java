/*
 * Callbacks for the ride-payment screen, one per result: the order with its receivable amount, the
 * coupon list, driver details and the bank's order record.
 */
package com.tt.travel_and.route.view;

import com.tt.travel_and.common.mvp.view.IBaseView;
import com.tt.travel_and.pay.bean.BankPayOrderBean;
import com.tt.travel_and.pay.bean.CouponBean;
import com.tt.travel_and.route.bean.DriverInfoBean;
import com.tt.travel_and.trip.bean.OrderBean;

import java.util.List;

/**
 * 行程支付：应收金额、可用优惠券、司机信息和招行订单查询。
 */
public interface RoutePayView extends IBaseView {
    void getReceivableSuc(OrderBean order);

    void getCouponSuc(List<CouponBean> coupons);

    void getDriverInfoSuc(DriverInfoBean bean);

    void getBankOrderSuc(BankPayOrderBean bankOrder);
}
