/*
 * Loads driver details for an order and sends a police report, reporting each result to the
 * attached view through RouteTripView callbacks. Requests are built by RouteTripCallManager, run
 * through a BeanNetUnit or StringNetUnit, and every listener callback first checks that view is
 * still non-null. The driver lookup shows progress, and any failure opens a dialog that either
 * reruns getDriverInfo with the same order id or finishes the Activity. The report is quieter and
 * only reports failures with toasts. The last unit of each request is stored so cancelBiz can pass
 * both to the inherited cancelRequest.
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
import com.tt.travel_and.route.callmanager.RouteTripCallManager;
import com.tt.travel_and.route.presenter.RouteTripPresenter;
import com.tt.travel_and.route.view.RouteTripView;

public class RouteTripPresenterImpl extends RouteTripPresenter<RouteTripView> {

    /**
     * Latest driver-info unit; replaced on every call, including each retry from the error
     * dialogs.
     */
    BeanNetUnit driverInfoUnit;
    /**
     * Latest police-report unit; remains null until the first reportPolice call.
     */
    StringNetUnit reportUnit;


    /**
     * The final orderId is captured by the nested listeners, which is how each retry button
     * resends the same lookup.
     */
    @Override
    public void getDriverInfo(final String orderId) {
        driverInfoUnit = new BeanNetUnit<DriverInfoBean>().setCall(RouteTripCallManager.getDriverInfoCall(orderId)).request(new NetBeanListener<DriverInfoBean>() {
            @Override
            public void onSuc(DriverInfoBean bean) {
                if (null != view) {
                    view.getDriverInfoSuc(bean);
                }
            }

            @Override
            public void onFail(int code, String message) {
                if (null != view) {
                    // On a business failure the user gets both the server message as a toast and
                    // the net-error dialog with its retry and exit buttons.
                    view.toast(message);
                    view.dialogShowNetError(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            dialog.dismiss();
                            // Each retry goes through getDriverInfo again, creating a new unit and
                            // listener; nothing caps the number of attempts.
                            getDriverInfo(orderId);
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            // Finishing relies on the inherited context being an Activity;
                            // otherwise the cast throws ClassCastException.
                            dialog.dismiss();
                            ((Activity)context).finish();
                        }
                    });
                }
            }

            @Override
            public void onLoadStart() {
                if (null != view) {
                    // Any exception page from a previous failed load is hidden first so it does
                    // not stay behind the new progress indicator.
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
                    // Network errors show no toast and go directly to the same retry and exit
                    // dialog used for business failures.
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
                    // The system-error dialog shows the server message and offers the same retry
                    // and finish actions as the other failure paths.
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
     * No progress or dialogs are used here; success tells the view, and each failure kind becomes
     * one toast.
     */
    @Override
    public void reportPolice(String plateNo,String description,String location) {
        reportUnit =  new StringNetUnit().setCall(RouteTripCallManager.reportPolice(plateNo,description,location)).request(new NetStringListener() {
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

            // Intentionally empty, so a report never shows a progress indicator while it is
            // sending.
            @Override
            public void onLoadStart() {
            }

            @Override
            public void onLoadFinished() {
            }

            @Override
            public void onNetErr() {
                if (null != view) {
                    // With no server message available on a network error, the shared prompt from
                    // string resources is toasted.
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
        // Hands the stored units to the base presenter; a request that never ran leaves its unit
        // null, and units replaced by retries are not passed.
        cancelRequest(driverInfoUnit,reportUnit);
    }
}
