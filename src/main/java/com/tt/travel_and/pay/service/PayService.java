/*
 * Declares the Retrofit calls used when paying: fetching the receivable order, listing coupons as
 * a PageBean, starting the WX, Ali or bank payments, and querying a bank payment order. Every call
 * takes a RequestBody already encoded by the caller.
 */
package com.tt.travel_and.pay.service;

import com.tt.travel_and.base.bean.PageBean;
import com.tt.travel_and.common.net.bean.BaseResponseModel;
import com.tt.travel_and.pay.bean.BankPayOrderBean;
import com.tt.travel_and.pay.bean.CouponBean;
import com.tt.travel_and.trip.bean.OrderBean;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PayService {

    @POST("https://cs.ride.example:28031/app/orderlist/orderdetail.api")
    Call<BaseResponseModel<OrderBean>> getReceivable(@Body RequestBody body);

    @POST("https://cs.ride.example:28021/app/discount/querydiscountNew.api")
    Call<BaseResponseModel<PageBean<CouponBean>>> getCoupon(@Body RequestBody body);

    /**
     * Unlike the other calls, the four payment-start calls return the raw response body as a
     * String with no BaseResponseModel wrapper, so parsing is left to the caller.
     */
    @POST("https://cs.ride.example:28051/app/wxpay/appunifiedorder.api")
    Call<String> payWX(@Body RequestBody body);

    @POST("https://cs.ride.example:28051/app/alipay/alipayunifiedorder.api")
    Call<String> payAli(@Body RequestBody body);

    /**
     * payBankApp and payBankH5 differ only in the endpoint they post to.
     */
    @POST("https://cs.ride.example:28051/app/cmbpay/cmbPaySummary_app.api")
    Call<String> payBankApp(@Body RequestBody requestBody);

    @POST("https://cs.ride.example:28051/app/cmbpay/cmbPaySummary_h5.api")
    Call<String> payBankH5(@Body RequestBody requestBody);

    @POST("https://cs.ride.example:28051/app/cmbpay/cmbFindSingleOrder.api")
    Call<BaseResponseModel<BankPayOrderBean>> getBankOrder(@Body RequestBody requestBody);

}
