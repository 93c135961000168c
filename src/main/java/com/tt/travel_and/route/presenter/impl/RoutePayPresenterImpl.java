/*
 * Drives the payment screen of a route order. It loads the amount owed, the usable coupons and the
 * driver details for an order, starts a payment through one of three channels, and queries a
 * bank-payment order. Each request is kept in its own field so that cancelBiz can stop them
 * together. Results reach the attached view only while it is non-null. Payment outcomes from the
 * Alipay thread and from zero-amount cases are posted as PayResponseBean events on the event bus
 * instead, so the finishing step happens in whatever subscribes to them. In onPay, payType 0
 * selects Alipay, 1 selects WeChat and 2 selects bank payment.
 */
package com.tt.travel_and.route.presenter.impl;

import android.app.Activity;
import android.content.DialogInterface;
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
import com.tt.travel_and.pay.callmanager.PayCallManager;
import com.tt.travel_and.route.bean.DriverInfoBean;
import com.tt.travel_and.route.callmanager.RouteTripCallManager;
import com.tt.travel_and.route.presenter.RoutePayPresenter;
import com.tt.travel_and.route.view.RoutePayView;
import com.tt.travel_and.trip.bean.OrderBean;

import java.util.Map;

public class RoutePayPresenterImpl extends RoutePayPresenter<RoutePayView> {
    /**
     * Each unit field holds only the latest request of its kind. A second call overwrites the
     * reference, so cancelBiz can reach only the most recent request.
     */
    BeanNetUnit receivableNetUnit;
    BeanNetUnit couponNetUnit;
    BeanNetUnit driverInfoNetUnit;
    StringNetUnit payNetUnit;
    /**
     * Created again on every WeChat payment that has data to send; nothing else reads it.
     */
    IWXAPI wxApi;
    BeanNetUnit bankOrderNetUnit;

