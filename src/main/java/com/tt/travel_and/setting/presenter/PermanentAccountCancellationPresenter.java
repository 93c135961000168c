package com.tt.travel_and.setting.presenter;

import com.tt.travel_and.common.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and.common.mvp.view.IBaseView;

/**
 * Account cancellation screen: cancels the account of a phone number for good.
 */
public abstract class PermanentAccountCancellationPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void AccountCancellation(String saleId);
}
