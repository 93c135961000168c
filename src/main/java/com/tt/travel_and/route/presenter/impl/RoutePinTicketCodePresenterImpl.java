/*
 * Loads the ticket-code page: the ticket detail and the ticket code URL for one ticketId. The
 * detail request owns the progress indicator and the error layouts. Every retry from those layouts
 * re-requests both detail and code, so the page reloads as a pair. The code request only toasts
 * its errors. cancelBiz cancels both units.
 */
package com.tt.travel_and.route.presenter.impl;

import com.tt.travel_and.R;
import com.tt.travel_and.common.net.listener.NetBeanListener;
import com.tt.travel_and.common.net.listener.NetStringListener;
import com.tt.travel_and.common.net.unit.BeanNetUnit;
import com.tt.travel_and.common.net.unit.StringNetUnit;
import com.tt.travel_and.common.utils.JSONUtil;
import com.tt.travel_and.common.utils.StringUtil;
import com.tt.travel_and.common.widget.ThrowLayout;
import com.tt.travel_and.route.bean.PinOrderBean;
import com.tt.travel_and.route.callmanager.RoutePinTicketCodeCallManager;
import com.tt.travel_and.route.presenter.RoutePinTicketCodePresenter;
import com.tt.travel_and.route.view.RoutepPinTicketCodeView;

/**
 * @ClassName: RoutePinTicketCodePresenterImpl
 * @Description: 拼车票码界面的P层实现类
 */

public class RoutePinTicketCodePresenterImpl extends RoutePinTicketCodePresenter<RoutepPinTicketCodeView> {


    /**
     * 获取票详情的网络请求回调类
     */
    BeanNetUnit detailNet;
    /**
     * 获取票码url的网络请求回调类
     */
    StringNetUnit codeNet;

    /**
     * 获取票详情
     *
     * @param ticketId 所点击的票的id
     */
    @Override
    public void getDetail(final String ticketId) {
        // Progress is shown and hidden only around the detail request; the code request has no
        // progress hooks.
        detailNet = new BeanNetUnit<>().setCall(RoutePinTicketCodeCallManager.getDetailCall(ticketId)).request(new NetBeanListener<PinOrderBean>() {

            @Override
            public void onLoadStart() {
                if (null != view) {
                    view.showProgress();
                }
            }

            @Override
            public void onSuc(PinOrderBean data) {
                // A null detail body is ignored, so the view keeps what it showed before.
                if (null != view && null != data) {
                    view.getDetailSuc(data);
                }
            }

            @Override
            public void onFail(int errorCode, String message) {
                if (null != view) {
                    // A business failure both toasts the message and shows the network error
                    // layout, so the page is replaced even for server-side errors.
                    view.toast(message);
                    view.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            // Retry reloads both the detail and the code, not only the detail that
                            // failed.
                            getDetail(ticketId);
                            getCodeUrl(ticketId);
                        }
                    });
                }
            }

            @Override
            public void onNetErr() {
                if (null != view) {
                    view.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            getDetail(ticketId);
                            getCodeUrl(ticketId);
                        }
                    });
                }
            }

            @Override
            public void onSysErr(int responseCode, String errorMsg) {
                if (null != view) {
                    // A system error shows the error text, and its retry reloads both requests in
                    // the same way.
                    view.showSysErrLayout(errorMsg, new ThrowLayout.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            getDetail(ticketId);
                            getCodeUrl(ticketId);
                        }
                    });
                }
            }

            @Override
            public void onLoadFinished() {
                if (null != view) {
                    view.hideProgress();
                }
            }
        });
    }


    /**
     * 根据钮票ticketId，获取票码
     *
     * @param ticketId 钮票ticketId
     */
    @Override
    public void getCodeUrl(String ticketId) {
        // The URL is read two levels deep: for a response {"data":{"url":"u"}} the view receives
        // "u". Whatever getOneOfJsonValue returns for "url" is passed on with no further emptiness
        // check.
        codeNet = new StringNetUnit().setCall(RoutePinTicketCodeCallManager.getCodeCall(ticketId)).request(new NetStringListener() {
            @Override
            public void onSuc(String result) {
                if (null != view && StringUtil.isNotEmpty(result)) {
                    String authInfo = JSONUtil.getOneOfJsonValue(result, "data");
                    String data = JSONUtil.getOneOfJsonValue(authInfo, "url");
                    view.getTicketCodeSuc(data);
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                // Code failures only toast, so the detail part of the page stays as it is.
                if (null != view) {
                    view.toast(errorMsg);
                }
            }


            @Override
            public void onLoadStart() {
            }

            @Override
            public void onLoadFinished() {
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
        });
    }


    /**
     * 消除网络请求
     */
    @Override
    public void cancelBiz() {
        // Cancels the latest detail and code units.
        cancelRequest(detailNet, codeNet);
    }

}
