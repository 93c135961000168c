package com.tt.travel_and.user.presenter;

import com.tt.travel_and.common.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and.common.mvp.view.IBaseView;

/**
 * Abstract presenter for the paged list of fast-car orders that can be invoiced.
 */
public abstract class InvoiceListPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void getInvoiceList(String memberId, String orderStatus, boolean reload);
}
