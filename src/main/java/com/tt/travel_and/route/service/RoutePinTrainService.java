/*
 * Declares one Retrofit endpoint, getDriverInfo, that posts a RequestBody and decodes the carpool
 * driver's details as a BaseResponseModel of PinDriverBean.
 */
package com.tt.travel_and.route.service;

import com.tt.travel_and.common.net.bean.BaseResponseModel;
import com.tt.travel_and.route.bean.PinDriverBean;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RoutePinTrainService {
    /**
     * 拼车-获取拼车司机信息
     */
    @POST("https://api.rideservice.example:28031/app/siteCarpool/getCarPoolDriverInfo.api")
    Call<BaseResponseModel<PinDriverBean>> getDriverInfo(@Body RequestBody params);
}
