package com.tt.travel_and.user.presenter;

import com.tt.travel_and.common.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and.common.mvp.view.IBaseView;

/**
 * Abstract presenter for the paged list of shuttle orders that can be invoiced.
 */
public abstract class InvoicePinListPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void getInvoiceList(String memberId, String keyStr, boolean reload);
}
