/*
 * Declares one Retrofit endpoint, getEvaluation, that posts a RequestBody to the evaluation query
 * path and decodes the reply as a BaseResponseModel of EvaluateBean.
 */
package com.tt.travel_and.route.service;

import com.tt.travel_and.common.net.bean.BaseResponseModel;
import com.tt.travel_and.route.bean.EvaluateBean;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RouteCompleteService {
    /**
     * 查询评价
     */
    @POST("https://api.rideservice.example:28021/app/evaluate/queryevaluate.api")
    Call<BaseResponseModel<EvaluateBean>> getEvaluation(@Body RequestBody params);
}
