package com.tt.travel_and.user.view;

import com.tt.travel_and.common.mvp.view.IBaseView;
import com.tt.travel_and.user.bean.UserInfoBean;

/**
 * Profile screen: shows the loaded member.
 */
public interface UserMessageView extends IBaseView {
    void getUserInfoSuc(UserInfoBean userInfo);

    void uploadSuc();
}
