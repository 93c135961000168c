/*
 * Retrofit interface whose one POST call sends a caller-built body and returns a paged list of
 * order beans for the invoice list, inside the shared wrapper.
 */
package com.tt.travel_and.user.service;

import com.tt.travel_and.base.bean.PageBean;
import com.tt.travel_and.common.net.bean.BaseResponseModel;
import com.tt.travel_and.trip.bean.OrderBean;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface InvoiceListService {
    @POST("https://api.service.example:28031/app/orderlist/queryinvoicelist.api")
    Call<BaseResponseModel<PageBean<OrderBean>>> getInvoiceList(@Body RequestBody body);
}
