/*
 * Adds to the shared driver-details presenter the posting of an evaluation. Progress and error
 * toasts come from the inherited Listener.
 */
package com.tt.travel_and.route.presenter.impl;

import com.tt.travel_and.common.net.unit.BeanNetUnit;
import com.tt.travel_and.route.bean.EvaluateBean;
import com.tt.travel_and.route.callmanager.RouteEvaluationCallManager;
import com.tt.travel_and.route.view.RouteEvaluationView;

/**
 * 行程评价页面：司机信息和提交评价。
 */
public class RouteEvaluationPresenterImpl extends RouteDriverPresenterImpl<RouteEvaluationView> {
    private BeanNetUnit evaluationUnit;

    public void doEvaluation(EvaluateBean evaluation) {
        evaluationUnit = new BeanNetUnit<EvaluateBean>().setCall(RouteEvaluationCallManager.doEvaluation(evaluation)).request(new Listener<EvaluateBean>() {
            @Override
            public void onSuc(EvaluateBean bean) {
                // The response bean is passed on even when null, so doEvaluationSuc must handle a
                // missing body.
                if (view != null) {
                    view.doEvaluationSuc(bean);
                }
            }
        });
    }

    @Override
    public void cancelBiz() {
        // super cancels the driver request before the evaluation request is cancelled.
        super.cancelBiz();
        cancelRequest(evaluationUnit);
    }
}
