package com.tt.travel_and.search.service;

import com.tt.travel_and.common.net.bean.BaseResponseModel;
import com.tt.travel_and.search.bean.CityBean;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The interface City choose service.
 */
public interface CityChooseService {
    /**
     * Gets city.
     *
     * @param request the request
     * @return the city
     */
    @POST("https://api.ride.example:28021/app/city/queryCity.api")
    Call<BaseResponseModel<List<CityBean>>> getCity(@Body RequestBody request);
}
