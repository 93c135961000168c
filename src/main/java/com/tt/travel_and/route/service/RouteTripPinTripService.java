/*
 * Declares two Retrofit calls: getDriverInfo decodes a DriverInfoBean inside BaseResponseModel,
 * and reportPolice posts an alarm to the shuttle alarm path, not RouteTripService's, returning the
 * raw response as a String.
 */
package com.tt.travel_and.route.service;

import com.tt.travel_and.common.net.bean.BaseResponseModel;
import com.tt.travel_and.route.bean.DriverInfoBean;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RouteTripPinTripService {
    /**
     * 获取司机信息
     */
    @POST("https://api.rideservice.example:28031/app/orderlist/getdriver.api")
    Call<BaseResponseModel<DriverInfoBean>> getDriverInfo(@Body RequestBody params);

    /**
     * 上报警情
     */
    @POST("https://api.rideservice.example:28061/app/shuttle/memberAlarm.api")
    Call<String> reportPolice(@Body RequestBody params);
}
