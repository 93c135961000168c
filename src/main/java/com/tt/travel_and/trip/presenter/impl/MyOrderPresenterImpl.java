/*
 * Loads a list of routes for the screen behind MyOrderView and turns each outcome of that one
 * request into a view state. getRouteList builds the call from its two string arguments and keeps
 * the request handle in routeListRequest. The listener then drives the view: progress while
 * loading, the list on a non-empty reply, an empty-data page otherwise, and error pages on
 * failure. Every error and empty page carries a retry listener that calls getRouteList again with
 * the same two arguments. cancelBiz hands the stored handle to the inherited cancelRequest.
 */
package com.tt.travel_and.trip.presenter.impl;

import com.tt.travel_and.base.bean.PageBean;
import com.tt.travel_and.common.net.listener.NetBeanListener;
import com.tt.travel_and.common.net.unit.BeanNetUnit;
import com.tt.travel_and.common.utils.CollectionUtil;
import com.tt.travel_and.common.widget.ThrowLayout;
import com.tt.travel_and.route.bean.RouteBean;
import com.tt.travel_and.route.callmanager.RoutePlayCallManager;
import com.tt.travel_and.trip.presenter.MyOrderPresenter;
import com.tt.travel_and.trip.view.MyOrderView;

public class MyOrderPresenterImpl extends MyOrderPresenter<MyOrderView> {

    /**
     * Handle of the most recent route-list request. Each getRouteList call overwrites it,
     * including one made from a retry listener, so cancelBiz reaches only the latest request.
     */
    BeanNetUnit routeListRequest;


    @Override
    public void getRouteList(String endReferenceLatlng, String pinStatus) {
        routeListRequest = new BeanNetUnit<PageBean<RouteBean>>()
                .setCall(RoutePlayCallManager.getRouteListCall(endReferenceLatlng, pinStatus))
                .request(new NetBeanListener<PageBean<RouteBean>>() {
                    @Override
                    public void onSuc(PageBean<RouteBean> bean) {
                        // With no view there is nothing to update, so the reply is dropped without
                        // further checks.
                        if (mView == null) {
                            return;
                        }
                        // A null reply and a reply whose list is empty are handled alike. Both
                        // fall through to the empty-data page instead of delivering a list.
                        if (bean != null && CollectionUtil.isNotEmpty(bean.getList())) {
                            mView.getRouteListSuc(bean.getList());
                        } else {
                            mView.showNullMessageLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getRouteList(endReferenceLatlng, pinStatus);
                                }
                            });
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (mView != null) {
                            mView.toast(msg);
                            mView.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getRouteList(endReferenceLatlng, pinStatus);
                                }
                            });
                        }
                    }

                    @Override
                    public void onLoadStart() {
                        if (mView != null) {
                            // Clears any error or empty page left by an earlier attempt before
                            // progress is shown, so a retry starts from a clean screen.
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

                    // A transport failure gets the network error page with retry. Unlike onFail,
                    // it shows no toast, since this callback carries no message.
                    @Override
                    public void onNetErr() {
                        if (mView != null) {
                            mView.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getRouteList(endReferenceLatlng, pinStatus);
                                }
                            });
                        }
                    }

                    // For a system error the server message is passed into the error page itself
                    // rather than toasted.
                    @Override
                    public void onSysErr(int code, String msg) {
                        if (mView != null) {
                            mView.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getRouteList(endReferenceLatlng, pinStatus);
                                }
                            });
                        }
                    }
                });
    }

    @Override
    public void cancelBiz() {
        cancelRequest(routeListRequest);
    }
}
