/*
 * Fetches driver details for an order and files a police report, passing each outcome to the
 * attached view. Each request comes from a RouteTripPinTripCallManager call, runs through a
 * BeanNetUnit or StringNetUnit, and answers through listener callbacks that each check view for
 * null first, because the view can be detached before a response arrives. The driver request shows
 * progress and, on any failure, opens a dialog whose retry button reruns getDriverInfo with the
 * same order id and whose other button finishes the Activity. The latest unit of each request is
 * kept in a field so cancelBiz can hand both to the base presenter's cancelRequest.
 */
package com.tt.travel_and.route.presenter.impl;

import android.app.Activity;
import android.content.DialogInterface;

import com.tt.travel_and.R;
import com.tt.travel_and.common.net.listener.NetBeanListener;
import com.tt.travel_and.common.net.listener.NetStringListener;
import com.tt.travel_and.common.net.unit.BeanNetUnit;
import com.tt.travel_and.common.net.unit.StringNetUnit;
import com.tt.travel_and.route.bean.DriverInfoBean;
import com.tt.travel_and.route.callmanager.RouteTripPinTripCallManager;
import com.tt.travel_and.route.presenter.RouteTripPinTripPresenter;
import com.tt.travel_and.route.view.RouteTripPinTripView;

public class RouteTripPinTripPresenterImpl extends RouteTripPinTripPresenter<RouteTripPinTripView> {

    /**
     * Unit of the most recent driver-info request; every call and every retry overwrites it, so
     * only the newest one reaches cancelBiz.
     */
    BeanNetUnit driverInfoUnit;
    /**
     * Unit of the most recent police report; null until reportPolice has run at least once.
     */
    StringNetUnit reportUnit;


    /**
     * orderId is final because the anonymous listeners capture it so their retry buttons can
     * resend the same request.
     */
    @Override
    public void getDriverInfo(final String orderId) {
        driverInfoUnit = new BeanNetUnit<DriverInfoBean>().setCall(RouteTripPinTripCallManager.getDriverInfoCall(orderId)).request(new NetBeanListener<DriverInfoBean>() {
            @Override
            public void onSuc(DriverInfoBean bean) {
                if (null != view) {
                    view.getDriverInfoSuc(bean);
                }
            }

            @Override
            public void onFail(int code, String message) {
                if (null != view) {
                    // A business failure both toasts the server message and opens the net-error
                    // dialog, so the user sees why it failed and still gets the retry and exit
                    // choices.
                    view.toast(message);
                    view.dialogShowNetError(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            dialog.dismiss();
                            // Retry builds a completely new request and unit from the captured
                            // orderId; nothing counts attempts, so the user can retry as many
                            // times as failures keep coming.
                            getDriverInfo(orderId);
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            // Exit casts the inherited context to Activity to finish the screen,
                            // which throws ClassCastException if the presenter holds a
                            // non-Activity context.
                            dialog.dismiss();
                            ((Activity)context).finish();
                        }
                    });
                }
            }

            @Override
            public void onLoadStart() {
                if (null != view) {
                    // Exception pages left by an earlier failed attempt are hidden before the
                    // progress indicator, so a retry does not show the old error page under it.
                    view.hideExpectionPages();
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
                    // A network error has no message to show, so it skips the toast and goes
                    // straight to the same retry and exit dialog as onFail.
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
                    // System errors use the system-error dialog, which also receives the server
                    // message, with the same retry and exit actions.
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

    /**
     * The report runs in the background: no progress, no dialogs, and every kind of failure ends
     * in a single toast.
     */
    @Override
    public void reportPolice(String plateNo, String description,String location) {
        reportUnit =  new StringNetUnit().setCall(RouteTripPinTripCallManager.reportPolice(plateNo,description,location)).request(new NetStringListener() {
            @Override
            public void onSuc(String result) {
                if (null != view) {
                    view.reportPoliceSuc();
                }
            }

            @Override
            public void onFail(int code, String message) {
                if (null != view) {
                    view.toast(message);
                }
            }

            // Left empty so sending a report never blocks the screen with a progress indicator.
            @Override
            public void onLoadStart() {
            }

            @Override
            public void onLoadFinished() {
            }

            @Override
            public void onNetErr() {
                if (null != view) {
                    // A network error carries no server text, so the common prompt from string
                    // resources is toasted instead.
                    view.toast(context.getString(R.string.common_net_error_prompt));
                }
            }

            @Override
            public void onSysErr(int code, String message) {
                if (null != view) {
                    view.toast(message);
                }
            }
        });
    }

    @Override
    public void cancelBiz() {
        // Passes the stored units to the base presenter; either may still be null if its request
        // never started, and earlier units overwritten by retries are not included.
        cancelRequest(driverInfoUnit,reportUnit);
    }
}
