/*
 * Adds the order's evaluation, which RouteCompletePresenterImpl never passes as null.
 */
package com.tt.travel_and.route.view;

import com.tt.travel_and.route.bean.EvaluateBean;

/**
 * 行程完成：司机信息和乘客的评价。
 */
public interface RouteCompleteView extends RouteDriverView {
    void getEvaluationSuc(EvaluateBean bean);
}
