/*
 * Retrofit interface whose single call posts a caller-built request body and returns a paged list
 * of coupon beans inside the shared response wrapper.
 */
package com.tt.travel_and.user.service;

import com.tt.travel_and.base.bean.PageBean;
import com.tt.travel_and.common.net.bean.BaseResponseModel;
import com.tt.travel_and.pay.bean.CouponBean;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CouponnListService {
    @POST("https://api.service.example:28021/app/discount/querydiscountNew.api")
    Call<BaseResponseModel<PageBean<CouponBean>>> getCouponList(@Body RequestBody body);
}
