/*
 * Uploads a header picture and updates user information for the attached view. uploadHeader reads
 * the raw response string itself, while upUserInfo receives a typed UserInfoBean. Each method
 * stores its unit in its own field, and cancelBiz cancels both. Errors on either path are only
 * toasted.
 */
package com.tt.travel_and.user.presenter.impl;

import com.tt.travel_and.R;
import com.tt.travel_and.common.net.listener.NetBeanListener;
import com.tt.travel_and.common.net.listener.NetStringListener;
import com.tt.travel_and.common.net.unit.BeanNetUnit;
import com.tt.travel_and.common.net.unit.StringNetUnit;
import com.tt.travel_and.common.utils.JSONUtil;
import com.tt.travel_and.user.bean.UserInfoBean;
import com.tt.travel_and.user.callmanager.UserMessageCallManager;
import com.tt.travel_and.user.presenter.UserEditMessagePresenter;
import com.tt.travel_and.user.view.UserEditMessageView;

import java.util.List;

public class UserEditMessagePresenterImpl extends UserEditMessagePresenter<UserEditMessageView> {

    /**
     * Unit for uploadHeader, replaced on each call.
     */
    StringNetUnit headerNetUnit;

    /**
     * Unit for upUserInfo, replaced on each call.
     */
    BeanNetUnit userInfoNetUnit;

    @Override
    public void uploadHeader(String userId, String token, String serviceName) {
        headerNetUnit = new StringNetUnit()
                .setCall(UserMessageCallManager.uploadCall(userId, token, serviceName))
                .request(new NetStringListener() {
                    @Override
                    public void onSuc(String response) {
                        if (view != null) {
                            // The response is parsed by hand. The value under the data key is
                            // turned into a list of UserInfoBean, and the first entry's picture is
                            // passed on. This path therefore expects data to hold a list with at
                            // least one element.
                            List<UserInfoBean> list = JSONUtil.jsonToListObject(JSONUtil.getOneOfJsonValue(response, "data"), UserInfoBean.class);
                            view.uploadSuc(list.get(0).getUserPicture());
                        }
                    }

                    @Override
                    public void onFail(int code, String message) {
                        if (view != null) view.toast(message);
                    }

                    // The upload shows no progress, and both load hooks are empty.
                    @Override
                    public void onLoadStart() {

                    }

                    @Override
                    public void onLoadFinished() {

                    }

                    @Override
                    public void onNetErr() {
                        if (view != null) view.toast(context.getString(R.string.common_net_error_prompt));
                    }

                    @Override
                    public void onSysErr(int code, String message) {
                        if (view != null) view.toast(message);
                    }
                });
    }

    @Override
    public void upUserInfo(String userId, String token, String file) {
        userInfoNetUnit = new BeanNetUnit<UserInfoBean>()
                .setCall(UserMessageCallManager.upUserInfoCall(userId, token, file))
                .request(new NetBeanListener<UserInfoBean>() {
                    @Override
                    public void onSuc(UserInfoBean bean) {
                        // A null bean is dropped without telling the view.
                        if (bean != null && view != null) view.upUserInfoSuc(bean);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        if (view != null) view.toast(message);
                    }

                    @Override
                    public void onLoadStart() {
                        // Only the profile update wraps its request in showProgress and
                        // hideProgress.
                        if (view != null) view.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        if (view != null) view.hideProgress();
                    }

                    @Override
                    public void onNetErr() {
                        if (view != null) view.toast(context.getString(R.string.common_net_error_prompt));
                    }

                    @Override
                    public void onSysErr(int code, String message) {
                        if (view != null) view.toast(message);
                    }
                });
    }

    @Override
    public void cancelBiz() {
        cancelRequest(headerNetUnit, userInfoNetUnit);
    }
}
