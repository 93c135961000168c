/*
 * Declares the single Retrofit call that fetches one order's details as an OrderBean wrapped in
 * BaseResponseModel.
 */
package com.tt.travel_and.trip.service;

import com.tt.travel_and.common.net.bean.BaseResponseModel;
import com.tt.travel_and.trip.bean.OrderBean;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface OrderDetailService {

    @POST("https://api.example:28031/app/orderlist/orderdetail.api")
    Call<BaseResponseModel<OrderBean>> getOrderDetail(@Body RequestBody requestBody);
}
