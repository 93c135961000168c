/*
 * Builds Retrofit calls for a pooled trip: each static method fills a TravelRequestModel with
 * fixed keys and passes its final request body to the RouteTripPinService proxy from the
 * HttpManager singleton. Nothing runs here; each method returns the Call for the caller to
 * execute.
 */
package com.tt.travel_and.route.callmanager;

import com.tt.travel_and.base.bean.TravelRequestModel;
import com.tt.travel_and.common.net.manager.HttpManager;
import com.tt.travel_and.route.service.RouteTripPinService;

import retrofit2.Call;

public class RouteTripPinCallManager {
    public static Call getDriverPointCall(String tripId, String encrypt) {

        TravelRequestModel travelRequestModel = new TravelRequestModel();
        // The trip ID is sent under the key orderId, together with the caller's encrypt value.
        travelRequestModel.add("orderId", tripId);
        travelRequestModel.add("encrypt", encrypt);

        return HttpManager.getInstance().req(RouteTripPinService.class).getDriverPoints(travelRequestModel.getFinalRequestBody());
    }

    public static Call getRouteTripDetail(String mPieceId) {

        TravelRequestModel travelRequestModel = new TravelRequestModel();
        travelRequestModel.add("pieceId", mPieceId);
        travelRequestModel.add("appType", "tianjin");

        return HttpManager.getInstance().req(RouteTripPinService.class).getPinTripDetail(travelRequestModel.getFinalRequestBody());
    }
}