    /**
     * Loads what the order owes. Failure dialogs offer a retry, which calls this method again with
     * the same orderId, or a close, which finishes the host; the close cast requires context to be
     * an Activity.
     */
    @Override
    public void getReceivabel(final String orderId) {
        receivableNetUnit = new BeanNetUnit<OrderBean>()
                .setCall(PayCallManager.getReceivableCall(orderId)).request(new NetBeanListener<OrderBean>() {
            @Override
            public void onLoadStart() {
                // Clears an earlier error page and shows progress. onLoadFinished hides nothing,
                // so this progress stays until the view reacts to the result or to an error
                // dialog.
                if (view != null) {
                    view.hideExpectionPages();
                    view.showProgressForView();
                }
            }

            @Override
            public void onLoadFinished() {

            }

            @Override
            public void onSuc(OrderBean orderBean) {
                if (view != null) {
                    view.getReceivableSuc(orderBean);
                }
            }

            @Override
            public void onFail(int status, String message) {
                // A business failure shows the server message as a toast and also opens the
                // retry/close dialog. onNetErr shows only the dialog, and onSysErr shows a
                // system-error dialog that carries the message.
                if (view != null) {
                    view.toast(message);
                    view.dialogShowNetError(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            getReceivabel(orderId);
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ((Activity) context).finish();
                        }
                    });
                }
            }

            @Override
            public void onNetErr() {
                if (view != null) {
                    view.dialogShowNetError(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            getReceivabel(orderId);
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ((Activity) context).finish();
                        }
                    });
                }

            }

            @Override
            public void onSysErr(int status, String message) {
                if (view != null) {
                    view.dialogShowSystemError(message, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            getReceivabel(orderId);
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ((Activity) context).finish();
                        }
                    });
                }
            }
        });
    }

    /**
     * Loads coupons for the order and coupon type. Failures only toast and offer no retry, so the
     * screen can go on without coupons.
     */
    @Override
    public void getCoupon(String orderId, String couponType) {
        couponNetUnit=new BeanNetUnit<PageBean<CouponBean>>()
                .setCall(PayCallManager.getCouponCall(orderId,couponType)).request(new NetBeanListener<PageBean<CouponBean>>() {
            @Override
            public void onLoadStart() {

            }

            @Override
            public void onLoadFinished() {

            }

            @Override
            public void onSuc(PageBean<CouponBean> couponBeanPageBean) {
                if (view != null) {
                    // Only the page's list goes to the view; the rest of the PageBean is dropped
                    // here.
                    view.getCouponSuc(couponBeanPageBean.getList());
                }
            }

            @Override
            public void onFail(int status, String message) {
                if(view!=null){
                    view.toast(message);
                }
            }

            @Override
            public void onNetErr() {
                if (view != null) {
                    view.toast(context.getString(R.string.common_net_error_prompt));
                }
            }

            @Override
            public void onSysErr(int status, String message) {
                if (view != null) {
                    view.toast(message);
                }
            }
        });
    }

    /**
     * Loads the driver's details for the order. Like getCoupon it fails quietly, with a toast and
     * no retry.
     */
    @Override
    public void getDriverInfo(String orderId) {
        driverInfoNetUnit = new BeanNetUnit<DriverInfoBean>()
                .setCall(RouteTripCallManager.getDriverInfoCall(orderId)).request(new NetBeanListener<DriverInfoBean>() {
            @Override
            public void onLoadStart() {

            }

            @Override
            public void onLoadFinished() {

            }

            @Override
            public void onSuc(DriverInfoBean driverInfoBean) {
                if (view != null) {
                    view.getDriverInfoSuc(driverInfoBean);
                }
            }

            @Override
            public void onFail(int status, String message) {
                if (view != null) {
                    view.toast(message);
                }
            }

            @Override
            public void onNetErr() {
                if (view != null) {
                    view.toast(context.getString(R.string.common_net_error_prompt));
                }
            }

            @Override
            public void onSysErr(int status, String message) {
                if (view != null) {
                    view.toast(message);
                }
            }
        });
    }

    /**
     * The server call is picked by payType. For bank payment, isExistBankApp chooses between the
     * request for the bank app and the request for the H5 page. The same flag later decides how
     * the response is opened, so the two must agree.
     */
    @Override
    public void onPay(final PayRequestBean payRequest) {
        payNetUnit = new StringNetUnit();
        if (payRequest.getPayType() == 0) {
            payNetUnit.setCall(PayCallManager.getAliPayCall(payRequest));
        } else if (1 == payRequest.getPayType()) {
            payNetUnit.setCall(PayCallManager.getWXPayCall(payRequest));
        } else if (2 == payRequest.getPayType()) {
            if (payRequest.isExistBankApp()) {
                payNetUnit.setCall(PayCallManager.getBankPayCall(payRequest));
            } else {
                payNetUnit.setCall(PayCallManager.getBankPayH5Call(payRequest));
            }
        }
        payNetUnit.request(new NetStringListener() {
            @Override
            public void onLoadStart() {
                if (view != null) {
                    // Progress shown here is hidden in onLoadFinished, whichever way the request
                    // ends.
                    view.showProgress("1");
                }
            }

            @Override
            public void onLoadFinished() {
                if (view != null) {
                    view.hideProgress();
                }
            }

            @Override
            public void onSuc(String data) {
                // An empty body ends the flow silently: no event is posted and no toast is shown.
                if (StringUtil.isNotEmpty(data)) {
                    // The meaning of the "data" field depends on the channel: an order string for
                    // Alipay, a parameter object for WeChat, and an object holding cmbAppRequest
                    // or cmbPage for bank payment.
                    final String oneOfJsonValue = JSONUtil.getOneOfJsonValue(data, "data");
                    if (payRequest.getPayType() == 0) {
                        // With a null context the Alipay branch does nothing, and no event is
                        // posted either.
                        if (context != null) {

                            // A non-empty value that lacks the text "支付成功" ("payment succeeded")
                            // is taken as an order string and paid. An empty value, or one already
                            // marked as paid, counts as a zero-amount order and is reported as a
                            // success at once.
                            if (StringUtil.isNotEmpty(oneOfJsonValue) && !oneOfJsonValue.contains("支付成功")) {
                                Runnable payRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        PayTask alipay = new PayTask((Activity) context);
                                        // payV2 blocks until the user leaves the Alipay flow,
                                        // which is why this runs on its own thread rather than the
                                        // main thread.
                                        Map<String, String> result = alipay.payV2(oneOfJsonValue, true);
                                        PayResultBean bean1 = new PayResultBean(result);
                                        // Only result status "9000" counts as success. Any other
                                        // status, for example after the user cancels, posts a
                                        // failure event that carries no PayResultBean.
                                        if (TextUtils.equals("9000", bean1.getResultStatus())) {
                                            PayResponseBean bean = new PayResponseBean();
                                            bean.setPayResultBean(bean1);
                                            bean.setPayType(0);
                                            bean.setPaySuc(true);
                                            // The event is posted from the worker thread, so
                                            // subscribers receive it off the main thread unless
                                            // they switch threads themselves.
                                            EventBusUtil.post(bean);
                                        } else {
                                            PayResponseBean bean = new PayResponseBean();
                                            bean.setPayType(0);
                                            bean.setPaySuc(false);
                                            EventBusUtil.post(bean);
                                        }
                                    }
                                };
                                // 必须异步调用
                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                            } else {
                                //是零就走这里
                                LogUtils.e("进来0元支付 阿里");
                                PayResponseBean bean = new PayResponseBean();
                                bean.setPayType(0);
                                bean.setPaySuc(true);
                                EventBusUtil.post(bean);
                            }


                        }
                    } else if (1 == payRequest.getPayType()) {
                        // An empty value or an empty JSON object "{}" means nothing is owed, and a
                        // success is posted without opening WeChat.
                        if (StringUtil.isNotEmpty(oneOfJsonValue) && !StringUtil.equals(oneOfJsonValue, "{}")) {
                            PayReq req = new PayReq();
                            // Each PayReq field is read from the nested JSON under its lowercase
                            // key. A missing key leaves that field to whatever JSONUtil returns.
                            req.appId = JSONUtil.getOneOfJsonValue(oneOfJsonValue, "appid");
                            req.partnerId = JSONUtil.getOneOfJsonValue(oneOfJsonValue, "partnerid");
                            req.prepayId = JSONUtil.getOneOfJsonValue(oneOfJsonValue, "prepayid");
                            req.nonceStr = JSONUtil.getOneOfJsonValue(oneOfJsonValue, "noncestr");
                            req.timeStamp = JSONUtil.getOneOfJsonValue(oneOfJsonValue, "timestamp");
                            req.packageValue = JSONUtil.getOneOfJsonValue(oneOfJsonValue, "package");
                            req.sign = JSONUtil.getOneOfJsonValue(oneOfJsonValue, "sign");
                            req.extData = "app data";
                            // The API is created with a null app id and then registered with the
                            // configured id before any request is sent.
                            wxApi = WXAPIFactory.createWXAPI(context, null);
                            wxApi.registerApp("YOUR_WECHAT_APP_ID");
                            // When WeChat is not installed, the method returns after the toast
                            // without posting any event, so subscribers get no result for this
                            // attempt.
                            if (!wxApi.isWXAppInstalled()) {
                                if (view != null) {
                                    view.toast("没有安装微信,请先安装微信!");
                                }
                                return;
                            }
                            // This only hands the request to WeChat. The payment result comes back
                            // through WeChat's own callback, not through this listener.
                            wxApi.sendReq(req);
                        } else {
                            //是零就走这里
                            LogUtils.e("进来0元支付 微信");
                            PayResponseBean bean = new PayResponseBean();
                            bean.setPayType(1);
                            bean.setPaySuc(true);
                            EventBusUtil.post(bean);
                        }
                    } else if (2 == payRequest.getPayType()) {
                        // The zero-amount rule matches the WeChat branch: an empty value or "{}"
                        // posts a success for payType 2.
                        if (StringUtil.isNotEmpty(oneOfJsonValue) && !StringUtil.equals(oneOfJsonValue, "{}")) {
                            if (payRequest.isExistBankApp()) {
                                try {
                                    // The cmbAppRequest value is opened as a URI with ACTION_VIEW.
                                    // A missing value or the lack of an app to handle it throws,
                                    // and the catch turns that into a toast without posting any
                                    // event.
                                    String cmbAppRequest = JSONUtil.getOneOfJsonValue(oneOfJsonValue, "cmbAppRequest");
                                    Intent intent = new Intent();
                                    intent.setData(Uri.parse(cmbAppRequest));
                                    intent.setAction(Intent.ACTION_VIEW);
                                    context.startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    if (view != null) {
                                        view.toast("一卡通app支付异常 请重新支付!");
                                    }
                                }
                            } else {
                                // The H5 page is passed under the extra key "bankPage". Unlike the
                                // app branch, this path is not wrapped in a try.
                                String cmbPage = JSONUtil.getOneOfJsonValue(oneOfJsonValue, "cmbPage");
                                LogUtils.e("得到的数据是" + cmbPage);
                                Intent intent = new Intent(context, BankPayWebViewActivity.class);
                                intent.putExtra("bankPage", cmbPage);
                                context.startActivity(intent);
                            }
                        } else {
                            //是零就走这里
                            LogUtils.e("进来0元支付 一卡通");
                            PayResponseBean bean = new PayResponseBean();
                            bean.setPayType(2);
                            bean.setPaySuc(true);
                            EventBusUtil.post(bean);
                        }
                    }
                }
            }

            // A failed payment request only toasts the reason, leaving the user on the payment
            // screen to try again.
            @Override
            public void onFail(int status, String message) {
                if (view != null) {
                    view.toast(message);
                }
            }

            @Override
            public void onNetErr() {
                if (view != null) {
                    view.toast(context.getString(R.string.common_net_error_prompt));
                }
            }

            @Override
            public void onSysErr(int status, String message) {
                if (view != null) {
                    view.toast(message);
                }
            }
        });
    }

    /**
     * Asks the server for the state of the bank-payment order. All three failure kinds show the
     * same pay-cancel text and drop the server message. Progress is hidden when the request
     * finishes, though this method never shows any itself.
     */
    @Override
    public void findCmbOrder(OrderBean orderId) {
        bankOrderNetUnit = new BeanNetUnit<BankPayOrderBean>()
                .setCall(PayCallManager.getBankPayOrderCall(orderId)).request(new NetBeanListener<BankPayOrderBean>() {
            @Override
            public void onLoadStart() {

            }

            @Override
            public void onLoadFinished() {
                if (view != null) {
                    view.hideProgress();
                }
            }

            @Override
            public void onSuc(BankPayOrderBean data) {
                if (view != null) {
                    view.getBankOrderSuc(data);
                }
            }

            @Override
            public void onFail(int status, String message) {
                if (view != null) {
                    view.toast(context.getString(R.string.common_pay_cancel));
                }
            }

            @Override
            public void onNetErr() {
                if (view != null) {
                    view.toast(context.getString(R.string.common_pay_cancel));
                }
            }

            @Override
            public void onSysErr(int status, String message) {
                if (view != null) {
                    view.toast(context.getString(R.string.common_pay_cancel));
                }
            }
        });
    }

    @Override
    public void cancelBiz() {
        // Every unit field is passed, including those whose method was never called.
        cancelRequest(receivableNetUnit, couponNetUnit, driverInfoNetUnit, payNetUnit, bankOrderNetUnit);
    }
}
