/*
 * Declares the Retrofit call that posts a caller-built request body and gets back the order's pay
 * detail wrapped in BaseResponseModel.
 */
package com.tt.travel_and.pay.service;

import com.tt.travel_and.common.net.bean.BaseResponseModel;
import com.tt.travel_and.pay.bean.PayDetailBean;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PayDetailService {

    @POST("https://cs.ride.example:28051/app/order/paydetail.api")
    Call<BaseResponseModel<PayDetailBean>> getPayDetail(@Body RequestBody body);

}
