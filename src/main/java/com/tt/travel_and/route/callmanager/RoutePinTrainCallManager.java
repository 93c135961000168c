/*
 * Builds the Retrofit call that fetches the driver of a carpool order, keyed by the carpool piece
 * id rather than a driver id.
 */
package com.tt.travel_and.route.callmanager;

import com.tt.travel_and.base.bean.TravelRequestModel;
import com.tt.travel_and.common.net.manager.HttpManager;
import com.tt.travel_and.route.service.RoutePinTrainService;

import retrofit2.Call;

/**
 * 拼车行程的请求。
 */
public class RoutePinTrainCallManager {

    /** The driver of the carpool order's trip. */
    public static Call getDriverInfoCall(String pieceId) {
        TravelRequestModel model = new TravelRequestModel();
        // pieceId is the only body field, so callers need no driver id.
        model.add("pieceId", pieceId);
        return HttpManager.getInstance().req(RoutePinTrainService.class).getDriverInfo(model.getFinalRequestBody());
    }
}
