/*
 * Builds Retrofit calls for the in-trip screen of a ride order. One fetches driver details by
 * driver id; the other sends an alarm report with the order and the passenger's position. Both go
 * through RouteTripService and are run by the caller.
 */
package com.tt.travel_and.route.callmanager;

import com.tt.travel_and.base.bean.TravelRequestModel;
import com.tt.travel_and.common.net.manager.HttpManager;
import com.tt.travel_and.route.service.RouteTripService;

import retrofit2.Call;

/**
 * 行程中页面的请求。
 */
public class RouteTripCallManager {

    /**
     * 司机信息
     */
    public static Call getDriverInfoCall(String driverId) {
        TravelRequestModel model = new TravelRequestModel();
        model.add("driverId", driverId);
        return HttpManager.getInstance().req(RouteTripService.class).getDriverInfo(model.getFinalRequestBody());
    }

    /**
     * 报警：订单和乘客当前位置
     */
    public static Call reportPolice(String orderId, String longitude, String latitude) {
        TravelRequestModel model = new TravelRequestModel();
        model.add("orderId", orderId);
        // Longitude and latitude are sent as the strings given, with no parsing or range check
        // here.
        model.add("longitude", longitude);
        model.add("latitude", latitude);
        return HttpManager.getInstance().req(RouteTripService.class).reportPolice(model.getFinalRequestBody());
    }
}
