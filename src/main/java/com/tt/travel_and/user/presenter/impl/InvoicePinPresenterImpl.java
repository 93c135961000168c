/*
 * Submits an invoice request built from an InvoicePinBean and reports the result to an
 * InvoicePinView. doInvoice creates the call through InvoicePinCallManager, starts it with a
 * BeanNetUnit and keeps the unit so cancelBiz can cancel it. Progress shows while the request
 * loads. Every failure path only toasts and offers no retry, so submitting again is left to the
 * caller.
 */
package com.tt.travel_and.user.presenter.impl;

import com.tt.travel_and.R;
import com.tt.travel_and.common.net.listener.NetBeanListener;
import com.tt.travel_and.common.net.unit.BeanNetUnit;
import com.tt.travel_and.user.bean.InvoicePinBean;
import com.tt.travel_and.user.callmanager.InvoicePinCallManager;
import com.tt.travel_and.user.presenter.InvoicePinPresenter;
import com.tt.travel_and.user.view.InvoicePinView;

public class InvoicePinPresenterImpl extends InvoicePinPresenter<InvoicePinView> {
    /**
     * Holds the latest submission; a second doInvoice overwrites it.
     */
    private BeanNetUnit invoicePinRequest;

    @Override
    public void doInvoice(InvoicePinBean invoicePinBean) {
        invoicePinRequest = new BeanNetUnit<InvoicePinBean>().setCall(InvoicePinCallManager.doInvoiceCall(invoicePinBean))
                .request(new NetBeanListener<InvoicePinBean>() {
                    @Override
                    public void onSuc(InvoicePinBean invoice) {
                        if (view != null) {
                            // The returned bean is passed on as received, without the null check
                            // some list presenters apply.
                            view.doInvoiceSuc(invoice);
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        if (view != null) {
                            // Business failures only toast the server message.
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
                            // A network error carries no server message, so a string resource is
                            // shown, resolved through the inherited context.
                            view.toast(context.getString(R.string.common_net_error_prompt));
                        }
                    }

                    @Override
                    public void onSysErr(int sysCode,String message) {
                        if (view != null) {
                            // sysCode is ignored; only the message is toasted.
                            view.toast(message);
                        }
                    }

                });

    }


    @Override
    public void cancelBiz() {
        cancelRequest(invoicePinRequest);
    }
}
