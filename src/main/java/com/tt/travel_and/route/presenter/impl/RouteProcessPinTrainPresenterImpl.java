/*
 * Asks the server whether a carpool trip payment went through and tells RouteProcessPinTrainView
 * when it has. The status query is picked by the request's pay type. The unit is created first,
 * then given a call chosen by getPayType, and only then started. Any successful response counts as
 * paid, since its text is never read. Failures toast, and cancelBiz cancels the stored unit.
 */
package com.tt.travel_and.route.presenter.impl;

import com.tt.travel_and.R;
import com.tt.travel_and.common.net.listener.NetStringListener;
import com.tt.travel_and.common.net.unit.StringNetUnit;
import com.tt.travel_and.pay.bean.PayRequestBean;
import com.tt.travel_and.route.callmanager.RouteTripPinPayCallManager;
import com.tt.travel_and.route.presenter.RouteProcessPinTrainPresenter;
import com.tt.travel_and.route.view.RouteProcessPinTrainView;

/**
 * 查询拼车行程的支付状态
 */
public class RouteProcessPinTrainPresenterImpl extends RouteProcessPinTrainPresenter<RouteProcessPinTrainView> {

    StringNetUnit payStatusNet;

    @Override
    public void searchPayStatus(PayRequestBean requestBean) {
        // Each query makes a new unit, which replaces any earlier one in payStatusNet.
        payStatusNet = new StringNetUnit();

        // Pay type 0 selects searchAliPayStatusCall and pay type 1 selects searchWxPayStatusCall.
        if(requestBean.getPayType()==0){
            payStatusNet.setCall(RouteTripPinPayCallManager.searchAliPayStatusCall(requestBean));
        }else if(1==requestBean.getPayType()){
            payStatusNet.setCall(RouteTripPinPayCallManager.searchWxPayStatusCall(requestBean));
        }

        payStatusNet.request(new NetStringListener() {
            @Override
            public void onSuc(String result) {
                // result is not read; reaching onSuc is by itself taken as payment success.
                if(view!=null){
                    view.paySuc();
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
                    // A network error has no message of its own, so the shared string resource is
                    // shown.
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
        cancelRequest(payStatusNet);
    }
}
