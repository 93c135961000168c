/*
 * Fetches the price rules for one route and reports them to a BillingRuleFastLineView.
 * getBillingRule builds the call from FastLinePriceRuleManager with the route id, starts it
 * through a BeanNetUnit and stores the unit for cancelBiz. Unlike the layout-based presenters,
 * failures are shown as dialogs. The first click listener reissues getBillingRule with the same
 * route id, and the second listener argument is null. Progress is shown and hidden through the
 * load callbacks.
 */
package com.tt.travel_and.user.presenter.impl;

import android.content.DialogInterface;

import com.tt.travel_and.common.net.listener.NetBeanListener;
import com.tt.travel_and.common.net.unit.BeanNetUnit;
import com.tt.travel_and.user.bean.FastLinePriceRuleBean;
import com.tt.travel_and.user.callmanager.FastLinePriceRuleManager;
import com.tt.travel_and.user.presenter.FastLineBillingRulePresenter;
import com.tt.travel_and.user.view.BillingRuleFastLineView;

import java.util.List;

public class FastLineBillingRulePresenterImpl extends FastLineBillingRulePresenter<BillingRuleFastLineView> {
    /**
     * Holds the latest request only; retries started from the dialogs overwrite it.
     */
    BeanNetUnit fastLineBillingRuleRequest;

    @Override
    public void cancelBiz() {
        cancelRequest(fastLineBillingRuleRequest);
    }


    @Override
    public void getBillingRule(final String routeId) {
        // routeId is final so the dialog listeners can reuse it for a retry.
        fastLineBillingRuleRequest = new BeanNetUnit<List<FastLinePriceRuleBean>>().setCall(FastLinePriceRuleManager.getPriceRule(routeId))
                .request(new NetBeanListener<List<FastLinePriceRuleBean>>() {
                    @Override
                    public void onSuc(List<FastLinePriceRuleBean> data) {
                        // The rules arrive as a list, which the view receives whole. A null list
                        // is ignored, while an empty list still reaches the view.
                        if (data != null && view != null) {
                            view.getFastLinePriceRuleSuc(data);
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        if (view != null) {
                            view.toast(message);
                            // The dialog's click listener calls getBillingRule again; null is
                            // passed for the second listener.
                            view.dialogShowNetError(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    getBillingRule(routeId);
                                }
                            }, null);
                        }
                    }

                    @Override
                    public void onLoadStart() {
                        if (view != null) {
                            // Exception pages from an earlier attempt are hidden before progress
                            // is shown.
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
                            // Network errors get the same retry dialog as onFail, but without the
                            // toast.
                            view.dialogShowNetError(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    getBillingRule(routeId);
                                }
                            }, null);
                        }
                    }

                    @Override
                    public void onSysErr(int sysStatus, String message) {
                        if (view != null) {
                            // System errors put the server message into their own dialog with the
                            // same retry; sysStatus is unused.
                            view.dialogShowSystemError(message, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    getBillingRule(routeId);
                                }
                            }, null);
                        }
                    }


                });

    }

}
