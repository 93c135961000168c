/*
 * Drives the trip booking screen. It fetches a price rule, places an immediate or scheduled order,
 * and loads the user's orders, the routes between two cities and the carpool trips that match a
 * request. Each method builds a net unit from a call-manager call, starts it with request(),
 * stores it in its own field and sends results to RoutePlayView; cancelBiz cancels all six. The
 * price-rule and route-list loads use an in-view progress, and on network or system errors they
 * offer a dialog that retries the same call or finishes the Activity. The other calls only toast
 * on failure. Every callback checks view for null first, so results that arrive after the view is
 * gone are dropped.
 */
package com.tt.travel_and.route.presenter.impl;

import android.app.Activity;
import android.content.DialogInterface;

import com.tt.travel_and.R;
import com.tt.travel_and.base.bean.PageBean;
import com.tt.travel_and.common.net.listener.NetBeanListener;
import com.tt.travel_and.common.net.unit.BeanNetUnit;
import com.tt.travel_and.common.utils.CollectionUtil;
import com.tt.travel_and.route.bean.PinRequestBean;
import com.tt.travel_and.route.bean.PinTripBean;
import com.tt.travel_and.route.bean.PriceRuleBean;
import com.tt.travel_and.route.bean.RouteBean;
import com.tt.travel_and.route.bean.RouteRequestBean;
import com.tt.travel_and.route.callmanager.RoutePlayCallManager;
import com.tt.travel_and.route.presenter.RoutePlayPresenter;
import com.tt.travel_and.route.view.RoutePlayView;
import com.tt.travel_and.trip.bean.OrderBean;
import com.tt.travel_and.trip.callmanager.OrderListCallManager;

import java.util.List;

/**
 * 行程的逻辑处理者
 */
public class RoutePlayPresenterImpl extends RoutePlayPresenter<RoutePlayView> {

    /**
     * There is one field per request type; calling a method again replaces its field, so only the
     * latest unit of each kind is cancelled.
     */
    BeanNetUnit priceRuleNet;
    BeanNetUnit promptlyOrderNet;
    BeanNetUnit appointmentOrderNet;
    BeanNetUnit orderListNet;
    BeanNetUnit routeListNet;
    BeanNetUnit availableTripNet;

