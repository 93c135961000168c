/*
 * Drives the payment screen of a shared ride. It loads coupons and fetches segment prices for
 * personal or company rides. It requests a payment order from the server and opens it in the
 * Alipay SDK, the WeChat SDK, or a bank-card app or web page, and it can then query the payment
 * status or the bank order. Most results go to the view, and only when mView is non-null. Alipay
 * outcomes, and zero-amount results for all three pay types, are posted as PayResponseBean on the
 * event bus instead. Each request's unit is kept in a field so that cancelBiz can cancel them all
 * together, and the quit buttons cast mContext to Activity, so the context must be an Activity.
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
import com.tt.travel_and.route.bean.PinFtTripOrderBean;
import com.tt.travel_and.route.bean.PinRequestBean;
import com.tt.travel_and.route.bean.PinTripOrderBean;
import com.tt.travel_and.route.callmanager.RouteChoosePinCallManager;
import com.tt.travel_and.route.callmanager.RouteTripPinPayCallManager;
import com.tt.travel_and.route.presenter.RouteTripPinPayPresenter;
import com.tt.travel_and.route.view.RouteTripPinPayView;

import java.util.Map;

public class RouteTripPinPayPresenterImpl extends RouteTripPinPayPresenter<RouteTripPinPayView> {
    /**
     * Each unit field holds the unit created by the latest call of its method, and that unit is
     * the one cancelBiz cancels.
     */
    StringNetUnit payNetUnit;
    StringNetUnit payStatusNetUnit;
    BeanNetUnit couponNetUnit;
    BeanNetUnit bankOrderNetUnit;
    /**
     * Created again on every WeChat payment; no other method reads it.
     */
    IWXAPI wxApi;
    /**
     * Shared by getPinPiece and getCompnayPinPiece, so it holds whichever of the two ran last.
     */
    BeanNetUnit pinPieceNetUnit;

    /**
     * 获得优惠券
     */
    @Override
    public void getCoupon(final String couponType, final String amount) {
        // Requests a page of coupons filtered by coupon type and amount, and passes only the
        // page's list to the view.
        couponNetUnit = new BeanNetUnit<PageBean<CouponBean>>().setCall(RouteTripPinPayCallManager.getCouponCall(couponType, amount)).request(new NetBeanListener<PageBean<CouponBean>>() {
            @Override
            public void onSuc(PageBean<CouponBean> bean) {
                if (mView != null) {
                    mView.getCouponSuc(bean.getList());
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mView != null) {
                    mView.toast(msg);
                }
            }

            @Override
            public void onLoadStart() {
                if (mView != null) {
                    mView.showProgressForView();
                }
            }

            @Override
            public void onLoadFinished() {
                if (mView != null) {
                    mView.hideProgressForView();
                }
            }

            @Override
            public void onNetErr() {
                if (mView != null) {
                    // The first button retries with the same captured couponType and amount, which
                    // builds a fresh unit. The second button finishes the hosting Activity.
                    mView.dialogShowNetError(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            getCoupon(couponType, amount);
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ((Activity) mContext).finish();
                        }
                    });
                }
            }

            @Override
            public void onSysErr(int code, String msg) {
                if (mView != null) {
                    // Same retry-or-quit pair as the network error case, but it also shows the
                    // server's message.
                    mView.dialogShowSystemError(msg, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            getCoupon(couponType, amount);
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ((Activity) mContext).finish();
                        }
                    });
                }
            }
        });
    }

    /**
     * 支付
     */
    @Override
    public void onPay(final PayRequestBean payRequest) {
        // A new unit is built for every payment. The pay type picks the call: 0 is Alipay, 1 is
        // WeChat and 2 is bank card. For bank card, isExistBankApp chooses between the app call
        // and the H5 page call.
        payNetUnit = new StringNetUnit();
        if (payRequest.getPayType() == 0) {
            payNetUnit.setCall(RouteTripPinPayCallManager.getAliPayCall(payRequest));
        } else if (1 == payRequest.getPayType()) {
            payNetUnit.setCall(RouteTripPinPayCallManager.getWXPayCall(payRequest));
        } else if (2 == payRequest.getPayType()) {
            if (payRequest.isExistBankApp()) {
                payNetUnit.setCall(RouteTripPinPayCallManager.getBankPayCall(payRequest));
            } else {
                payNetUnit.setCall(RouteTripPinPayCallManager.getBankPayH5Call(payRequest));
            }
        }
        payNetUnit.request(new NetStringListener() {
            @Override
            public void onSuc(String jsonBean) {
                // An empty response body does nothing: no view call and no event.
                if (StringUtil.isNotEmpty(jsonBean)) {
                    // Every branch below works on the string value of the response's "data" field.
                    final String oneOfJsonValue = JSONUtil.getOneOfJsonValue(jsonBean, "data");
                    // Only the Alipay branch also requires a non-null mContext, because PayTask
                    // needs it as an Activity.
                    if (payRequest.getPayType() == 0 && mContext != null) {
                        //进行支付宝支付
                        if (StringUtil.isEmpty(oneOfJsonValue) || StringUtil.equals(oneOfJsonValue, "{}") || oneOfJsonValue.contains("支付成功")) {
                            // Empty data, a literal "{}", or text containing the success phrase is
                            // treated as a zero-amount payment. A success event is posted without
                            // opening the Alipay SDK.
                            LogUtils.e("进入0元支付 阿里");
                            PayResponseBean payResponseBean = new PayResponseBean();
                            payResponseBean.setPayType(0);
                            payResponseBean.setPaySuc(true);
                            EventBusUtil.post(payResponseBean);
                        } else {
                            // payV2 blocks until the user leaves the Alipay screen, so it runs on
                            // a new thread. The result event is therefore posted from that
                            // background thread, not the main thread.
                            Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask((Activity) mContext);
                                    // The signed order string the SDK needs is nested inside data
                                    // under aliPayResponseStr.
                                    String getAliPayResposeStr = JSONUtil.getOneOfJsonValue(oneOfJsonValue, "aliPayResponseStr");
                                    // The second argument asks the SDK to show its own loading
                                    // indicator while it works.
                                    Map<String, String> result = alipay.payV2(getAliPayResposeStr, true);
                                    // The result map is wrapped so its status can be read. Only an
                                    // exact match on "9000" counts as success, and any other
                                    // value, including null, takes the failure branch.
                                    PayResultBean payResultBean = new PayResultBean(result);
                                    String resultStatus = payResultBean.getResultStatus();
                                    if (TextUtils.equals("9000", resultStatus)) {
                                        // 判断resultStatus 为9000则代表支付成功
                                        PayResponseBean payResponseBean = new PayResponseBean();
                                        // Only the success event carries the PayResultBean; the
                                        // failure event carries just the type and the false flag.
                                        payResponseBean.setPayResultBean(payResultBean);
                                        payResponseBean.setPayType(0);
                                        payResponseBean.setPaySuc(true);
                                        EventBusUtil.post(payResponseBean);
                                    } else {
                                        // 判断resultStatus 为非9000则代表可能支付失败
                                        PayResponseBean payResponseBean = new PayResponseBean();
                                        payResponseBean.setPayType(0);
                                        payResponseBean.setPaySuc(false);
                                        EventBusUtil.post(payResponseBean);
                                    }
                                }
                            };
                            Thread thread = new Thread(payRunnable);
                            thread.start();
                        }
                    } else if (1 == payRequest.getPayType()) {
                        //进行微信支付
                        if (StringUtil.isNotEmpty(oneOfJsonValue) && !StringUtil.equals(oneOfJsonValue, "{}")) {
                            // Each PayReq field is copied from the lower-case key of the same
                            // meaning in data, so the server response must use those exact key
                            // names.
                            PayReq req = new PayReq();
                            req.appId = JSONUtil.getOneOfJsonValue(oneOfJsonValue, "appid");
                            req.partnerId = JSONUtil.getOneOfJsonValue(oneOfJsonValue, "partnerid");
                            req.prepayId = JSONUtil.getOneOfJsonValue(oneOfJsonValue, "prepayid");
                            req.nonceStr = JSONUtil.getOneOfJsonValue(oneOfJsonValue, "noncestr");
                            req.timeStamp = JSONUtil.getOneOfJsonValue(oneOfJsonValue, "timestamp");
                            req.packageValue = JSONUtil.getOneOfJsonValue(oneOfJsonValue, "package");
                            req.sign = JSONUtil.getOneOfJsonValue(oneOfJsonValue, "sign");
                            req.extData = "app data";
                            // The API is registered with the app id before the install check, and
                            // the request is only sent when WeChat is present.
                            wxApi = WXAPIFactory.createWXAPI(mContext, null);
                            wxApi.registerApp("YOUR_WECHAT_APP_ID");
                            if (!wxApi.isWXAppInstalled()) {
                                if (mView != null) {
                                    // If WeChat is missing, the method toasts and returns without
                                    // posting any PayResponseBean, so nothing on the event bus
                                    // learns of the attempt.
                                    mView.toast("没有安装微信,请先安装微信!");
                                }
                                return;
                            }
                            // sendReq only hands the request to WeChat, and this path posts no
                            // event itself.
                            wxApi.sendReq(req);
                        } else {
                            // With no order data, or a "{}" order, WeChat is skipped and the
                            // payment counts as a successful zero-amount payment of type 1.
                            LogUtils.e("进入0元支付 微信");
                            PayResponseBean payResponseBean = new PayResponseBean();
                            payResponseBean.setPayType(1);
                            payResponseBean.setPaySuc(true);
                            EventBusUtil.post(payResponseBean);
                        }
                    } else if (2 == payRequest.getPayType()) {
                        // Bank-card payment uses the same empty or "{}" test as WeChat to detect a
                        // zero-amount order.
                        if (StringUtil.isNotEmpty(oneOfJsonValue) && !StringUtil.equals(oneOfJsonValue, "{}")) {
                            //进行一卡通支付
                            if (payRequest.isExistBankApp()) {
                                //唤醒一卡通app
                                try {
                                    // The cmbAppRequest value is used as a URI for a VIEW intent,
                                    // so whichever installed app handles its scheme is opened. A
                                    // null value or a missing handling app throws, which is caught
                                    // here and shown as a retry toast.
                                    String cmbUrlRequest = JSONUtil.getOneOfJsonValue(oneOfJsonValue, "cmbAppRequest");
                                    Intent intent = new Intent();
                                    Uri content_url = Uri.parse(cmbUrlRequest);
                                    intent.setData(content_url);
                                    intent.setAction("android.intent.action.VIEW");
                                    mContext.startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    if (mView != null) {
                                        mView.toast("一卡通app支付异常 请重新支付!");
                                    }
                                }
                            } else {
                                //唤醒一卡通H5
                                String bankPage = JSONUtil.getOneOfJsonValue(oneOfJsonValue, "cmbPage");
                                // In the H5 case the cmbPage value is passed as the "bankPage"
                                // extra to the in-app web view. This branch has no try/catch,
                                // unlike the app branch.
                                LogUtils.e("得到的数据是" + bankPage);
                                Intent intent = new Intent(mContext, BankPayWebViewActivity.class);
                                intent.putExtra("bankPage", bankPage);
                                mContext.startActivity(intent);
                            }

                        } else {
                            // A zero-amount bank-card order posts success with pay type 2 and
                            // opens no app or page.
                            LogUtils.e("进入0元支付 一卡通");
                            PayResponseBean payResponseBean = new PayResponseBean();
                            payResponseBean.setPayType(2);
                            payResponseBean.setPaySuc(true);
                            EventBusUtil.post(payResponseBean);
                        }
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mView != null) {
                    mView.toast(msg);
                }
            }

            @Override
            public void onLoadStart() {
                if (mView != null) {
                    // This blocking progress call is shared with searchPayStatus, and both use the
                    // same argument.
                    mView.showProgress("1");
                }
            }

            @Override
            public void onLoadFinished() {
                if (mView != null) {
                    mView.hideProgress();
                }
            }

            @Override
            public void onNetErr() {
                if (mView != null) {
                    // Unlike getCoupon, a network error here only toasts and offers no retry
                    // dialog, so the user must start the payment again.
                    mView.toast(mContext.getString(R.string.common_net_error_prompt));
                }
            }

            @Override
            public void onSysErr(int code, String msg) {
                if (mView != null) {
                    mView.toast(msg);
                }
            }
        });
    }

    //查询支付状态
    @Override
    public void searchPayStatus(PayRequestBean payRequestBean) {
        // Only Alipay (0) and WeChat (1) get a status call; bank card has its own lookup in
        // findCmbOrder.
        payStatusNetUnit = new StringNetUnit();
        if (payRequestBean.getPayType() == 0) {
            //支付宝
            payStatusNetUnit.setCall(RouteTripPinPayCallManager.searchAliPayStatusCall(payRequestBean));
        } else if (1 == payRequestBean.getPayType()) {
            //微信
            payStatusNetUnit.setCall(RouteTripPinPayCallManager.searchWxPayStatusCall(payRequestBean));
        }
        payStatusNetUnit.request(new NetStringListener() {
            @Override
            public void onSuc(String jsonBean) {
                // Any successful response counts as paid. The body is not inspected.
                if (mView != null) {
                    mView.paySuc();
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mView != null) {
                    mView.toast(msg);
                }
            }

            @Override
            public void onLoadStart() {
                if (mView != null) {
                    mView.showProgress("1");
                }
            }

            @Override
            public void onLoadFinished() {
                if (mView != null) {
                    mView.hideProgress();
                }
            }

            @Override
            public void onNetErr() {
                if (mView != null) {
                    mView.toast(mContext.getString(R.string.common_net_error_prompt));
                }
            }

            @Override
            public void onSysErr(int code, String msg) {
                if (mView != null) {
                    mView.toast(msg);
                }
            }
        });
    }

    //查询一卡通订单
    @Override
    public void findCmbOrder(PinFtTripOrderBean orderNo) {
        // Looks up the bank-card order built from the trip order bean and hands the result to the
        // view.
        bankOrderNetUnit = new BeanNetUnit<BankPayOrderBean>().setCall(RouteTripPinPayCallManager.getBankPayOrderCall(orderNo)).request(new NetBeanListener<BankPayOrderBean>() {
            @Override
            public void onSuc(BankPayOrderBean bean) {
                if (mView != null) {
                    mView.getBankOrderSuc(bean);
                }
            }

            // All three failure paths show the same pay-cancelled text and ignore the server's
            // code and message.
            @Override
            public void onFail(int code, String msg) {
                if (mView != null) {
                    mView.toast(mContext.getString(R.string.common_pay_cancel));
                }
            }

            // No progress is shown at start, yet onLoadFinished still calls hideProgress.
            @Override
            public void onLoadStart() {

            }

            @Override
            public void onLoadFinished() {
                if (mView != null) {
                    mView.hideProgress();
                }
            }

            @Override
            public void onNetErr() {
                if (mView != null) {
                    mView.toast(mContext.getString(R.string.common_pay_cancel));
                }
            }

            @Override
            public void onSysErr(int code, String msg) {
                if (mView != null) {
                    mView.toast(mContext.getString(R.string.common_pay_cancel));
                }
            }
        });
    }

    /**
     * 获取段价
     */
    @Override
    public void getPinPiece(final PinRequestBean pinRequest) {
        // Fetches the per-segment price for a personal ride. A null bean is skipped silently, with
        // no toast.
        pinPieceNetUnit = new BeanNetUnit<PinTripOrderBean>().setCall(RouteChoosePinCallManager.getPinPieceCall(pinRequest)).request(new NetBeanListener<PinTripOrderBean>() {
            @Override
            public void onSuc(PinTripOrderBean bean) {
                if (mView != null && bean != null) {
                    mView.getPinPieceSuc(bean);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mView != null) {
                    mView.toast(msg);
                }
            }

            @Override
            public void onLoadStart() {
                if (mView != null) {
                    mView.showProgressForView();
                }
            }

            @Override
            public void onLoadFinished() {
                if (mView != null) {
                    mView.hideProgressForView();
                }
            }

            @Override
            public void onNetErr() {
                if (mView != null) {
                    // Retry re-runs getPinPiece with the same captured request, and quit finishes
                    // the Activity.
                    mView.dialogShowNetError(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            getPinPiece(pinRequest);
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ((Activity)mContext).finish();
                        }
                    });
                }
            }

            @Override
            public void onSysErr(int code, String msg) {
                if (mView != null) {
                    mView.dialogShowSystemError(msg, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            getPinPiece(pinRequest);
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ((Activity)mContext).finish();
                        }
                    });
                }
            }
        });
    }

    @Override
    public void getCompnayPinPiece(final PinRequestBean pinRequest) {
        // Same flow as getPinPiece but uses the company pricing call. It reports through the same
        // getPinPieceSuc and retries itself on error.
        pinPieceNetUnit = new BeanNetUnit<PinTripOrderBean>().setCall(RouteChoosePinCallManager.getPinCompanyPieceCall(pinRequest)).request(new NetBeanListener<PinTripOrderBean>() {
            @Override
            public void onSuc(PinTripOrderBean bean) {
                if (mView != null && bean != null) {
                    mView.getPinPieceSuc(bean);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mView != null) {
                    mView.toast(msg);
                }
            }

            @Override
            public void onLoadStart() {
                if (mView != null) {
                    mView.showProgressForView();
                }
            }

            @Override
            public void onLoadFinished() {
                if (mView != null) {
                    mView.hideProgressForView();
                }
            }

            @Override
            public void onNetErr() {
                if (mView != null) {
                    mView.dialogShowNetError(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            getCompnayPinPiece(pinRequest);
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ((Activity)mContext).finish();
                        }
                    });
                }
            }

            @Override
            public void onSysErr(int code, String msg) {
                if (mView != null) {
                    mView.dialogShowSystemError(msg, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            getCompnayPinPiece(pinRequest);
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ((Activity)mContext).finish();
                        }
                    });
                }
            }
        });
    }

    @Override
    public void cancelBiz() {
        // Cancels the latest unit of each request type. Units whose methods were never called are
        // still null when passed in.
        cancelRequest(couponNetUnit, payNetUnit, bankOrderNetUnit, payStatusNetUnit, pinPieceNetUnit);
    }
}
