/*
 * Builds the Retrofit calls for an ordinary order: fetching cancel reasons, asking whether a
 * penalty applies, and cancelling. Each method fills a fresh TravelRequestModel with its keys,
 * turns it into the final request body and hands that to the matching OrderCancelService method
 * obtained from HttpManager. The returned Call is not run here, so the caller must execute or
 * enqueue it.
 */
package com.tt.travel_and.trip.callmanager;

import com.tt.travel_and.base.bean.TravelRequestModel;
import com.tt.travel_and.common.net.manager.HttpManager;
import com.tt.travel_and.trip.service.OrderCancelService;

import retrofit2.Call;

public class OrderCancelCallManager {
    /**
     * 获取订单取消原因
     */
    public static Call getOrderCancelReasonsCall(String cancelFlag) {
        TravelRequestModel finalRequestModel = new TravelRequestModel();
        // The request carries this exact key, cancelFalg, so renaming it changes what is sent.
        finalRequestModel.put("cancelFalg", cancelFlag);
        return HttpManager.getInstance().req(OrderCancelService.class).getOrderCancelReasons(finalRequestModel.getFinalRequestBody());
    }

    /**
     * 是否需要付违约金
     *
     * @param memberId
     * @param orderId
     * @return
     */
    public static Call isNeedPayAmerceReasonsCall(String memberId, String orderId) {
        TravelRequestModel finalRequestModel = new TravelRequestModel();
        finalRequestModel.put("memberId", memberId);
        // Both ids are sent as given; nothing here checks them for null or empty.
        finalRequestModel.put("orderId", orderId);
        return HttpManager.getInstance().req(OrderCancelService.class).isNeedPayAmerce(finalRequestModel.getFinalRequestBody());
    }

    /**
     * 取消订单接口
     *
     * @param orderId
     * @param orderStatus
     * @param cancelReason
     * @return
     */
    public static Call cancelOrder(String orderId, String orderStatus, String cancelReason) {
        TravelRequestModel finalRequestModel = new TravelRequestModel();
        finalRequestModel.put("orderId", orderId);
        finalRequestModel.put("orderStatus", orderStatus);
        finalRequestModel.put("cancelReason", cancelReason);

        return HttpManager.getInstance().req(OrderCancelService.class).cancelOrder(finalRequestModel.getFinalRequestBody());
    }
}
