/*
 * Retrofit interface for the member profile: the fetch and update calls post a caller-built body
 * and return user info in the shared wrapper, while the avatar upload sends a multipart body and
 * gets the reply back as a String.
 */
package com.tt.travel_and.user.service;

import com.tt.travel_and.common.net.bean.BaseResponseModel;
import com.tt.travel_and.user.bean.UserInfoBean;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface UserMessageService {
    @POST("https://api.service.example:28031/app/orderlist/getmember.api")
    Call<BaseResponseModel<UserInfoBean>> getUserInfo(@Body RequestBody requestBody);

    @POST("https://api.service.example:28021/app/member/update.api")
    Call<BaseResponseModel<UserInfoBean>> upUserInfo(@Body RequestBody requestBody);

    /**
     * 上传头像
     */
    @POST("https://api.service.example:28021/app/member/uploadimg.api")
    Call<String> uploadHeader(@Body MultipartBody body);

}
