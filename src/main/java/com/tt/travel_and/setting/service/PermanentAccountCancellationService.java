package com.tt.travel_and.setting.service;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * 永久注销帐号-网络请求
 */
public interface PermanentAccountCancellationService {
    //注销用户
    @GET("https://cs.rides.example:28021/app/member/updateUserStatus?")
    Call<String> updateUserStatus(@QueryMap Map<String, String> params);
}
