/*
 * Runs the network work of the shuttle confirm screen: doOrder places the order, onPay gets
 * payment parameters from the server and starts Alipay, WeChat or the bank app or web page, and
 * searchPayStatus checks a payment. Each step keeps its own net unit in a field, so cancelBiz can
 * cancel all of them in one call. Alipay and zero-amount payment results are posted on the
 * EventBus as PayResponseBean, while order and status results go straight to the view. Each
 * callback checks view for null, so replies that come with no view attached are dropped.
 */
package com.tt.travel_and.face.presenter.impl;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tt.travel_and.R;
import com.tt.travel_and.base.utils.EventBusUtil;
import com.tt.travel_and.common.net.listener.NetBeanListener;
import com.tt.travel_and.common.net.listener.NetStringListener;
import com.tt.travel_and.common.net.unit.BeanNetUnit;
import com.tt.travel_and.common.net.unit.StringNetUnit;
import com.tt.travel_and.common.utils.JSONUtil;
import com.tt.travel_and.common.utils.LogUtils;
import com.tt.travel_and.common.utils.StringUtil;
import com.tt.travel_and.face.bean.ShuttlePayMsgBean;
import com.tt.travel_and.face.callmanager.FaceShuttleCallManager;
import com.tt.travel_and.face.presenter.FaceShuttleConfirmPresenter;
import com.tt.travel_and.face.view.FaceShuttleCofirmView;
import com.tt.travel_and.pay.activity.BankPayWebViewActivity;
import com.tt.travel_and.pay.bean.PayRequestBean;
import com.tt.travel_and.pay.bean.PayResponseBean;
import com.tt.travel_and.pay.bean.PayResultBean;
import com.tt.travel_and.route.bean.PinTripOrderBean;
import com.tt.travel_and.route.callmanager.RouteTripPinPayCallManager;

import java.util.Map;

public class FaceShuttleConfirmPresenterImpl extends FaceShuttleConfirmPresenter<FaceShuttleCofirmView> {

    /**
     * Unit for the order request; it is replaced on each doOrder call, retries included.
     */
    private  BeanNetUnit orderNetUnit;
    //支付状态请求
    StringNetUnit statusNetUnit;
    //支付请求单元
    StringNetUnit payNetUnit;
    //获取微信API接口
    IWXAPI wxApi;

