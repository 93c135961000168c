/*
 * Fetches a price rule for a trip and reports it to a BillingRuleView. getBillingRule builds the
 * call through RoutePlayCallManager, starts it through a BeanNetUnit and keeps the unit in a field
 * so cancelBiz can pass it to cancelRequest. The anonymous listener maps each outcome onto the
 * view: progress while loading, the rule on success, and a toast or an error layout on failure.
 * Every error layout carries a retry listener that calls getBillingRule again with the same
 * captured arguments.
 */
package com.tt.travel_and.user.presenter.impl;

import com.tt.travel_and.common.net.listener.NetBeanListener;
import com.tt.travel_and.common.net.unit.BeanNetUnit;
import com.tt.travel_and.common.widget.ThrowLayout;
import com.tt.travel_and.route.bean.PriceRuleBean;
import com.tt.travel_and.route.callmanager.RoutePlayCallManager;
import com.tt.travel_and.user.presenter.BillingRulePresenter;
import com.tt.travel_and.user.view.BillingRuleView;

public class BillingRulePresenterImpl extends BillingRulePresenter<BillingRuleView> {
    /**
     * Holds the most recent request only; each call, retries included, overwrites it, so cancelBiz
     * reaches just the latest one.
     */
    BeanNetUnit billingRuleRequest;

    @Override
    public void cancelBiz() {
        cancelRequest(billingRuleRequest);
    }


    @Override
    public void getBillingRule(final String type,final String startLatitude,final String startLongitude,
                               final String tripType) {
        // The parameters are final because the anonymous listeners capture them to replay the
        // request on retry.
        billingRuleRequest = new BeanNetUnit<PriceRuleBean>().setCall(RoutePlayCallManager.getPriceRule(type,startLatitude,startLongitude,tripType))
                .request(new NetBeanListener<PriceRuleBean>() {
                    @Override
                    public void onSuc(PriceRuleBean data) {
                        // A null rule is ignored without telling the view; the view itself can be
                        // null, so every callback checks it first.
                        if (data != null && view != null) {
                            view.getBillingRuleSuc(data);
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        if (view != null) {
                            // A business failure shows the server message as a toast and also the
                            // network error layout with a retry.
                            view.toast(message);
                            view.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getBillingRule(type,startLatitude,startLongitude,tripType);
                                }
                            });
                        }
                    }

                    @Override
                    public void onLoadStart() {
                        if (view != null) {
                            // Error pages left by an earlier attempt, such as one that led to a
                            // retry, are hidden before progress is shown.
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
                            // Unlike onFail, a network error shows only the layout, with no toast.
                            view.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getBillingRule(type,startLatitude,startLongitude,tripType);
                                }
                            });
                        }
                    }

                    @Override
                    public void onSysErr(int sysStatus, String message) {
                        if (view != null) {
                            // A system error puts the server message into its layout instead of a
                            // toast; sysStatus is not used.
                            view.showSysErrLayout(message, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getBillingRule(type,startLatitude,startLongitude,tripType);
                                }
                            });
                        }
                    }


                });

    }


}
