/*
 * Declares the carpool evaluation screen's requests: posting an EvaluateBean, driver details, and
 * the share entry for an order and its type. The last two match RouteTripPinCompletePresenter's
 * signatures.
 */
package com.tt.travel_and.route.presenter;

import com.tt.travel_and.route.bean.EvaluateBean;
import com.tt.travel_and.common.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and.common.mvp.view.IBaseView;

/**
 * 拼车行程评价：提交评价、司机信息和订单分享。
 */
public abstract class RouteTripPinEvaluationPresenter<V extends IBaseView> extends BasePresenter<V> {

    public abstract void doEvaluation(EvaluateBean bean);

    public abstract void getDriverInfo(String driverId);

    public abstract void getUserRecommend(String orderId, String orderType);
}
