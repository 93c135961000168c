/*
 * Retrofit service with one POST call that sends a prebuilt body and returns a wrapped
 * PinTripOrderBean; the absolute URL in the annotation overrides any base URL.
 */
package com.tt.travel_and.face.service;

import com.tt.travel_and.common.net.bean.BaseResponseModel;
import com.tt.travel_and.route.bean.PinTripOrderBean;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface FaceShuttleService {

    @POST("https://api.travel.example:28061/app/shuttle/memberCreatePiece4Face.api")
    Call<BaseResponseModel<PinTripOrderBean>> doOrder(@Body RequestBody requestBody);

}
