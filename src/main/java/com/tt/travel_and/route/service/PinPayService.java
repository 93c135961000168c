/*
 * Declares the Retrofit endpoints for paying a carpool order: WeChat and Alipay pre-orders, bank
 * app and bank H5 payments, a bank order lookup, and a coupon query. Each method posts a
 * caller-built RequestBody to an absolute URL and returns a Call that sends nothing until it is
 * executed or enqueued.
 */
package com.tt.travel_and.route.service;

import com.tt.travel_and.base.bean.PageBean;
import com.tt.travel_and.common.net.bean.BaseResponseModel;
import com.tt.travel_and.pay.bean.BankPayOrderBean;
import com.tt.travel_and.pay.bean.CouponBean;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The four payment methods return Call<String>, so the raw response text reaches the caller
 * unparsed; getBankOrder and getCoupon are instead decoded into BaseResponseModel, with getCoupon
 * holding a PageBean of CouponBean.
 */
public interface PinPayService {
    /**
     * 微信预下单
     */
    @POST("https://api.rideservice.example:28051/app/wxpay/sitecarpoolappunifiedorder.api")
    Call<String> payWX(@Body RequestBody params);

    /**
     * 支付宝预下单
     */
    @POST("https://api.rideservice.example:28051/app/alipay/sitecarpoolappunifiedorder.api")
    Call<String> payAli(@Body RequestBody params);

    /**
     * 银行app支付
     */
    @POST("https://api.rideservice.example:28051/app/cmbpay/cmbPaySummary_app.api")
    Call<String> payBankApp(@Body RequestBody params);

    /**
     * 银行h5支付
     */
    @POST("https://api.rideservice.example:28051/app/cmbpay/cmbPaySummary_h5.api")
    Call<String> payBankH5(@Body RequestBody params);

    /**
     * 从银行获取的订单信息
     */
    @POST("https://api.rideservice.example:28051/app/cmbpay/cmbFindSingleOrder.api")
    Call<BaseResponseModel<BankPayOrderBean>> getBankOrder(@Body RequestBody params);

    /**
     * 我的优惠券
     */
    @POST("https://api.rideservice.example:28021/app/discount/querydiscountNew.api")
    Call<BaseResponseModel<PageBean<CouponBean>>> getCoupon(@Body RequestBody params);
}
