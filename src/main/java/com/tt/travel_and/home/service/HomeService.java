/*
 * Retrofit declarations for the home screen's POST endpoints. Each method takes a request body the
 * caller has already built and returns an unexecuted Call, which the caller runs with execute or
 * enqueue. Most responses arrive wrapped in BaseResponseModel, with list data carried in PageBean,
 * PinTripOrderListPageBean or a plain List. registerUm instead returns the raw response body as a
 * String.
 */
package com.tt.travel_and.home.service;

import com.tt.travel_and.base.bean.PageBean;
import com.tt.travel_and.common.net.bean.BaseResponseModel;
import com.tt.travel_and.home.bean.AdvertiseBean;
import com.tt.travel_and.home.bean.FlightBean;
import com.tt.travel_and.home.bean.FtPaxNumBean;
import com.tt.travel_and.home.bean.NearCarBean;
import com.tt.travel_and.home.bean.OpenTimelyPlaceBean;
import com.tt.travel_and.route.bean.PinTripOrderListPageBean;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface HomeService {
    /**
     * 获取下车附近空闲车辆
     *
     * @param requestBody
     * @return
     */
    @POST("https://api.service.example:28031/app/order/nearfreecar.api")
    Call<BaseResponseModel<PageBean<NearCarBean>>> getNearCar(@Body RequestBody requestBody);

    /**
     * 获取最后一次的运营广告
     *
     * @param requestBody
     * @return
     */
    @POST("https://api.service.example:28021/app/advertise/advertiseByCondition.api")
    Call<BaseResponseModel<AdvertiseBean>> getAdv(@Body RequestBody requestBody);

    /**
     * 获取包车行程
     *
     * @param requestBody
     * @return
     */
    @POST("https://api.service.example:28061/app/shuttle/companyPieceOrderListByStatus.api")
    Call<BaseResponseModel<PinTripOrderListPageBean>> getPinCompanyOrderList(@Body RequestBody requestBody);

    /**
     * 城际包车人数
     *
     * @param requestBody
     * @return
     */
    @POST("https://api.service.example:28061/app/shuttle/getPaxNum.api")
    Call<BaseResponseModel<List<FtPaxNumBean>>> getPaxNum(@Body RequestBody requestBody);

    /**
     * 获取拼车订单列表
     *
     * @param requestBody
     * @return
     */
    @POST("https://api.service.example:28061/app/shuttle/pieceOrderListStatusByStatus.api")
    Call<BaseResponseModel<PinTripOrderListPageBean>> getPinOrderList(@Body RequestBody requestBody);


    /**
     * 获取航线和时间
     *
     * @param requestBody
     * @return
     */
    @POST("https://api.service.example:28061/app/shuttle/getFlightList.api")
    Call<BaseResponseModel<FlightBean>> getFlightList(@Body RequestBody requestBody);

    /**
     * 判断城际时间是否有效
     *
     * @param requestBody
     * @return
     */
    @POST("https://api.service.example:28061/app/shuttle/isOpenTimelyPlace.api")
    Call<BaseResponseModel<OpenTimelyPlaceBean>> isOpenTimelyPlace(@Body RequestBody requestBody);

    /**
     * 注册友盟数据
     *
     * @param requestBody
     * @return
     */
    @POST("https://api.service.example:28011/app/device/updatetoken.api")
    Call<String> registerUm(@Body RequestBody requestBody);
}
