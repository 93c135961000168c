/*
 * Loads an advertisement for an order and hands it to the view. The listener acts only on success;
 * the start, finish and every error callback are empty, so no progress or message appears. The
 * running request is kept in advUnit so that cancelBiz can stop it.
 */
package com.tt.travel_and.route.presenter.impl;

import com.tt.travel_and.common.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and.common.net.listener.NetBeanListener;
import com.tt.travel_and.common.net.unit.BeanNetUnit;
import com.tt.travel_and.home.bean.AdvertiseBean;
import com.tt.travel_and.route.callmanager.RouteCancelCallManager;
import com.tt.travel_and.route.view.RouteCancelView;

/**
 * 等待接单页面：取消页的广告。广告可有可无，失败时什么也不显示。
 */
public class RouteCancelPresenterImpl extends BasePresenter<RouteCancelView> {
    private BeanNetUnit advUnit;

    public void getAdvMsg(String orderId) {
        // Each call overwrites advUnit, so only the newest request can be cancelled.
        advUnit = new BeanNetUnit<AdvertiseBean>().setCall(RouteCancelCallManager.getAdv(orderId)).request(new NetBeanListener<AdvertiseBean>() {
            @Override
            public void onSuc(AdvertiseBean bean) {
                // The view may be detached and the response may have no body, so both are checked
                // before the view is called.
                if (view != null && bean != null) {
                    view.getAdvSuc(bean);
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
            }

            @Override
            public void onSysErr(int errCode, String errMsg) {
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }

    @Override
    public void cancelBiz() {
        cancelRequest(advUnit);
    }
}
