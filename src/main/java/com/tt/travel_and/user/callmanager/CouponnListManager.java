/*
 * Builds one coupon-list request from three string fields and returns the Retrofit Call from
 * CouponnListService without running it; the caller sends it.
 */
package com.tt.travel_and.user.callmanager;

import com.tt.travel_and.base.bean.TravelRequestModel;
import com.tt.travel_and.common.net.manager.HttpManager;
import com.tt.travel_and.user.service.CouponnListService;

import retrofit2.Call;

/**
 * 优惠券列表请求管理类
 */
public class CouponnListManager {

    /**
     * 查询会员某一业务类型可用的优惠券；memberId 即会员id，callType 为业务类型。
     */
    public static Call getCouponListCall(String memberId, String couponType) {
        TravelRequestModel requestModel = new TravelRequestModel();
        requestModel.put("memberId", memberId);
        // webappType is always "1"; the tests' coupon helper stores coupons with the same value.
        requestModel.put("webappType", "1");
        // The couponType parameter goes out under the key callType.
        requestModel.put("callType", couponType);
        return HttpManager.getInstance().req(CouponnListService.class).getCouponList(requestModel.getFinalRequestBody());
    }
}
