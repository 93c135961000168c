/*
 * Declares one Retrofit endpoint, getAdv, which posts a caller-built RequestBody carrying the
 * conditions and yields a BaseResponseModel holding a single AdvertiseBean.
 */
package com.tt.travel_and.route.service;

import com.tt.travel_and.common.net.bean.BaseResponseModel;
import com.tt.travel_and.home.bean.AdvertiseBean;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RouteCancelService {
    /**
     * 按条件获取广告
     */
    @POST("https://api.rideservice.example:28021/app/advertise/advertiseByCondition.api")
    Call<BaseResponseModel<AdvertiseBean>> getAdv(@Body RequestBody params);
}
