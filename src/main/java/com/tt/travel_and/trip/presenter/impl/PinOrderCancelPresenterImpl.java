/*
 * Runs the three server calls behind the pin order cancel screen: loading cancel reasons for an
 * order, refunding by routeId and userId, and cancelling by the same pair. Reason loading parses a
 * PageBean through BeanNetUnit and uses full-page error layouts with retry. Refund and cancel go
 * through StringNetUnit, ignore the returned text, and report failures only as toasts. Each
 * request handle lives in its own field, and cancelBiz passes all three to the inherited
 * cancelRequest. The presenter neither chains refund and cancel nor checks one before the other;
 * the view triggers each.
 */
package com.tt.travel_and.trip.presenter.impl;

import com.tt.travel_and.R;
import com.tt.travel_and.base.bean.PageBean;
import com.tt.travel_and.common.net.listener.NetBeanListener;
import com.tt.travel_and.common.net.listener.NetStringListener;
import com.tt.travel_and.common.net.unit.BeanNetUnit;
import com.tt.travel_and.common.net.unit.StringNetUnit;
import com.tt.travel_and.common.utils.CollectionUtil;
import com.tt.travel_and.common.widget.ThrowLayout;
import com.tt.travel_and.trip.bean.OrderCancelReasonBean;
import com.tt.travel_and.trip.callmanager.PinOrderCancelCallManager;
import com.tt.travel_and.trip.presenter.PinOrderCancelPresenter;
import com.tt.travel_and.trip.view.PinOrderCancelView;

/**
 * desc: 拼单取消的逻辑处理
 */

public class PinOrderCancelPresenterImpl extends PinOrderCancelPresenter<PinOrderCancelView> {

    /**
     * This is a BeanNetUnit because its reply is parsed into a PageBean. The other two are
     * StringNetUnit, since their replies are not turned into beans.
     */
    BeanNetUnit cancelReasonRequest;
    StringNetUnit returnMoneyRequest;
    StringNetUnit cancelOrderRequest;

    // 取消理由
    @Override
    public void getOrderCancelReason(String orderId) {
        cancelReasonRequest = new BeanNetUnit<PageBean<OrderCancelReasonBean>>()
                .setCall(PinOrderCancelCallManager.getOrderCancelReasonsCall(orderId))
                .request(new NetBeanListener<PageBean<OrderCancelReasonBean>>() {
                    @Override
                    public void onSuc(PageBean<OrderCancelReasonBean> bean) {
                        // Only a non-empty list reaches the view. An empty list produces no view
                        // call, so no empty-data page or message appears.
                        if (CollectionUtil.isNotEmpty(bean.getList()) && mView != null) {
                            mView.getOrderCancelReasonsSuc(bean.getList());
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // A business failure toasts the server message and also shows the network
                        // error page. Its retry reloads the reasons for the same orderId.
                        if (mView != null) {
                            mView.toast(msg);
                            mView.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getOrderCancelReason(orderId);
                                }
                            });
                        }
                    }

                    @Override
                    public void onLoadStart() {
                        if (mView != null) {
                            // Clears earlier error pages before showing progress, so a retried
                            // load starts from a clean screen.
                            mView.hideExpectionPages();
                            mView.showProgress();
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
                            mView.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getOrderCancelReason(orderId);
                                }
                            });
                        }
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        if (mView != null) {
                            mView.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getOrderCancelReason(orderId);
                                }
                            });
                        }
                    }
                });
    }

    // 退款
    @Override
    public void returnMoney(String routeId, String userId) {
        // The reply body is read as a plain string and then ignored. Success alone triggers
        // returnMoneySuc, with no data passed to the view.
        returnMoneyRequest = new StringNetUnit()
                .setCall(PinOrderCancelCallManager.returnMoneyCall(routeId, userId))
                .request(new NetStringListener() {
                    @Override
                    public void onSuc(String result) {
                        if (mView != null) {
                            mView.returnMoneySuc();
                        }
                    }

                    // Refund failures only toast the server message. No error page or retry is
                    // offered, so the current screen stays as it was.
                    @Override
                    public void onFail(int code, String msg) {
                        if (mView != null) {
                            mView.toast(msg);
                        }
                    }

                    @Override
                    public void onLoadStart() {
                        if (mView != null) {
                            mView.showProgress();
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
                        // A transport failure has no server message, so the toast uses the
                        // common_net_error_prompt string resource through mContext.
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

    // 拼单取消
    @Override
    public void cancelOrder(String routeId, String userId) {
        // Cancelling takes the same routeId and userId pair as the refund. Like the refund, it
        // reports success with no data, through cancelOrderSuc.
        cancelOrderRequest = new StringNetUnit()
                .setCall(PinOrderCancelCallManager.cancelOrder(routeId, userId))
                .request(new NetStringListener() {
                    @Override
                    public void onSuc(String result) {
                        if (mView != null) {
                            mView.cancelOrderSuc();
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
                            mView.showProgress();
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


    @Override
    public void cancelBiz() {
        // Any method not yet called leaves its handle at the default null when passed here.
        cancelRequest(cancelReasonRequest,returnMoneyRequest,cancelOrderRequest);
    }
}
