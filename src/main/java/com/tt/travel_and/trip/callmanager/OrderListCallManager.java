/*
 * Builds the paged order-list request through the OrderListService from HttpManager. It asks for
 * the page after the one held in pageBean, with ten orders per page.
 */
package com.tt.travel_and.trip.callmanager;

import com.tt.travel_and.base.bean.PageBean;
import com.tt.travel_and.base.bean.TravelRequestModel;
import com.tt.travel_and.common.net.manager.HttpManager;
import com.tt.travel_and.trip.service.OrderListService;

import retrofit2.Call;

public class OrderListCallManager {

    /**
     * 订单列表
     *
     * @param orderStatus 要查询的订单状态，逗号分隔
     * @param memberId    乘客id
     * @param driverType  车型，空为全部
     * @param pageBean    上一页，请求它的下一页
     */
    public static Call getOrderListCall(String orderStatus, String memberId, String driverType, PageBean pageBean) {
        TravelRequestModel finalRequestModel = new TravelRequestModel();
        finalRequestModel.add("orderStatus", orderStatus);
        finalRequestModel.add("memberId", memberId);
        finalRequestModel.add("driverType", driverType);
        // Always the next page. For example, getCurrent() of 1 asks for page 2, and a fresh
        // PageBean at 0 would ask for page 1; pageBean must not be null.
        finalRequestModel.add("current", pageBean.getCurrent() + 1);//当前页数
        // The page size is fixed at 10 here; callers cannot change it.
        finalRequestModel.add("size", 10);//每页数量
        return HttpManager.getInstance().req(OrderListService.class).getOrderList(finalRequestModel.getFinalRequestBody());
    }
}
