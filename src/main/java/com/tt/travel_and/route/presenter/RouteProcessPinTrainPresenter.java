/*
 * Declares one request: the payment status query for a carpool trip, built from a PayRequestBean.
 */
package com.tt.travel_and.route.presenter;

import com.tt.travel_and.pay.bean.PayRequestBean;
import com.tt.travel_and.common.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and.common.mvp.view.IBaseView;

/**
 * 拼车行程支付：查询支付状态。
 */
public abstract class RouteProcessPinTrainPresenter<V extends IBaseView> extends BasePresenter<V> {

    public abstract void searchPayStatus(PayRequestBean requestBean);
}
