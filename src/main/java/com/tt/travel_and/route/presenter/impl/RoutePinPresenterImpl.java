/*
 * Serves the pooled-ride route list. It fetches pool orders, the routes matching a start, end and
 * time, and the stations on a chosen route, and forwards each result to RoutePinView. Route
 * loading drives the page's state layouts: it hides old exception pages on start, shows an empty
 * layout for one failure code, and shows error layouts whose retry re-runs the same query. Order
 * and station requests only toast their errors. The latest unit of each request is kept so
 * cancelBiz can cancel all three.
 */
package com.tt.travel_and.route.presenter.impl;

import com.tt.travel_and.R;
import com.tt.travel_and.base.bean.PageBean;
import com.tt.travel_and.common.net.listener.NetBeanListener;
import com.tt.travel_and.common.net.unit.BeanNetUnit;
import com.tt.travel_and.common.utils.CollectionUtil;
import com.tt.travel_and.common.widget.ThrowLayout;
import com.tt.travel_and.route.bean.PinOrderBean;
import com.tt.travel_and.route.bean.PinRouteBean;
import com.tt.travel_and.route.bean.PinSiteBean;
import com.tt.travel_and.route.callmanager.RoutePinCallManager;
import com.tt.travel_and.route.presenter.RoutePinPresenter;
import com.tt.travel_and.route.view.RoutePinView;

import java.util.List;

/**
 * @ClassName: RoutePinPresenterImpl
 * @Description: 拼车路线列表的P层实现类
 */

public class RoutePinPresenterImpl extends RoutePinPresenter<RoutePinView> {


    /**
     * 获取拼单信息的网络请求回调类
     */
    BeanNetUnit pinOrderNet;


    /**
     * 获取拼车线路的网络请求回调类
     */
    BeanNetUnit pinRouteNet;

    /**
     * 获取拼车站点的网络请求回调类
     */
    BeanNetUnit siteNet;

    /**
     * 获取拼单的信息和拼单内的用户信息
     *
     * @param orderId    所选择的拼单orderId
     * @param orderCount 当前拼单内的人数
     */
    @Override
    public void getPinOrder(String orderId, List<String> orderCount) {
        // orderCount is passed to the call manager as given. Only a non-null page with a non-empty
        // list reaches the view; an empty result is ignored.
        pinOrderNet = new BeanNetUnit<>().setCall(RoutePinCallManager.getPinOrderCall(orderId, orderCount)).request(new NetBeanListener<PageBean<PinOrderBean>>() {

            @Override
            public void onSuc(PageBean<PinOrderBean> data) {
                if (null != view && null != data && CollectionUtil.isNotEmpty(data.getList())) {
                    view.getPinOrderSuc(data.getList());
                }
            }

            @Override
            public void onFail(int errorCode, String message) {
                if (null != view) {
                    view.toast(message);
                }
            }

            @Override
            public void onNetErr() {
                if (null != view) {
                    view.toast(context.getString(R.string.common_net_error_prompt));
                }
            }

            @Override
            public void onSysErr(int responseCode, String errorMsg) {
                if (null != view) {
                    view.toast(errorMsg);
                }
            }


            // No progress is shown for pool-order loading.
            @Override
            public void onLoadStart() {
            }

            @Override
            public void onLoadFinished() {
            }
        });
    }


    /**
     * 获取拼车路线
     *
     * @param startSite 起点地址
     * @param endSite   终点地址
     */
    @Override
    public void getPinRoute(final String startSite, final String endSite, final String timeDate, final int timeType) {
        // The arguments are final so the retry listeners below can repeat exactly the same query.
        pinRouteNet = new BeanNetUnit<>().setCall(RoutePinCallManager.getPinRouteCall(startSite, endSite, timeDate, timeType)).request(new NetBeanListener<List<PinRouteBean>>() {


            @Override
            public void onSuc(List<PinRouteBean> directDatas) {
                // An empty successful list leaves the view untouched, because the empty layout is
                // shown only through the failure branch.
                if (CollectionUtil.isNotEmpty(directDatas)) {
                    if (null != view) {
                        view.getPinRouteSuc(directDatas);
                    }
                }
            }

            @Override
            public void onLoadStart() {
                // Each load, retries included, first hides any error or empty page left from the
                // previous attempt.
                if (null != view) {
                    view.hideExpectionPages();
                }
            }

            @Override
            public void onLoadFinished() {
                if (null != view) {
                    // Load completion is forwarded to the view for every outcome, success or
                    // failure.
                    view.onLoadFinished();
                }
            }

            @Override
            public void onFail(int errorCode, String message) {
                // Code 400103 means no routes found; other failure codes show the error layout
                // with the message and a retry.
                if (null != view && 400103 == errorCode) {
                    //  拼车分页置为空
                    view.getPinRouteSuc(null);
                    //  显示拼车为空布局
                    view.showNullMessageLayout(new ThrowLayout.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            view.refreshPinOrder();
                        }
                    });
                } else if (null != view) {
                    // Any other failure code shows the server message, and retry re-runs
                    // getPinRoute with the captured arguments.
                    view.showSysErrLayout(message, new ThrowLayout.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            getPinRoute(startSite, endSite, timeDate, timeType);
                        }
                    });
                }
            }

            @Override
            public void onNetErr() {
                if (null != view) {
                    // A network error shows the network layout, and its retry repeats the same
                    // query.
                    view.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            getPinRoute(startSite, endSite, timeDate, timeType);
                        }
                    });
                }
            }

            @Override
            public void onSysErr(int responseCode, String errorMsg) {
                if (null != view) {
                    // A system error shows the error text, and its retry repeats the same query.
                    view.showSysErrLayout(errorMsg, new ThrowLayout.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            getPinRoute(startSite, endSite, timeDate, timeType);
                        }
                    });
                }
            }
        });
    }

    /**
     * 获取拼车路线上的站点
     *
     * @param pinId 拼车路线id
     */
    @Override
    public void getSiteSuc(final String pinId) {
        // Requests the stations for one route and stores the unit in siteNet; pinId is final so
        // the success callback can pass it back.
        siteNet = new BeanNetUnit<>().setCall(RoutePinCallManager.getSiteCall(pinId)).request(new NetBeanListener<List<PinSiteBean>>() {
            @Override
            public void onSuc(List<PinSiteBean> data) {
                if (null != view && CollectionUtil.isNotEmpty(data)) {
                    // The pinId is passed back so the view can tell which route the sites belong
                    // to.
                    view.getSiteSuc(data, pinId);
                }
            }

            @Override
            public void onFail(int errorCode, String message) {
                if (null != view) {
                    // Station failures only toast and leave the page layout unchanged.
                    view.toast(message);
                }
            }

            @Override
            public void onNetErr() {
                if (null != view) {
                    view.toast(context.getString(R.string.common_net_error_prompt));
                }
            }

            @Override
            public void onSysErr(int responseCode, String errorMsg) {
                if (null != view) {
                    view.toast(errorMsg);
                }
            }

            // No progress is shown for station loading.
            @Override
            public void onLoadStart() {
            }

            @Override
            public void onLoadFinished() {
            }
        });
    }

    /**
     * 消除网络请求
     */
    @Override
    public void cancelBiz() {
        // Cancels the latest order, route and station units.
        cancelRequest(pinOrderNet, pinRouteNet, siteNet);
    }


}
