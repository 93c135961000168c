/*
 * Declares the Retrofit calls for cancelling an ordinary order: the paged cancel reasons, the
 * cancellation itself, and the amerce check. Each method only builds a Call from the caller's
 * body, and nothing is sent until the caller executes or enqueues it.
 */
package com.tt.travel_and.trip.service;

import com.tt.travel_and.base.bean.PageBean;
import com.tt.travel_and.common.net.bean.BaseResponseModel;
import com.tt.travel_and.trip.bean.AmerceBean;
import com.tt.travel_and.trip.bean.OrderBean;
import com.tt.travel_and.trip.bean.OrderCancelReasonBean;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface OrderCancelService {

    @POST("https://api.example:28031/app/orderlist/getMemberCancelReason.api")
    Call<BaseResponseModel<PageBean<OrderCancelReasonBean>>> getOrderCancelReasons(@Body RequestBody requestBody);

    @POST("https://api.example:28031/app/orderlist/membercancleorder.api")
    Call<BaseResponseModel<OrderBean>> cancelOrder(@Body RequestBody requestBody);

    /**
     * The caller reads the AmerceBean to learn whether a payment has to come before the
     * cancellation.
     */
    @POST("https://api.example:28031/app/orderlist/isneedpayamerce.api")
    Call<BaseResponseModel<AmerceBean>> isNeedPayAmerce(@Body RequestBody requestBody);
}