    @Override
    public void doOrder(ShuttlePayMsgBean payMsgBean) {
        // The unit is typed to PinTripOrderBean, so the order reply is parsed into that bean
        // before onSuc runs.
        orderNetUnit = new BeanNetUnit<PinTripOrderBean>()
                .setCall(FaceShuttleCallManager.doOrder(payMsgBean))
                .request(new NetBeanListener<PinTripOrderBean>() {
                    @Override
                    public void onSuc(PinTripOrderBean bean) {
                        // A null bean from a successful reply is dropped silently, and the view
                        // gets no callback in that case.
                        if (null != view && null != bean) {
                            view.doOrderSuc(bean);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (null != view) {
                            view.toast(msg);
                            // The dialog's listener runs doOrder again with the same bean, which
                            // starts a new request and replaces orderNetUnit; no negative action
                            // is given.
                            view.dialogShowSystemError(msg, (dialog, which) -> doOrder(payMsgBean), null);
                        }
                    }

                    @Override
                    public void onLoadStart() {
                        if (null != view) {
                            // Clears any error page left by an earlier failed attempt before the
                            // progress indicator is shown.
                            view.hideExpectionPages();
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
                            view.dialogShowNetError((dialog, which) -> doOrder(payMsgBean), null);
                        }
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        if (null != view) {
                            view.toast(msg);
                            view.dialogShowSystemError(msg, (dialog, which) -> doOrder(payMsgBean), null);
                        }
                    }
                });
    }

    @Override
    public void onPay(PayRequestBean request) {
        // A new unit is made for each payment, so payNetUnit refers to the latest request when
        // cancelBiz runs.
        payNetUnit = new StringNetUnit();
        // Type 0 uses the Alipay call, 1 the WeChat call and 2 the bank card; for the bank, the
        // app call is used when request.isExistBankApp() is true, otherwise the H5 call.
        if(request.getPayType() ==0){
            payNetUnit.setCall(RouteTripPinPayCallManager.getAliPayCall(request));
        }else if(1==request.getPayType()){
            payNetUnit.setCall(RouteTripPinPayCallManager.getWXPayCall(request));
        }else if(2==request.getPayType()){
            if(request.isExistBankApp()){
                payNetUnit.setCall(RouteTripPinPayCallManager.getBankPayCall(request));
            }else{
                payNetUnit.setCall(RouteTripPinPayCallManager.getBankPayH5Call(request));
            }

        }
        payNetUnit.request(new NetStringListener() {
            @Override
            public void onSuc(final String json) {
                if(StringUtil.isNotEmpty(json)){
                    // Every pay type reads its parameters from the reply's data field; an empty
                    // reply body skips all branches, so nothing happens.
                    final String data = JSONUtil.getOneOfJsonValue(json, "data");
                    // The Alipay branch also needs an attached activity, since PayTask is built
                    // with it; with no activity a type 0 reply matches no branch and nothing
                    // happens.
                    if(request.getPayType()==0 && activity !=null){
                        // Empty data, an empty object or a success message in data means nothing
                        // is owed, so success is posted without opening Alipay.
                        if(StringUtil.isEmpty(data) || StringUtil.equals(data, "{}") || data.contains("支付成功")){
                            //支付宝0元支付
                            LogUtils.e("进入0元支付 阿里");
                            // A zero-amount result has no PayResultBean, only the pay type and the
                            // success flag.
                            PayResponseBean payResponse = new PayResponseBean();
                            payResponse.setPayType(0);
                            payResponse.setPaySuc(true);
                            EventBusUtil.post(payResponse);
                        }else{
                            //支付宝支付
                            Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(activity);
                                    // The order string is the aliPayResponseStr field inside data;
                                    // the true argument asks the SDK to show its own loading
                                    // indicator.
                                    Map<String, String> result = alipay.payV2(JSONUtil.getOneOfJsonValue(data, "aliPayResponseStr"), true);
                                    PayResultBean payResult = new PayResultBean(result);
                                    String resultStatus = payResult.getResultStatus();
                                    // 判断resultStatus 为9000则代表支付成功
                                    if (TextUtils.equals(resultStatus, "9000")) {
                                        PayResponseBean payResponse = new PayResponseBean();
                                        payResponse.setPayResultBean(payResult);
                                        payResponse.setPayType(0);
                                        payResponse.setPaySuc(true);
                                        EventBusUtil.post(payResponse);
                                    } else {
                                        // Any status other than the success code is posted as a
                                        // failure with no result bean attached.
                                        PayResponseBean payResponse = new PayResponseBean();
                                        payResponse.setPayType(0);
                                        payResponse.setPaySuc(false);
                                        EventBusUtil.post(payResponse);
                                    }
                                }
                            };
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        }

                    }else if(1 == request.getPayType()){
                        //微信支付
                        if(StringUtil.isEmpty(data) || StringUtil.equals(data, "{}")){
                            //微信0元支付
                            LogUtils.e("进入0元支付 微信");
                            PayResponseBean payResponse = new PayResponseBean();
                            payResponse.setPayType(1);
                            payResponse.setPaySuc(true);
                            EventBusUtil.post(payResponse);
                        }else{
                            //微信支付
                            PayReq req = new PayReq();
                            req.appId = JSONUtil.getOneOfJsonValue(data, "appid");
                            req.partnerId = JSONUtil.getOneOfJsonValue(data,"partnerid");
                            req.prepayId = JSONUtil.getOneOfJsonValue(data,"prepayid");
                            req.nonceStr = JSONUtil.getOneOfJsonValue(data,"noncestr");
                            req.timeStamp = JSONUtil.getOneOfJsonValue(data,"timestamp");
                            req.packageValue = JSONUtil.getOneOfJsonValue(data,"package");
                            req.sign = JSONUtil.getOneOfJsonValue(data,"sign");
                            req.extData = "app data";
                            // A new API handle is created and registered for each payment; if
                            // WeChat is not installed the user gets a toast and no request is
                            // sent, and this method posts no PayResponseBean for the WeChat path.
                            wxApi = WXAPIFactory.createWXAPI(activity, null);
                            wxApi.registerApp("YOUR_WECHAT_APP_ID");
                            if (!wxApi.isWXAppInstalled()) {
                                if(view!=null){
                                    view.toast("没有安装微信,请先安装微信!");
                                }
                                return;
                            }
                            wxApi.sendReq(req);

                        }

                    }else if(2 == request.getPayType()){
                        if(StringUtil.isEmpty(data) || StringUtil.equals(data, "{}")){
                            //一卡通0元支付
                            LogUtils.e("进入0元支付 一卡通");
                            PayResponseBean payResponse = new PayResponseBean();
                            payResponse.setPayType(2);
                            payResponse.setPaySuc(true);
                            EventBusUtil.post(payResponse);
                        }else{
                            //一卡通支付
                            if(request.isExistBankApp()){
                                // Reading cmbAppRequest and starting the view intent are both
                                // inside the try, so a missing value or no app able to open the
                                // link ends in a toast, not a crash.
                                try{
                                    String cmbAppRequest = JSONUtil.getOneOfJsonValue(data, "cmbAppRequest");
                                    Intent intent = new Intent();
                                    Uri mUri = Uri.parse(cmbAppRequest);
                                    intent.setData(mUri);
                                    intent.setAction(Intent.ACTION_VIEW);
                                    activity.startActivity(intent);
                                }catch (Exception ex){
                                    ex.printStackTrace();
                                    if(view!=null){
                                        view.toast("一卡通app支付异常 请重新支付!");
                                    }

                                }
                            }else{
                                // Without the bank app, the cmbPage value is passed to
                                // BankPayWebViewActivity under the bankPage extra.
                                String cmbPage = JSONUtil.getOneOfJsonValue(data, "cmbPage");
                                LogUtils.e("得到的数据是"+cmbPage);
                                Intent intent =  new Intent(activity, BankPayWebViewActivity.class);
                                intent.putExtra("bankPage",cmbPage);
                                activity.startActivity(intent);
                            }

                        }
                    }
                }

            }

            @Override
            public void onFail(int code, String msg) {
                // Payment request failures only show a toast; unlike doOrder, no retry dialog is
                // offered.
                if (null != view) {
                    view.toast(msg);
                }
            }

            @Override
            public void onLoadStart() {
                if (null != view) {
                    //1代表是支付
                    view.showProgress("1");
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
                    view.toast(activity.getString(R.string.common_net_error_prompt));
                }
            }

            @Override
            public void onSysErr(int code, String msg) {
                if (null != view) {
                    view.toast(msg);
                }
            }
        });
    }

    @Override
    public void searchPayStatus(PayRequestBean request) {
        // Only Alipay (0) and WeChat (1) have a status call; other pay types select none.
        statusNetUnit = new StringNetUnit();
        if(request.getPayType() ==0){
            statusNetUnit.setCall(RouteTripPinPayCallManager.searchAliPayStatusCall(request));
        }else if(1==request.getPayType()){
            statusNetUnit.setCall(RouteTripPinPayCallManager.searchWxPayStatusCall(request));
        }
        statusNetUnit.request(new NetStringListener() {
            @Override
            public void onSuc(final String json) {
                // The reply body is not read: any successful reply counts as paid, and the view's
                // paySuc is called.
                if(null !=view){
                    view.paySuc();
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (null != view) {
                    view.toast(msg);
                }
            }

            @Override
            public void onLoadStart() {
                if (null != view) {
                    //1代表是支付
                    view.showProgress("1");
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
                    view.toast(activity.getString(R.string.common_net_error_prompt));
                }
            }

            @Override
            public void onSysErr(int code, String msg) {
                if (null != view) {
                    view.toast(msg);
                }
            }
        });
    }

    @Override
    public void cancelBiz() {
        // Cancels the order, status and payment units together through the base presenter's
        // cancelRequest.
        cancelRequest(orderNetUnit, statusNetUnit,payNetUnit);
    }
}
