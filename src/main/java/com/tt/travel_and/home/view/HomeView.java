/*
 * Callbacks through which home-screen request results are handed back to the view, one method per
 * result kind, each getting already-parsed beans.
 */
package com.tt.travel_and.home.view;

import com.tt.travel_and.common.mvp.view.IBaseView;
import com.tt.travel_and.home.bean.AdvertiseBean;
import com.tt.travel_and.home.bean.FlightBean;
import com.tt.travel_and.home.bean.FtPaxNumBean;
import com.tt.travel_and.home.bean.NearCarBean;
import com.tt.travel_and.home.bean.OpenTimelyPlaceBean;
import com.tt.travel_and.route.bean.PinFtTripOrderBean;
import com.tt.travel_and.route.bean.PinTripBean;
import com.tt.travel_and.route.bean.RouteBean;
import com.tt.travel_and.trip.bean.OrderBean;

import java.util.List;

/**
 * Extends IBaseView, so implementers also carry whatever common view methods that interface
 * declares.
 */
public interface HomeView extends IBaseView {

    /**
     * Receives the list unwrapped from the PageBean that HomeService.getNearCar returns.
     */
    void getNearCarSuc(List<NearCarBean> data);

    void onGetOrderListSuc(List<OrderBean> data);

    void onGetRouteListSuc(List<RouteBean> data);

    void onGetavailabletripSuc(List<PinTripBean> data);

    // 拼车订单列表
    void onGetPinOrderListSuc(List<PinFtTripOrderBean> data);

    // 企业新版包车行程

    void onGetCompanyavailabletripSuc(List<PinTripBean> data);

    // 获取广告
    void getAdvSuc(AdvertiseBean data);
    // 获取航线
    void onGetFlightListSuc(FlightBean data);
    // 包车人数
    void getPaxNumSuc(List<FtPaxNumBean> data);

    /**
     * Receives the OpenTimelyPlaceBean returned by HomeService.isOpenTimelyPlace.
     */
    void showIsOpenTimelyPlace(OpenTimelyPlaceBean data);
}
