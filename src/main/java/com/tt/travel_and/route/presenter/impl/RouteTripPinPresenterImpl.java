/*
 * Serves the in-trip screen of a shared ride by fetching the driver's recorded location points for
 * an order and the trip's detail. Driver points are converted to a list of map coordinates for the
 * view. The detail request only reports success, and every other callback of it is empty.
 * cancelBiz cancels both requests.
 */
package com.tt.travel_and.route.presenter.impl;

import com.amap.api.services.core.LatLonPoint;
import com.tt.travel_and.R;
import com.tt.travel_and.base.bean.PageBean;
import com.tt.travel_and.common.net.listener.NetBeanListener;
import com.tt.travel_and.common.net.unit.BeanNetUnit;
import com.tt.travel_and.common.utils.CollectionUtil;
import com.tt.travel_and.route.bean.DriverPointBean;
import com.tt.travel_and.route.bean.PinFtTripOrderBean;
import com.tt.travel_and.route.callmanager.RouteTripPinCallManager;
import com.tt.travel_and.route.presenter.RouteTripPinPresenter;
import com.tt.travel_and.route.view.RouteTripPinView;

import java.util.ArrayList;
import java.util.List;

public class RouteTripPinPresenterImpl extends RouteTripPinPresenter<RouteTripPinView> {
    private BeanNetUnit driverPointNetUnit;
    private BeanNetUnit routeTripDetailNetUnit;



    @Override
    public void getDirverPoint(String orderId, String driverId) {
        // An empty or missing point list is ignored. Otherwise each DriverPointBean becomes one
        // LatLonPoint in the same order, built from latitude then longitude. For example, three
        // points become three LatLonPoints.
        driverPointNetUnit = new BeanNetUnit<PageBean<DriverPointBean>>().setCall(RouteTripPinCallManager.getDriverPointCall(orderId, driverId)).request(new NetBeanListener<PageBean<DriverPointBean>>() {
            @Override
            public void onSuc(PageBean<DriverPointBean> bean) {
                if (mView != null && CollectionUtil.isNotEmpty(bean.getList())) {
                    List<LatLonPoint> latLonPoints = new ArrayList<>();
                    for (int i = 0; i < bean.getList().size(); i++) {
                        latLonPoints.add(new LatLonPoint(bean.getList().get(i).getLat(), bean.getList().get(i).getLon()));
                    }
                    mView.getDriverPointsSuc(latLonPoints);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mView != null) {
                    mView.toast(msg);
                }
            }

            // Nothing is shown when loading starts, but hideProgress still runs when it finishes.
            @Override
            public void onLoadStart() {

            }

            @Override
            public void onLoadFinished() {
                if (mView != null) {
                    mView.hideProgress();
                }
            }

            @Override
            public void onNetErr() {
                if (mView != null) {
                    mView.toast(mContext.getString(R.string.common_net_error_prompt));
                }
            }

            @Override
            public void onSysErr(int code, String msg) {
                if (mView != null) {
                    mView.toast(msg);
                }
            }
        });
    }

    @Override
    public void getRouteTripPinDetail(String tripId) {
        // Failures, network errors and load events are all ignored, so the view hears only about
        // success.
        routeTripDetailNetUnit = new BeanNetUnit<PinFtTripOrderBean>().setCall(RouteTripPinCallManager.getRouteTripDetail(tripId)).request(new NetBeanListener<PinFtTripOrderBean>() {
            @Override
            public void onSuc(PinFtTripOrderBean bean) {
                if (mView != null) {
                    mView.getRouteTripDetailSuc(bean);
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }

            @Override
            public void onLoadStart() {
            }

            @Override
            public void onLoadFinished() {
            }

            @Override
            public void onNetErr() {

            }

            @Override
            public void onSysErr(int code, String msg) {

            }
        });
    }


    @Override
    public void cancelBiz() {
        // Either unit may still be null if its method was never called.
        cancelRequest(driverPointNetUnit,routeTripDetailNetUnit);
    }
}
