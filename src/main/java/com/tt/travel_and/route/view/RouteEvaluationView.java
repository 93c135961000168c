package com.tt.travel_and.route.view;

import com.tt.travel_and.common.mvp.view.IBaseView;
import com.tt.travel_and.route.bean.DriverInfoBean;
import com.tt.travel_and.route.bean.EvaluateBean;

/**
 * 行程评价：司机信息和提交评价。
 */
public interface RouteEvaluationView extends IBaseView {
    void getDriverInfoSuc(DriverInfoBean bean);

    void doEvaluationSuc(EvaluateBean bean);
}
