/*
 * Fetches a paged list of invoice history for a type and feeds it to the view, either as a full
 * refresh or as a further page. The paging state lives in historyPage. A refresh replaces it with
 * a fresh PageBean and tells the view to reload, and the call is then built from it. A successful
 * response replaces it with the page the server returned, and the next load-more request starts
 * from that. An empty result ends paging through onLoadAll. Every error path offers a retry that
 * repeats the call with the same type and refresh flag.
 */
package com.tt.travel_and.user.presenter.impl;

import com.tt.travel_and.R;
import com.tt.travel_and.base.bean.PageBean;
import com.tt.travel_and.common.net.listener.NetBeanListener;
import com.tt.travel_and.common.net.unit.BeanNetUnit;
import com.tt.travel_and.common.utils.CollectionUtil;
import com.tt.travel_and.common.widget.ThrowLayout;
import com.tt.travel_and.user.bean.InvoiceHistoryBean;
import com.tt.travel_and.user.callmanager.InvoiceHistoryCallManager;
import com.tt.travel_and.user.presenter.InvoicesHistoryPresenter;
import com.tt.travel_and.user.view.InvoicesHistoryView;

public class InvoicesHistoryPresenterImpl extends InvoicesHistoryPresenter<InvoicesHistoryView> {

    /**
     * Holds the latest request unit. It is replaced on every call, retries included, and cancelled
     * by cancelBiz.
     */
    private BeanNetUnit historyNetUnit;

    /**
     * Paging state shared between calls. It stays null until a refresh call creates it or a
     * successful response replaces it.
     */
    private PageBean historyPage;

    @Override
    public void getInvoicesHisory(String type, final boolean isRefresh) {
        // A refresh discards the previous page state before the call is built, so the request
        // starts from a new PageBean rather than from the last server page.
        if (isRefresh) {
            historyPage = new PageBean<InvoiceHistoryBean>();
            view.onReload();
        }

        historyNetUnit = new BeanNetUnit<PageBean<InvoiceHistoryBean>>()
                .setCall(InvoiceHistoryCallManager.getInvoiceHistoryCall(type, historyPage))
                .request(new NetBeanListener<PageBean<InvoiceHistoryBean>>() {
                    @Override
                    public void onSuc(PageBean<InvoiceHistoryBean> bean) {
                        // A load-more response with an empty list toasts the all-loaded message. A
                        // refresh with an empty list shows the empty-content layout, whose button
                        // repeats the refresh. Both cases then call onLoadAll.
                        if (bean != null && view != null) {
                            // Storing the server's page here moves paging forward, because a later
                            // call with isRefresh false passes this object to
                            // getInvoiceHistoryCall.
                            historyPage = bean;
                            // The list is handed over before the empty check, so getHistorySuc
                            // also runs for an empty page, together with the isRefresh flag.
                            view.getHistorySuc(historyPage.getList(), isRefresh);

                            //如果请求结果为空
                            if (CollectionUtil.isEmpty(bean.getList())) {
                                //刷新(显示空页面)还是加载更多(弹出提示)
                                if (!isRefresh)
                                    view.toast(R.string.common_load_all);
                                else view.showCustomeLayout(context.getString(R.string.common_ept_content),
                                        R.mipmap.icon_common_net_error_prompt,
                                        context.getString(R.string.common_error_fresh),
                                        new ThrowLayout.OnRetryListener() {
                                            @Override
                                            public void onRetry() {
                                                // The retry keeps isRefresh, so from the empty page
                                                // it performs another full refresh.
                                                getInvoicesHisory(type, isRefresh);
                                            }
                                        });

                                //加载完毕
                                view.onLoadAll();
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String message) {
                        if (view != null) {
                            // The server message appears only in the toast. The layout shows the
                            // fixed network-error string with a refresh button.
                            view.toast(message);

                            view.showCustomeLayout(context.getString(R.string.common_neterror_exc),
                                    R.mipmap.icon_common_net_error_prompt,
                                    context.getString(R.string.common_error_fresh),
                                    new ThrowLayout.OnRetryListener() {
                                        @Override
                                        public void onRetry() {
                                            getInvoicesHisory(type, isRefresh);
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onLoadStart() {
                        if (view != null) view.hideExpectionPages();
                    }

                    @Override
                    public void onLoadFinished() {
                        // Ends both the progress indicator and the view's own list-loading state.
                        if (view != null) {
                            view.hideProgress();
                            view.onLoadFinished();
                        }
                    }

                    @Override
                    public void onNetErr() {
                        if (view != null)
                            view.showCustomeLayout(context.getString(R.string.common_neterror_exc),
                                    R.mipmap.icon_common_net_error_prompt,
                                    context.getString(R.string.common_error_fresh),
                                    new ThrowLayout.OnRetryListener() {
                                        @Override
                                        public void onRetry() {
                                            getInvoicesHisory(type, isRefresh);
                                        }
                                    });
                    }

                    @Override
                    public void onSysErr(int code, String message) {
                        if (view != null)
                            view.showCustomeLayout(context.getString(R.string.common_syserror_exc),
                                    R.mipmap.icon_common_net_error_prompt,
                                    context.getString(R.string.common_error_fresh),
                                    new ThrowLayout.OnRetryListener() {
                                        @Override
                                        public void onRetry() {
                                            getInvoicesHisory(type, isRefresh);
                                        }
                                    });
                    }
                });
    }

    @Override
    public void cancelBiz() {
        cancelRequest(historyNetUnit);
    }
}
