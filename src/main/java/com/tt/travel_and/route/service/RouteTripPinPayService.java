/*
 * Declares the Retrofit calls for paying a carpool order: getReceivable fetches the amount due as
 * an OrderBean, getCoupon lists coupons in a PageBean, and WeChat, Alipay and two bank methods
 * start a payment. Unlike the other payment interfaces here, WeChat and Alipay each have a
 * matching status query, payWxStatus and payAliStatus.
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
 * The payment and status methods return Call<String>, leaving the raw response text to the caller;
 * since a Retrofit Call may be executed only once, polling payWxStatus or payAliStatus needs a new
 * Call from the method, or clone(), for each attempt. getBankOrder posts to the same bank lookup
 * path as the other payment interfaces.
 */
public interface RouteTripPinPayService {

    /**
     * 拼车-详情-付款流程-实付数据
     */
    @POST("https://api.rideservice.example:28031/app/orderlist/orderdetail.api")
    Call<BaseResponseModel<OrderBean>> getReceivable(@Body RequestBody params);

    /**
     * 拼车微信支付预下单(顺风车支付)
     */
    @POST("https://api.rideservice.example:28051/app/wxpay/ft_shuttle_unified_order.api")
    Call<String> payWX(@Body RequestBody params);

    /**
     * 拼车查询微信支付状态(顺风车支付)
     */
    @POST("https://api.rideservice.example:28051/app/wxpay/ft_shuttle_query_order.api")
    Call<String> payWxStatus(@Body RequestBody params);

    /**
     * 拼车支付宝预下单(顺风车支付)
     */
    @POST("https://api.rideservice.example:28051/app/alipay/ft_shuttle_unified_order.api")
    Call<String> payAli(@Body RequestBody params);

    /**
     * 拼车查询支付宝支付状态(顺风车支付)
     */
    @POST("https://api.rideservice.example:28051/app/alipay/ft_shuttle_query_order.api")
    Call<String> payAliStatus(@Body RequestBody params);

    /**
     * 从银行获取的订单详情
     */
    @POST("https://api.rideservice.example:28051/app/cmbpay/cmbFindSingleOrder.api")
    Call<BaseResponseModel<BankPayOrderBean>> getBankOrder(@Body RequestBody params);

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
     * 我的优惠券
     */
    @POST("https://api.rideservice.example:28021/app/discount/querydiscountNew.api")
    Call<BaseResponseModel<PageBean<CouponBean>>> getCoupon(@Body RequestBody params);
}
