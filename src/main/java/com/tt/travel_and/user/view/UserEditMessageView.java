package com.tt.travel_and.user.view;

import com.tt.travel_and.common.mvp.view.IBaseView;
import com.tt.travel_and.user.bean.UserInfoBean;

/**
 * Profile edit screen: told the server path of an uploaded head picture and the saved member.
 */
public interface UserEditMessageView extends IBaseView {
    void uploadSuc(String data);

    void upUserInfoSuc(UserInfoBean userInfo);
}
