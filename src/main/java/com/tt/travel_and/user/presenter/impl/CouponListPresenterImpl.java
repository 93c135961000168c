/*
 * Loads a coupon list for a token and coupon type and hands it to a CouponListView. getCouponList
 * issues the call from CouponnListManager through a BeanNetUnit, stores the unit so cancelBiz can
 * cancel it, and routes each listener callback to the view. A page with coupons is unwrapped to
 * its list. An empty page, a failure, a network error or a system error each shows a layout whose
 * retry repeats getCouponList with the same token and type. No page argument is passed, so each
 * call asks for the same query.
 */
package com.tt.travel_and.user.presenter.impl;

import com.tt.travel_and.base.bean.PageBean;
import com.tt.travel_and.common.net.listener.NetBeanListener;
import com.tt.travel_and.common.net.unit.BeanNetUnit;
import com.tt.travel_and.common.utils.CollectionUtil;
import com.tt.travel_and.common.widget.ThrowLayout;
import com.tt.travel_and.pay.bean.CouponBean;
import com.tt.travel_and.user.callmanager.CouponnListManager;
import com.tt.travel_and.user.presenter.CouponListPresenter;
import com.tt.travel_and.user.view.CouponListView;

public class CouponListPresenterImpl extends CouponListPresenter<CouponListView> {
    /**
     * Holds only the latest request; a retry replaces it.
     */
    BeanNetUnit couponListRequest;

    @Override
    public void getCouponList(final String token, final String couponType) {
        couponListRequest = new BeanNetUnit<PageBean<CouponBean>>()
                .setCall(CouponnListManager.getCouponListCall(token,couponType))
                .request(new NetBeanListener<PageBean<CouponBean>>() {
                    @Override
                    public void onSuc(PageBean<CouponBean> couponBeanPageBean) {
                        if (view != null){
                            // The view receives the inner list, not the page. For example, a page
                            // with three coupons passes those three, while an empty list shows the
                            // empty-data layout instead.
                            if (CollectionUtil.isNotEmpty(couponBeanPageBean.getList())){
                                view.getCouponListSuc(couponBeanPageBean.getList());
                            }else {
                                // The empty state also gets a retry, which calls getCouponList
                                // with the same arguments.
                                view.showNullMessageLayout(new ThrowLayout.OnRetryListener() {
                                    @Override
                                    public void onRetry() {
                                        getCouponList(token,couponType);
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        if (view != null) {
                            // Server-reported failures get both the message toast and the network
                            // error layout.
                            view.toast(message);
                            view.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getCouponList(token,couponType);
                                }
                            });
                        }
                    }

                    @Override
                    public void onLoadStart() {
                        if (view != null) {
                            // Error and empty pages from a previous attempt are hidden before
                            // progress shows, so a retry does not leave the old page on screen.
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
                            // Network errors show the layout without a toast.
                            view.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getCouponList(token,couponType);
                                }
                            });                        }
                    }

                    @Override
                    public void onSysErr(int sysCode,String message) {
                        if (view != null) {
                            // System errors show the server message in the layout; sysCode is
                            // ignored.
                            view.showSysErrLayout(message, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getCouponList(token,couponType);
                                }
                            });
                        }
                    }

                });
    }

    @Override
    public void cancelBiz() {
        cancelRequest(couponListRequest);
    }
}
