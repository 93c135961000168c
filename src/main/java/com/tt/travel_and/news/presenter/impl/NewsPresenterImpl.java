/*
 * Fetches pages of news for the list screen and pushes them to NewsView. pageBean carries paging
 * state between calls. A refresh replaces it with a new PageBean and re-enables load-more, and the
 * request is built from it. A successful response then replaces it, so the next load-more sends
 * what the server returned. An empty page ends paging through onLoadAll, and every failure shows
 * an error page whose retry repeats the call with the same arguments.
 */
package com.tt.travel_and.news.presenter.impl;

import com.tt.travel_and.R;
import com.tt.travel_and.base.bean.PageBean;
import com.tt.travel_and.common.net.listener.NetBeanListener;
import com.tt.travel_and.common.net.unit.BeanNetUnit;
import com.tt.travel_and.common.utils.CollectionUtil;
import com.tt.travel_and.common.widget.ThrowLayout;
import com.tt.travel_and.news.bean.NewsBean;
import com.tt.travel_and.news.callmanager.NewsCallManager;
import com.tt.travel_and.news.presenter.NewsPresenter;
import com.tt.travel_and.news.view.NewsView;

public class NewsPresenterImpl extends NewsPresenter<NewsView> {
    /**
     * Only the refresh branch creates this, so a refresh call must come before any load-more.
     */
    private PageBean pageBean;

    private BeanNetUnit netUnit;

    @Override
    public void getNews(final String types, final String keyword, final boolean refresh) {
        if (refresh) {
            pageBean = new PageBean<>();
            // Re-enables load-more in case an earlier empty page switched it off through
            // onLoadAll.
            view.onReload();
        }
        netUnit = new BeanNetUnit<PageBean<NewsBean>>()
                .setCall(NewsCallManager.getNews(types, keyword, pageBean))
                .request(new NetBeanListener<PageBean<NewsBean>>() {

                    @Override
                    public void onSuc(PageBean<NewsBean> data) {
                        if (view != null && data != null) {
                            // The server's PageBean becomes the state the next load-more request
                            // is built from.
                            pageBean = data;
                            // The list reaches the view before the empty check, so an empty
                            // refresh still clears what is shown.
                            view.getNewsSuc(pageBean.getList(), refresh);
                            // Example: a load-more that returns no items toasts common_load_all,
                            // while a refresh that returns none shows the empty layout with a
                            // retry. In both cases load-more is then turned off.
                            if (CollectionUtil.isEmpty(data.getList())) {
                                if (!refresh) {
                                    view.toast(R.string.common_load_all);
                                } else {
                                    view.showNullMessageLayout(new ThrowLayout.OnRetryListener() {
                                        @Override
                                        public void onRetry() {
                                            getNews(types, keyword, refresh);
                                        }
                                    });
                                }
                                view.onLoadAll();
                            }
                        }
                    }

                    @Override
                    public void onFail(int retCode, String msg) {
                        if (view != null) {
                            view.toast(msg);
                            view.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getNews(types, keyword, refresh);
                                }
                            });
                        }
                    }

                    @Override
                    public void onLoadStart() {
                        if (view != null) {
                            // Only error pages are hidden at start, and no progress view is shown,
                            // unlike the detail presenter; onLoadFinished still calls
                            // hideProgress.
                            view.hideExpectionPages();
                        }
                    }

                    @Override
                    public void onLoadFinished() {
                        if (view != null) {
                            view.hideProgress();
                            // Ends the list's refresh and load-more animations through the
                            // activity.
                            view.onLoadFinished();
                        }
                    }

                    @Override
                    public void onNetErr() {
                        if (view != null) {
                            view.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getNews(types, keyword, refresh);
                                }
                            });
                        }
                    }

                    @Override
                    public void onSysErr(int retCode, String msg) {
                        if (view != null) {
                            view.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getNews(types, keyword, refresh);
                                }
                            });
                        }
                    }
                });
    }

    @Override
    public void cancelBiz() {
        // Only the request from the latest getNews is cancelled, because netUnit is overwritten on
        // every call.
        cancelRequest(netUnit);
    }
}
