/*
 * Submits a Pin order built from the boarding and alighting station ids and a departure date, then
 * gives the resulting PinOrderBean to the view. Progress is shown and hidden around the request,
 * and failures become toasts; cancelBiz stops the last request.
 */
package com.tt.travel_and.route.presenter.impl;

import com.tt.travel_and.R;
import com.tt.travel_and.common.net.listener.NetBeanListener;
import com.tt.travel_and.common.net.unit.BeanNetUnit;
import com.tt.travel_and.route.bean.PinOrderBean;
import com.tt.travel_and.route.callmanager.RoutePinConfirmOrderCallManager;
import com.tt.travel_and.route.presenter.RoutePinConfirmOrderPresenter;
import com.tt.travel_and.route.view.RoutePinConfirmOrderView;

public class RoutePinConfirmOrderPresenterImpl extends RoutePinConfirmOrderPresenter<RoutePinConfirmOrderView> {
    BeanNetUnit pinOrderNetUnit;

    @Override
    public void doPinOrder(String ustationId, String dstationId, String departDate) {
        pinOrderNetUnit = new BeanNetUnit<PinOrderBean>()
                .setCall(RoutePinConfirmOrderCallManager.doPinOrderCall(ustationId, dstationId, departDate)).
                request(new NetBeanListener<PinOrderBean>() {
            @Override
            public void onLoadStart() {
                if (view != null) {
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
            public void onSuc(PinOrderBean data) {
                // A null result is ignored, so the view gets neither a success nor an error for
                // it.
                if (view != null && data != null) {
                    view.doPinOrderSuc(data);
                }
            }

            @Override
            public void onFail(int status, String message) {
                if (view != null) {
                    view.toast(message);
                }
            }

            @Override
            public void onNetErr() {
                // A network error shows the shared localized prompt, because there is no server
                // message to show.
                if (view != null) {
                    view.toast(context.getString(R.string.common_net_error_prompt));
                }
            }

            @Override
            public void onSysErr(int status, String message) {
                if (view != null) {
                    view.toast(message);
                }
            }
        });
    }

    @Override
    public void cancelBiz() {
        cancelRequest(pinOrderNetUnit);
    }
}
