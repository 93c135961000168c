/*
 * Loads invoiceable shared-trip orders page by page for an InvoicePinListView, using a
 * PinTripOrderListPageBean as paging state. A reload swaps in a new page bean and calls the view's
 * onReload. Every request is built from the current bean, and every successful response becomes
 * the new current bean, so successive non-reload calls follow the server's paging. Records from
 * each response go to the view with the reload flag. An empty result either toasts common_load_all
 * or, on reload, shows the empty layout; both cases then call onLoadAll. Every error layout
 * retries with the original arguments.
 */
package com.tt.travel_and.user.presenter.impl;

import com.tt.travel_and.R;
import com.tt.travel_and.common.net.listener.NetBeanListener;
import com.tt.travel_and.common.net.unit.BeanNetUnit;
import com.tt.travel_and.common.utils.CollectionUtil;
import com.tt.travel_and.common.widget.ThrowLayout;
import com.tt.travel_and.route.bean.PinTripOrderListPageBean;
import com.tt.travel_and.user.callmanager.InvoicePinListManager;
import com.tt.travel_and.user.presenter.InvoicePinListPresenter;
import com.tt.travel_and.user.view.InvoicePinListView;

public class InvoicePinListPresenterImpl extends InvoicePinListPresenter<InvoicePinListView> {
    /**
     * Holds the latest request; retries and new pages overwrite it before cancelBiz can reach the
     * old one.
     */
    BeanNetUnit invoicePinListRequest;
    /**
     * Changed only on reload and on success, so after a failure a retry reuses the bean that
     * produced the failed request.
     */
    private  PinTripOrderListPageBean invoicePinListPage;
    @Override
    public void getInvoiceList(final String paxtoken, final String xTransactionId, final boolean reload) {
        // Resetting here means a reload always builds its request from a new
        // PinTripOrderListPageBean, whatever the previous responses held.
        if (reload) {
            invoicePinListPage = new PinTripOrderListPageBean();
            view.onReload();
        }
        // InvoicePinListManager receives the current page bean together with the token and
        // transaction id.
        invoicePinListRequest = new BeanNetUnit<PinTripOrderListPageBean>()
                .setCall(InvoicePinListManager.getInvoiceListCall(paxtoken, xTransactionId, invoicePinListPage))
                .request(new NetBeanListener<PinTripOrderListPageBean>() {
                    @Override
                    public void onSuc(PinTripOrderListPageBean pinOrderBeanPageBean) {
                        if (pinOrderBeanPageBean == null || view == null) {
                            return;
                        }
                        // Keeping the returned bean advances paging for the next non-reload call.
                        invoicePinListPage = pinOrderBeanPageBean;
                        // This page type exposes its items through getRecords; they reach the view
                        // even when empty.
                        view.getInvoiceListSuc(pinOrderBeanPageBean.getRecords(), reload);
                        // For example, if a second page returns no records, the toast appears and
                        // onLoadAll follows; if a reload returns none, the empty layout with a
                        // retry appears instead.
                        if (CollectionUtil.isEmpty(pinOrderBeanPageBean.getRecords())) {
                            if (!reload) {
                                view.toast(R.string.common_load_all);
                            } else {
                                view.showNullMessageLayout(new ThrowLayout.OnRetryListener() {
                                    @Override
                                    public void onRetry() {
                                        getInvoiceList(paxtoken, xTransactionId, reload);
                                    }
                                });
                            }
                            view.onLoadAll();
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        if (view != null) {
                            // A business failure toasts the message and also shows the network
                            // error layout.
                            view.toast(message);
                            view.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getInvoiceList(paxtoken, xTransactionId, reload);
                                }
                            });
                        }
                    }

                    @Override
                    public void onLoadStart() {
                        if (view != null) {
                            // Only exception pages are hidden here; no progress is shown at load
                            // start.
                            view.hideExpectionPages();
                        }
                    }

                    @Override
                    public void onLoadFinished() {
                        if (view != null) {
                            // When loading finishes, the view's progress is hidden and its own
                            // onLoadFinished is called.
                            view.hideProgress();
                            view.onLoadFinished();
                        }
                    }

                    @Override
                    public void onNetErr() {
                        if (view != null) {
                            // A network error shows the layout without a toast.
                            view.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getInvoiceList(paxtoken, xTransactionId, reload);
                                }
                            });
                        }
                    }

                    @Override
                    public void onSysErr(int sysCode,String message) {
                        if (view != null) {
                            // sysCode is not used; the server message is shown in the layout.
                            view.showSysErrLayout(message, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getInvoiceList(paxtoken, xTransactionId, reload);
                                }
                            });
                        }
                    }

                });
    }

    @Override
    public void cancelBiz() {
        cancelRequest(invoicePinListRequest);
    }
}
