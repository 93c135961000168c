/*
 * Callback for a successful fast-car invoice application, given an InvoiceBean.
 */
package com.tt.travel_and.user.view;

import com.tt.travel_and.common.mvp.view.IBaseView;
import com.tt.travel_and.user.bean.InvoiceBean;

/**
 * 快车发票开具。
 */
public interface InvoiceView extends IBaseView {

    void doInvoiceSuc(InvoiceBean bean);
}
