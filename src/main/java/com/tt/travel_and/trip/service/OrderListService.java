/*
 * Declares the Retrofit call that fetches orders one page at a time, each page wrapped in PageBean
 * inside BaseResponseModel.
 */
package com.tt.travel_and.trip.service;

import com.tt.travel_and.base.bean.PageBean;
import com.tt.travel_and.common.net.bean.BaseResponseModel;
import com.tt.travel_and.trip.bean.OrderBean;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface OrderListService {

    @POST("https://api.example:28031/app/orderlist/queryorderlist.api")
    Call<BaseResponseModel<PageBean<OrderBean>>> getOrderList(@Body RequestBody requestBody);
}
