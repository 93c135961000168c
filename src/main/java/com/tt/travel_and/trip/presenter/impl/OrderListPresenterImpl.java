/*
 * Loads the passenger's orders page by page, keeping the paging state between calls in orderPage.
 * A call with initiative true starts over: it replaces orderPage with a fresh PageBean and tells
 * the view to reload. A call with initiative false sends the page object returned by the last
 * successful reply. Each successful reply becomes the new orderPage, its list goes to the view
 * with the initiative flag, and an empty list marks the end of data. Failures show error pages
 * whose retry repeats the call with the same arguments, including the flag.
 */
package com.tt.travel_and.trip.presenter.impl;

import com.tt.travel_and.R;
import com.tt.travel_and.base.bean.PageBean;
import com.tt.travel_and.common.net.listener.NetBeanListener;
import com.tt.travel_and.common.net.unit.BeanNetUnit;
import com.tt.travel_and.common.utils.CollectionUtil;
import com.tt.travel_and.common.widget.ThrowLayout;
import com.tt.travel_and.trip.bean.OrderBean;
import com.tt.travel_and.trip.callmanager.OrderListCallManager;
import com.tt.travel_and.trip.presenter.OrderListPresenter;
import com.tt.travel_and.trip.view.OrderListView;

public class OrderListPresenterImpl extends OrderListPresenter<OrderListView> {

    BeanNetUnit orderListRequest;

    /**
     * Paging state sent with each request. It stays null until the first initiative call or
     * successful reply sets it. Failures leave it untouched, so a retry with initiative false
     * resends the same page.
     */
    private PageBean orderPage ;


    @Override
    public void getOrderList(String passengerId, String payStatus, String orderId, boolean initiative) {
        // The reset happens before the request is built, so the fresh PageBean is what
        // getOrderListCall receives.
        if (initiative) {
            orderPage = new PageBean<OrderBean>();
            mView.onReload();
        }
        orderListRequest = new BeanNetUnit<PageBean<OrderBean>>()
                .setCall(OrderListCallManager.getOrderListCall(passengerId, payStatus, orderId, orderPage))
                .request(new NetBeanListener<PageBean<OrderBean>>() {
                    @Override
                    public void onSuc(PageBean<OrderBean> bean) {
                        if (bean != null && mView != null) {
                            orderPage = bean;
                            // The list is delivered before the emptiness check, so an empty list
                            // still reaches the view together with initiative.
                            mView.onGetOrderListSuc(orderPage.getList(), initiative);
                            // Trace for an empty reply with initiative false:
                            // onGetOrderListSuc(empty, false), then the common_load_all toast,
                            // then onLoadAll. With initiative true: onGetOrderListSuc(empty,
                            // true), then the empty-data page with retry, then onLoadAll.
                            if (CollectionUtil.isEmpty(bean.getList())) {
                                if (!initiative) {
                                    mView.toast(R.string.common_load_all);
                                } else {
                                    mView.showNullMessageLayout(new ThrowLayout.OnRetryListener() {
                                        @Override
                                        public void onRetry() {
                                            getOrderList(passengerId, payStatus, orderId, initiative);
                                        }
                                    });
                                }
                                mView.onLoadAll();
                            }

                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (mView != null) {
                            mView.toast(msg);
                            mView.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                            public void onRetry() {
                                    getOrderList(passengerId, payStatus, orderId, initiative);
                                }
                            });
                        }
                    }

                    @Override
                    public void onLoadStart() {
                        // Only clears error pages; no progress is shown at start. onLoadFinished
                        // still hides progress and then tells the view that loading ended.
                        if (mView != null) {
                            mView.hideExpectionPages();
                        }
                    }

                    @Override
                    public void onLoadFinished() {
                        if (mView != null) {
                            mView.hideProgress();
                            mView.onLoadFinished();
                        }
                    }

                    @Override
                    public void onNetErr() {
                        if (mView != null) {
                            mView.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getOrderList(passengerId, payStatus, orderId, initiative);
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
                                    getOrderList(passengerId, payStatus, orderId, initiative);
                                }
                            });
                        }
                    }
                });
    }

    @Override
    public void cancelBiz() {
        cancelRequest(orderListRequest);
    }
}
