/*
 * Fetches a PageBean of PinOrderBean items for the given pinId and pinIds list and hands the
 * outcome to PinOrderListView. The initiative flag does not change the request. It is only
 * forwarded to the view with the list and decides how an empty reply is shown. Each successful
 * reply is kept in pinOrderPage. Failures show error pages whose retry repeats the call with the
 * same arguments, and cancelBiz cancels the stored request.
 */
package com.tt.travel_and.trip.presenter.impl;

import com.tt.travel_and.R;
import com.tt.travel_and.base.bean.PageBean;
import com.tt.travel_and.common.net.listener.NetBeanListener;
import com.tt.travel_and.common.net.unit.BeanNetUnit;
import com.tt.travel_and.common.utils.CollectionUtil;
import com.tt.travel_and.common.widget.ThrowLayout;
import com.tt.travel_and.route.bean.PinOrderBean;
import com.tt.travel_and.route.callmanager.RoutePinCallManager;
import com.tt.travel_and.trip.presenter.PinOrderListPresenter;
import com.tt.travel_and.trip.view.PinOrderListView;

import java.util.List;

/**
 * desc: 拼单的订单列表处理
 */

public class PinOrderListPresenterImpl extends PinOrderListPresenter<PinOrderListView> {

    /**
     * Holds the last successful page. The request is built from pinId and pinIds only, so this
     * field does not carry paging into the next call.
     */
    private PageBean pinOrderPage ;
    BeanNetUnit pinOrderRequest;

    @Override
    public void getPinOrder(String pinId, List<String> pinIds, boolean initiative) {
        // Unlike the order list, initiative true does not reset any state or ask the view to
        // reload before this request.
        pinOrderRequest = new BeanNetUnit<PageBean<PinOrderBean>>()
                .setCall(RoutePinCallManager.getPinOrderCall(pinId, pinIds))
                .request(new NetBeanListener<PageBean<PinOrderBean>>() {
                    @Override
                    public void onSuc(PageBean<PinOrderBean> bean) {
                        if (bean != null && mView != null) {
                            pinOrderPage = bean;
                            // The list is passed before the emptiness check, so an empty list
                            // still reaches the view together with initiative.
                            mView.getPinOrderSuc(pinOrderPage.getList(), initiative);
                            // Trace for an empty list: with initiative false it shows the
                            // common_load_all toast, and with initiative true it shows the
                            // empty-data page with retry. Both end with onLoadAll.
                            if (CollectionUtil.isEmpty(bean.getList())) {
                                if (!initiative) {
                                    mView.toast(R.string.common_load_all);
                                } else {
                                    mView.showNullMessageLayout(new ThrowLayout.OnRetryListener() {
                                        @Override
                                        public void onRetry() {
                                            getPinOrder(pinId, pinIds, initiative);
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
                                    getPinOrder(pinId, pinIds, initiative);
                                }
                            });
                        }
                    }

                    @Override
                    public void onLoadStart() {
                        // Only clears error pages; progress is not shown at start. onLoadFinished
                        // still hides it and then tells the view that loading ended.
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
                                    getPinOrder(pinId, pinIds, initiative);
                                }
                            });
                        }
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        if (mView != null) {
                            mView.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                                // This retry, like those in the other error paths, re-calls
                                // getPinOrder with the same pinId, the same pinIds list object and
                                // the same initiative.
                                @Override
                                public void onRetry() {
                                    getPinOrder(pinId, pinIds, initiative);

                                }
                            });
                        }
                    }
                });
    }

    @Override
    public void cancelBiz() {
        cancelRequest(pinOrderRequest);
    }

}
