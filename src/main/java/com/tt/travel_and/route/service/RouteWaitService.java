/*
 * Declares one Retrofit endpoint, getDriverInfo, posting to the same driver path as
 * RouteTripService and decoding a DriverInfoBean inside BaseResponseModel.
 */
package com.tt.travel_and.route.service;

import com.tt.travel_and.common.net.bean.BaseResponseModel;
import com.tt.travel_and.route.bean.DriverInfoBean;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RouteWaitService {
    /**
     * 获取司机信息
     */
    @POST("https://api.rideservice.example:28031/app/orderlist/getdriver.api")
    Call<BaseResponseModel<DriverInfoBean>> getDriverInfo(@Body RequestBody params);
}
