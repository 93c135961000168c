/*
 * Declares the Retrofit calls for cancelling a carpool order and getting its money back.
 */
package com.tt.travel_and.trip.service;

import com.tt.travel_and.base.bean.PageBean;
import com.tt.travel_and.common.net.bean.BaseResponseModel;
import com.tt.travel_and.trip.bean.OrderCancelReasonBean;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PinOrderCancelService {

    @POST("https://api.example:28031/app/siteCarpool/getCancelReason.api")
    Call<BaseResponseModel<PageBean<OrderCancelReasonBean>>> getOrderCancelReasons(@Body RequestBody requestBody);

    /**
     * The reply is returned as a raw String rather than a BaseResponseModel, so the caller has to
     * parse or check it itself.
     */
    @POST("https://api.example:28031/app/siteCarpool/memberCancel.api")
    Call<String> cancelOrder(@Body RequestBody requestBody);

    /**
     * The reply is also a raw String, and a different server port handles it than the other two
     * calls.
     */
    @POST("https://api.example:28051/app/siteCarpool/siteCarpoolReturnMoney.api")
    Call<String> returnMoney(@Body RequestBody requestBody);

}
