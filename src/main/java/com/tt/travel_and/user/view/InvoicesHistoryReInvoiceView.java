/*
 * Callback told, without data, that the re-send succeeded.
 */
package com.tt.travel_and.user.view;

import com.tt.travel_and.common.mvp.view.IBaseView;

/**
 * 补开发票 (重发到邮箱)。
 */
public interface InvoicesHistoryReInvoiceView extends IBaseView {

    void reInvoiceSuc();
}