    @Override
    public void getPriceRule(final String meetCityId, final String takeCityId, final String rideTypeId, final String orderType) {
        // All four arguments are final so the retry listeners can re-issue the same request
        // unchanged.
        priceRuleNet = new BeanNetUnit<PriceRuleBean>().setCall(RoutePlayCallManager.getPriceRule(meetCityId,takeCityId,rideTypeId,orderType)).request(new NetBeanListener<PriceRuleBean>() {
            @Override
            public void onSuc(PriceRuleBean bean) {
                // A null rule is ignored rather than passed to the view.
                if(bean!=null && view!=null){
                    view.getPriceRuleSuc(bean);
                }
            }

            @Override
            public void onFail(int code, String message) {
                if(view!=null){
                    view.toast(message);
                }
            }

            @Override
            public void onLoadStart() {
                if(view!=null){
                    view.showProgressForView();
                }
            }

            @Override
            public void onLoadFinished() {
                if(view!=null){
                    view.hideProgressForView();
                }
            }

            @Override
            public void onNetErr() {
                if(view!=null){
                    view.dialogShowNetError(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Retry calls getPriceRule again, which creates a new unit and
                            // overwrites priceRuleNet.
                            getPriceRule(meetCityId,takeCityId,rideTypeId,orderType);
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // context must be an Activity for this cast; finishing leaves the
                            // screen without a price rule.
                            dialog.dismiss();
                            ((Activity) context).finish();
                        }
                    });
                }
            }

            @Override
            public void onSysErr(int code, String message) {
                if(view!=null){
                    view.dialogShowSystemError(message, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            getPriceRule(meetCityId,takeCityId,rideTypeId,orderType);
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ((Activity) context).finish();
                        }
                    });
                }
            }
        });
    }

    @Override
    public void doPromptlyOrder(RouteRequestBean requestBean) {
        // Immediate orders use the showProgress/hideProgress pair rather than the in-view
        // progress. Every error only toasts, so the user has to submit again by hand.
        promptlyOrderNet = new BeanNetUnit<OrderBean>().setCall(RoutePlayCallManager.doPromptlyOrder(requestBean)).request(new NetBeanListener<OrderBean>() {
            @Override
            public void onSuc(OrderBean bean) {
                if(view!=null){
                    // Unlike the price rule, a null OrderBean is passed straight through, so
                    // doPromptlyOrderSuc has to cope with null.
                    view.doPromptlyOrderSuc(bean);
                }
            }

            @Override
            public void onFail(int code, String message) {
                if(view!=null){
                    view.toast(message);
                }
            }

            @Override
            public void onLoadStart() {
                if(view!=null){
                    view.showProgress("1");
                }
            }

            @Override
            public void onLoadFinished() {
                if(view!=null){
                    view.hideProgress();
                }
            }

            @Override
            public void onNetErr() {
                if(view!=null){
                    view.toast(context.getString(R.string.common_net_error_prompt));
                }
            }

            @Override
            public void onSysErr(int code, String message) {
                if(view!=null){
                    view.toast(message);
                }
            }
        });
    }

    @Override
    public void doAppointmentOrder(RouteRequestBean requestBean) {
        // This follows the same flow as doPromptlyOrder; only the call-manager call and the
        // success callback, doAppointmentOrderSuc, differ.
        appointmentOrderNet = new BeanNetUnit<OrderBean>().setCall(RoutePlayCallManager.doAppointmentOrder(requestBean)).request(new NetBeanListener<OrderBean>() {
            @Override
            public void onSuc(OrderBean bean) {
                if(view!=null){
                    view.doAppointmentOrderSuc(bean);
                }
            }

            @Override
            public void onFail(int code, String message) {
                if(view!=null){
                    view.toast(message);
                }
            }

            @Override
            public void onLoadStart() {
                if(view!=null){
                    view.showProgress("1");
                }
            }

            @Override
            public void onLoadFinished() {
                if(view!=null){
                    view.hideProgress();
                }
            }

            @Override
            public void onNetErr() {
                if(view!=null){
                    view.toast(context.getString(R.string.common_net_error_prompt));
                }
            }

            @Override
            public void onSysErr(int code, String message) {
                if(view!=null){
                    view.toast(message);
                }
            }
        });
    }

    /**
     * 获得订单列表
     * @param userId userId
     * @param status status
     */
    @Override
    public void getOrderList(final String userId, final String status) {
        // The list is requested with an empty string as the third argument and a newly built
        // PageBean, so that PageBean's default values decide which page is fetched.
        orderListNet = new BeanNetUnit<PageBean<OrderBean>>().setCall(OrderListCallManager.getOrderListCall(userId, status,"",new PageBean<>())).request(new NetBeanListener<PageBean<OrderBean>>() {
            @Override
            public void onSuc(PageBean<OrderBean> bean) {
                if(bean!=null && view!=null){
                    // Only the list inside the page is handed on; it is not checked here, so the
                    // view may receive null or an empty list.
                    view.onGetOrderListSuc(bean.getList());
                }
            }

            @Override
            public void onFail(int code, String message) {
                if(view!=null){
                    view.toast(message);
                }
            }

            // This load shows no progress at all.
            @Override
            public void onLoadStart() {

            }

            @Override
            public void onLoadFinished() {

            }

            @Override
            public void onNetErr() {
                if(view!=null){
                    view.toast(context.getString(R.string.common_net_error_prompt));
                }
            }

            @Override
            public void onSysErr(int code, String message) {
                if(view!=null){
                    view.toast(message);
                }
            }
        });
    }

    /**
     * 获取路线列表
     */
    @Override
    public void getRouteList(final String startCityId, final String endCityId) {
        // Route lists use the blocking pattern: an in-view progress, and retry-or-finish dialogs
        // for network and system errors.
        routeListNet = new BeanNetUnit<PageBean<RouteBean>>().setCall(RoutePlayCallManager.getRouteListCall(startCityId, endCityId)).request(new NetBeanListener<PageBean<RouteBean>>() {
            @Override
            public void onSuc(PageBean<RouteBean> bean) {
                if (bean != null && view != null) {
                    // A null or empty list means the view is never called, so it gets no signal
                    // that no routes were found.
                    if(CollectionUtil.isNotEmpty(bean.getList())){
                        view.onGetRouteListSuc(bean.getList());
                    }
                }
            }

            @Override
            public void onFail(int code, String message) {
                if(view!=null){
                    view.toast(message);
                }
            }

            @Override
            public void onLoadStart() {
                if (view != null) {
                    view.showProgressForView();
                }
            }

            @Override
            public void onLoadFinished() {
                if (view != null) {
                    view.hideProgressForView();
                }
            }

            @Override
            public void onNetErr() {
                if(view!=null){
                    view.dialogShowNetError(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Retry replays the same start and end city ids, captured as finals.
                            getRouteList(startCityId,endCityId);
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ((Activity) context).finish();
                        }
                    });
                }
            }

            @Override
            public void onSysErr(int code, String message) {
                if(view!=null){
                    view.dialogShowSystemError(message, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            getRouteList(startCityId,endCityId);
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ((Activity) context).finish();
                        }
                    });
                }
            }
        });

    }

    @Override
    public void getAvailabletrip(PinRequestBean requestBean) {
        // Carpool trips come back as a plain list, not a page, and are passed on even when null or
        // empty, so onGetavailabletripSuc has to handle both.
        availableTripNet = new BeanNetUnit<List<PinTripBean>>().setCall(RoutePlayCallManager.getPinListCall(requestBean)).request(new NetBeanListener<List<PinTripBean>>() {
            @Override
            public void onSuc(List<PinTripBean> bean) {
                if(view!=null){
                    view.onGetavailabletripSuc(bean);
                }
            }

            @Override
            public void onFail(int code, String message) {
                if(view!=null){
                    view.toast(message);
                }
            }

            @Override
            public void onLoadStart() {
                if(view!=null){
                    // This uses the no-argument showProgress, unlike the two order calls.
                    view.showProgress();
                }
            }

            @Override
            public void onLoadFinished() {
                if(view!=null){
                    view.hideProgress();
                }
            }

            @Override
            public void onNetErr() {
                if(view!=null){
                    view.toast(context.getString(R.string.common_net_error_prompt));
                }
            }

            @Override
            public void onSysErr(int code, String message) {
                if(view!=null){
                    view.toast(message);
                }
            }
        });
    }


    @Override
    public void cancelBiz() {
        // Passes all six stored units; any method not yet called leaves its field null.
        cancelRequest(promptlyOrderNet,appointmentOrderNet,priceRuleNet,orderListNet,routeListNet,availableTripNet);
    }

}
