/*
 * Retrofit interface with one POST call that sends a caller-built body and receives a
 * PinTripOrderListPageBean through the shared response wrapper.
 */
package com.tt.travel_and.user.service;

import com.tt.travel_and.common.net.bean.BaseResponseModel;
import com.tt.travel_and.route.bean.PinTripOrderListPageBean;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface InvoicePinListService {
    @POST("https://api.service.example:28061/app/shuttle/enableOpenInvoiceList.api")
    Call<BaseResponseModel<PinTripOrderListPageBean>> getInvoiceList(@Body RequestBody body);
}
