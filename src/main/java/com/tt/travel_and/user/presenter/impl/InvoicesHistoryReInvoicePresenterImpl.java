/*
 * Asks the server to re-issue an invoice identified by id, type and title, and reports success to
 * the view. reInvoice keeps its StringNetUnit in reInvoiceNetUnit for cancelBiz. The string body
 * is never read; what matters is only that onSuc ran. Every failure path opens a dialog whose
 * click handler calls reInvoice again with the same three values.
 */
package com.tt.travel_and.user.presenter.impl;

import android.content.DialogInterface;

import com.tt.travel_and.common.net.listener.NetStringListener;
import com.tt.travel_and.common.net.unit.StringNetUnit;
import com.tt.travel_and.user.callmanager.InvoiceHistoryCallManager;
import com.tt.travel_and.user.presenter.InvoicesHistoryReInvoicePresenter;
import com.tt.travel_and.user.view.InvoicesHistoryReInvoiceView;

public class InvoicesHistoryReInvoicePresenterImpl extends InvoicesHistoryReInvoicePresenter<InvoicesHistoryReInvoiceView> {

    /**
     * Replaced by each reInvoice call, retries included, so cancellation reaches the newest
     * request.
     */
    private StringNetUnit reInvoiceNetUnit;

    @Override
    public void reInvoice(final String id, final String type, final String title) {
        reInvoiceNetUnit = new StringNetUnit()
                .setCall(InvoiceHistoryCallManager.reInvoiceCall(id, type, title))
                .request(new NetStringListener() {
                    @Override
                    public void onSuc(String result) {
                        if (view != null)
                            view.reInvoiceSuc();
                    }

                    @Override
                    public void onFail(int code, String message) {
                        if (view != null) {
                            view.toast(message);
                            // Server failures both toast the message and open the network-error
                            // dialog. The first listener passed runs reInvoice again, and null is
                            // passed as the second.
                            view.dialogShowNetError(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    reInvoice(id, type, title);
                                }
                            }, null);
                        }
                    }

                    @Override
                    public void onLoadStart() {
                        if (view != null) view.hideExpectionPages();
                    }

                    @Override
                    public void onLoadFinished() {
                        if (view != null) view.hideProgress();
                    }

                    @Override
                    public void onNetErr() {
                        if (view != null)
                            view.dialogShowNetError(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    reInvoice(id, type, title);
                                }
                            }, null);
                    }

                    @Override
                    public void onSysErr(int code, String message) {
                        if (view != null)
                            view.dialogShowSystemError(message, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    reInvoice(id, type, title);
                                }
                            }, null);
                    }
                });
    }

    @Override
    public void cancelBiz() {
        cancelRequest(reInvoiceNetUnit);
    }
}
