/*
 * Builds Retrofit calls for a ride order's evaluation. One posts the rating held in an
 * EvaluateBean; the other fetches the rating already stored for an order. Each fills a
 * TravelRequestModel and hands its final body to a service obtained from HttpManager, and neither
 * call is run here.
 */
package com.tt.travel_and.route.callmanager;

import com.tt.travel_and.base.bean.TravelRequestModel;
import com.tt.travel_and.common.net.manager.HttpManager;
import com.tt.travel_and.route.bean.EvaluateBean;
import com.tt.travel_and.route.service.RouteCompleteService;
import com.tt.travel_and.route.service.RouteEvaluationService;

import retrofit2.Call;

/**
 * 快车订单的评价：提交和查询。
 */
public class RouteEvaluationCallManager {

    /**
     * 评价：星级、标签、附言和司机得分
     */
    public static Call doEvaluation(EvaluateBean bean) {
        TravelRequestModel model = new TravelRequestModel();
        model.add("evaluateLevel", bean.getLevel());
        // Appending "" turns the id into its string form, so every field is sent as text.
        model.add("driverId", bean.getDriverId() + "");
        model.add("memberId", bean.getMemberId() + "");
        model.add("orderId", bean.getOrderId() + "");
        model.add("evaluateContent", bean.getContent());
        model.add("evaluateAdditional", bean.getAdditional());
        model.add("score", bean.getScore() + "");
        return HttpManager.getInstance().req(RouteEvaluationService.class).doEvaluation(model.getFinalRequestBody());
    }

    /**
     * 查询订单的评价
     */
    public static Call getEvaluation(String orderId) {
        TravelRequestModel model = new TravelRequestModel();
        model.add("orderId", orderId);
        // The lookup goes through RouteCompleteService, not RouteEvaluationService, which the
        // submission above uses.
        return HttpManager.getInstance().req(RouteCompleteService.class).getEvaluation(model.getFinalRequestBody());
    }
}
