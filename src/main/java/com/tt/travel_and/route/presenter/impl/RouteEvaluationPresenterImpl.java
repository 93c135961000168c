package com.tt.travel_and.route.presenter.impl;

import com.tt.travel_and.R;
import com.tt.travel_and.common.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and.common.net.listener.NetBeanListener;
import com.tt.travel_and.common.net.unit.BeanNetUnit;
import com.tt.travel_and.route.bean.DriverInfoBean;
import com.tt.travel_and.route.bean.EvaluateBean;
import com.tt.travel_and.route.callmanager.RouteEvaluationCallManager;
import com.tt.travel_and.route.callmanager.RouteWaitCallManager;
import com.tt.travel_and.route.view.RouteEvaluationView;

/**
 * 行程评价页面：司机信息和提交评价。
 */
public class RouteEvaluationPresenterImpl extends BasePresenter<RouteEvaluationView> {
    private BeanNetUnit driverInfoUnit, evaluationUnit;

    public void getDriverInfo(String driverId) {
        driverInfoUnit = new BeanNetUnit<DriverInfoBean>().setCall(RouteWaitCallManager.getDriverInfoCall(driverId)).request(new Listener<DriverInfoBean>() {
            @Override
            public void onSuc(DriverInfoBean bean) {
                if (view != null) {
                    view.getDriverInfoSuc(bean);
                }
            }
        });
    }

    public void doEvaluation(EvaluateBean evaluation) {
        evaluationUnit = new BeanNetUnit<EvaluateBean>().setCall(RouteEvaluationCallManager.doEvaluation(evaluation)).request(new Listener<EvaluateBean>() {
            @Override
            public void onSuc(EvaluateBean bean) {
                if (view != null) {
                    view.doEvaluationSuc(bean);
                }
            }
        });
    }

    @Override
    public void cancelBiz() {
        cancelRequest(driverInfoUnit, evaluationUnit);
    }

    /** Shows the progress while loading and a toast on any failure. */
    private abstract class Listener<T> implements NetBeanListener<T> {
        @Override
        public void onLoadStart() {
            if (view != null) {
                view.showProgressForView();
            }
        }

        @Override
        public void onLoadFinished() {
            if (view != null) {
                view.hideProgressForView();
            }
        }

        @Override
        public void onNetErr() {
            if (view != null) {
                view.toast(R.string.common_net_error_prompt);
            }
        }

        @Override
        public void onSysErr(int errCode, String errMsg) {
            onFail(errCode, errMsg);
        }

        @Override
        public void onFail(int code, String msg) {
            if (view != null) {
                view.toast(msg);
            }
        }
    }
}
