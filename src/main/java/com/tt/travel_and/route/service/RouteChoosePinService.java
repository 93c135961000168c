/*
 * Declares the Retrofit endpoints that create a carpool piece, one for a member and one for a
 * company; both post a caller-built RequestBody and decode the reply as a BaseResponseModel of
 * PinTripOrderBean.
 */
package com.tt.travel_and.route.service;

import com.tt.travel_and.common.net.bean.BaseResponseModel;
import com.tt.travel_and.route.bean.PinTripOrderBean;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RouteChoosePinService {
    /**
     * 拼车-乘客创建拼车分位
     */
    @POST("https://api.rideservice.example:28061/app/shuttle/membercreatepiece.api")
    Call<BaseResponseModel<PinTripOrderBean>> getPinPiece(@Body RequestBody params);

    /**
     * 拼车-企业创建拼车分位
     */
    @POST("https://api.rideservice.example:28061/app/shuttle/companyCreatePiece.api")
    Call<BaseResponseModel<PinTripOrderBean>> getPinCompanyPiece(@Body RequestBody params);
}
