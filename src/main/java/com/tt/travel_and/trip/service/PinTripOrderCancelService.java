/*
 * Declares the Retrofit calls for cancelling shuttle orders: the cancel reasons, a single cancel,
 * a refund, and a second cancel endpoint.
 */
package com.tt.travel_and.trip.service;

import com.tt.travel_and.base.bean.PageBean;
import com.tt.travel_and.common.net.bean.BaseResponseModel;
import com.tt.travel_and.trip.bean.OrderCancelReasonBean;
import com.tt.travel_and.trip.bean.PinCancelBean;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PinTripOrderCancelService {

    /**
     * This posts to the same reasons path as PinOrderCancelService.getOrderCancelReasons.
     */
    @POST("https://api.example:28031/app/siteCarpool/getCancelReason.api")
    Call<BaseResponseModel<PageBean<OrderCancelReasonBean>>> getOrderCancelReasons(@Body RequestBody requestBody);

    @POST("https://api.example:28061/app/shuttle/memberCancleOrder.api")
    Call<BaseResponseModel<PinCancelBean>> cancelOrder(@Body RequestBody requestBody);

    /**
     * Unlike the two cancel calls, the refund reply is not wrapped, so the caller gets the raw
     * String.
     */
    @POST("https://api.example:28051/app/shuttle/memberRefund.api")
    Call<String> returnMoney(@Body RequestBody requestBody);

    /**
     * This hits a separate endpoint but decodes into the same PinCancelBean wrapper as
     * cancelOrder.
     */
    @POST("https://api.example:28061/app/shuttle/companyCancelPiece.api")
    Call<BaseResponseModel<PinCancelBean>> cancelOrders(@Body RequestBody requestBody);
}
