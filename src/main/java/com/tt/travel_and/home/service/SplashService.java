/*
 * Retrofit interface for the version-check request; the response is parsed into BaseResponseModel
 * holding an UpDateBean.
 */
package com.tt.travel_and.home.service;

import com.tt.travel_and.common.net.bean.BaseResponseModel;
import com.tt.travel_and.home.bean.UpDateBean;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Takes its URL from the annotation, not from a base URL.
 */
public interface SplashService {
    /**
     * 版本更新
     *
     * @param requestBody
     * @return
     */
    @POST("https://api.service.example:28021/app/version/version.api")
    Call<BaseResponseModel<UpDateBean>> chechUpdate(@Body RequestBody requestBody);
}
