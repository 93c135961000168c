package com.tt.travel_and.route.view;

import com.amap.api.services.core.LatLonPoint;
import com.tt.travel_and.trip.view.IBaseOrderDetailView;

import java.util.List;

/**
 * 快车行程页面：订单详情和司机走过的轨迹。
 */
public interface RouteView extends IBaseOrderDetailView {
    /** The driven track of a finished order, in the order the server recorded it. */
    void getDriverPointsSuc(List<LatLonPoint> points);
}
