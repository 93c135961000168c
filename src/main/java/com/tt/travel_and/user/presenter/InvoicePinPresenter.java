package com.tt.travel_and.user.presenter;

import com.tt.travel_and.common.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and.common.mvp.view.IBaseView;
import com.tt.travel_and.user.bean.InvoicePinBean;

/**
 * Abstract presenter that applies for an invoice on shuttle orders.
 */
public abstract class InvoicePinPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void doInvoice(InvoicePinBean invoicePinBean);
}
