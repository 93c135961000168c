/*
 * Turns payment inputs into Retrofit calls on PayService. Each method fills a fresh
 * TravelRequestModel with named fields, then hands its final request body to the matching service
 * method through the shared HttpManager instance. The calls are only built here, not run;
 * BasePayPresenter, for one, places them in a StringNetUnit to execute. The four pay methods share
 * the orderNo, discountMemberId, appType and body fields and differ in whether they send amount,
 * memberId and returnUrl.
 */
package com.tt.travel_and.pay.callmanager;

import com.tt.travel_and.base.bean.TravelRequestModel;
import com.tt.travel_and.common.net.manager.HttpManager;
import com.tt.travel_and.common.utils.StringUtil;
import com.tt.travel_and.pay.bean.PayRequestBean;
import com.tt.travel_and.pay.service.PayService;
import com.tt.travel_and.trip.bean.OrderBean;

import retrofit2.Call;

/**
 * 支付请求管理类
 */
public class PayCallManager {

    /**
     * 支付宝支付
     */
    public static Call getAliPayCall(PayRequestBean request) {
        TravelRequestModel requestModel = new TravelRequestModel();
        requestModel.put("orderNo", request.getOrderNo());
        // A missing coupon is sent as an empty discountMemberId rather than dropped, so the key is
        // present in every pay request; the same rule repeats in the three other pay methods.
        if (StringUtil.isNotEmpty(request.getDiscountMemberId())){
            requestModel.put("discountMemberId", request.getDiscountMemberId());
        } else {
            requestModel.put("discountMemberId", "");
        }
        // Amount goes to Alipay and WeChat only; the UnionPay calls below send no amount.
        requestModel.put("amount", request.getAmount());
        requestModel.put("appType", request.getAppType());
        requestModel.put("body", request.getBody());
        // getFinalRequestBody is called last, after every put, so all the fields are in the body.
        return HttpManager.getInstance().req(PayService.class).payAli(requestModel.getFinalRequestBody());
    }

    /**
     * 微信支付
     */
    public static Call getWXPayCall(PayRequestBean request) {
        TravelRequestModel requestModel = new TravelRequestModel();
        requestModel.put("orderNo", request.getOrderNo());
        if (StringUtil.isNotEmpty(request.getDiscountMemberId())){
            requestModel.put("discountMemberId", request.getDiscountMemberId());
        } else {
            requestModel.put("discountMemberId", "");
        }
        requestModel.put("memberId", request.getMemberId());
        requestModel.put("amount", request.getAmount());
        requestModel.put("appType", request.getAppType());
        requestModel.put("body", request.getBody());
        return HttpManager.getInstance().req(PayService.class).payWX(requestModel.getFinalRequestBody());
    }

    /**
     * 银联支付
     */
    public static Call getBankPayCall(PayRequestBean request){
        TravelRequestModel requestModel = new TravelRequestModel();
        requestModel.put("orderNo", request.getOrderNo());
        if (StringUtil.isNotEmpty(request.getDiscountMemberId())){
            requestModel.put("discountMemberId", request.getDiscountMemberId());
        } else {
            requestModel.put("discountMemberId", "");
        }
        requestModel.put("memberId", request.getMemberId());
        requestModel.put("appType", request.getAppType());
        requestModel.put("body", request.getBody());
        // returnUrl is put as it is, with no empty check, unlike discountMemberId.
        requestModel.put("returnUrl", request.getReturnUrl());
        return HttpManager.getInstance().req(PayService.class).payBankApp(requestModel.getFinalRequestBody());
    }

    /**
     * 银联H5支付
     */
    public static Call getBankPayH5Call(PayRequestBean request){
        TravelRequestModel requestModel = new TravelRequestModel();
        requestModel.put("orderNo", request.getOrderNo());
        if (StringUtil.isNotEmpty(request.getDiscountMemberId())){
            requestModel.put("discountMemberId", request.getDiscountMemberId());
        } else {
            requestModel.put("discountMemberId", "");
        }
        requestModel.put("memberId", request.getMemberId());
        requestModel.put("appType", request.getAppType());
        requestModel.put("body", request.getBody());
        requestModel.put("returnUrl", request.getReturnUrl());
        // Sends the same fields as getBankPayCall; only the service method differs, payBankH5
        // instead of payBankApp.
        return HttpManager.getInstance().req(PayService.class).payBankH5(requestModel.getFinalRequestBody());
    }

    /**
     * 获取银联支付订单
     */
    public static Call getBankPayOrderCall(OrderBean orderBean){
        TravelRequestModel requestModel = new TravelRequestModel();
        // Uses the order's id as orderNo and fixes type and appType to constants instead of
        // reading them from a PayRequestBean.
        requestModel.put("orderNo", orderBean.getId());
        requestModel.put("type", "B");
        requestModel.put("appType", "tianjin");
        requestModel.put("body", orderBean.getBody());
        return HttpManager.getInstance().req(PayService.class).getBankOrder(requestModel.getFinalRequestBody());
    }

    /**
     * 获得订单应收费用
     */
    public static Call getReceivableCall(String orderId) {
        TravelRequestModel requestModel = new TravelRequestModel();
        // The key here is orderId, not orderNo as in the pay calls.
        requestModel.put("orderId", orderId);
        return HttpManager.getInstance().req(PayService.class).getReceivable(requestModel.getFinalRequestBody());
    }

    /**
     * 查询红包
     */
    public static Call getCouponCall(String memberId, String couponType){
        TravelRequestModel requestModel = new TravelRequestModel();
        requestModel.put("memberId", memberId);
        // webappType is fixed to "1", while the caller's couponType is sent as callType.
        requestModel.put("webappType", "1");
        requestModel.put("callType", couponType);
        return HttpManager.getInstance().req(PayService.class).getCoupon(requestModel.getFinalRequestBody());
    }
}
