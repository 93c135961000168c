/*
 * Groups the Retrofit calls behind choosing a carpool payment method: getReceivable fetches the
 * order detail as an OrderBean, getCoupon fetches a PageBean of coupons, and the WeChat, Alipay
 * and two bank methods start a payment, with getBankOrder reading the bank's record of an order.
 * Every method posts a caller-built RequestBody to an absolute URL.
 */
package com.tt.travel_and.route.service;

import com.tt.travel_and.base.bean.PageBean;
import com.tt.travel_and.common.net.bean.BaseResponseModel;
import com.tt.travel_and.pay.bean.BankPayOrderBean;
import com.tt.travel_and.pay.bean.CouponBean;
import com.tt.travel_and.trip.bean.OrderBean;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * payWX and payAli post to unified-order paths that differ from those in PinPayService, while the
 * bank and coupon paths match it; the payment methods return Call<String>, leaving the raw
 * response text for the caller to read.
 */
public interface RoutePinPayService {

    /**
     * 拼车-选择拼车支付方式-订单详情数据
     */
    @POST("https://api.rideservice.example:28031/app/orderlist/orderdetail.api")
    Call<BaseResponseModel<OrderBean>> getReceivable(@Body RequestBody params);

    /**
     * 拼车-选择拼车支付方式-银行app支付
     */
    @POST("https://api.rideservice.example:28051/app/cmbpay/cmbPaySummary_app.api")
    Call<String> payBankApp(@Body RequestBody params);

    /**
     * 拼车-选择拼车支付方式-银行h5支付
     */
    @POST("https://api.rideservice.example:28051/app/cmbpay/cmbPaySummary_h5.api")
    Call<String> payBankH5(@Body RequestBody params);

    /**
     * 拼车-选择拼车支付方式-从银行查询订单信息
     */
    @POST("https://api.rideservice.example:28051/app/cmbpay/cmbFindSingleOrder.api")
    Call<BaseResponseModel<BankPayOrderBean>> getBankOrder(@Body RequestBody params);

    /**
     * 拼车-选择拼车支付方式-微信预下单
     */
    @POST("https://api.rideservice.example:28051/app/wxpay/appunifiedorder.api")
    Call<String> payWX(@Body RequestBody params);

    /**
     * 拼车-选择拼车支付方式-支付宝预下单
     */
    @POST("https://api.rideservice.example:28051/app/alipay/alipayunifiedorder.api")
    Call<String> payAli(@Body RequestBody params);

    /**
     * 我的优惠券
     */
    @POST("https://api.rideservice.example:28021/app/discount/querydiscountNew.api")
    Call<BaseResponseModel<PageBean<CouponBean>>> getCoupon(@Body RequestBody params);

}
