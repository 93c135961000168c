/*
 * Builds two requests for one pin piece, its trip details and its ride ticket code. Each sends the
 * caller's orderNo under the key pieceId and returns the RoutePinTicketCodeService Call
 * unexecuted.
 */
package com.tt.travel_and.route.callmanager;

import com.tt.travel_and.base.bean.TravelRequestModel;
import com.tt.travel_and.common.net.manager.HttpManager;
import com.tt.travel_and.route.service.RoutePinTicketCodeService;

import retrofit2.Call;

public class RoutePinTicketCodeCallManager {

    /**
     * 拼车行程详情
     */
    public static Call getDetailCall(String orderNo) {
        TravelRequestModel model = new TravelRequestModel();
        // The parameter is named orderNo, but the server receives it as pieceId.
        model.add("pieceId", orderNo);
        return HttpManager.getInstance().req(RoutePinTicketCodeService.class).getDetail(model.getFinalRequestBody());
    }

    /**
     * 获取乘车券码
     */
    public static Call getCodeCall(String orderNo) {
        TravelRequestModel model = new TravelRequestModel();
        model.add("pieceId", orderNo);
        return HttpManager.getInstance().req(RoutePinTicketCodeService.class).getTicketCode(model.getFinalRequestBody());
    }
}
