/*
 * Retrofit interface for sign-in: one POST call requests a code and returns raw String text, and
 * the other posts the login body and returns user info in the shared wrapper.
 */
package com.tt.travel_and.user.service;

import com.tt.travel_and.common.net.bean.BaseResponseModel;
import com.tt.travel_and.user.bean.UserInfoBaseBean;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LoginService {
    @POST("https://api.service.example:28021/app/member/login.api")
    Call<BaseResponseModel<UserInfoBaseBean>> login(@Body RequestBody body);

    @POST("https://api.service.example:28021/app/member/sendcode.api")
    Call<String> getCode(@Body RequestBody body);
}
