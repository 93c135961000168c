package com.tt.travel_and.user.presenter;

import com.tt.travel_and.common.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and.common.mvp.view.IBaseView;

/**
 * Abstract presenter for the member's paged invoice history.
 */
public abstract class InvoicesHistoryPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void getInvoicesHisory(String memberId, boolean isRefresh);
}
