/*
 * Declares the Retrofit calls for rating a carpool trip and sharing it: doEvaluation posts the
 * evaluation and decodes a PinTripEvaluationBean, and getOrderRecommend fetches per-order sharing
 * configuration as a PinOrderShareBean. Both post a caller-built RequestBody and wrap the result
 * in BaseResponseModel.
 */
package com.tt.travel_and.route.service;

import com.tt.travel_and.common.net.bean.BaseResponseModel;
import com.tt.travel_and.route.bean.PinOrderShareBean;
import com.tt.travel_and.route.bean.PinTripEvaluationBean;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RouteTripPinEvaluationService {
    /**
     * 评价
     */
    @POST("https://api.rideservice.example:28061/app/shuttle/evaluate.api")
    Call<BaseResponseModel<PinTripEvaluationBean>> doEvaluation(@Body RequestBody params);

    /**
     * 分享获取配置项
     */
    @POST("https://api.rideservice.example:28011/app/recommend/getRecommendInfoFiniteByOrder.api")
    Call<BaseResponseModel<PinOrderShareBean>> getOrderRecommend(@Body RequestBody params);
}
