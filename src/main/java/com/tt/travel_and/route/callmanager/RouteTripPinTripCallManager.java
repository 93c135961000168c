/*
 * Builds Retrofit calls for the screen shown during a carpool trip. One fetches driver details by
 * driver id; the other sends an alarm report with the carpool order and the passenger's position.
 * Both go through RouteTripPinTripService.
 */
package com.tt.travel_and.route.callmanager;

import com.tt.travel_and.base.bean.TravelRequestModel;
import com.tt.travel_and.common.net.manager.HttpManager;
import com.tt.travel_and.route.service.RouteTripPinTripService;

import retrofit2.Call;

/**
 * 拼车行程中页面的请求。
 */
public class RouteTripPinTripCallManager {

    /**
     * 司机信息
     */
    public static Call getDriverInfoCall(String driverId) {
        TravelRequestModel model = new TravelRequestModel();
        model.add("driverId", driverId);
        return HttpManager.getInstance().req(RouteTripPinTripService.class).getDriverInfo(model.getFinalRequestBody());
    }

    /**
     * 报警：拼车子订单和乘客当前位置
     */
    public static Call reportPolice(String pieceId, String longitude, String latitude) {
        TravelRequestModel model = new TravelRequestModel();
        // The parameter pieceId is sent under the key pieceOrderId, unlike the ride-order alarm,
        // which uses orderId.
        model.add("pieceOrderId", pieceId);
        model.add("longitude", longitude);
        model.add("latitude", latitude);
        return HttpManager.getInstance().req(RouteTripPinTripService.class).reportPolice(model.getFinalRequestBody());
    }
}
