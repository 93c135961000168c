package com.tt.travel_and.news.service;

import com.tt.travel_and.common.net.bean.BaseResponseModel;
import com.tt.travel_and.news.bean.NewsDetailBean;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 消息详情服务
 */
public interface NewsDetailService {

    /**
     * 消息详情
     */
    @POST("https://api.example:28011/app/msg/msgdetail.api")
    Call<BaseResponseModel<NewsDetailBean>> getNewsDetail(@Body RequestBody sign);


}
