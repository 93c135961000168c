/*
 * Builds the Retrofit calls for cancelling carpool trip orders, one at a time or in a batch, plus
 * fetching cancel reasons and requesting a refund. Every method fills a fresh TravelRequestModel
 * and passes its final body to PinTripOrderCancelService through HttpManager, and the Call comes
 * back unexecuted. The two cancel calls add the member id themselves from UserManager, so they act
 * for whoever is logged in when the Call is built.
 */
package com.tt.travel_and.trip.callmanager;

import com.tt.travel_and.base.bean.TravelRequestModel;
import com.tt.travel_and.base.manager.UserManager;
import com.tt.travel_and.common.net.manager.HttpManager;
import com.tt.travel_and.trip.service.PinTripOrderCancelService;

import java.util.List;

import retrofit2.Call;

public class PinTripOrderCancelCallManager {

    /**
     * 获取订单取消原因
     */
    public static Call getOrderCancelReasonsCall(String cancelFlag) {
        TravelRequestModel finalRequestModel = new TravelRequestModel();
        finalRequestModel.put("cancelFalg", cancelFlag);
        return HttpManager.getInstance().req(PinTripOrderCancelService.class).getOrderCancelReasons(finalRequestModel.getFinalRequestBody());
    }

    /**
     * 取消订单接口
     *
     * @param pieceOrderId
     * @param cancelReason
     * @return
     */
    public static Call cancelOrder(String pieceOrderId,String cancelReason) {
        TravelRequestModel finalRequestModel = new TravelRequestModel();
        finalRequestModel.put("pieceOrderId", pieceOrderId);
        finalRequestModel.put("cancelReason", cancelReason);

        // The id is read when the Call is built, so a Call built before a user switch still
        // carries the earlier member's id.
        finalRequestModel.put("memberId", UserManager.getInstance().getMemberId());

        return HttpManager.getInstance().req(PinTripOrderCancelService.class).cancelOrder(finalRequestModel.getFinalRequestBody());
    }
    /**
     * 批量取消订单
     * @param pieceIdList
     * @param cancelReason
     * @return
     */
    public static Call cancelOrders(List<String> pieceIdList, String cancelReason) {
        TravelRequestModel finalRequestModel = new TravelRequestModel();
        // The whole list goes under one pieceIdList key, so a single request carries all ids with
        // one shared reason.
        finalRequestModel.put("pieceIdList", pieceIdList);
        finalRequestModel.put("cancelReason", cancelReason);

        finalRequestModel.put("memberId", UserManager.getInstance().getMemberId());

        return HttpManager.getInstance().req(PinTripOrderCancelService.class).cancelOrders(finalRequestModel.getFinalRequestBody());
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
        // Same keys as the refund call keyed by pieceId, but sent to the trip cancel service.
        finalRequestModel.put("appType", appType);

        return HttpManager.getInstance().req(PinTripOrderCancelService.class).returnMoney(finalRequestModel.getFinalRequestBody());
    }

}
