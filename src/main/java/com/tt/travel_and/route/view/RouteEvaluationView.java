/*
 * Adds the response to a posted evaluation, which may be null.
 */
package com.tt.travel_and.route.view;

import com.tt.travel_and.route.bean.EvaluateBean;

/**
 * 行程评价：司机信息和提交评价。
 */
public interface RouteEvaluationView extends RouteDriverView {
    void doEvaluationSuc(EvaluateBean bean);
}
