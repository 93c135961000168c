/*
 * Declares the Retrofit calls for planning and booking a ride: getRouteList loads route
 * configuration as a PageBean of RouteBean, getPinList and getPinCompanyList load available
 * carpool trips for a member or a company, getPriceRule loads the pricing rule, and the two order
 * methods place a booked or an immediate order. Each posts a caller-built RequestBody.
 */
package com.tt.travel_and.route.service;

import com.tt.travel_and.base.bean.PageBean;
import com.tt.travel_and.common.net.bean.BaseResponseModel;
import com.tt.travel_and.route.bean.PinTripBean;
import com.tt.travel_and.route.bean.PriceRuleBean;
import com.tt.travel_and.route.bean.RouteBean;
import com.tt.travel_and.trip.bean.OrderBean;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * doAppointmentOrder and doPromptlyOrder differ only in path and both decode into the same
 * OrderBean, so a caller switching between booked and immediate rides reads the reply the same
 * way.
 */
public interface RoutePlayService {
    /**
     * 获取线路配置列表
     */
    @POST("https://api.rideservice.example:28011/app/config/getMobileConfigNew.api")
    Call<BaseResponseModel<PageBean<RouteBean>>> getRouteList(@Body RequestBody params);

    /**
     * 获取可用拼车行程
     */
    @POST("https://api.rideservice.example:28061/app/shuttle/getavailabletrip.api")
    Call<BaseResponseModel<List<PinTripBean>>> getPinList(@Body RequestBody params);

    /**
     * 获取企业可用拼车行程
     */
    @POST("https://api.rideservice.example:28061/app/shuttle/getCompanyAvailableTrip.api")
    Call<BaseResponseModel<List<PinTripBean>>> getPinCompanyList(@Body RequestBody params);

    /**
     * 获取计价规则
     */
    @POST("https://api.rideservice.example:28031/app/orderlist/getbills.api")
    Call<BaseResponseModel<PriceRuleBean>> getPriceRule(@Body RequestBody params);

    /**
     * 预约叫车
     */
    @POST("https://api.rideservice.example:28031/app/orderlist/memberbookorder.api")
    Call<BaseResponseModel<OrderBean>> doAppointmentOrder(@Body RequestBody params);

    /**
     * 即刻叫车
     */
    @POST("https://api.rideservice.example:28031/app/orderlist/memberorder.api")
    Call<BaseResponseModel<OrderBean>> doPromptlyOrder(@Body RequestBody params);

}
