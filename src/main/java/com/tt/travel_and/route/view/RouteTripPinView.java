/*
 * Callbacks for the carpool trip screen: the driver's track as a list of map points, and the piece
 * order's details.
 */
package com.tt.travel_and.route.view;

import com.amap.api.services.core.LatLonPoint;
import com.tt.travel_and.route.bean.PinFtTripOrderBean;

import java.util.List;

import com.tt.travel_and.common.mvp.view.IBaseView;

/**
 * 拼车行程：司机轨迹点和子订单详情。
 */
public interface RouteTripPinView extends IBaseView {
    void getDriverPointsSuc(List<LatLonPoint> points);

    void getRouteTripDetailSuc(PinFtTripOrderBean order);
}
