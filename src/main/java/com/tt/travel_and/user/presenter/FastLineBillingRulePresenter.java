package com.tt.travel_and.user.presenter;

import com.tt.travel_and.common.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and.common.mvp.view.IBaseView;

/**
 * 快线计价规则Presenter
 */
public abstract class FastLineBillingRulePresenter<V extends IBaseView> extends BasePresenter<V> {

    /**
     * 获取快线价格规则
     */
    public abstract void getBillingRule(String routeId);
}
