/*
 * Retrofit interface for invoice history: two GET calls pass their parameters as a query map and
 * return either a paged list or one detail record, while a POST call resubmits an invoice.
 */
package com.tt.travel_and.user.service;

import com.tt.travel_and.base.bean.PageBean;
import com.tt.travel_and.common.net.bean.BaseResponseModel;
import com.tt.travel_and.user.bean.InvoiceHistoryBean;
import com.tt.travel_and.user.bean.InvoiceHistoryDetailBean;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface InvoiceHistoryService {
    @GET("https://api.service.example:28021/app/invoice/list.api?")
    Call<BaseResponseModel<PageBean<InvoiceHistoryBean>>> getInvoiceHistory(@QueryMap Map<String, String> map);

    @GET("https://api.service.example:28021/app/invoice/InvoiceInfo.api?")
    Call<BaseResponseModel<InvoiceHistoryDetailBean>> getInvoiceHistoryDetail(@QueryMap Map<String, String> map);

    /**
     * Unlike the other calls, the result type is String, so no wrapper model is applied and
     * callers handle the text themselves.
     */
    @POST("https://api.service.example:28021/app/invoice/updateInvoice.api")
    Call<String> reInvoice(@Body RequestBody body);
}
