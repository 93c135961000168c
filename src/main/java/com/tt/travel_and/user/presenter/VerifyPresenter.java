package com.tt.travel_and.user.presenter;

import com.tt.travel_and.common.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and.common.mvp.view.IBaseView;

/**
 * Code entry screen: sends the code again and logs in with the number and the code.
 */
public abstract class VerifyPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void getCode(String phone);

    public abstract void login(String phone, String password);
}
