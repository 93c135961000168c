/*
 * Loads one news message by id and reports to the attached NewsDetailView. Each request wraps the
 * call from NewsDetailCallManager in a BeanNetUnit. Its listener shows progress while loading and
 * delivers the result on success. On any failure it shows an error page whose retry repeats the
 * request with the captured messageId. Every callback checks view first, so nothing is sent to a
 * null view.
 */
package com.tt.travel_and.news.presenter.impl;

import com.tt.travel_and.common.net.listener.NetBeanListener;
import com.tt.travel_and.common.net.unit.BeanNetUnit;
import com.tt.travel_and.common.widget.ThrowLayout;
import com.tt.travel_and.news.bean.NewsDetailBean;
import com.tt.travel_and.news.callmanager.NewsDetailCallManager;
import com.tt.travel_and.news.presenter.NewsDetailPresenter;
import com.tt.travel_and.news.view.NewsDetailView;

public class NewsDetailPresenterImpl extends NewsDetailPresenter<NewsDetailView> {
    /**
     * Holds only the most recent request, which is the one cancelBiz cancels.
     */
    BeanNetUnit netUnit;
    @Override
    public void getNewsDetail(final String messageId) {
        netUnit=new BeanNetUnit<NewsDetailBean>()
                .setCall(NewsDetailCallManager.getNewsDetail(messageId))
                .request(new NetBeanListener<NewsDetailBean>() {
                    @Override
                    public void onSuc(NewsDetailBean data) {
                        if (view != null) {
                            view.getNewsDetailSuc(data);
                        }
                    }

                    @Override
                    public void onFail(int retCode, String msg) {
                        if (view != null) {
                            // A business failure both toasts the server message and shows the
                            // network error page; onNetErr shows the same page without a toast.
                            view.toast(msg);
                            view.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    // Retry reuses the captured messageId, so it repeats exactly
                                    // the request that failed.
                                    getNewsDetail(messageId);
                                }
                            });
                        }
                    }

                    @Override
                    public void onLoadStart() {
                        if (view != null) {
                            // Any error page left from a previous attempt is hidden before the
                            // progress view appears, so a retry shows only the spinner.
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
                            view.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getNewsDetail(messageId);
                                }
                            });
                        }
                    }

                    @Override
                    public void onSysErr(int retCode, String msg) {
                        if (view != null) {
                            // Unlike the other failures, the system error page displays msg
                            // itself.
                            view.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getNewsDetail(messageId);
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
