package com.tt.travel_and.user.view;

import com.tt.travel_and.common.mvp.view.IBaseView;

/**
 * Login screen: told when the verification code has been sent.
 */
public interface LoginView extends IBaseView {
    void getCodeSuc();
}
