/*
 * Declares the presenter contract for loading one invoice history entry, given a token and a
 * history id.
 */
package com.tt.travel_and.user.presenter;

import com.tt.travel_and.common.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and.common.mvp.view.IBaseView;

public abstract class InvoicesHistoryDetailPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void getInvoicesHisory(String token, String historyId);
}
