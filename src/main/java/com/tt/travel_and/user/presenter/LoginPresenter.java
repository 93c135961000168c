package com.tt.travel_and.user.presenter;

import com.tt.travel_and.common.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and.common.mvp.view.IBaseView;

/**
 * Login screen: asks the server to send a verification code to a phone number.
 */
public abstract class LoginPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void getCode(String phoneNum);
}
