/*
 * Fetches the payment detail for one order and passes each stage of the network request to the
 * attached view. getPayDetail builds a BeanNetUnit from the call that PayDetailCallManager makes
 * for the order id. Its listener turns start, finish, success, failure, network error and system
 * error into progress, toast, result or error-layout calls on mView. Both error layouts retry by
 * calling getPayDetail again with the same id, and cancelBiz cancels whichever unit was stored
 * last.
 */
package com.tt.travel_and.pay.presenter.impl;

import com.tt.travel_and.common.net.listener.NetBeanListener;
import com.tt.travel_and.common.net.unit.BeanNetUnit;
import com.tt.travel_and.common.widget.ThrowLayout;
import com.tt.travel_and.pay.bean.PayDetailBean;
import com.tt.travel_and.pay.callmanager.PayDetailCallManager;
import com.tt.travel_and.pay.presenter.PayDetailPresenter;
import com.tt.travel_and.pay.view.PayDetailView;

public class PayDetailPresenterImpl extends PayDetailPresenter<PayDetailView> {

    /**
     * Holds only the most recent request. Each call to getPayDetail, including a retry, overwrites
     * it, so cancelBiz can never reach an earlier one.
     */
    BeanNetUnit netUnit;

    @Override
    public void getPayDetail(final String orderId) {
        netUnit = new BeanNetUnit<PayDetailBean>()
                .setCall(PayDetailCallManager.getPayDetailCall(orderId))
                .request(new NetBeanListener<PayDetailBean>() {
                    @Override
                    public void onSuc(PayDetailBean bean) {
                        // mView may be null by the time a callback runs, so every callback checks
                        // it before use.
                        if (mView != null) {
                            mView.getPayDetailSuc(bean);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (mView != null) {
                            mView.toast(msg);
                        }
                    }

                    @Override
                    public void onLoadStart() {
                        // Error pages are hidden before progress shows, so a retry started from an
                        // error layout replaces that layout with the progress indicator.
                        if (mView != null) {
                            mView.hideExpectionPages();
                            mView.showProgress();
                        }
                    }

                    @Override
                    public void onLoadFinished() {
                        if (mView != null) {
                            mView.hideProgress();
                        }
                    }

                    @Override
                    public void onNetErr() {
                        if (mView != null) {
                            mView.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getPayDetail(orderId);
                                }
                            });
                        }
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        if (mView != null) {
                            mView.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getPayDetail(orderId);
                                }
                            });
                        }
                    }
                });
    }

    @Override
    public void cancelBiz() {
        cancelRequest(netUnit);
    }
}
