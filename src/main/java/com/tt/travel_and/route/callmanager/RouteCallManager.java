/*
 * Builds, without running, the Retrofit call that fetches the track a driver drove for an order;
 * the caller enqueues or executes it and handles the response.
 */
package com.tt.travel_and.route.callmanager;

import com.tt.travel_and.base.bean.TravelRequestModel;
import com.tt.travel_and.common.net.manager.HttpManager;
import com.tt.travel_and.route.service.RouteService;

import retrofit2.Call;

/**
 * 快车行程页面的请求。
 */
public class RouteCallManager {

    /**
     * 司机行驶轨迹
     */
    public static Call getDriverPointCall(String orderId, String encrypt) {
        TravelRequestModel model = new TravelRequestModel();
        // Both orderId and encrypt go into the body unchanged, as two separate fields.
        model.add("orderId", orderId);
        model.add("encrypt", encrypt);
        return HttpManager.getInstance().req(RouteService.class).getDriverPoints(model.getFinalRequestBody());
    }
}
