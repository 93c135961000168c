/*
 * Asks the server to create a carpool piece for the chosen trip and passes the result to the view.
 * Progress shows between load start and finish. A failure becomes a toast with the server's
 * message, or with the shared network error text when the network fails. The request is kept in
 * pinPieceNet so that cancelBiz can stop it.
 */
package com.tt.travel_and.route.presenter.impl;

import com.tt.travel_and.R;
import com.tt.travel_and.base.MyApplication;
import com.tt.travel_and.common.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and.common.net.listener.NetBeanListener;
import com.tt.travel_and.common.net.unit.BeanNetUnit;
import com.tt.travel_and.route.bean.PinRequestBean;
import com.tt.travel_and.route.bean.PinTripOrderBean;
import com.tt.travel_and.route.callmanager.RouteChoosePinCallManager;
import com.tt.travel_and.route.view.RouteChoosePinView;

/**
 * 选择班次后创建拼车分位的P层实现类
 */
public class RouteChoosePinPresenterImpl extends BasePresenter<RouteChoosePinView> {

    /**
     * Package-private and replaced on each getPinPiece call, so cancelBiz reaches only the latest
     * request.
     */
    BeanNetUnit pinPieceNet;

    /**
     * 乘客创建拼车分位
     */
    public void getPinPiece(PinRequestBean pinRequest) {
        pinPieceNet = new BeanNetUnit<PinTripOrderBean>().setCall(RouteChoosePinCallManager.getPinPieceCall(pinRequest)).request(new NetBeanListener<PinTripOrderBean>() {
            @Override
            public void onSuc(PinTripOrderBean data) {
                // A success with no data is ignored, and the screen stays as it was once the
                // progress hides.
                if (view != null && data != null) {
                    view.getPinPieceSuc(data);
                }
            }

            @Override
            public void onFail(int errorCode, String message) {
                if (view != null) {
                    view.toast(message);
                }
            }

            @Override
            public void onNetErr() {
                if (view != null) {
                    // The network error text is read from the application's resources rather than
                    // through the view.
                    view.toast(MyApplication.getInstance().getString(R.string.common_net_error_prompt));
                }
            }

            @Override
            public void onSysErr(int responseCode, String errorMsg) {
                if (view != null) {
                    // System errors show the server's message, just as plain failures do.
                    view.toast(errorMsg);
                }
            }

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
        });
    }

    @Override
    public void cancelBiz() {
        cancelRequest(pinPieceNet);
    }
}
