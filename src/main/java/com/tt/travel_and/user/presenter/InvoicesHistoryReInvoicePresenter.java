/*
 * Declares the presenter contract for re-issuing an invoice, identified by token and object id, to
 * an email address.
 */
package com.tt.travel_and.user.presenter;

import com.tt.travel_and.common.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and.common.mvp.view.IBaseView;

public abstract class InvoicesHistoryReInvoicePresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void reInvoice(String token,String objectId,String email );

}
