/*
 * Requests a code for a phone number and tells the view when the request succeeded. getCode stores
 * its StringNetUnit in codeNetUnit so that cancelBiz can stop it, and shows progress for the
 * length of the request. The response body is ignored. Failures are reported only by toast, with
 * no retry offered.
 */
package com.tt.travel_and.user.presenter.impl;

import com.tt.travel_and.R;
import com.tt.travel_and.common.net.listener.NetStringListener;
import com.tt.travel_and.common.net.unit.StringNetUnit;
import com.tt.travel_and.user.callmanager.LoginCallManager;
import com.tt.travel_and.user.presenter.LoginPresenter;
import com.tt.travel_and.user.view.LoginView;

public class LoginPresenterImpl extends LoginPresenter<LoginView> {

    /**
     * Package-private and overwritten by each getCode call, so after repeated requests only the
     * latest one can be cancelled.
     */
    StringNetUnit codeNetUnit;

    @Override
    public void getCode(String phoneNum) {
        codeNetUnit = new StringNetUnit()
                .setCall(LoginCallManager.getCodeCall(phoneNum))
                .request(new NetStringListener() {
                    @Override
                    public void onSuc(String result) {
                        if (view != null)
                            view.getCodeSuc();
                    }

                    @Override
                    public void onFail(int code, String message) {
                        if (view != null)
                            view.toast(message);
                    }

                    @Override
                    public void onLoadStart() {
                        if (view != null)
                            view.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        if (view != null)
                            view.hideProgress();
                    }

                    @Override
                    public void onNetErr() {
                        // Network errors come with no message, so a fixed prompt string is toasted
                        // instead.
                        if (view != null)
                            view.toast(context.getString(R.string.common_net_error_prompt));
                    }

                    @Override
                    public void onSysErr(int code, String message) {
                        if (view != null)
                            view.toast(message);
                    }
                });
    }

    @Override
    public void cancelBiz() {
        cancelRequest(codeNetUnit);
    }

}
