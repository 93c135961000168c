/*
 * Builds the order-detail request: the order id goes into a TravelRequestModel, which is turned
 * into the final request body and sent through the OrderDetailService that HttpManager provides.
 */
package com.tt.travel_and.trip.callmanager;

import com.tt.travel_and.base.bean.TravelRequestModel;
import com.tt.travel_and.common.net.manager.HttpManager;
import com.tt.travel_and.trip.service.OrderDetailService;

import retrofit2.Call;

public class OrderDetailCallManager {

    /**
     * 订单详情
     */
    public static Call getOrderDetailCall(String orderId) {
        TravelRequestModel finalRequestModel = new TravelRequestModel();
        finalRequestModel.put("orderId", orderId);
        return HttpManager.getInstance().req(OrderDetailService.class).getOrderDetail(finalRequestModel.getFinalRequestBody());
    }
}
