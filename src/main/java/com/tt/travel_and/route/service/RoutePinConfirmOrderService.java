/*
 * Declares one Retrofit endpoint, doPinOrder, that posts the carpool order confirmation in a
 * RequestBody and decodes the reply as a BaseResponseModel of PinOrderBean.
 */
package com.tt.travel_and.route.service;

import com.tt.travel_and.common.net.bean.BaseResponseModel;
import com.tt.travel_and.route.bean.PinOrderBean;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RoutePinConfirmOrderService {
    /**
     * 拼车-确认下单
     */
    @POST("https://api.rideservice.example:28031/app/siteCarpool/confirmPlaceOrder.api")
    Call<BaseResponseModel<PinOrderBean>> doPinOrder(@Body RequestBody params);
}
