/*
 * Loads one invoice history record by id and type and passes it to the attached view. Each failure
 * kind becomes an error layout with a retry action. getInvoicesHisory builds a BeanNetUnit around
 * the detail call and keeps it in detailNetUnit so that cancelBiz can cancel the request. A retry
 * calls getInvoicesHisory again with the same id and type, which replaces that field with a fresh
 * unit.
 */
package com.tt.travel_and.user.presenter.impl;

import com.tt.travel_and.R;
import com.tt.travel_and.common.net.listener.NetBeanListener;
import com.tt.travel_and.common.net.unit.BeanNetUnit;
import com.tt.travel_and.common.widget.ThrowLayout;
import com.tt.travel_and.user.bean.InvoiceHistoryDetailBean;
import com.tt.travel_and.user.callmanager.InvoiceHistoryCallManager;
import com.tt.travel_and.user.presenter.InvoicesHistoryDetailPresenter;
import com.tt.travel_and.user.view.InvoicesHistoryDetailView;

public class InvoicesHistoryDetailPresenterImpl extends InvoicesHistoryDetailPresenter<InvoicesHistoryDetailView> {

    /**
     * Holds the unit from the most recent getInvoicesHisory call. Each retry overwrites it, so
     * cancelBiz only reaches the latest request.
     */
    private BeanNetUnit detailNetUnit;

    @Override
    public void getInvoicesHisory(String id, String type) {
        detailNetUnit = new BeanNetUnit<InvoiceHistoryDetailBean>()
                .setCall(InvoiceHistoryCallManager.getInvoiceHistoryDetailCall(id, type))
                .request(new NetBeanListener<InvoiceHistoryDetailBean>() {
                    @Override
                    public void onSuc(InvoiceHistoryDetailBean bean) {
                        // A null bean is dropped silently, so in that case the view gets neither
                        // data nor an error page.
                        if (bean != null && view != null)
                            view.getInvoiceHistoryDetailSuc(bean);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        if (view != null) {
                            view.toast(message);
                            // The server message is shown twice: once as a toast and once as the
                            // text of the error layout, whose retry button runs the same request
                            // again.
                            view.showCustomeLayout(message,
                                    R.mipmap.icon_common_net_error_prompt,
                                    context.getString(R.string.common_error_retry),
                                    new ThrowLayout.OnRetryListener() {
                                        @Override
                                        public void onRetry() {
                                            getInvoicesHisory(id, type);
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onLoadStart() {
                        // Hides any error layout left by an earlier failure before loading starts,
                        // so a retry begins from the normal page.
                        if (view != null) view.hideExpectionPages();
                    }

                    @Override
                    public void onLoadFinished() {
                        if (view != null) view.hideProgress();
                    }

                    @Override
                    public void onNetErr() {
                        // This callback gets no message, so the layout shows the generic
                        // network-error string instead.
                        if (view != null)
                            view.showCustomeLayout(context.getString(R.string.common_neterror_exc),
                                    R.mipmap.icon_common_net_error_prompt,
                                    context.getString(R.string.common_error_retry),
                                    new ThrowLayout.OnRetryListener() {
                                        @Override
                                        public void onRetry() {
                                            getInvoicesHisory(id, type);
                                        }
                                    });
                    }

                    @Override
                    public void onSysErr(int code, String message) {
                        // System errors show a fixed string and ignore both code and message. Only
                        // onFail puts server text on screen.
                        if (view != null)
                            view.showCustomeLayout(context.getString(R.string.common_syserror_exc),
                                    R.mipmap.icon_common_net_error_prompt,
                                    context.getString(R.string.common_error_retry),
                                    new ThrowLayout.OnRetryListener() {
                                        @Override
                                        public void onRetry() {
                                            getInvoicesHisory(id, type);
                                        }
                                    });
                    }
                });
    }

    @Override
    public void cancelBiz() {
        cancelRequest(detailNetUnit);
    }
}
