package com.tt.travel_and.search.service;

import com.tt.travel_and.base.bean.PageBean;
import com.tt.travel_and.common.net.bean.BaseResponseModel;
import com.tt.travel_and.search.bean.AddressBean;
import com.tt.travel_and.search.bean.UpdateAddressBean;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The interface Search address service.
 *
 *  设置常用地址
 */
public interface SearchAddressService {
    /**
     * Gets user commonly address.
     *
     * @param request the request
     * @return the user commonly address
     */
    @POST("https://api.ride.example:28021/app/member/getmemberaddress.api")
    Call<BaseResponseModel<PageBean<AddressBean>>> getUserCommonlyAddress(@Body RequestBody request);

    /**
     * Sets commonly use address.
     *
     * @param request the request
     * @return the commonly use address
     */
    @POST("https://api.ride.example:28021/app/member/updateaddress.api")
    Call<BaseResponseModel<UpdateAddressBean>> setCommonlyUseAddress(@Body RequestBody request);
}
