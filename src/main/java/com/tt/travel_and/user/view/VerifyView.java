package com.tt.travel_and.user.view;

import com.tt.travel_and.common.mvp.view.IBaseView;
import com.tt.travel_and.user.bean.UserInfoBaseBean;

/**
 * Code entry screen: told when a new code was sent and when the login succeeded.
 */
public interface VerifyView extends IBaseView {
    void getCodeSuc();

    void loginSuc(UserInfoBaseBean bean);
}
