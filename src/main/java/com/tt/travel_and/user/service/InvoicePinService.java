/*
 * Retrofit interface whose one POST call submits a caller-built invoice request body and returns
 * an InvoicePinBean in the shared response wrapper.
 */
package com.tt.travel_and.user.service;

import com.tt.travel_and.common.net.bean.BaseResponseModel;
import com.tt.travel_and.user.bean.InvoicePinBean;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface InvoicePinService {
    @POST("https://api.service.example:28061/app/shuttle/memberapplyinvoice.api")
    Call<BaseResponseModel<InvoicePinBean>> doInvoice(@Body RequestBody body);
}
