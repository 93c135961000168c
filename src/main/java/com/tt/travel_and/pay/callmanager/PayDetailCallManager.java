/*
 * Builds the Retrofit call that fetches an order's payment detail, putting the order id under the
 * key orderId and sending it through PayDetailService; the call is returned unexecuted.
 */
package com.tt.travel_and.pay.callmanager;

import com.tt.travel_and.base.bean.TravelRequestModel;
import com.tt.travel_and.common.net.manager.HttpManager;
import com.tt.travel_and.pay.service.PayDetailService;

import retrofit2.Call;

/**
 * 支付详情请求管理类
 */
public class PayDetailCallManager {

    /**
     * 获得详情
     */
    public static Call getPayDetailCall(String orderId) {
        TravelRequestModel requestModel = new TravelRequestModel();
        requestModel.put("orderId", orderId);
        return HttpManager.getInstance().req(PayDetailService.class).getPayDetail(requestModel.getFinalRequestBody());
    }

}
