/*
 * Callback for a successful shuttle invoice application, given an InvoicePinBean.
 */
package com.tt.travel_and.user.view;

import com.tt.travel_and.common.mvp.view.IBaseView;
import com.tt.travel_and.user.bean.InvoicePinBean;

/**
 * 班车发票开具。
 */
public interface InvoicePinView extends IBaseView {

    void doInvoiceSuc(InvoicePinBean invoiceBean);
}
