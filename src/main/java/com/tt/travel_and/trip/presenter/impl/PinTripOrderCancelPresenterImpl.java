/*
 * Drives the order-cancellation screen by loading the cancellation reasons for a shuttle,
 * cancelling one order or several orders with a chosen reason, and requesting a refund, then
 * passing each outcome to the attached view. Each request is built from a call supplied by
 * PinTripOrderCancelCallManager and run through a BeanNetUnit or StringNetUnit. The unit is kept
 * in a field so that cancelBiz can cancel it. Every request shows progress when loading starts and
 * hides it when loading finishes. Only the reason lookup replaces the page with error layouts that
 * offer a retry; the three cancellation actions report every failure as a toast.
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
import com.tt.travel_and.trip.bean.PinCancelBean;
import com.tt.travel_and.trip.callmanager.PinTripOrderCancelCallManager;
import com.tt.travel_and.trip.presenter.PinTripOrderCancelPresenter;
import com.tt.travel_and.trip.view.PinTripOrderCancelView;

import java.util.List;

public class PinTripOrderCancelPresenterImpl extends PinTripOrderCancelPresenter<PinTripOrderCancelView> {

    /**
     * One field per request kind, and each call of the matching method overwrites it, so cancelBiz
     * reaches only the most recent request of each kind.
     */
    BeanNetUnit cancelReasonUnit;
    BeanNetUnit cancelOrderUnit;
    BeanNetUnit cancelOrdersUnit;
    StringNetUnit returnMoneyUnit;

    @Override
    public void getOrderCancelReason(String shuttleId) {
        // The retry listeners below capture shuttleId, so a retry repeats the same lookup and puts
        // the new request into cancelReasonUnit.
        cancelReasonUnit = new BeanNetUnit<PageBean<OrderCancelReasonBean>>()
                .setCall(PinTripOrderCancelCallManager.getOrderCancelReasonsCall(shuttleId))
                .request(new NetBeanListener<PageBean<OrderCancelReasonBean>>() {
                    @Override
                    public void onSuc(PageBean<OrderCancelReasonBean> response) {
                        // An empty reason list is dropped without any callback, so the view
                        // neither gets a result nor shows an empty-state layout.
                        if (CollectionUtil.isNotEmpty(response.getList()) && view != null) {
                            view.getOrderCancelReasonsSuc(response.getList());
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (view != null) {
                            view.toast(msg);
                            view.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getOrderCancelReason(shuttleId);
                                }
                            });
                        }
                    }

                    @Override
                    public void onLoadStart() {
                        // Error pages are hidden before the spinner is shown, so a retry started
                        // from one of those layouts clears it first.
                        if (view != null) {
                            view.hideExpectionPages();
                            view.showProgress();
                        }
                    }

                    @Override
                    public void onLoadFinished() {
                        if (view != null) {
                            view.hideProgress();
                        }
                    }

                    @Override
                    public void onNetErr() {
                        if (view != null) {
                            view.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getOrderCancelReason(shuttleId);
                                }
                            });
                        }
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        if (view != null) {
                            view.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getOrderCancelReason(shuttleId);
                                }
                            });
                        }
                    }
                });


    }

    @Override
    public void cancelOrder(String orderId, String cancelReason) {
        // Cancels a single order and hands the returned PinCancelBean to the view unchanged; every
        // failure path only toasts, so the current screen stays in place.
        cancelOrderUnit = new BeanNetUnit<PinCancelBean>()
                .setCall(PinTripOrderCancelCallManager.cancelOrder(orderId, cancelReason))
                .request(new NetBeanListener<PinCancelBean>() {
                    @Override
                    public void onSuc(PinCancelBean pageBean) {
                        if (view != null) {
                            view.cancelOrderSuc(pageBean);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // There is no error layout or retry here, so after a failure the user must
                        // start the cancellation again.
                        if (view != null) {
                            view.toast(msg);
                        }
                    }

                    @Override
                    public void onLoadStart() {
                        // There is no hideExpectionPages call here, unlike the reason lookup,
                        // because this action never puts error layouts on the page.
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

                    @Override
                    public void onNetErr() {
                        if (view != null) {
                            // A network error carries no server message, so a fixed string
                            // resource read through context is shown instead.
                            view.toast(context.getString(R.string.common_net_error_prompt));
                        }
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        if (view != null) {
                            view.toast(msg);
                        }
                    }
                });

    }

    @Override
    public void cancelOrders(List<String> orderIds, String cancelReason) {
        // Follows the same flow as cancelOrder, but sends the whole list of order ids in one call
        // and reports the result through cancelOrdersSuc.
        cancelOrdersUnit = new BeanNetUnit<PinCancelBean>()
                .setCall(PinTripOrderCancelCallManager.cancelOrders(orderIds, cancelReason))
                .request(new NetBeanListener<PinCancelBean>() {
                    @Override
                    public void onSuc(PinCancelBean pinCancelBean) {
                        if (view != null) {
                            view.cancelOrdersSuc(pinCancelBean);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (view != null) {
                            view.toast(msg);
                        }
                    }

                    @Override
                    public void onLoadStart() {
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

                    @Override
                    public void onNetErr() {
                        if (view != null) {
                            view.toast(context.getString(R.string.common_net_error_prompt));
                        }
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        if (view != null) {
                            view.toast(msg);
                        }
                    }
                });

    }

    @Override
    public void returnMoney(String orderId, String cancelReason) {
        // A StringNetUnit is enough because only success matters here: the response text is
        // ignored and the view is simply told that the refund request succeeded.
        returnMoneyUnit = new StringNetUnit()
                .setCall(PinTripOrderCancelCallManager.returnMoneyCall(orderId, cancelReason))
                .request(new NetStringListener() {
                    @Override
                    public void onSuc(String response) {
                        if (view != null) {
                            view.returnMoneySuc();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (view != null) {
                            view.toast(msg);
                        }
                    }

                    @Override
                    public void onLoadStart() {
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

                    @Override
                    public void onNetErr() {
                        if (view != null) {
                            view.toast(context.getString(R.string.common_net_error_prompt));
                        }
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        if (view != null) {
                            view.toast(msg);
                        }
                    }
                });
    }

    @Override
    public void cancelBiz() {
        // All four units are passed whether or not their methods were ever called, so a field
        // whose request never started is passed as null.
        cancelRequest(cancelReasonUnit,
                cancelOrderUnit,
                returnMoneyUnit,
                cancelOrdersUnit);

    }
}
