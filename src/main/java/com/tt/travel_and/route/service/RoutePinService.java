/*
 * Declares the Retrofit reads for browsing carpool options: the site list, the carpool routes open
 * to a member, and that member's carpool list. Each posts a caller-built RequestBody; the first
 * two decode into a List inside BaseResponseModel, while getPinOrder decodes into a PageBean of
 * PinOrderBean.
 */
package com.tt.travel_and.route.service;

import com.tt.travel_and.base.bean.PageBean;
import com.tt.travel_and.common.net.bean.BaseResponseModel;
import com.tt.travel_and.route.bean.PinOrderBean;
import com.tt.travel_and.route.bean.PinRouteBean;
import com.tt.travel_and.route.bean.PinSiteBean;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RoutePinService {
    /**
     * 拼车-获取站点列表
     */
    @POST("https://api.rideservice.example:28031/app/siteCarpool/getSiteList.api")
    Call<BaseResponseModel<List<PinSiteBean>>> getPinSite(@Body RequestBody params);

    /**
     * 拼车-获取拼车线路
     */
    @POST("https://api.rideservice.example:28031/app/siteCarpool/getMemberEnableOrderList.api")
    Call<BaseResponseModel<List<PinRouteBean>>> getPinRoute(@Body RequestBody params);

    /**
     * 拼车-获取拼车列表信息
     */
    @POST("https://api.rideservice.example:28031/app/siteCarpool/getMemberPieceLists.api")
    Call<BaseResponseModel<PageBean<PinOrderBean>>> getPinOrder(@Body RequestBody params);
}
