/*
 * Drives the evaluation screen of a pooled trip. It submits the rider's evaluation, loads the
 * driver's details and fetches order-recommendation data, routing each result to the view. Each
 * request keeps its unit in its own field, and cancelBiz passes all three to the base class's
 * cancelRequest. Evaluation failures only toast. Driver-info failures open a retry-or-close dialog
 * that resends the same request. Recommendation failures toast, except code 700, and always end in
 * getOrderRecommendFail. All view calls check that the view is still attached.
 */
package com.tt.travel_and.route.presenter.impl;

import android.app.Activity;
import android.content.DialogInterface;

import com.tt.travel_and.R;
import com.tt.travel_and.common.net.listener.NetBeanListener;
import com.tt.travel_and.common.net.unit.BeanNetUnit;
import com.tt.travel_and.route.bean.DriverInfoBean;
import com.tt.travel_and.route.bean.EvaluateBean;
import com.tt.travel_and.route.bean.PinOrderShareBean;
import com.tt.travel_and.route.bean.PinTripEvaluationBean;
import com.tt.travel_and.route.callmanager.RouteTripPinEvaluationCallManager;
import com.tt.travel_and.route.callmanager.RouteWaitCallManager;
import com.tt.travel_and.route.presenter.RouteTripPinEvaluationPresenter;
import com.tt.travel_and.route.view.RouteTripPinEvaluationView;

public class RouteTripPinEvaluationPresenterImpl extends RouteTripPinEvaluationPresenter<RouteTripPinEvaluationView> {

    /**
     * Unit of the evaluation submission, replaced on every doEvaluation call.
     */
    BeanNetUnit evaluationUnit;
    /**
     * Unit of the latest driver-info request; dialog retries reassign it.
     */
    BeanNetUnit driverInfoUnit;
    /**
     * Unit of the latest recommendation request; null until getUserRecommend runs.
     */
    BeanNetUnit recommendUnit;

    /**
     * The EvaluateBean goes unchanged into the call manager, which builds the request from it; the
     * reply is parsed as a PinTripEvaluationBean.
     */
    @Override
    public void doEvaluation(EvaluateBean bean) {

        evaluationUnit =  new BeanNetUnit<PinTripEvaluationBean>()
                        .setCall(RouteTripPinEvaluationCallManager.doEvaluation(bean))
                        .request(new NetBeanListener<PinTripEvaluationBean>() {
                            @Override
                            public void onSuc(PinTripEvaluationBean patResultBean) {
                                if (null != view) {
                                    // The parsed reply is passed on even if it is null; unlike the
                                    // recommendation path, no null check is made on the bean.
                                    view.doEvaluationSuc(patResultBean);
                                }
                            }

                            @Override
                            public void onFail(int errCode, String errMsg) {
                                if (null != view) {
                                    // Evaluation failures only toast; no retry dialog is offered,
                                    // so resubmitting is left to the user acting on the view.
                                    view.toast(errMsg);
                                }
                            }

                            @Override
                            public void onLoadStart() {
                                if (null != view) {
                                    // The string argument selects a showProgress variant of the
                                    // view; the general hideProgress closes it.
                                    view.showProgress("1");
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
                                    // There is no server message on a network error, so the shared
                                    // prompt from resources is used.
                                    view.toast(context.getString(R.string.common_net_error_prompt));
                                }
                            }

                            @Override
                            public void onSysErr(int errCode, String errMsg) {
                                if (null != view) {
                                    view.toast(errMsg);
                                }
                            }
                        });
    }

    /**
     * Same retry-or-close flow as elsewhere, but the call comes from RouteWaitCallManager. id is
     * final because the listeners capture it for retries.
     */
    @Override
    public void getDriverInfo(final String id) {

        driverInfoUnit = new BeanNetUnit<DriverInfoBean>()
                .setCall(RouteWaitCallManager.getDriverInfoCall(id))
                .request(new NetBeanListener<DriverInfoBean>() {
                    @Override
                    public void onSuc(DriverInfoBean bean) {
                        // Each callback checks the view first, because the response can outlive
                        // it; results for a detached view are dropped.
                        if (null != view) {
                            view.getDriverInfoSuc(bean);
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        if (null != view) {
                            // A business failure toasts the server message and then offers the
                            // retry-or-close dialog.
                            view.toast(errMsg);
                            // todo 暂时用来重新发送请求
                            view.dialogShowNetError(new DialogInterface.OnClickListener() {
                                 @Override
                                 public void onClick(DialogInterface dialog, int which) {
                                     dialog.dismiss();
                                     // Retry re-enters getDriverInfo with the captured id, which
                                     // builds a new unit and overwrites driverInfoUnit.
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
                            // Error pages are hidden before progress appears, so a retried request
                            // does not show both.
                            view.hideExpectionPages();
                            view.showProgressForView();
                        }
                    }

                    @Override
                    public void onLoadFinished() {
                        if (null != view) {
                            view.hideProgressForView();
                            // Both indicators are hidden here. Finishing this request therefore
                            // also removes any general progress started by doEvaluation or
                            // getUserRecommend that is still running.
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
     * userId and tripId fill the same two positions that getOrderRecommend takes, in that order.
     */
    @Override
    public void getUserRecommend(String userId, String tripId) {
        recommendUnit = new BeanNetUnit<PinOrderShareBean>()
                .setCall(RouteTripPinEvaluationCallManager.getOrderRecommend(userId, tripId))
                .request(new NetBeanListener<PinOrderShareBean>() {
                    @Override
                    public void onSuc(PinOrderShareBean pinOrderShareBean) {
                        if (null != view) {
                            // A null body on success reaches neither getOrderRecommendSuc nor
                            // getOrderRecommendFail, so the view keeps its current state.
                            if (null != pinOrderShareBean) {
                                view.getOrderRecommendSuc(pinOrderShareBean);
                            }
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        if (null != view) {
                            // Only code 700 skips the toast. For example, errCode 700 calls only
                            // getOrderRecommendFail, while errCode 404 toasts errMsg and then
                            // calls it.
                            if (700 != errCode) {
                                view.toast(errMsg);
                            }
                            // Runs for every business failure, so the view can always leave its
                            // waiting state.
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
                            // Network errors carry no message, so the resource prompt is toasted
                            // before reporting failure.
                            view.toast(context.getString(R.string.common_net_error_prompt));
                            view.getOrderRecommendFail();
                        }
                    }

                    @Override
                    public void onSysErr(int errCode, String errMsg) {
                        if (null != view) {
                            // System errors toast the server message and report failure, with no
                            // retry dialog here.
                            view.toast(errMsg);
                            view.getOrderRecommendFail();
                        }
                    }
                });
    }

    @Override
    public void cancelBiz() {
        // Hands all three units to the base class. Any field whose request method has not run yet
        // is passed as null.
        cancelRequest(evaluationUnit, driverInfoUnit, recommendUnit);
    }
}
