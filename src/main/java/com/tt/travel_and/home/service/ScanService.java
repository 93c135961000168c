/*
 * Single-endpoint Retrofit interface that posts a caller-built body and gives back the raw
 * response text as a String.
 */
package com.tt.travel_and.home.service;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ScanService {

    /**
     * 扫描二维码绑定
     *
     * @param requestBody
     * @return
     */
    @POST("https://api.service.example:28011/app/recommend/doRecommend.api")
    Call<String> doRecommend(@Body RequestBody requestBody);
}
