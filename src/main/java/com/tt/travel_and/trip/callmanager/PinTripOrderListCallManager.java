/*
 * Builds the paged list queries for carpool trip orders, one for the member's own orders and one
 * for company orders. Both send the same fields (status, member id, a fixed appType, page number
 * and page size) and differ only in which PinTripOrderListService method receives the body.
 */
package com.tt.travel_and.trip.callmanager;

import com.tt.travel_and.base.bean.TravelRequestModel;
import com.tt.travel_and.common.net.manager.HttpManager;
import com.tt.travel_and.route.bean.PinTripOrderListPageBean;
import com.tt.travel_and.trip.service.PinTripOrderListService;

import retrofit2.Call;

public class PinTripOrderListCallManager {

    /**
     * 拼车订单列表
     * @param pieceOrderStatus 订单状态
     * @param memberId
     * @param pageBean
     * @return
     */
    public static Call getOrderListCall(String pieceOrderStatus, String memberId, PinTripOrderListPageBean pageBean) {
        TravelRequestModel finalRequestModel = new TravelRequestModel();

        finalRequestModel.add("pieceOrderStatus", pieceOrderStatus);
        finalRequestModel.add("memberId", memberId);
        finalRequestModel.add("appType", "tianjin");

        // The page sent is one past the bean's current value: a bean at 0 asks for page 1, and one
        // at 2 asks for page 3.
        finalRequestModel.add("current", pageBean.getCurrent()+1);//当前页数
        // Page size is fixed at 10 here and in the company query, so change both together to keep
        // the two lists paging alike.
        finalRequestModel.add("size", 10);//每页数量

        return HttpManager.getInstance().req(PinTripOrderListService.class).getOrderList(finalRequestModel.getFinalRequestBody());
    }

    /**
     * 查询企业拼车订单列表
     * @param pieceOrderStatus 订单状态
     * @param memberId
     * @param pageBean
     * @return
     */
    public static Call getCompanyOrderListCall(String pieceOrderStatus, String memberId, PinTripOrderListPageBean pageBean) {
        TravelRequestModel finalRequestModel = new TravelRequestModel();

        finalRequestModel.add("pieceOrderStatus", pieceOrderStatus);
        finalRequestModel.add("memberId", memberId);
        finalRequestModel.add("appType", "tianjin");

        // Same paging rule as the member list, so current 0 sends page 1.
        finalRequestModel.add("current", pageBean.getCurrent()+1);//当前页数
        finalRequestModel.add("size", 10);//每页数量

        return HttpManager.getInstance().req(PinTripOrderListService.class).getCompanyOrderList(finalRequestModel.getFinalRequestBody());
    }
}
