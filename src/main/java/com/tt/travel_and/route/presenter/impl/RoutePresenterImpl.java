/*
 * Fetches driver positions around a given latitude and longitude and hands them to RouteView as
 * map points. The response page is converted element by element into LatLonPoint objects, in the
 * order the server returned them. The view then gets the whole list in one call. Failures only
 * toast, and cancelBiz runs the parent's cancellation before cancelling this request.
 */
package com.tt.travel_and.route.presenter.impl;

import com.amap.api.services.core.LatLonPoint;
import com.tt.travel_and.R;
import com.tt.travel_and.base.bean.PageBean;
import com.tt.travel_and.common.net.listener.NetBeanListener;
import com.tt.travel_and.common.net.unit.BeanNetUnit;
import com.tt.travel_and.common.utils.CollectionUtil;
import com.tt.travel_and.route.bean.DriverPointBean;
import com.tt.travel_and.route.callmanager.RouteCallManager;
import com.tt.travel_and.route.presenter.RoutePresenter;
import com.tt.travel_and.route.view.RouteView;

import java.util.ArrayList;
import java.util.List;

/**
 * 路线的逻辑执行者
 */
public class RoutePresenterImpl extends RoutePresenter<RouteView> {
    /**
     * This field holds the latest driver-point request; each call to getDirverPoint replaces it.
     */
    private BeanNetUnit driverPointNet;

    @Override
    public void getDirverPoint(String lat, String lon) {
        driverPointNet = new BeanNetUnit<PageBean<DriverPointBean>>().setCall(RouteCallManager.getDriverPointCall(lat, lon)).request(new NetBeanListener<PageBean<DriverPointBean>>() {
            @Override
            public void onSuc(PageBean<DriverPointBean> bean) {
                // The view is called only when the page holds at least one driver, so an empty
                // result sends nothing to the view.
                if (view != null && CollectionUtil.isNotEmpty(bean.getList())) {
                    List<LatLonPoint> points = new ArrayList<LatLonPoint>();
                    for (int i = 0; i < bean.getList().size(); i++) {
                        // Each DriverPointBean becomes one LatLonPoint built from its lat and then
                        // its lon, matching the LatLonPoint constructor's latitude-then-longitude
                        // order; three drivers give three points.
                        points.add(new LatLonPoint(bean.getList().get(i).getLat(),bean.getList().get(i).getLon()));
                    }
                    view.getDriverPointsSuc(points);
                }
            }

            @Override
            public void onFail(int code, String message) {
                if(view!=null){
                    view.toast(message);
                }
            }

            @Override
            public void onLoadStart() {

            }

            @Override
            public void onLoadFinished() {
                if(view!=null){
                    view.hideProgress();
                }
            }

            @Override
            public void onNetErr() {
                if(view!=null){
                    view.toast(context.getString(R.string.common_net_error_prompt));
                }
            }

            @Override
            public void onSysErr(int code, String message) {
                if(view!=null){
                    view.toast(message);
                }
            }
        });
    }

    @Override
    public void cancelBiz() {
        // super.cancelBiz runs first, so the parent's own requests are cancelled along with this
        // one.
        super.cancelBiz();
        cancelRequest(driverPointNet);
    }
}
