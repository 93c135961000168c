/*
 * Builds Retrofit calls against RouteTripPinCompleteService for the trip code screen. One call
 * fetches driver info filtered by order status and a day flag, and the other confirms passenger
 * pickup. Both fill a TravelRequestModel and pass its final body to the service.
 */
package com.tt.travel_and.route.callmanager;

import com.tt.travel_and.base.bean.TravelRequestModel;
import com.tt.travel_and.common.net.manager.HttpManager;
import com.tt.travel_and.route.service.RouteTripPinCompleteService;

import retrofit2.Call;

/**
 * 热拼行程码的接口管理类
 */

public class RouteTripPinCodeCallManager {
    /**
     * 获取当前等单行程码的接口
     *
     * @param memberId
     * @return
     */
    public static Call getDriverInfoCall(String memberId) {
        TravelRequestModel model = new TravelRequestModel();
        model.add("driverId", memberId);
        // Several statuses go in one comma-separated string, while dayFlag is added as a number
        // rather than as text.
        model.add("orderStatus", "4,5");
        model.add("dayFlag", 2);

        return HttpManager.getInstance().req(RouteTripPinCompleteService.class).getDriverInfo(model.getFinalRequestBody());
    }

    /**
     * 确认接客的接口
     *
     * @param orderId 订单ID
     */
    public static Call pickUppassengeRoute(String orderId) {
        TravelRequestModel model = new TravelRequestModel();
        // The order ID is sent under the key tripId, with a fixed requestRole and appType.
        model.add("tripId", orderId);
        model.add("requestRole", "3");
        model.add("appType", "tianjin");

        return HttpManager.getInstance().req(RouteTripPinCompleteService.class).pickUppassengeRoute(model.getFinalRequestBody());
    }
}
