/*
 * Adds two abstract steps to BasePayPresenter for shuttle order confirmation. Subclasses implement
 * both, and the view type stays open, bounded only by IBaseView.
 */
package com.tt.travel_and.face.presenter;

import com.tt.travel_and.common.mvp.view.IBaseView;
import com.tt.travel_and.face.bean.ShuttlePayMsgBean;
import com.tt.travel_and.pay.bean.PayRequestBean;
import com.tt.travel_and.pay.presenter.base.BasePayPresenter;

/**
 * 班车确认订单：下单、支付（走支付基类）和支付状态查询。
 */
public abstract class FaceShuttleConfirmPresenter<V extends IBaseView> extends BasePayPresenter<V> {

    public abstract void doOrder(ShuttlePayMsgBean payMsgBean);

    public abstract void searchPayStatus(PayRequestBean request);
}
