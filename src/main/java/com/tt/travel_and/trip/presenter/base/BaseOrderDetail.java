/*
 * Presenter base that loads one order's detail and passes it to the view, together with a
 * caller-supplied type tag that comes back unchanged so the view can tell requests apart.
 * Subclasses inherit getOrderDetail, and cancelBiz cancels the request.
 */
package com.tt.travel_and.trip.presenter.base;

import com.tt.travel_and.common.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and.common.net.listener.NetBeanListener;
import com.tt.travel_and.common.net.unit.BeanNetUnit;
import com.tt.travel_and.trip.bean.OrderBean;
import com.tt.travel_and.trip.callmanager.OrderDetailCallManager;
import com.tt.travel_and.trip.view.IBaseOrderDetailView;

public class BaseOrderDetail<V extends IBaseOrderDetailView> extends BasePresenter<V> {

    /**
     * Holds only the latest request; each getOrderDetail call overwrites it, so cancelBiz cancels
     * that last one while an earlier request stays live.
     */
    private BeanNetUnit netUnit;

    public void getOrderDetail(String orderId, final String type) {
        netUnit = new BeanNetUnit<OrderBean>()
                .setCall(OrderDetailCallManager.getOrderDetailCall(orderId))
                .request(new NetBeanListener<OrderBean>() {

                    @Override
                    public void onSuc(OrderBean bean) {
                        mView.getOrderDetailSuc(bean, type);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // Only success and server failure reach the view; the network, system and
                        // load callbacks do nothing, so they raise no toast or loading state.
                        mView.toast(msg);
                    }

                    @Override
                    public void onNetErr() {

                    }

                    @Override
                    public void onSysErr(int sysCode, String msg) {

                    }

                    @Override
                    public void onLoadStart() {

                    }

                    @Override
                    public void onLoadFinished() {

                    }
                });
    }

    @Override
    public void cancelBiz() {
        cancelRequest(netUnit);
    }
}
