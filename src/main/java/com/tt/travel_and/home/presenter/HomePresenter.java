/*
 * Declares the home screen's request operations for a view of type V. In the implementation shown,
 * HomePresenterImpl, each operation starts a network request, hands its result to the view, and
 * keeps one request unit per operation so the units can be cancelled together.
 */
package com.tt.travel_and.home.presenter;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.tt.travel_and.base.MyApplication;
import com.tt.travel_and.common.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and.common.mvp.view.IBaseView;
import com.tt.travel_and.route.bean.PinRequestBean;

public abstract class HomePresenter<V extends IBaseView> extends BasePresenter<V> {
    /** The application's context, for the texts the presenter shows. */
    protected Context appContext = MyApplication.getInstance();

    /**获取广告信息*/
    public abstract void getAdvMsg(String bizType);
    /**获取机场乘客人数*/
    public abstract void getPaxNum();
    /**获取订单*/
    public abstract void getOrderList(String type, String bizType);
    /**获取订单*/
    public abstract void getPinOrderList(String type, String bizType);
    /**
     * Company version of getPinOrderList; the implementation reports through the same view
     * callback.
     */
    public abstract void getPinCompanyOrderList(String type, String bizType);

    /**
     * Starts a registration request; despite the Suc ending, the implementation reports nothing
     * back to the view.
     */
    public abstract void registerUmSuc(String token, String deviceType,String type);
    public abstract void getNearCarSuc(LatLonPoint latLonPoint);
    /**搜索前获取线路列表*/
    public abstract void getRouteList(String address, String routeType);
    /**搜索可拼车的行程
     * @param   requestBean class PinRequestBean
     * */
    public abstract void getAvailabletrip(PinRequestBean requestBean);
    /**
     * Company version of getAvailabletrip, taking the same request bean.
     */
    public abstract void getCompanyAvailabletrip(PinRequestBean requestBean);
    /**获取航班信息*/
    public abstract void getFlightList(String  flightId,String departureDate);
    /**是否时限接配*/
    public abstract void isOpenTimelyPlace(double  startLongitude,double startLatitude, double endLongitude, double endLatitude);
}
