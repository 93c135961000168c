package com.tt.travel_and.user.presenter;

import com.tt.travel_and.common.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and.common.mvp.view.IBaseView;
import com.tt.travel_and.user.bean.InvoiceBean;

/**
 * Abstract presenter that applies for an invoice on fast-car orders.
 */
public abstract class InvoicePresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void doInvoice(InvoiceBean invoiceBean);
}
