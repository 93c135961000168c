/*
 * Declares the presenter contract for fetching a price rule by type, start latitude and longitude,
 * and trip type, for any IBaseView.
 */
package com.tt.travel_and.user.presenter;

import com.tt.travel_and.common.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and.common.mvp.view.IBaseView;

public abstract class BillingRulePresenter<V extends IBaseView> extends BasePresenter<V> {
    /**
     * 获取价格规则
     */
    public abstract void getBillingRule(String type, String startLatitude, String startLongitude, String tripType);
}
