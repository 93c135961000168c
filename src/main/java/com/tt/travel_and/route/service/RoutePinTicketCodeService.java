/*
 * Declares the Retrofit calls for a carpool ticket: getTicketCode returns the raw response text as
 * a String, whereas getDetail decodes the member's piece detail into a BaseResponseModel of
 * PinOrderBean. Both post a caller-built RequestBody.
 */
package com.tt.travel_and.route.service;

import com.tt.travel_and.common.net.bean.BaseResponseModel;
import com.tt.travel_and.route.bean.PinOrderBean;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RoutePinTicketCodeService {
    /**
     * 拼车-获取验票码
     */
    @POST("https://api.rideservice.example:28031/app/siteCarpool/getTicket.api")
    Call<String> getTicketCode(@Body RequestBody params);

    /**
     * 拼车-获取详情信息
     */
    @POST("https://api.rideservice.example:28031/app/siteCarpool/getMemberPieceListDetail.api")
    Call<BaseResponseModel<PinOrderBean>> getDetail(@Body RequestBody params);
}
