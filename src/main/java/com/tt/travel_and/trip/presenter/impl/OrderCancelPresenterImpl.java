/*
 * Drives the order-cancel screen through three independent requests: loading the cancel reasons
 * for an order, asking whether cancelling needs an AmerceBean check, and submitting the
 * cancellation with a reason id. Each method stores its request handle in its own field, so the
 * three can be in flight together, and cancelBiz passes every handle to cancelRequest. Only reason
 * loading uses full-page states (cleared error pages and retryable error or system-error layouts).
 * The other two only show progress and report every failure as a toast, leaving the current screen
 * in place. Nothing here orders the calls; the view decides when to trigger each one.
 */
package com.tt.travel_and.trip.presenter.impl;

import com.tt.travel_and.R;
import com.tt.travel_and.base.bean.PageBean;
import com.tt.travel_and.common.net.listener.NetBeanListener;
import com.tt.travel_and.common.net.unit.BeanNetUnit;
import com.tt.travel_and.common.utils.CollectionUtil;
import com.tt.travel_and.common.widget.ThrowLayout;
import com.tt.travel_and.trip.bean.AmerceBean;
import com.tt.travel_and.trip.bean.OrderBean;
import com.tt.travel_and.trip.bean.OrderCancelReasonBean;
import com.tt.travel_and.trip.callmanager.OrderCancelCallManager;
import com.tt.travel_and.trip.presenter.OrderCancelPresenter;
import com.tt.travel_and.trip.view.OrderCancelView;

public class OrderCancelPresenterImpl extends OrderCancelPresenter<OrderCancelView> {

    /**
     * Each handle is overwritten whenever its method runs again, so only the latest request of
     * each kind is handed to cancelRequest.
     */
    BeanNetUnit cancelReasonRequest;
    BeanNetUnit amerceRequest;
    BeanNetUnit cancelOrderRequest;

    /**
     * Every failure path of this request re-invokes this method with the same orderId from its
     * retry listener.
     */
    @Override
    public void getOrderCancelReason(String orderId) {
        cancelReasonRequest = new BeanNetUnit<PageBean<OrderCancelReasonBean>>()
                .setCall(OrderCancelCallManager.getOrderCancelReasonsCall(orderId))
                .request(new NetBeanListener<PageBean<OrderCancelReasonBean>>() {
                    @Override
                    public void onSuc(PageBean<OrderCancelReasonBean> bean) {
                        // Only a non-empty reason list reaches the view. An empty list leads to no
                        // view call at all, so no empty-data page is shown for it.
                        if (CollectionUtil.isNotEmpty(bean.getList()) && mView != null) {
                            mView.getOrderCancelReasonsSuc(bean.getList());
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // A business failure both toasts the server message and switches to the
                        // network error page with a retry.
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

    /**
     * Asks the server, for this order and user, about the AmerceBean state. The reply is handed to
     * the view's isNeedPayAmerce without any checks here, so interpreting it is left to the view.
     */
    @Override
    public void isNeedPayAmerce(String orderId, String userId) {
        amerceRequest = new BeanNetUnit<AmerceBean>()
                .setCall(OrderCancelCallManager.isNeedPayAmerceReasonsCall(orderId, userId))
                .request(new NetBeanListener<AmerceBean>() {
                    @Override
                    public void onSuc(AmerceBean bean) {
                        if (mView != null) {
                            mView.isNeedPayAmerce(bean);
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
                        // Unlike reason loading, error pages are not cleared first; this request
                        // only shows progress.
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

                    // A transport failure carries no server message, so the toast text comes from
                    // the common_net_error_prompt string resource read through mContext.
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

    /**
     * Submits the cancellation for orderId, userId and reasonId and passes the returned OrderBean
     * to cancelOrderSuc. Every failure kind only produces a toast, with no error page or retry
     * listener.
     */
    @Override
    public void cancelOrder(String orderId, String userId, String reasonId) {
        cancelOrderRequest = new BeanNetUnit<OrderBean>()
                .setCall(OrderCancelCallManager.cancelOrder(orderId, userId, reasonId))
                .request(new NetBeanListener<OrderBean>() {
                    @Override
                    public void onSuc(OrderBean bean) {
                        if (mView != null) {
                            mView.cancelOrderSuc(bean);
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

    /**
     * Passes all three handles together. A method that was never called leaves its field at the
     * default null.
     */
    @Override
    public void cancelBiz() {
        cancelRequest(cancelReasonRequest, amerceRequest, cancelOrderRequest);
    }
}
