/*
 * Starts an Alipay or WeChat payment and reports the outcome as PayResponseBean events. onPay
 * builds the server call for the chosen gateway and reads the data field of the reply when it
 * arrives. Alipay data is handed to PayTask on a worker thread, WeChat data is unpacked into a
 * PayReq and sent to the WeChat app, and an empty reply counts as a zero-amount payment that
 * succeeds at once. Results travel through EventBusUtil.post, not through return values, so
 * screens learn of them by subscribing. The net unit is kept in a field so that cancelBiz can stop
 * the request.
 */
package com.tt.travel_and.pay.presenter.base;

import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tt.travel_and.base.utils.EventBusUtil;
import com.tt.travel_and.common.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and.common.mvp.view.IBaseView;
import com.tt.travel_and.common.net.listener.NetStringListener;
import com.tt.travel_and.common.net.unit.StringNetUnit;
import com.tt.travel_and.common.utils.JSONUtil;
import com.tt.travel_and.common.utils.LogUtils;
import com.tt.travel_and.common.utils.StringUtil;
import com.tt.travel_and.pay.bean.PayRequestBean;
import com.tt.travel_and.pay.bean.PayResponseBean;
import com.tt.travel_and.pay.bean.PayResultBean;
import com.tt.travel_and.pay.callmanager.PayCallManager;

import java.util.Map;

/**
 * 支付操作基类
 */
public class BasePayPresenter <V extends IBaseView> extends BasePresenter<V> {
    private StringNetUnit stringNetUnit;
    private IWXAPI wxApi;

    /**
     * 发起支付（支付宝或微信）
     */
    public void onPay(PayRequestBean request) {
        // A new unit replaces the field on every call, so cancelBiz only reaches the most recent
        // request.
        stringNetUnit = new StringNetUnit();

        if (request.getPayType() == 0) { //阿里
            stringNetUnit.setCall(PayCallManager.getAliPayCall(request));

        } else if (1 == request.getPayType()) { //微信
            stringNetUnit.setCall(PayCallManager.getWXPayCall(request));
        }

        stringNetUnit.request(new NetStringListener() {
            @Override
            public void onSuc(String result) {
                if (StringUtil.isNotEmpty(result)) {
                    // Both gateways take their instructions from the data field of the server
                    // reply.
                    String oneOfJsonValue = JSONUtil.getOneOfJsonValue(result, "data");

                    if (request.getPayType() == 0) { // 支付宝支付
                        // Without an activity PayTask cannot be created, so nothing happens and no
                        // event is posted.
                        if (activity != null) {
                            // Data that is empty or contains 支付成功 is taken as a zero-amount order,
                            // and the else branch reports success without opening Alipay.
                            if (StringUtil.isNotEmpty(oneOfJsonValue) && !oneOfJsonValue.contains("支付成功")) {
                                final Runnable payRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        PayTask alipay = new PayTask(activity);
                                        // payV2 returns only once the Alipay flow ends, which is
                                        // why this body runs on its own thread.
                                        Map<String, String> result = alipay.payV2(oneOfJsonValue, true);
                                        PayResultBean payResult = new PayResultBean(result);
                                        /**
                                         * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                                         */
                                        String resultStatus = payResult.getResultStatus();
                                        // 判断resultStatus 为9000则代表支付成功
                                        if (TextUtils.equals(resultStatus, "9000")) {
                                            // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                                            PayResponseBean responseBean = new PayResponseBean();
                                            // The event carries the parsed Alipay result only in
                                            // this success branch.
                                            responseBean.setPayResultBean(payResult);
                                            responseBean.setPayType(0);
                                            responseBean.setPaySuc(true);
                                            EventBusUtil.post(responseBean);

                                        } else {
                                            // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                                            PayResponseBean responseBean = new PayResponseBean();
                                            // Any status other than 9000 posts paySuc false with
                                            // no result attached.
                                            responseBean.setPayType(0);
                                            responseBean.setPaySuc(false);
                                            EventBusUtil.post(responseBean);
                                        }
                                    }
                                };

                                // 必须异步调用
                                Thread payThread = new Thread(payRunnable);
                                // The events above are posted from this worker thread, not from
                                // the main thread.
                                payThread.start();

                            } else { //等于0元不进入支付
                                LogUtils.e("进入0元支付 阿里");
                                PayResponseBean responseBean = new PayResponseBean();
                                responseBean.setPayType(0);
                                responseBean.setPaySuc(true);
                                EventBusUtil.post(responseBean);
                            }
                        }

                    } else if (1 == request.getPayType()) { // 微信支付
                        // Empty data or an empty object "{}" counts as a zero-amount WeChat order.
                        if (StringUtil.isNotEmpty(oneOfJsonValue) && !StringUtil.equals(oneOfJsonValue, "{}")) { //微信支付返回json
                            PayReq req = new PayReq();
                            // 从服务端返回的json中取出支付参数
                            req.appId = JSONUtil.getOneOfJsonValue(oneOfJsonValue, "appid");
                            req.partnerId = JSONUtil.getOneOfJsonValue(oneOfJsonValue, "partnerid");
                            req.prepayId = JSONUtil.getOneOfJsonValue(oneOfJsonValue, "prepayid");
                            req.nonceStr = JSONUtil.getOneOfJsonValue(oneOfJsonValue, "noncestr");
                            req.timeStamp = JSONUtil.getOneOfJsonValue(oneOfJsonValue, "timestamp");
                            req.packageValue = JSONUtil.getOneOfJsonValue(oneOfJsonValue, "package");
                            req.sign = JSONUtil.getOneOfJsonValue(oneOfJsonValue, "sign");
                            req.extData = "app data"; // optional

                            wxApi = WXAPIFactory.createWXAPI(activity, null);
                            wxApi.registerApp("YOUR_WX_APP_ID");
                            //判断是否安装微信客户端
                            if (!wxApi.isWXAppInstalled()) {
                                // When WeChat is not installed the user sees a toast and the
                                // method returns before sendReq, with no PayResponseBean posted.
                                if (view != null) {
                                    view.toast("没有安装微信,请先安装微信!");
                                }
                                return;
                            }
                            // No PayResponseBean is posted after sendReq in this class.
                            wxApi.sendReq(req);

                        } else {
                            LogUtils.e("进入0元支付 微信");
                            PayResponseBean responseBean = new PayResponseBean();
                            responseBean.setPayType(1);
                            responseBean.setPaySuc(true);
                            EventBusUtil.post(responseBean);
                        }
                    }
                }
            }

            @Override
            public void onNetErr() {

            }

            @Override
            public void onFail(int code, String errMsg) {
                // Server failures and system errors are only shown as a toast; no PayResponseBean
                // is posted for them.
                if (view != null) {
                    view.toast(errMsg);
                }
            }

            @Override
            public void onSysErr(int code, String errMsg) {
                if (view != null) {
                    view.toast(errMsg);
                }
            }

            @Override
            public void onLoadStart() {
                // Progress is shown when loading starts and hidden when it finishes, and each step
                // is guarded against a detached view.
                if (view != null) {
                    view.showProgress();
                }
            }

            @Override
            public void onLoadFinished() {
                if (view != null) {
                    view.hideProgress();
                }
            }
        });
    }

    @Override
    public void cancelBiz() {
        // Cancels the unit created by the latest onPay call.
        cancelRequest(stringNetUnit);
    }
}
