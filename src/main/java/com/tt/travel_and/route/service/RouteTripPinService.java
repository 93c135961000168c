/*
 * Declares the Retrofit reads for following a carpool trip: getDriverPoints posts to the same
 * order-track path as RouteService and returns driver positions in a PageBean, and
 * getPinTripDetail loads a piece's detail as a PinFtTripOrderBean. Both take a caller-built
 * RequestBody and wrap results in BaseResponseModel.
 */
package com.tt.travel_and.route.service;

import com.tt.travel_and.base.bean.PageBean;
import com.tt.travel_and.common.net.bean.BaseResponseModel;
import com.tt.travel_and.route.bean.DriverPointBean;
import com.tt.travel_and.route.bean.PinFtTripOrderBean;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RouteTripPinService {
    /**
     * 获取位置信息
     */
    @POST("https://api.rideservice.example:28031/app/orderlist/ordertrack.api")
    Call<BaseResponseModel<PageBean<DriverPointBean>>> getDriverPoints(@Body RequestBody params);

    /**
     * 获取拼车详情
     */
    @POST("https://api.rideservice.example:28061/app/shuttle/pieceOrderListDetailByPieceId.api")
    Call<BaseResponseModel<PinFtTripOrderBean>> getPinTripDetail(@Body RequestBody params);
}
