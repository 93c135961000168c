/*
 * Loads the list of selectable cities from the server and passes it to the city-choice view, while
 * driving the view's progress indicator and error layouts. getCity wraps the call from
 * CityChooseCallManager in a BeanNetUnit and keeps the returned unit in cityRequest, so cancelBiz
 * can cancel the request in flight. Every failure path offers a retry that just calls getCity
 * again, which starts a new request and replaces cityRequest.
 */
package com.tt.travel_and.search.presenter.impl;

import com.tt.travel_and.common.net.listener.NetBeanListener;
import com.tt.travel_and.common.net.unit.BeanNetUnit;
import com.tt.travel_and.common.utils.CollectionUtil;
import com.tt.travel_and.common.widget.ThrowLayout;
import com.tt.travel_and.search.bean.CityBean;
import com.tt.travel_and.search.callmanager.CityChooseCallManager;
import com.tt.travel_and.search.presenter.CityChoosePresenter;
import com.tt.travel_and.search.view.CityChooseView;

import java.util.List;

/**
 * The type City choose presenter.
 *
 *  城市选择
 */
public class CityChoosePresenterImpl extends CityChoosePresenter<CityChooseView> {

    /**
     * The City request.
     */
    BeanNetUnit cityRequest;

    @Override
    /**
     * 获取所有可选的城市
     */
    public void getCity() {
        cityRequest = new BeanNetUnit<List<CityBean>>().setCall(CityChooseCallManager.getCity()).request(new NetBeanListener<List<CityBean>>() {
            @Override
            public void onSuc(List<CityBean> bean) {
                // A null or empty list is dropped silently: the view is not told and no error
                // layout is shown, so the screen keeps whatever it showed before.
                if (CollectionUtil.isNotEmpty(bean)) {
                    // view can be null here, so every callback checks it before use.
                    if (null != view) {
                        view.getCitySuc(bean);
                    }
                }
            }

            @Override
            public void onFail(int code, String err) {
                // A server-reported failure and a network error (onNetErr below) lead to the same
                // retryable error layout; only onSysErr also shows a toast.
                if (null != view)
                    view.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            getCity();
                        }
                    });
            }

            @Override
            public void onLoadStart() {
                if (null != view)
                    view.showProgress();
            }

            @Override
            public void onLoadFinished() {
                if (null != view)
                    view.hideProgress();
            }

            @Override
            public void onNetErr() {
                if (null != view)
                    view.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            getCity();
                        }
                    });
            }

            @Override
            public void onSysErr(int code, String msg) {
                if (null != view) {
                    // System errors show the message twice, once as a toast and once inside the
                    // error layout.
                    view.toast(msg);
                    view.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            getCity();
                        }
                    });
                }
            }
        });
    }

    @Override
    public void cancelBiz() {
        // Cancels only the most recent request, since each getCity call overwrites cityRequest.
        cancelRequest(cityRequest);
    }
}
