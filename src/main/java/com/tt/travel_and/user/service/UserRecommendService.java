/*
 * Retrofit interface with one POST call that sends a caller-built body and returns a
 * UserRecommendBean; UserRecommendHomeService has the same shape but a different endpoint.
 */
package com.tt.travel_and.user.service;

import com.tt.travel_and.common.net.bean.BaseResponseModel;
import com.tt.travel_and.user.bean.UserRecommendBean;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface UserRecommendService {
    @POST("https://api.service.example:28011/app/recommend/getMyRecommendId.api")
    Call<BaseResponseModel<UserRecommendBean>> getRecommend(@Body RequestBody requestBody);
}
