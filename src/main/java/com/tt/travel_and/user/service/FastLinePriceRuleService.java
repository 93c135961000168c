/*
 * Retrofit interface with one POST call that sends a caller-built body and returns the price rules
 * as a plain list, not a page, inside the shared response wrapper.
 */
package com.tt.travel_and.user.service;

import com.tt.travel_and.common.net.bean.BaseResponseModel;
import com.tt.travel_and.user.bean.FastLinePriceRuleBean;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface FastLinePriceRuleService {
    @POST("https://api.service.example:28061/app/shuttle/getPriceRule.api")
    Call<BaseResponseModel<List<FastLinePriceRuleBean>>> getPriceRule(@Body RequestBody body);
}
