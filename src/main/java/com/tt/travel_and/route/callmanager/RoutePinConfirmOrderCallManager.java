/*
 * Builds the Retrofit call that books seats on a carpool trip for a member; the caller runs it.
 */
package com.tt.travel_and.route.callmanager;

import com.tt.travel_and.base.bean.TravelRequestModel;
import com.tt.travel_and.common.net.manager.HttpManager;
import com.tt.travel_and.route.service.RoutePinConfirmOrderService;

import retrofit2.Call;

/**
 * 拼车确认下单的请求。
 */
public class RoutePinConfirmOrderCallManager {

    /**
     * memberNum is the seat count as text; the member, the trip and the count go to
     * RoutePinConfirmOrderService as three body fields.
     */
    public static Call doPinOrderCall(String memberId, String tripId, String memberNum) {
        TravelRequestModel model = new TravelRequestModel();
        model.add("memberId", memberId);
        model.add("tripId", tripId);
        model.add("memberNum", memberNum);
        return HttpManager.getInstance().req(RoutePinConfirmOrderService.class).doPinOrder(model.getFinalRequestBody());
    }
}
