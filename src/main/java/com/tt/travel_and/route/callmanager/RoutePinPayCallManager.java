/*
 * Builds payment, payable-amount and coupon requests for pin trip orders and returns the matching
 * Call from the RoutePinPayService proxy via the HttpManager singleton. Each static method fills a
 * fresh TravelRequestModel with put and converts it with getFinalRequestBody. Methods share no
 * state and can be called in any order. Key sets differ per payment channel, so a change to one
 * payment body does not carry over to the others.
 */
package com.tt.travel_and.route.callmanager;

import com.tt.travel_and.base.bean.TravelRequestModel;
import com.tt.travel_and.common.net.manager.HttpManager;
import com.tt.travel_and.common.utils.StringUtil;
import com.tt.travel_and.pay.bean.PayRequestBean;
import com.tt.travel_and.route.bean.PinFtTripOrderBean;
import com.tt.travel_and.route.service.RoutePinPayService;

import retrofit2.Call;

public class RoutePinPayCallManager {

    /**
     * 支付宝支付
     */
    public static Call getAliPayCall(PayRequestBean bean) {
        TravelRequestModel model = new TravelRequestModel();
        model.put("orderNo", bean.getOrderNo());
       // An empty discountMemberId is still sent, as an empty string, so all four payment bodies
       // carry the key.
       if(StringUtil.isNotEmpty(bean.getDiscountMemberId())){
           model.put("discountMemberId", bean.getDiscountMemberId());
       }else{
           model.put("discountMemberId", "");
       }
        // Only the Alipay and WeChat bodies include amount; the bank bodies send returnUrl
        // instead.
        model.put("amount", bean.getAmount());
        model.put("appType", bean.getAppType());
        model.put("body", bean.getBody());
        return HttpManager.getInstance().req(RoutePinPayService.class).payAli(model.getFinalRequestBody());
    }

    /**
     * 微信支付
     */
    public static Call getWXPayCall(PayRequestBean bean) {
        TravelRequestModel model = new TravelRequestModel();
        model.put("orderNo", bean.getOrderNo());
        if(StringUtil.isNotEmpty(bean.getDiscountMemberId())){
            model.put("discountMemberId", bean.getDiscountMemberId());
        }else{
            model.put("discountMemberId", "");
        }
        // WeChat adds memberId, which the Alipay body here leaves out.
        model.put("memberId", bean.getMemberId());
        model.put("amount", bean.getAmount());
        model.put("appType", bean.getAppType());
        model.put("body", bean.getBody());
        return HttpManager.getInstance().req(RoutePinPayService.class).payWX(model.getFinalRequestBody());
    }

    /**
     * 银联支付
     */
    public static Call getBankPayCall(PayRequestBean bean) {
        TravelRequestModel model = new TravelRequestModel();
        model.put("orderNo", bean.getOrderNo());
        if(StringUtil.isNotEmpty(bean.getDiscountMemberId())){
            model.put("discountMemberId", bean.getDiscountMemberId());
        }else{
            model.put("discountMemberId", "");
        }
        model.put("memberId", bean.getMemberId());
        model.put("appType", bean.getAppType());
        model.put("body", bean.getBody());
        model.put("returnUrl", bean.getReturnUrl());
        return HttpManager.getInstance().req(RoutePinPayService.class).payBankApp(model.getFinalRequestBody());
    }

    /**
     * 银联web app支付
     */
    public static Call getBankPayH5Call(PayRequestBean bean) {
        TravelRequestModel model = new TravelRequestModel();
        model.put("orderNo", bean.getOrderNo());
        if(StringUtil.isNotEmpty(bean.getDiscountMemberId())){
            model.put("discountMemberId", bean.getDiscountMemberId());
        }else{
            model.put("discountMemberId", "");
        }
        model.put("memberId", bean.getMemberId());
        model.put("appType", bean.getAppType());
        model.put("body", bean.getBody());
        model.put("returnUrl", bean.getReturnUrl());
        // The keys are the same as in getBankPayCall; only the service method differs, payBankH5
        // rather than payBankApp.
        return HttpManager.getInstance().req(RoutePinPayService.class).payBankH5(model.getFinalRequestBody());
    }

    /**
     * 是否显示银行支付
     */
    public static Call getBankPayOrderCall(PinFtTripOrderBean bean) {
        TravelRequestModel model = new TravelRequestModel();
        // ftPieceId is sent under orderNo, and type, appType and the empty body are fixed
        // literals.
        model.put("orderNo", bean.getFtPieceId());
        model.put("type", "B");
        model.put("appType", "tianjin");
        model.put("body","");
        return HttpManager.getInstance().req(RoutePinPayService.class).getBankOrder(model.getFinalRequestBody());
    }

    /**
     * 应付金额接口
     */
    public static Call getReceivableCall(String orderNo) {
        TravelRequestModel model = new TravelRequestModel();
        // The argument named orderNo goes out under the key orderId.
        model.put("orderId", orderNo);
        return HttpManager.getInstance().req(RoutePinPayService.class).getReceivable(model.getFinalRequestBody());
    }

    /**
     * 获取可用优惠券
     */
    public static Call getCouponCall(String memberId, String type) {
        TravelRequestModel model = new TravelRequestModel();
        model.put("memberId", memberId);
        // webappType is always "1" and the type argument is sent as callType, the same keys as the
        // coupon request in PinPayCallManager but sent to RoutePinTicketCodeService's sibling
        // RoutePinPayService.
        model.put("webappType", "1");
        model.put("callType", type);
        return HttpManager.getInstance().req(RoutePinPayService.class).getCoupon(model.getFinalRequestBody());
    }

}
