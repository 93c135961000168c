/*
 * Builds the Retrofit calls for paying a pooled trip order: creating Alipay, WeChat and bank
 * payments, querying Alipay and WeChat payment status, fetching a bank order, the receivable
 * amount and coupons. Most methods copy fields from a PayRequestBean into a TravelRequestModel and
 * pass its final body to RouteTripPinPayService. Coupons go through RoutePinPayService instead. A
 * creation method and its matching status query send the same orderNo and discountMemberId fields.
 * Each method only returns the Call; the caller runs it and handles the response.
 */
package com.tt.travel_and.route.callmanager;

import com.tt.travel_and.base.bean.TravelRequestModel;
import com.tt.travel_and.common.net.manager.HttpManager;
import com.tt.travel_and.common.utils.StringUtil;
import com.tt.travel_and.pay.bean.PayRequestBean;
import com.tt.travel_and.route.bean.PinFtTripOrderBean;
import com.tt.travel_and.route.service.RoutePinPayService;
import com.tt.travel_and.route.service.RouteTripPinPayService;

import retrofit2.Call;

public class RouteTripPinPayCallManager {

    /**
     * Creates an Alipay payment; unlike the status query, it also sends the amount and the fixed
     * miniProgramCode and appName fields.
     */
    public static Call getAliPayCall(PayRequestBean bean) {

        TravelRequestModel model = new TravelRequestModel();
        model.put("orderNo", bean.getOrderNo());
        // discountMemberId is always put into the body: the bean's ID when it is non-empty,
        // otherwise an empty string, so the key is never left out.
        if (StringUtil.isNotEmpty(bean.getDiscountMemberId())) {
            model.put("discountMemberId", bean.getDiscountMemberId());
        } else {
            model.put("discountMemberId", "");
        }
        model.put("amount", bean.getAmount());
        model.put("appType", bean.getAppType());
        model.put("body", bean.getBody());
        model.put("miniProgramCode", "");
        model.put("appName", "示例应用");

        return HttpManager.getInstance().req(RouteTripPinPayService.class).payAli(model.getFinalRequestBody());
    }

    /**
     * Queries an Alipay payment by order number, without the amount or the app name fields sent
     * when the payment is created.
     */
    public static Call searchAliPayStatusCall(PayRequestBean bean) {

        TravelRequestModel model = new TravelRequestModel();
        model.put("orderNo", bean.getOrderNo());
        if (StringUtil.isNotEmpty(bean.getDiscountMemberId())) {
            model.put("discountMemberId", bean.getDiscountMemberId());
        } else {
            model.put("discountMemberId", "");
        }
        model.put("appType", bean.getAppType());
        model.put("body", bean.getBody());

        return HttpManager.getInstance().req(RouteTripPinPayService.class).payAliStatus(model.getFinalRequestBody());
    }

    /**
     * Creates a WeChat payment; compared with getAliPayCall, it also sends memberId.
     */
    public static Call getWXPayCall(PayRequestBean bean) {

        TravelRequestModel model = new TravelRequestModel();
        model.put("orderNo", bean.getOrderNo());
        if (StringUtil.isNotEmpty(bean.getDiscountMemberId())) {
            model.put("discountMemberId", bean.getDiscountMemberId());
        } else {
            model.put("discountMemberId", "");
        }
        model.put("memberId", bean.getMemberId());
        model.put("amount", bean.getAmount());
        model.put("appType", bean.getAppType());
        model.put("body", bean.getBody());
        model.put("miniProgramCode", "");
        model.put("appName", "示例应用");

        return HttpManager.getInstance().req(RouteTripPinPayService.class).payWX(model.getFinalRequestBody());
    }

    /**
     * Queries WeChat payment status; unlike the Alipay query, it still sends an empty
     * miniProgramCode.
     */
    public static Call searchWxPayStatusCall(PayRequestBean bean) {

        TravelRequestModel model = new TravelRequestModel();
        model.put("orderNo", bean.getOrderNo());
        if (StringUtil.isNotEmpty(bean.getDiscountMemberId())) {
            model.put("discountMemberId", bean.getDiscountMemberId());
        } else {
            model.put("discountMemberId", "");
        }
        model.put("miniProgramCode", "");
        model.put("appType", bean.getAppType());
        model.put("body", bean.getBody());

        return HttpManager.getInstance().req(RouteTripPinPayService.class).payWxStatus(model.getFinalRequestBody());
    }

    //    Bank
    public static Call getBankPayCall(PayRequestBean bean) {
        // Creates a bank payment for in-app use, sending memberId and the bean's returnUrl but no
        // amount.
        TravelRequestModel model = new TravelRequestModel();
        model.put("orderNo", bean.getOrderNo());
        if (StringUtil.isNotEmpty(bean.getDiscountMemberId())) {
            model.put("discountMemberId", bean.getDiscountMemberId());
        } else {
            model.put("discountMemberId", "");
        }
        model.put("memberId", bean.getMemberId());
        model.put("appType", bean.getAppType());
        model.put("body", bean.getBody());
        model.put("returnUrl", bean.getReturnUrl());

        return HttpManager.getInstance().req(RouteTripPinPayService.class).payBankApp(model.getFinalRequestBody());
    }

    /**
     * Builds the same body as getBankPayCall field for field; only the endpoint differs, payBankH5
     * instead of payBankApp.
     */
    public static Call getBankPayH5Call(PayRequestBean bean) {
        TravelRequestModel model = new TravelRequestModel();

        model.put("orderNo", bean.getOrderNo());
        if (StringUtil.isNotEmpty(bean.getDiscountMemberId())) {
            model.put("discountMemberId", bean.getDiscountMemberId());
        } else {
            model.put("discountMemberId", "");
        }
        model.put("memberId", bean.getMemberId());
        model.put("appType", bean.getAppType());
        model.put("body", bean.getBody());
        model.put("returnUrl", bean.getReturnUrl());

        return HttpManager.getInstance().req(RouteTripPinPayService.class).payBankH5(model.getFinalRequestBody());
    }

    /**
     * Takes a trip order bean instead of a PayRequestBean; every field except the order number is
     * a fixed value.
     */
    public static Call getBankPayOrderCall(PinFtTripOrderBean mPinFtTripOrderBean) {
        TravelRequestModel model = new TravelRequestModel();

        // The order's piece ID serves as the order number.
        model.put("orderNo", mPinFtTripOrderBean.getFtPieceId());
        model.put("type", "B");
        model.put("appType", "tianjin");
        model.put("body", "");

        return HttpManager.getInstance().req(RouteTripPinPayService.class).getBankOrder(model.getFinalRequestBody());
    }

    /**
     * 获取应收金额
     *
     * @param orderId
     * @return
     */
    public static Call getReceivableCall(String orderId) {
        // Only the order ID is sent; the amount comes back in the response that the caller
        // handles.
        TravelRequestModel model = new TravelRequestModel();
        model.put("orderId", orderId);

        return HttpManager.getInstance().req(RouteTripPinPayService.class).getReceivable(model.getFinalRequestBody());
    }

    /**
     * 获取优惠券
     *
     * @return
     */
    public static Call getCouponCall(String currentUserId, String callType) {
        // The caller's user ID is sent as memberId, together with a fixed webappType and the
        // callType the caller chooses.
        TravelRequestModel model = new TravelRequestModel();
        model.put("memberId", currentUserId);
        model.put("webappType", "1");
        model.put("callType", callType);

        // Coupons use RoutePinPayService, a different service interface from the one every other
        // method here uses.
        return HttpManager.getInstance().req(RoutePinPayService.class).getCoupon(model.getFinalRequestBody());
    }
}
