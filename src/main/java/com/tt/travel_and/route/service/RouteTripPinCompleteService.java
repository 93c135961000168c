/*
 * Declares two Retrofit calls: getDriverInfo decodes a DriverInfoBean inside BaseResponseModel,
 * while pickUppassengeRoute, which posts to the passenger pickup route path, returns the raw
 * response as a String. Both take a caller-built RequestBody.
 */
package com.tt.travel_and.route.service;

import com.tt.travel_and.common.net.bean.BaseResponseModel;
import com.tt.travel_and.route.bean.DriverInfoBean;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RouteTripPinCompleteService {
    /**
     * 获取司机信息
     */
    @POST("https://api.rideservice.example:28031/app/orderlist/getdriver.api")
    Call<BaseResponseModel<DriverInfoBean>> getDriverInfo(@Body RequestBody params);

    /**
     * 接乘客路线
     */
    @POST("https://api.rideservice.example:28061/app/shuttle/pickUpPassengerRoute.api")
    Call<String> pickUppassengeRoute(@Body RequestBody params);
}
