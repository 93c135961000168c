/*
 * Adds to the shared driver-details presenter a lookup of the passenger's evaluation for an order.
 * The inherited Listener supplies progress and error toasts, so only success is handled here.
 */
package com.tt.travel_and.route.presenter.impl;

import com.tt.travel_and.common.net.unit.BeanNetUnit;
import com.tt.travel_and.route.bean.EvaluateBean;
import com.tt.travel_and.route.callmanager.RouteEvaluationCallManager;
import com.tt.travel_and.route.view.RouteCompleteView;

/**
 * 行程完成页面：司机信息和该订单的评价。
 */
public class RouteCompletePresenterImpl extends RouteDriverPresenterImpl<RouteCompleteView> {
    private BeanNetUnit evaluationUnit;

    public void getEvaluation(String orderId) {
        evaluationUnit = new BeanNetUnit<EvaluateBean>().setCall(RouteEvaluationCallManager.getEvaluation(orderId)).request(new Listener<EvaluateBean>() {
            @Override
            public void onSuc(EvaluateBean bean) {
                // A null body is skipped, so the view is called only with an evaluation.
                if (view != null && bean != null) {
                    view.getEvaluationSuc(bean);
                }
            }
        });
    }

    @Override
    public void cancelBiz() {
        // super cancels the driver request first; then the evaluation request is cancelled.
        super.cancelBiz();
        cancelRequest(evaluationUnit);
    }
}
