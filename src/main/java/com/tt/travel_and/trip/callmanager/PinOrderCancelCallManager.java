/*
 * Builds the Retrofit calls for carpool orders keyed by pieceId: cancel reasons, a refund and a
 * cancel. Each method puts its arguments into a new TravelRequestModel and passes the final body
 * to PinOrderCancelService through HttpManager, returning the Call without running it.
 */
package com.tt.travel_and.trip.callmanager;

import com.tt.travel_and.base.bean.TravelRequestModel;
import com.tt.travel_and.common.net.manager.HttpManager;
import com.tt.travel_and.trip.service.PinOrderCancelService;

import retrofit2.Call;

public class PinOrderCancelCallManager {

    /**
     * 获取订单取消原因
     */
    public static Call getOrderCancelReasonsCall(String cancelFlag) {
        TravelRequestModel finalRequestModel = new TravelRequestModel();
        // Uses the same cancelFalg key as the other cancel-reason calls.
        finalRequestModel.put("cancelFalg", cancelFlag);
        return HttpManager.getInstance().req(PinOrderCancelService.class).getOrderCancelReasons(finalRequestModel.getFinalRequestBody());
    }

    /**
     * 退款
     * @param pieceId
     * @param appType
     * @return
     */
    public static Call returnMoneyCall(String pieceId, String appType) {
        TravelRequestModel finalRequestModel = new TravelRequestModel();
        finalRequestModel.put("pieceId", pieceId);
        // appType comes from the caller here, unlike the order list queries, which send a fixed
        // value.
        finalRequestModel.put("appType", appType);

        return HttpManager.getInstance().req(PinOrderCancelService.class).returnMoney(finalRequestModel.getFinalRequestBody());
    }

    /**
     * 取消订单接口
     *
     * @param pieceId
     * @param cancelReason
     * @return
     */
    public static Call cancelOrder(String pieceId,String cancelReason) {
        TravelRequestModel finalRequestModel = new TravelRequestModel();
        finalRequestModel.put("pieceId", pieceId);
        // No member id is added, unlike the trip cancel calls, which add it themselves.
        finalRequestModel.put("cancelReason", cancelReason);

        return HttpManager.getInstance().req(PinOrderCancelService.class).cancelOrder(finalRequestModel.getFinalRequestBody());
    }
}
