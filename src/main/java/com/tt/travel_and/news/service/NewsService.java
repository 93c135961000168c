package com.tt.travel_and.news.service;

import com.tt.travel_and.base.bean.PageBean;
import com.tt.travel_and.common.net.bean.BaseResponseModel;
import com.tt.travel_and.news.bean.NewsBean;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 消息列表服务
 */
public interface NewsService {

    /**
     * 消息列表
     */
    @POST("https://api.example:28011/app/msg/msglist.api")
    Call<BaseResponseModel<PageBean<NewsBean>>> getNews(@Body RequestBody sign);


}
