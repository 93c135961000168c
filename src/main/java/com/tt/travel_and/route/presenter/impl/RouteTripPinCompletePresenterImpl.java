/*
 * Shows the finished pooled trip: it loads the driver's details and asks the server for
 * order-recommendation data, passing each result to the view. getDriverInfo shows a view-level
 * progress indicator and, on any failure, opens a dialog that either repeats the same request or
 * finishes the hosting Activity. getUserRecommend uses the general progress indicator. Every
 * failure path there ends in getOrderRecommendFail, so the view can leave its waiting state. Both
 * units are stored so cancelBiz can cancel them together.
 */
package com.tt.travel_and.route.presenter.impl;

import android.app.Activity;
import android.content.DialogInterface;

import com.tt.travel_and.R;
import com.tt.travel_and.common.net.listener.NetBeanListener;
import com.tt.travel_and.common.net.unit.BeanNetUnit;
import com.tt.travel_and.route.bean.DriverInfoBean;
import com.tt.travel_and.route.bean.PinOrderShareBean;
import com.tt.travel_and.route.callmanager.RouteTripPinCompleteCallManager;
import com.tt.travel_and.route.callmanager.RouteTripPinEvaluationCallManager;
import com.tt.travel_and.route.presenter.RouteTripPinCompletePresenter;
import com.tt.travel_and.route.view.RouteTripPinCompleteView;

public class RouteTripPinCompletePresenterImpl extends RouteTripPinCompletePresenter<RouteTripPinCompleteView> {

    /**
     * Unit of the latest driver-info request; retries from the dialogs overwrite it, so only the
     * newest one is cancellable.
     */
    BeanNetUnit driverInfoUnit;
    /**
     * Unit of the latest recommendation request, null until getUserRecommend runs.
     */
    BeanNetUnit recommendUnit;

    /**
     * id is final so the retry buttons inside the listeners can resend the identical request.
     */
    @Override
    public void getDriverInfo(final String id) {

        driverInfoUnit = new BeanNetUnit<DriverInfoBean>()
                .setCall(RouteTripPinCompleteCallManager.getDriverInfoCall(id))
                .request(new NetBeanListener<DriverInfoBean>() {
                    @Override
                    public void onSuc(DriverInfoBean bean) {
                        // The view may already be detached when the response arrives, so each
                        // callback checks it and silently drops the result if it is null.
                        if (null != view) {
                            view.getDriverInfoSuc(bean);
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        if (null != view) {
                            // Business failures toast the message and then offer retry or close,
                            // the same choice as a network error.
                            view.toast(errMsg);
                            // todo 暂时用来重新发送请求
                            view.dialogShowNetError(new DialogInterface.OnClickListener() {
                                 @Override
                                 public void onClick(DialogInterface dialog, int which) {
                                     dialog.dismiss();
                                     // Retry re-enters getDriverInfo, creating a new unit and
                                     // replacing driverInfoUnit.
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

                    @Override
                    public void onLoadStart() {
                        if (null != view) {
                            view.hideExpectionPages();
                            // This screen uses the view-scoped progress indicator here, while
                            // getUserRecommend uses the general one, so the two requests do not
                            // hide each other's indicator.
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

    /**
     * The share uid and order id are passed straight to the evaluation call manager's
     * recommendation call, in that order.
     */
    @Override
    public void getUserRecommend(String shareUid, String orderId) {
        recommendUnit = new BeanNetUnit<PinOrderShareBean>()
                .setCall(RouteTripPinEvaluationCallManager.getOrderRecommend(shareUid, orderId))
                .request(new NetBeanListener<PinOrderShareBean>() {
                    @Override
                    public void onSuc(PinOrderShareBean pinOrderShareBean) {
                        if (null != view) {
                            // A successful response with a null body calls neither
                            // getOrderRecommendSuc nor getOrderRecommendFail, so the view is left
                            // as it was.
                            if (null != pinOrderShareBean) {
                                view.getOrderRecommendSuc(pinOrderShareBean);
                            }
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        if (null != view) {
                            // Code 700 is the only failure code whose message is not toasted. For
                            // example, errCode 700 goes straight to getOrderRecommendFail, while
                            // errCode 500 toasts errMsg first.
                            if (700 != errCode) {
                                view.toast(errMsg);
                            }
                            // This runs for every business failure, whatever the code, so the view
                            // always learns the request ended without data.
                            view.getOrderRecommendFail();
                        }
                    }

                    @Override
                    public void onLoadStart() {
                        if (null != view) {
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
                            // Network errors have no server message, so a fixed prompt from
                            // resources is shown instead.
                            view.toast(context.getString(R.string.common_net_error_prompt));
                            view.getOrderRecommendFail();
                        }
                    }

                    @Override
                    public void onSysErr(int errCode, String errMsg) {
                        if (null != view) {
                            view.toast(errMsg);
                            view.getOrderRecommendFail();
                        }
                    }
                });
    }

    @Override
    public void cancelBiz() {
        // Cancels both outstanding requests through the base class; a field that was never
        // assigned is passed as null.
        cancelRequest(driverInfoUnit, recommendUnit);
    }
}
