/*
 * Loads invoiceable orders page by page for an InvoiceListView. The field invoiceListPage carries
 * paging state between calls. A reload replaces it with a new PageBean and tells the view to
 * reset, each request is built from it, and each successful response replaces it, so the next
 * non-reload call continues from the page the server returned. Success hands the list and the
 * reload flag to the view, and an empty list leads to onLoadAll. Failures show layouts whose
 * retries repeat the call with the same arguments, including the reload flag.
 */
package com.tt.travel_and.user.presenter.impl;

import com.tt.travel_and.R;
import com.tt.travel_and.base.bean.PageBean;
import com.tt.travel_and.common.net.listener.NetBeanListener;
import com.tt.travel_and.common.net.unit.BeanNetUnit;
import com.tt.travel_and.common.utils.CollectionUtil;
import com.tt.travel_and.common.widget.ThrowLayout;
import com.tt.travel_and.trip.bean.OrderBean;
import com.tt.travel_and.user.callmanager.InvoiceListManager;
import com.tt.travel_and.user.presenter.InvoiceListPresenter;
import com.tt.travel_and.user.view.InvoiceListView;

public class InvoiceListPresenterImpl extends InvoiceListPresenter<InvoiceListView> {
    /**
     * Holds the latest request, which cancelBiz hands to cancelRequest.
     */
    BeanNetUnit invoiceListRequest;
    /**
     * Only onSuc and a reload change this field. A failed load leaves it as it was, so retrying a
     * non-reload call builds the request from the same page again.
     */
    private  PageBean<OrderBean> invoiceListPage;
    @Override
    public void getInvoiceList(final String paxtoken, final String xTransactionId, final boolean reload) {
        // A reload starts from a fresh PageBean and calls the view's onReload before the request
        // goes out.
        if (reload) {
            invoiceListPage = new PageBean<>();
            view.onReload();
        }
        // The current page object is handed to InvoiceListManager along with the token and
        // transaction id to build the call.
        invoiceListRequest = new BeanNetUnit<PageBean<OrderBean>>()
                .setCall(InvoiceListManager.getInvoiceListCall(paxtoken, xTransactionId, invoiceListPage))
                .request(new NetBeanListener<PageBean<OrderBean>>() {
                    @Override
                    public void onSuc(PageBean<OrderBean> orderBeanPageBean) {
                        if (orderBeanPageBean == null || view == null) {
                            return;
                        }
                        // Storing the response page is what moves paging forward for the next
                        // call.
                        invoiceListPage = orderBeanPageBean;
                        // The view gets the list before the empty check, so an empty list is
                        // delivered too, together with the reload flag.
                        view.getInvoiceListSuc(orderBeanPageBean.getList(), reload);
                        // Example: a reload that returns no orders shows the empty layout, while a
                        // later page that returns none toasts common_load_all. In both cases
                        // onLoadAll is then called.
                        if (CollectionUtil.isEmpty(orderBeanPageBean.getList())) {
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
                        // No progress is shown here, unlike the single-request presenters; only
                        // old exception pages are hidden.
                        if (view != null) {
                            view.hideExpectionPages();
                        }
                    }

                    @Override
                    public void onLoadFinished() {
                        if (view != null) {
                            // When loading finishes, both hideProgress and the view's own
                            // onLoadFinished are called.
                            view.hideProgress();
                            view.onLoadFinished();
                        }
                    }

                    @Override
                    public void onNetErr() {
                        if (view != null) {
                            // A network error shows the layout without a toast; the retry keeps
                            // the original reload flag, so a reload retry resets paging again.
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
                            // sysCode is unused; the message goes into the system error layout.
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
        cancelRequest(invoiceListRequest);
    }
}
