/*
 * Sends the permanent account cancellation request for a given id and reports the outcome to the
 * attached view. Success calls cancelSuccess. Network, system and business failures all call
 * cancelFaild, and the last two also toast the server message. The running request is kept so
 * cancelBiz can abort it.
 */
package com.tt.travel_and.setting.presenter.impl;

import com.tt.travel_and.common.net.listener.NetStringListener;
import com.tt.travel_and.common.net.unit.StringNetUnit;
import com.tt.travel_and.setting.callmanager.PermanentAccountCancellationCallManager;
import com.tt.travel_and.setting.presenter.PermanentAccountCancellationPresenter;
import com.tt.travel_and.setting.view.PermanentAccountCancellationView;

public class PermanentAccountCancellationPresenterImpl extends PermanentAccountCancellationPresenter<PermanentAccountCancellationView> {


    private StringNetUnit netUnit;

    @Override
    public void AccountCancellation(String saleId) {
        // The request handle is stored in a field so cancelBiz can stop it if the screen leaves
        // before the reply arrives.
        netUnit = new StringNetUnit().setCall(PermanentAccountCancellationCallManager.getInvoiceHistoryCall(saleId))
                .request(new NetStringListener() {
                    @Override
                    public void onLoadStart() {

                    }

                    @Override
                    public void onSuc(String data) {
                        // The response body is not inspected; any successful reply counts as a
                        // completed cancellation.
                        if (view != null) {
                            view.cancelSuccess();
                        }
                    }

                    @Override
                    public void onLoadFinished() {

                    }

                    @Override
                    public void onNetErr() {
                        if (view != null) {
                            view.cancelFaild();
                        }
                    }

                    @Override
                    public void onSysErr(int errCode, String msg) {
                        // System and business errors share one path: if a view is still attached,
                        // report the failure first, then show the server's message.
                        if (view != null) {
                            view.cancelFaild();
                            view.toast(msg);
                        }
                    }

                    @Override
                    public void onFail(int errCode, String msg) {
                        if (view != null) {
                            view.cancelFaild();
                            view.toast(msg);
                        }
                    }
                });
    }

    @Override
    public void cancelBiz() {
        // Cancels whichever request was started last, because each call to AccountCancellation
        // replaces netUnit.
        cancelRequest(netUnit);
    }
}
