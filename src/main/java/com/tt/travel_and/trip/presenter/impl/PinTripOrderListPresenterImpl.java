/*
 * Loads a paged trip order list, either the plain order list or the company order list, and feeds
 * each page to the view. Both methods share one page object, orderListPage. A refresh cancels both
 * list requests, resets the page and tells the view to reload. A non-refresh call sends the page
 * from the last successful response back to the call manager to fetch the next page. An empty page
 * ends paging: after a refresh it shows an empty-state layout, otherwise a load-all toast, and in
 * both cases the view is told that everything is loaded. Failures show full-page layouts whose
 * retry repeats the same call with the same arguments.
 */
package com.tt.travel_and.trip.presenter.impl;

import com.tt.travel_and.R;
import com.tt.travel_and.common.net.listener.NetBeanListener;
import com.tt.travel_and.common.net.unit.BeanNetUnit;
import com.tt.travel_and.common.utils.CollectionUtil;
import com.tt.travel_and.common.widget.ThrowLayout;
import com.tt.travel_and.route.bean.PinTripOrderListPageBean;
import com.tt.travel_and.trip.callmanager.PinTripOrderListCallManager;
import com.tt.travel_and.trip.presenter.PinTripOrderListPresenter;
import com.tt.travel_and.trip.view.PinTripOrderListView;

public class PinTripOrderListPresenterImpl extends PinTripOrderListPresenter<PinTripOrderListView> {
    /**
     * Only the latest request of each kind is held, and both are cancelled together on a refresh
     * and in cancelBiz.
     */
    BeanNetUnit orderListUnit;
    BeanNetUnit companyOrderListUnit;
    /**
     * Holds the paging state shared by both list types. It stays null until the first refresh or
     * the first non-null success, so a non-refresh call made before either passes null to the call
     * manager.
     */
    private PinTripOrderListPageBean orderListPage;

    @Override
    public void getOrderList(final String orderType, final String keyword, final boolean refresh) {
        // A refresh passes both units to cancelRequest, not just this one, because both lists
        // write their results into the same orderListPage.
        if (refresh) {
            cancelRequest(orderListUnit,
                    companyOrderListUnit);
            orderListPage = new PinTripOrderListPageBean();
            // view is used here without a null check, so a refresh requires an attached view.
            view.onReload();
        }
        orderListUnit = new BeanNetUnit<PinTripOrderListPageBean>()
                .setCall(PinTripOrderListCallManager.getOrderListCall(orderType, keyword, orderListPage))
                .request(new NetBeanListener<PinTripOrderListPageBean>() {
                    @Override
                    public void onSuc(PinTripOrderListPageBean response) {
                        // A null response leaves orderListPage unchanged and gives the view no
                        // result callback.
                        if (response != null && view != null) {
                            // Storing the response is what moves paging forward: the next
                            // non-refresh call hands this object to the call manager.
                            orderListPage = response;
                            view.onGetOrderListSuc(orderListPage.getRecords(), refresh);
                            // For example, a refresh that returns no records shows the empty-state
                            // layout, while a later-page call that returns none toasts the
                            // load-all message; onLoadAll follows in both cases, and
                            // onGetOrderListSuc has already received the empty records.
                            if (CollectionUtil.isEmpty(response.getRecords())) {
                                if (!refresh) {
                                    view.toast(R.string.common_load_all);
                                } else {
                                    view.showNullMessageLayout(new ThrowLayout.OnRetryListener() {
                                        @Override
                                        public void onRetry() {
                                            // Retrying from the empty state repeats the refresh,
                                            // which resets the page again.
                                            getOrderList(orderType, keyword, refresh);
                                        }
                                    });
                                }
                                view.onLoadAll();
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (view != null) {
                            view.toast(msg);
                            view.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getOrderList(orderType, keyword, refresh);
                                }
                            });
                        }
                    }

                    @Override
                    public void onLoadStart() {
                        // This only clears earlier error pages and shows no spinner, even though
                        // onLoadFinished still calls hideProgress.
                        if (view != null) {
                            view.hideExpectionPages();
                        }
                    }

                    @Override
                    public void onLoadFinished() {
                        if (view != null) {
                            view.hideProgress();
                            // The view hears this after every outcome, whether success, failure or
                            // error, once the request ends.
                            view.onLoadFinished();
                        }
                    }

                    @Override
                    public void onNetErr() {
                        if (view != null) {
                            view.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getOrderList(orderType, keyword, refresh);
                                }
                            });
                        }
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        if (view != null) {
                            view.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getOrderList(orderType, keyword, refresh);
                                }
                            });
                        }
                    }
                });
    }

    @Override
    public void getCompanyOrderList(final String orderType, final String keyword, final boolean refresh) {
        if (refresh) {
            cancelRequest(orderListUnit,
                    companyOrderListUnit);
            // This is the same reset as in getOrderList on the same field, so whichever list was
            // refreshed last owns the paging state.
            orderListPage = new PinTripOrderListPageBean();
            view.onReload();
        }
        // Mirrors getOrderList except for the call it uses and its retry target, which is this
        // method.
        companyOrderListUnit = new BeanNetUnit<PinTripOrderListPageBean>()
                .setCall(PinTripOrderListCallManager.getCompanyOrderListCall(orderType, keyword, orderListPage))
                .request(new NetBeanListener<PinTripOrderListPageBean>() {
                    @Override
                    public void onSuc(PinTripOrderListPageBean response) {
                        if (response != null && view != null) {
                            orderListPage = response;
                            view.onGetOrderListSuc(orderListPage.getRecords(), refresh);
                            if (CollectionUtil.isEmpty(response.getRecords())) {
                                if (!refresh) {
                                    view.toast(R.string.common_load_all);
                                } else {
                                    view.showNullMessageLayout(new ThrowLayout.OnRetryListener() {
                                        @Override
                                        public void onRetry() {
                                            getCompanyOrderList(orderType, keyword, refresh);
                                        }
                                    });
                                }
                                view.onLoadAll();
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (view != null) {
                            view.toast(msg);
                            view.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getCompanyOrderList(orderType, keyword, refresh);
                                }
                            });
                        }
                    }

                    @Override
                    public void onLoadStart() {
                        if (view != null) {
                            view.hideExpectionPages();
                        }
                    }

                    @Override
                    public void onLoadFinished() {
                        if (view != null) {
                            view.hideProgress();
                            view.onLoadFinished();
                        }
                    }

                    @Override
                    public void onNetErr() {
                        if (view != null) {
                            view.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getCompanyOrderList(orderType, keyword, refresh);
                                }
                            });
                        }
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        if (view != null) {
                            view.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getCompanyOrderList(orderType, keyword, refresh);
                                }
                            });
                        }
                    }
                });
    }

    @Override
    public void cancelBiz() {
        // Cancels both list requests but leaves orderListPage as it is, so a later non-refresh
        // call continues from the last page received.
        cancelRequest(orderListUnit,
                companyOrderListUnit);
    }
}
