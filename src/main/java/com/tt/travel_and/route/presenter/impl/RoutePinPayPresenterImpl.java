/*
 * Handles payment for a pooled ride: it loads coupons, asks the server for payment data by pay
 * type, and then opens the matching payment channel. For type 0 the returned payload goes to
 * Alipay's PayTask on a background thread. For type 1 it becomes a WeChat PayReq. For type 2 it
 * starts either the bank app through a URI or BankPayWebViewActivity with a page address. Alipay
 * results and every zero-amount case are reported as a PayResponseBean through EventBusUtil rather
 * than to the view. Each request's net unit is kept in a field so cancelBiz can cancel all three.
 */
package com.tt.travel_and.route.presenter.impl;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tt.travel_and.R;
import com.tt.travel_and.base.bean.PageBean;
import com.tt.travel_and.base.utils.EventBusUtil;
import com.tt.travel_and.common.net.listener.NetBeanListener;
import com.tt.travel_and.common.net.listener.NetStringListener;
import com.tt.travel_and.common.net.unit.BeanNetUnit;
import com.tt.travel_and.common.net.unit.StringNetUnit;
import com.tt.travel_and.common.utils.JSONUtil;
import com.tt.travel_and.common.utils.LogUtils;
import com.tt.travel_and.common.utils.StringUtil;
import com.tt.travel_and.pay.activity.BankPayWebViewActivity;
import com.tt.travel_and.pay.bean.BankPayOrderBean;
import com.tt.travel_and.pay.bean.CouponBean;
import com.tt.travel_and.pay.bean.PayRequestBean;
import com.tt.travel_and.pay.bean.PayResponseBean;
import com.tt.travel_and.pay.bean.PayResultBean;
import com.tt.travel_and.route.bean.PinFtTripOrderBean;
import com.tt.travel_and.route.callmanager.RoutePinPayCallManager;
import com.tt.travel_and.route.presenter.RoutePinPayPresenter;
import com.tt.travel_and.route.view.RoutePinPayView;

import java.util.Map;

/**
 * @ClassName: RoutePinPayPresenterImpl
 * @Description: 拼车支付界面的P层实现类
 */
public class RoutePinPayPresenterImpl extends RoutePinPayPresenter<RoutePinPayView> {


    /**
     * 获取优惠卷网络请求回调类
     */
    BeanNetUnit couponNet;

    /**
     * 支付网络请求回调类
     */
    StringNetUnit payNet;

    /**
     * 获取优惠卷
     */
    @Override
    public void getCoupon(String ticketId, String orderId) {
        // Each call replaces the unit held in couponNet, so cancelBiz can cancel only the most
        // recent coupon request.
        couponNet = new BeanNetUnit<>().setCall(RoutePinPayCallManager.getCouponCall(ticketId, orderId)).request(new NetBeanListener<PageBean<CouponBean>>() {

            @Override
            public void onSuc(PageBean<CouponBean> data) {
                // Only the page's list reaches the view; the other PageBean fields are not read
                // here.
                if (null != view) {
                    view.getCouponSuc(data.getList());
                }
            }

            @Override
            public void onFail(int errorCode, String message) {
                if (null != view) {
                    view.toast(message);
                }
            }

            @Override
            public void onNetErr() {
                if (null != view) {
                    // Network errors show a shared string resource instead of a server message.
                    view.toast(context.getString(R.string.common_net_error_prompt));
                }
            }

            @Override
            public void onSysErr(int responseCode, String errorMsg) {
                if (null != view) {
                    view.toast(errorMsg);
                }
            }


            // Coupon loading shows no progress indicator, so both load hooks are left empty.
            @Override
            public void onLoadStart() {
            }

            @Override
            public void onLoadFinished() {
            }
        });
    }

