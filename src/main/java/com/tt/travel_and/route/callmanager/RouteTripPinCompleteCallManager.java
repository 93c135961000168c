/*
 * Builds the Retrofit call that fetches driver details, by driver id, for the screen shown after a
 * carpool trip ends. It goes through RouteTripPinCompleteService and is run by the caller.
 */
package com.tt.travel_and.route.callmanager;

import com.tt.travel_and.base.bean.TravelRequestModel;
import com.tt.travel_and.common.net.manager.HttpManager;
import com.tt.travel_and.route.service.RouteTripPinCompleteService;

import retrofit2.Call;

/**
 * 拼车行程完成页面的请求。
 */
public class RouteTripPinCompleteCallManager {

    /**
     * 司机信息
     */
    public static Call getDriverInfoCall(String driverId) {
        TravelRequestModel model = new TravelRequestModel();
        model.add("driverId", driverId);
        return HttpManager.getInstance().req(RouteTripPinCompleteService.class).getDriverInfo(model.getFinalRequestBody());
    }
}
