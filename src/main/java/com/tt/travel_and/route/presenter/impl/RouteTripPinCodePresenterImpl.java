/*
 * Loads the driver's details for a pooled trip and sends a pickup request for an order, turning
 * the network results into view updates. getDriverInfo wraps the call manager's request in a
 * BeanNetUnit. Its loading callbacks switch progress on and off, success passes the DriverInfoBean
 * to the view, and every failure kind opens a dialog. That dialog either repeats the same request
 * or finishes the hosting Activity. pickUppassengeRoute only logs failures. Both units are kept in
 * fields so cancelBiz can hand them to the base class's cancelRequest.
 */
package com.tt.travel_and.route.presenter.impl;

import android.app.Activity;
import android.content.DialogInterface;

import com.tt.travel_and.common.net.listener.NetBeanListener;
import com.tt.travel_and.common.net.listener.NetStringListener;
import com.tt.travel_and.common.net.unit.BeanNetUnit;
import com.tt.travel_and.common.net.unit.StringNetUnit;
import com.tt.travel_and.common.utils.LogUtils;
import com.tt.travel_and.route.bean.DriverInfoBean;
import com.tt.travel_and.route.callmanager.RouteTripPinCodeCallManager;
import com.tt.travel_and.route.presenter.RouteTripPinCodePresenter;
import com.tt.travel_and.route.view.RouteTripPinCodeView;

public class RouteTripPinCodePresenterImpl extends RouteTripPinCodePresenter<RouteTripPinCodeView> {

    /**
     * Unit of the most recent driver-info request. Each call to getDriverInfo replaces it,
     * including retries started from the error dialogs, so cancelBiz reaches only the newest
     * request.
     */
    BeanNetUnit driverInfoUnit;
    /**
     * Unit of the pickup request; it stays null until pickUppassengeRoute has run.
     */
    StringNetUnit pickUpRouteUnit;

    /**
     * The id is final because the anonymous listeners capture it, so a retry can repeat exactly
     * the same request.
     */
    @Override
    public void getDriverInfo(final String id) {

        driverInfoUnit = new BeanNetUnit<DriverInfoBean>()
                .setCall(RouteTripPinCodeCallManager.getDriverInfoCall(id))
                .request(new NetBeanListener<DriverInfoBean>() {
                    @Override
                    public void onSuc(DriverInfoBean bean) {
                        // Each callback that touches the view checks it first, because a response
                        // can arrive after the view is gone; in that case the result is dropped.
                        if (null != view) {
                            view.getDriverInfoSuc(bean);
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        if (null != view) {
                            // A business failure shows the server message as a toast first, then
                            // offers the same retry-or-close dialog used for network errors.
                            view.toast(errMsg);
                            // todo 暂时用来重新发送请求
                            view.dialogShowNetError(new DialogInterface.OnClickListener() {
                                 @Override
                                 public void onClick(DialogInterface dialog, int which) {
                                     dialog.dismiss();
                                     // Retrying calls getDriverInfo again with the captured id,
                                     // which builds a fresh unit rather than reusing the failed
                                     // one.
                                     getDriverInfo(id);
                                 }
                             }, new DialogInterface.OnClickListener() {
                                 @Override
                                 public void onClick(DialogInterface dialog, int which) {
                                     // The negative button dismisses the dialog and then finishes
                                     // the screen, which only works while context is an Activity.
                                     dialog.dismiss();
                                     ((Activity)context).finish();
                                 }
                             });
                        }
                    }

                    @Override
                    public void onLoadStart() {
                        if (null != view) {
                            // Error pages are hidden before progress is shown, so a retry after a
                            // failure does not show both at once.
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
                            // todo 暂时用来重新发送请求
                            view.dialogShowNetError(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    getDriverInfo(id);
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ((Activity)context).finish();
                                }
                            });
                        }
                    }

                    // Unlike onFail, this path puts the server message into the dialog itself
                    // instead of toasting it first.
                    @Override
                    public void onSysErr(int errCode, String errMsg) {
                        if (null != view) {
                            // todo 暂时用来重新发送请求
                            view.dialogShowSystemError(errMsg, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    getDriverInfo(id);
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ((Activity)context).finish();
                                }
                            });
                        }
                    }
                });

    }

    @Override
    public void pickUppassengeRoute(String orderId) {
        // None of these callbacks touches the view. Only onFail leaves a trace, by logging the
        // code and message joined with no separator, e.g. code 5 and message "x" give "5x" after
        // the prefix.
        pickUpRouteUnit = new StringNetUnit()
                .setCall(RouteTripPinCodeCallManager.pickUppassengeRoute(orderId))
                .request(new NetStringListener() {
                    @Override
                    public void onSuc(String res) {
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        LogUtils.e("失败了" + errCode + errMsg);
                    }

                    @Override
                    public void onLoadStart() {

                    }

                    @Override
                    public void onLoadFinished() {

                    }

                    @Override
                    public void onSysErr(int errCode, String errMsg) {

                    }

                    @Override
                    public void onNetErr() {

                    }
                });
    }

    @Override
    public void cancelBiz() {
        // Passes both units to the base class; either may still be null if its request method was
        // never called.
        cancelRequest(driverInfoUnit, pickUpRouteUnit);
    }
}