    /**
     * 获取支付信息
     *
     * @param payRequest 支付请求数据
     */
    @Override
    public void onPay(final PayRequestBean payRequest) {
        // payType selects the endpoint: 0 is Alipay, 1 is WeChat and 2 is the bank. The bank case
        // also splits on isExistBankApp between an app request and an H5 page request, and onSuc
        // repeats the same split when it handles the response.
        payNet = new StringNetUnit();
        if (payRequest.getPayType() == 0) {
            payNet.setCall(RoutePinPayCallManager.getAliPayCall(payRequest));
        } else if (1 == payRequest.getPayType()) {
            payNet.setCall(RoutePinPayCallManager.getWXPayCall(payRequest));
        } else if (2 == payRequest.getPayType()) {
            if (payRequest.isExistBankApp()) {
                // 手机存在一卡通客户端
                payNet.setCall(RoutePinPayCallManager.getBankPayCall(payRequest));
            } else {
                // 手机不存在一卡通客户端
                payNet.setCall(RoutePinPayCallManager.getBankPayH5Call(payRequest));
            }
        }

        // Progress is shown on start and hidden on finish for every pay type, whatever the
        // outcome.
        payNet.request(new NetStringListener() {
            @Override
            public void onSuc(String result) {
                if (StringUtil.isNotEmpty(result)) {
                    // The payment payload is the top-level "data" field of the response JSON, and
                    // each branch below parses it further.
                    final String authInfo = JSONUtil.getOneOfJsonValue(result, "data");
                    // The Alipay branch also needs a non-null context because PayTask is built
                    // from it cast to an Activity.
                    if (payRequest.getPayType() == 0 && null != context) {
                        // A non-empty payload without the text 支付成功 is treated as the order string
                        // for Alipay. An empty payload, or one containing that text, goes to the
                        // zero-amount branch and posts success without opening Alipay.
                        if (StringUtil.isNotEmpty(authInfo) && !authInfo.contains("支付成功")) {
                            // payV2 waits for the user to finish in Alipay, so it runs on a new
                            // thread instead of the caller's; the true argument asks Alipay to
                            // show its own loading UI.
                            Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    // 构造PayTask 对象
                                    PayTask alipay = new PayTask((Activity) context);
                                    // 调用支付接口，获取支付结果
                                    Map<String, String> result = alipay.payV2(authInfo, true);
                                    // The raw result map is wrapped in PayResultBean so
                                    // resultStatus can be read from it.
                                    PayResultBean payResult = new PayResultBean(result);
                                    String resultStatus = payResult.getResultStatus();
                                    // 判断resultStatus 为9000则代表支付成功
                                    if (TextUtils.equals(resultStatus, "9000")) {
                                        // Only the success event carries the PayResultBean; the
                                        // failure event has just payType and paySuc, so
                                        // subscribers must not rely on the result bean when paySuc
                                        // is false.
                                        PayResponseBean bean = new PayResponseBean();
                                        bean.setPayResultBean(payResult);
                                        bean.setPayType(0);
                                        bean.setPaySuc(true);
                                        EventBusUtil.post(bean);
                                    } else {
                                        PayResponseBean bean = new PayResponseBean();
                                        bean.setPayType(0);
                                        bean.setPaySuc(false);
                                        EventBusUtil.post(bean);
                                    }
                                }
                            };
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        } else {
                            // Zero-amount Alipay order: success is posted straight away with
                            // payType 0.
                            LogUtils.e("进入0元支付 阿里");
                            PayResponseBean bean = new PayResponseBean();
                            bean.setPayType(0);
                            bean.setPaySuc(true);
                            EventBusUtil.post(bean);
                        }
                    } else if (1 == payRequest.getPayType()) {
                        // An empty payload or the literal "{}" means nothing needs paying, and
                        // success is posted without calling WeChat.
                        if (StringUtil.isNotEmpty(authInfo) && !StringUtil.equals(authInfo, "{}")) {
                            PayReq req = new PayReq();
                            // Each PayReq field is read from the lowercase key of the same name in
                            // the payload; for example "prepayid" fills prepayId and "package"
                            // fills packageValue.
                            req.appId = JSONUtil.getOneOfJsonValue(authInfo, "appid");
                            req.partnerId = JSONUtil.getOneOfJsonValue(authInfo, "partnerid");
                            req.prepayId = JSONUtil.getOneOfJsonValue(authInfo, "prepayid");
                            req.nonceStr = JSONUtil.getOneOfJsonValue(authInfo, "noncestr");
                            req.timeStamp = JSONUtil.getOneOfJsonValue(authInfo, "timestamp");
                            req.packageValue = JSONUtil.getOneOfJsonValue(authInfo, "package");
                            req.sign = JSONUtil.getOneOfJsonValue(authInfo, "sign");
                            req.extData = "app data";

                            // A new WXAPI is created and registered on every WeChat payment and
                            // kept in the wxApi field.
                            wxApi = WXAPIFactory.createWXAPI(context, null);
                            wxApi.registerApp("YOUR_WX_APP_ID");

                            // If WeChat is missing, the user gets a toast and no PayResponseBean
                            // is posted, so nothing on the event bus reports this attempt.
                            if (!wxApi.isWXAppInstalled()) {
                                if (null != view) {
                                    view.toast("没有安装微信,请先安装微信!");
                                }
                                return;
                            }
                            // After sendReq this class posts no event; the WeChat payment outcome
                            // is not handled in this method.
                            wxApi.sendReq(req);
                        } else {
                            LogUtils.e("进入0元支付 微信");
                            PayResponseBean bean = new PayResponseBean();
                            bean.setPayType(1);
                            bean.setPaySuc(true);
                            EventBusUtil.post(bean);
                        }
                    } else if (2 == payRequest.getPayType()) {
                        // The same empty or "{}" check as for WeChat sends the bank payment to the
                        // zero-amount branch.
                        if (StringUtil.isNotEmpty(authInfo) && !StringUtil.equals(authInfo, "{}")) {
                            if (payRequest.isExistBankApp()) {
                                // 拉起APP支付
                                try {
                                    // The cmbAppRequest value is opened as a URI with a VIEW
                                    // intent, and any exception while building or starting the
                                    // intent is caught and shown as a toast.
                                    String cmbAppRequest = JSONUtil.getOneOfJsonValue(authInfo, "cmbAppRequest");
                                    Intent intent = new Intent();
                                    intent.setData(Uri.parse(cmbAppRequest));
                                    intent.setAction("android.intent.action.VIEW");
                                    context.startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    if (null != view) {
                                        view.toast("一卡通app支付异常 请重新支付!");
                                    }
                                }
                            } else {
                                // 打开H5界面支付
                                String cmbAppRequest = JSONUtil.getOneOfJsonValue(authInfo, "cmbPage");
                                LogUtils.e("得到的数据是" + cmbAppRequest);
                                // Without the bank app, the cmbPage value is passed to
                                // BankPayWebViewActivity under the extra key "bankPage".
                                Intent intent = new Intent(context, BankPayWebViewActivity.class);
                                intent.putExtra("bankPage", cmbAppRequest);
                                context.startActivity(intent);
                            }
                        } else {
                            // Zero-amount bank order: success is posted with payType 2.
                            LogUtils.e("进入0元支付 一卡通");
                            PayResponseBean bean = new PayResponseBean();
                            bean.setPayType(2);
                            bean.setPaySuc(true);
                            EventBusUtil.post(bean);
                        }
                    }
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                if (null != view) {
                    // A server-side failure shows the returned message, and no PayResponseBean is
                    // posted.
                    view.toast(errorMsg);
                }
            }

            @Override
            public void onLoadStart() {
                if (null != view) {
                    view.showProgress();
                }
            }

            @Override
            public void onLoadFinished() {
                if (null != view) {
                    view.hideProgress();
                }
            }

            @Override
            public void onNetErr() {
                if (null != view) {
                    view.toast(context.getString(R.string.common_net_error_prompt));
                }
            }

            @Override
            public void onSysErr(int responseCode, String errorMsg) {
                if (null != view) {
                    view.toast(errorMsg);
                }
            }
        });

    }

    /**
     * 微信支付api
     */
    IWXAPI wxApi;

    /**
     * Holds the latest bank pre-order request so cancelBiz can cancel it.
     */
    BeanNetUnit cmbOrderNet;

    /**
     * 查询一卡通预订单信息
     */
    @Override
    public void findCmbOrder(PinFtTripOrderBean ftTripOrder) {
        // Fetches the bank pre-order for the given trip order and passes the BankPayOrderBean to
        // the view unchanged.
        cmbOrderNet = new BeanNetUnit<>().setCall(RoutePinPayCallManager.getBankPayOrderCall(ftTripOrder)).request(new NetBeanListener<BankPayOrderBean>() {
            @Override
            public void onSuc(BankPayOrderBean data) {
                if (null != view) {
                    view.getBankOrderSuc(data);
                }
            }

            @Override
            public void onFail(int errorCode, String message) {
                if (null != view) {
                    // Business failure, system error and network error all show the same
                    // pay-cancel string, not the server message.
                    view.toast(context.getString(R.string.common_pay_cancel));
                }
            }

            @Override
            public void onSysErr(int responseCode, String errorMsg) {
                if (null != view) {
                    view.toast(context.getString(R.string.common_pay_cancel));
                }
            }

            @Override
            public void onNetErr() {
                if (null != view) {
                    view.toast(context.getString(R.string.common_pay_cancel));
                }
            }

            // Nothing is shown on start, but onLoadFinished hides progress, so it closes any
            // indicator that was already showing when this call was made.
            @Override
            public void onLoadStart() {

            }

            @Override
            public void onLoadFinished() {
                if (null != view) {
                    view.hideProgress();
                }
            }
        });
    }

    /**
     * 消除网络请求
     */
    @Override
    public void cancelBiz() {
        // Cancels the most recent coupon, pay and bank-order units; earlier units that were
        // replaced are no longer referenced here.
        cancelRequest(couponNet, payNet, cmbOrderNet);
    }

}
