/*
 * Loads driver details for an order and passes them to the attached view, or walks the user
 * through a retry-or-leave dialog when the lookup fails. The request is built by
 * RouteWaitCallManager and run through a BeanNetUnit, and each listener callback first checks that
 * view is non-null, since the view can be detached before the response arrives. Retrying calls
 * getDriverInfo again with the captured order id, while the other button finishes the Activity
 * held as context. The most recent unit is stored so cancelBiz can pass it to the inherited
 * cancelRequest.
 */
package com.tt.travel_and.route.presenter.impl;

import android.app.Activity;
import android.content.DialogInterface;

import com.tt.travel_and.common.net.listener.NetBeanListener;
import com.tt.travel_and.common.net.unit.BeanNetUnit;
import com.tt.travel_and.route.bean.DriverInfoBean;
import com.tt.travel_and.route.callmanager.RouteWaitCallManager;
import com.tt.travel_and.route.presenter.RouteWaitPresenter;
import com.tt.travel_and.route.view.RouteWaitView;

public class RouteWaitPresenterImpl extends RouteWaitPresenter<RouteWaitView> {

    /**
     * Unit of the newest driver-info request; each retry replaces it, so only the latest one is
     * passed on by cancelBiz.
     */
    BeanNetUnit driverInfoUnit;

    /**
     * orderId must be final so the anonymous listeners below can reuse it when the user retries.
     */
    @Override
    public void getDriverInfo(final String orderId) {
        driverInfoUnit = new BeanNetUnit<DriverInfoBean>().setCall(RouteWaitCallManager.getDriverInfoCall(orderId)).request(new NetBeanListener<DriverInfoBean>() {
            @Override
            public void onSuc(DriverInfoBean bean) {
                if (null != view) {
                    view.getDriverInfoSuc(bean);
                }
            }

            @Override
            public void onFail(int code, String message) {
                if (null != view) {
                    // A business failure shows the server message as a toast and also opens the
                    // net-error dialog, so the user can retry or leave.
                    view.toast(message);
                    view.dialogShowNetError(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            dialog.dismiss();
                            // Retry starts a fresh request through getDriverInfo with the same
                            // orderId; there is no attempt limit.
                            getDriverInfo(orderId);
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            // Leaving casts the inherited context to Activity and finishes it, so
                            // a non-Activity context would throw ClassCastException here.
                            dialog.dismiss();
                            ((Activity)context).finish();
                        }
                    });
                }
            }

            @Override
            public void onLoadStart() {
                if (null != view) {
                    // Only the progress indicator is shown; no exception pages are hidden first.
                    view.showProgressForView();
                }
            }

            @Override
            public void onLoadFinished() {
                if (null != view) {
                    view.hideProgressForView();
                }
            }

            @Override
            public void onNetErr() {
                if (null != view) {
                    // With no server message on a network error, there is no toast, only the retry
                    // and exit dialog.
                    view.dialogShowNetError(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            dialog.dismiss();
                            getDriverInfo(orderId);
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            dialog.dismiss();
                            ((Activity)context).finish();
                        }
                    });
                }
            }

            @Override
            public void onSysErr(int code, String message) {
                if (null != view) {
                    // The system-error dialog carries the server message and offers the same retry
                    // and finish choices.
                    view.dialogShowSystemError(message, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            dialog.dismiss();
                            getDriverInfo(orderId);
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            dialog.dismiss();
                            ((Activity)context).finish();
                        }
                    });
                }
            }
        });

    }

    @Override
    public void cancelBiz() {
        // Passes the driver-info unit to the base presenter, which is null if getDriverInfo was
        // never called.
        cancelRequest(driverInfoUnit);
    }
}
