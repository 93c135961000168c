/*
 * Builds Retrofit calls for rating a finished pooled trip and for fetching recommendations tied to
 * an order. doEvaluation copies the fields of an EvaluateBean into the request. getOrderRecommend
 * adds the current member's ID from UserManager to the caller's order ID and type. Both return the
 * Call without running it.
 */
package com.tt.travel_and.route.callmanager;

import com.tt.travel_and.base.bean.TravelRequestModel;
import com.tt.travel_and.base.manager.UserManager;
import com.tt.travel_and.common.net.manager.HttpManager;
import com.tt.travel_and.route.bean.EvaluateBean;
import com.tt.travel_and.route.service.RouteTripPinEvaluationService;

import retrofit2.Call;

public class RouteTripPinEvaluationCallManager {
    public static Call doEvaluation(EvaluateBean bean) {

        TravelRequestModel travelRequestModel = new TravelRequestModel();
        travelRequestModel.add("evaluateLevel", bean.getLevel());
        // The IDs and the score are turned into text by string concatenation before being added,
        // while level, content and additional text go in as the bean returns them.
        travelRequestModel.add("driverId", bean.getDriverId() + "");
        travelRequestModel.add("memberId", bean.getMemberId() + "");
        travelRequestModel.add("pieceOrderId", bean.getOrderId() + "");
        travelRequestModel.add("evaluateContent", bean.getContent());
        travelRequestModel.add("evaluateAdditional", bean.getAdditional());
        travelRequestModel.add("score", bean.getScore() + "");

        return HttpManager.getInstance().req(RouteTripPinEvaluationService.class).doEvaluation(travelRequestModel.getFinalRequestBody());
    }

    public static Call getOrderRecommend(String orderId, String orderType) {

        TravelRequestModel travelRequestModel = new TravelRequestModel();
        // The member ID is read from the UserManager singleton when the call is built, not when it
        // runs.
        travelRequestModel.add("currentId", UserManager.getInstance().getMemberId());
        travelRequestModel.add("orderId", orderId);
        travelRequestModel.add("orderType", orderType);
        // Source and destination types are both fixed to member.
        travelRequestModel.add("srcType", "member");
        travelRequestModel.add("distType", "member");
        travelRequestModel.add("appType", "tianjin");

        return HttpManager.getInstance().req(RouteTripPinEvaluationService.class).getOrderRecommend(travelRequestModel.getFinalRequestBody());
    }

}
