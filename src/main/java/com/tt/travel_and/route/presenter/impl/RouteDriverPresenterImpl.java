/*
 * Base presenter for screens that show an order's driver. getDriverInfo fetches the details with
 * the call from RouteWaitCallManager and passes them to the view. The inner Listener gives
 * subclasses the same progress and error handling, so their own requests need only implement
 * onSuc. A subclass that adds requests must call super.cancelBiz so the driver request is stopped
 * too.
 */
package com.tt.travel_and.route.presenter.impl;

import com.tt.travel_and.R;
import com.tt.travel_and.common.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and.common.net.listener.NetBeanListener;
import com.tt.travel_and.common.net.unit.BeanNetUnit;
import com.tt.travel_and.route.bean.DriverInfoBean;
import com.tt.travel_and.route.callmanager.RouteWaitCallManager;
import com.tt.travel_and.route.view.RouteDriverView;

/**
 * 订单结束后的页面（完成、评价）共用：司机信息。
 */
public abstract class RouteDriverPresenterImpl<V extends RouteDriverView> extends BasePresenter<V> {
    /**
     * Holds the latest driver request for cancelBiz; a second getDriverInfo call replaces it.
     */
    private BeanNetUnit driverInfoUnit;

    public void getDriverInfo(String driverId) {
        driverInfoUnit = new BeanNetUnit<DriverInfoBean>().setCall(RouteWaitCallManager.getDriverInfoCall(driverId)).request(new Listener<DriverInfoBean>() {
            @Override
            public void onSuc(DriverInfoBean bean) {
                // Unlike the evaluation lookup, a null bean is still passed on, so
                // getDriverInfoSuc must accept null.
                if (view != null) {
                    view.getDriverInfoSuc(bean);
                }
            }
        });
    }

    @Override
    public void cancelBiz() {
        cancelRequest(driverInfoUnit);
    }

    /** Shows the progress while loading and a toast on any failure. */
    protected abstract class Listener<T> implements NetBeanListener<T> {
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
            if (view != null) {
                // Here the view gets a string resource id, while failures pass the server's text.
                view.toast(R.string.common_net_error_prompt);
            }
        }

        @Override
        public void onSysErr(int errCode, String errMsg) {
            // System errors are routed to onFail, so a subclass that overrides onFail changes both
            // cases.
            onFail(errCode, errMsg);
        }

        @Override
        public void onFail(int code, String msg) {
            if (view != null) {
                view.toast(msg);
            }
        }
    }
}
