/*
 * Declares two Retrofit calls: getDriverInfo decodes a DriverInfoBean inside BaseResponseModel,
 * and reportPolice posts an alarm to the general alarm path rather than the shuttle one in
 * RouteTripPinTripService, returning the raw response as a String.
 */
package com.tt.travel_and.route.service;

import com.tt.travel_and.common.net.bean.BaseResponseModel;
import com.tt.travel_and.route.bean.DriverInfoBean;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RouteTripService {
    /**
     * 获取司机信息
     */
    @POST("https://api.rideservice.example:28031/app/orderlist/getdriver.api")
    Call<BaseResponseModel<DriverInfoBean>> getDriverInfo(@Body RequestBody params);

    /**
     * 上报警情
     */
    @POST("https://api.rideservice.example:28021/app/alarm/insertAlarm.api")
    Call<String> reportPolice(@Body RequestBody params);
}
