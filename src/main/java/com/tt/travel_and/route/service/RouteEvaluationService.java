/*
 * Declares one Retrofit endpoint, doEvaluation, that submits an evaluation in a RequestBody and
 * decodes the reply as a BaseResponseModel of EvaluateBean, the same type RouteCompleteService
 * reads back.
 */
package com.tt.travel_and.route.service;

import com.tt.travel_and.common.net.bean.BaseResponseModel;
import com.tt.travel_and.route.bean.EvaluateBean;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RouteEvaluationService {
    /**
     * 评价
     */
    @POST("https://api.rideservice.example:28021/app/evaluate/evaluate.api")
    Call<BaseResponseModel<EvaluateBean>> doEvaluation(@Body RequestBody params);
}
