/*
 * Loads a carpool driver's details by driver id and sends a police report for an order, then
 * passes each result to the attached RoutePinTrainView. Each request is built as a net unit from a
 * call-manager call and started with request(). The unit is kept in a field so cancelBiz can
 * cancel both. Driver info is the blocking flow: it shows an in-view progress, and on errors it
 * opens a dialog whose retry button re-runs the same request and whose other button closes the
 * screen. The report flow only shows toasts.
 */
package com.tt.travel_and.route.presenter.impl;

import android.app.Activity;
import android.content.DialogInterface;

import com.tt.travel_and.R;
import com.tt.travel_and.common.net.listener.NetBeanListener;
import com.tt.travel_and.common.net.listener.NetStringListener;
import com.tt.travel_and.common.net.unit.BeanNetUnit;
import com.tt.travel_and.common.net.unit.StringNetUnit;
import com.tt.travel_and.route.bean.PinDriverBean;
import com.tt.travel_and.route.callmanager.RoutePinTrainCallManager;
import com.tt.travel_and.route.callmanager.RouteTripCallManager;
import com.tt.travel_and.route.presenter.RoutePinTrainPresenter;
import com.tt.travel_and.route.view.RoutePinTrainView;

/**
 * 拼车行程的逻辑处理者
 */
public class RoutePinTrainPresenterImpl extends RoutePinTrainPresenter<RoutePinTrainView> {

    /**
     * These fields hold the latest request units; each call to their method overwrites the field,
     * so cancelBiz only reaches the most recent one of each kind.
     */
    BeanNetUnit pinDriverInfoNet;
    StringNetUnit reportPoliceNet;

    @Override
    public void getPinDriverInfo(final String driverId) {
        // driverId is final so the retry listeners below can capture it and call this method again
        // with the same id.
        pinDriverInfoNet = new BeanNetUnit<PinDriverBean>().setCall(RoutePinTrainCallManager.getDriverInfoCall(driverId)).request(new NetBeanListener<PinDriverBean>() {
            @Override
            public void onSuc(PinDriverBean bean) {
                if(view!=null){
                    // A null body on success is dropped without telling the view, so the view
                    // keeps whatever it already showed.
                    if(bean!=null){
                        view.getPinDriverInfoSuc(bean);
                    }
                }
            }

            @Override
            public void onFail(int code, String message) {
                // A business failure both toasts the server message and opens the network-error
                // dialog, so the user gets a retry choice here too.
                if(view!=null){
                    view.toast(message);
                    view.dialogShowNetError(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Retry re-enters getPinDriverInfo, which builds a new unit and
                            // replaces pinDriverInfoNet.
                            getPinDriverInfo(driverId);
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The dialog is dismissed before the screen finishes; context must be
                            // an Activity here or the cast throws ClassCastException.
                            dialog.dismiss();
                            ((Activity) context).finish();
                        }
                    });
                }
            }

            @Override
            public void onLoadStart() {
                if (view != null) {
                    // Error pages are hidden before the spinner is shown, so a retry after a
                    // failure does not leave the old error page over the progress.
                    view.hideExpectionPages();
                    view.showProgressForView();
                }
            }

            @Override
            public void onLoadFinished() {
                if (view != null) {
                    view.hideProgressForView();
                }
            }

            @Override
            public void onNetErr() {
                if(view!=null){
                    view.dialogShowNetError(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            getPinDriverInfo(driverId);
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
            public void onSysErr(int code, String message) {
                if(view!=null){
                    // A system error passes the server message into its dialog, while onNetErr
                    // passes none; both offer the same retry and close choices.
                    view.dialogShowSystemError(message, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            getPinDriverInfo(driverId);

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

    @Override
    public void reportPolice(String orderId, String location, String reportType) {
        // From the user's side the report gets no progress indicator. Every failure path only
        // toasts and offers no retry, so a failed report has to be sent again from the screen.
        reportPoliceNet = new StringNetUnit().setCall(RouteTripCallManager.reportPolice(orderId,location,reportType)).request(new NetStringListener() {
            @Override
            public void onSuc(String result) {
                if(view!=null){
                    view.reportPoliceSuc();
                }
            }

            @Override
            public void onFail(int code, String message) {
                if(view!=null){
                    view.toast(message);
                }
            }

            @Override
            public void onLoadStart() {

            }

            @Override
            public void onLoadFinished() {

            }

            @Override
            public void onNetErr() {
                if(view!=null){
                    // A network error carries no message, so a fixed string resource is shown
                    // instead.
                    view.toast(context.getString(R.string.common_net_error_prompt));
                }
            }

            @Override
            public void onSysErr(int code, String message) {
                if(view!=null){
                    view.toast(message);
                }
            }
        });
    }

    @Override
    public void cancelBiz() {
        // Passes both stored units; a unit whose method was never called is still null at this
        // point.
        cancelRequest(pinDriverInfoNet,reportPoliceNet);
    }
}
