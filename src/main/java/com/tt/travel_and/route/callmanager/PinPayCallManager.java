/*
 * Builds payment-related requests for a pin order and returns the matching Retrofit Call from the
 * PinPayService proxy, obtained through the HttpManager singleton. Each static method fills a
 * fresh TravelRequestModel with put and converts it with getFinalRequestBody. It returns the Call
 * unexecuted, so the caller chooses when to run it. Methods share no state and need no call order.
 */
package com.tt.travel_and.route.callmanager;

import com.tt.travel_and.base.bean.TravelRequestModel;
import com.tt.travel_and.common.net.manager.HttpManager;
import com.tt.travel_and.common.utils.StringUtil;
import com.tt.travel_and.pay.bean.PayRequestBean;
import com.tt.travel_and.route.bean.PinOrderBean;
import com.tt.travel_and.route.service.PinPayService;

import retrofit2.Call;

public class PinPayCallManager {

    /**
     * 支付宝支付
     */
    public static Call getAliPayCall(PayRequestBean bean) {
        TravelRequestModel model = new TravelRequestModel();
        model.put("orderNo", bean.getOrderNo());
        model.put("appType", bean.getAppType());
        model.put("body", bean.getBody());
        // An empty discountMemberId still sends the key, just with an empty value, so every
        // payment body carries discountMemberId; the same rule repeats in all four payment
        // builders.
        if (StringUtil.isNotEmpty(bean.getDiscountMemberId())) {
            model.put("discountMemberId", bean.getDiscountMemberId());
        } else {
            model.put("discountMemberId", "");
        }
        return HttpManager.getInstance().req(PinPayService.class).payAli(model.getFinalRequestBody());
    }

    /**
     * 微信支付
     */
    public static Call getWXPayCall(PayRequestBean bean) {
        // The WeChat body matches the Alipay one key for key; only the service method differs.
        TravelRequestModel model = new TravelRequestModel();
        model.put("orderNo", bean.getOrderNo());
        model.put("appType", bean.getAppType());
        model.put("body", bean.getBody());
        if (StringUtil.isNotEmpty(bean.getDiscountMemberId())) {
            model.put("discountMemberId", bean.getDiscountMemberId());
        } else {
            model.put("discountMemberId", "");
        }
        return HttpManager.getInstance().req(PinPayService.class).payWX(model.getFinalRequestBody());
    }

    /**
     * 银联支付
     */
    public static Call getBankPayCall(PayRequestBean bean) {
        TravelRequestModel model = new TravelRequestModel();
        model.put("orderNo", bean.getOrderNo());
        // The bank builders add memberId and returnUrl, which the Alipay and WeChat bodies do not
        // carry.
        model.put("memberId", bean.getMemberId());
        model.put("appType", bean.getAppType());
        model.put("body", bean.getBody());
        model.put("returnUrl", bean.getReturnUrl());
        if (StringUtil.isNotEmpty(bean.getDiscountMemberId())) {
            model.put("discountMemberId", bean.getDiscountMemberId());
        } else {
            model.put("discountMemberId", "");
        }
        return HttpManager.getInstance().req(PinPayService.class).payBankApp(model.getFinalRequestBody());
    }

    /**
     * 银联web app支付
     */
    public static Call getBankPayH5Call(PayRequestBean bean) {
        TravelRequestModel model = new TravelRequestModel();
        model.put("orderNo", bean.getOrderNo());
        model.put("memberId", bean.getMemberId());
        model.put("appType", bean.getAppType());
        model.put("body", bean.getBody());
        model.put("returnUrl", bean.getReturnUrl());
        if (StringUtil.isNotEmpty(bean.getDiscountMemberId())) {
            model.put("discountMemberId", bean.getDiscountMemberId());
        } else {
            model.put("discountMemberId", "");
        }
        // The body is the same as in getBankPayCall; only the service method differs, payBankH5
        // instead of payBankApp.
        return HttpManager.getInstance().req(PinPayService.class).payBankH5(model.getFinalRequestBody());
    }

    /**
     * 是否显示银行支付
     */
    public static Call getBankPayOrderCall(PinOrderBean bean) {
        TravelRequestModel model = new TravelRequestModel();
        // The bean's id is sent under orderNo, while type, appType and body are fixed literals
        // rather than values from the bean.
        model.put("orderNo", bean.getId());
        model.put("type", "B");
        model.put("appType", "tianjin");
        model.put("body", "2");
        return HttpManager.getInstance().req(PinPayService.class).getBankOrder(model.getFinalRequestBody());
    }

    /**
     * 获取可用优惠券
     */
    public static Call getCouponCall(String memberId, String type) {
    TravelRequestModel model = new TravelRequestModel();
    model.put("memberId", memberId);
    // webappType is always "1", and the type argument goes out as callType.
    model.put("webappType", "1");
    model.put("callType", type);
    return HttpManager.getInstance().req(PinPayService.class).getCoupon(model.getFinalRequestBody());
}
}
