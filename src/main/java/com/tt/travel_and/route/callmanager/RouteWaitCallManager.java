/*
 * Builds the Retrofit call that fetches driver details for a driver id. The caller runs it;
 * RouteDriverPresenterImpl also uses it for the completion and evaluation screens.
 */
package com.tt.travel_and.route.callmanager;

import com.tt.travel_and.base.bean.TravelRequestModel;
import com.tt.travel_and.common.net.manager.HttpManager;
import com.tt.travel_and.route.service.RouteWaitService;

import retrofit2.Call;

/**
 * 等待司机页面的请求。
 */
public class RouteWaitCallManager {

    /**
     * 司机信息
     */
    public static Call getDriverInfoCall(String driverId) {
        TravelRequestModel model = new TravelRequestModel();
        model.add("driverId", driverId);
        return HttpManager.getInstance().req(RouteWaitService.class).getDriverInfo(model.getFinalRequestBody());
    }
}
