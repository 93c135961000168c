/*
 * Declares two Retrofit queries for shuttle order lists.
 */
package com.tt.travel_and.trip.service;

import com.tt.travel_and.common.net.bean.BaseResponseModel;
import com.tt.travel_and.route.bean.PinTripOrderListPageBean;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PinTripOrderListService {
    /**
     * Both queries post the caller's body and decode the reply into the same
     * PinTripOrderListPageBean, so one handler can serve both.
     */
    @POST("https://api.example:28061/app/shuttle/pieceOrderListStatusByStatus.api")
    Call<BaseResponseModel<PinTripOrderListPageBean>> getOrderList(@Body RequestBody requestBody);

    @POST("https://api.example:28061/app/shuttle/companyPieceOrderListByStatus.api")
    Call<BaseResponseModel<PinTripOrderListPageBean>> getCompanyOrderList(@Body RequestBody requestBody);

}
