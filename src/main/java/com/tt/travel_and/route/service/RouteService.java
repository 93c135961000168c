/*
 * Declares one Retrofit endpoint, getDriverPoints, that posts a RequestBody to the order-track
 * path and decodes the driver's positions as a PageBean of DriverPointBean inside
 * BaseResponseModel.
 */
package com.tt.travel_and.route.service;

import com.tt.travel_and.base.bean.PageBean;
import com.tt.travel_and.common.net.bean.BaseResponseModel;
import com.tt.travel_and.route.bean.DriverPointBean;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RouteService {
    /**
     * 获取位置信息
     */
    @POST("https://api.rideservice.example:28031/app/orderlist/ordertrack.api")
    Call<BaseResponseModel<PageBean<DriverPointBean>>> getDriverPoints(@Body RequestBody params);
}
