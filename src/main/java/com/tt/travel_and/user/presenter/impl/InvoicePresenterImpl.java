/*
 * Submits an invoice request from an InvoiceBean and reports the outcome to an InvoiceView.
 * doInvoice builds the call through InvoiceCallManager, starts it with a BeanNetUnit and keeps the
 * unit for cancelBiz. Progress covers the request. Failures of every kind end in a toast only,
 * with no retry layout or dialog.
 */
package com.tt.travel_and.user.presenter.impl;

import com.tt.travel_and.R;
import com.tt.travel_and.common.net.listener.NetBeanListener;
import com.tt.travel_and.common.net.unit.BeanNetUnit;
import com.tt.travel_and.user.bean.InvoiceBean;
import com.tt.travel_and.user.callmanager.InvoiceCallManager;
import com.tt.travel_and.user.presenter.InvoicePresenter;
import com.tt.travel_and.user.view.InvoiceView;

public class InvoicePresenterImpl extends InvoicePresenter<InvoiceView> {
    /**
     * Holds the latest submission; repeated doInvoice calls replace it.
     */
    private BeanNetUnit invoiceRequest;

    @Override
    public void doInvoice(InvoiceBean invoiceBean) {
        invoiceRequest = new BeanNetUnit<InvoiceBean>().setCall(InvoiceCallManager.doInvoiceCall(invoiceBean))
                .request(new NetBeanListener<InvoiceBean>() {
                    @Override
                    public void onSuc(InvoiceBean invoice) {
                        if (view != null) {
                            // The returned bean reaches the view as received, with no null check
                            // on it.
                            view.doInvoiceSuc(invoice);
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        if (view != null) {
                            // A business failure toasts only the server message.
                            view.toast(message);
                        }
                    }

                    @Override
                    public void onLoadStart() {
                        if (view != null) {
                            view.showProgress();
                        }
                    }

                    @Override
                    public void onLoadFinished() {
                        if (view != null) {
                            view.hideProgress();
                        }
                    }

                    @Override
                    public void onNetErr() {
                        if (view != null) {
                            // With no server message on a network error, the
                            // common_net_error_prompt string is toasted, resolved through the
                            // inherited context.
                            view.toast(context.getString(R.string.common_net_error_prompt));
                        }
                    }

                    @Override
                    public void onSysErr(int sysCode,String message) {
                        if (view != null) {
                            // sysCode is unused; the message is toasted.
                            view.toast(message);
                        }
                    }

                });

    }


    @Override
    public void cancelBiz() {
        cancelRequest(invoiceRequest);
    }
}
