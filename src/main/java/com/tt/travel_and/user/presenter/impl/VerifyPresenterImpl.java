/*
 * Handles the phone verification login. getCode requests a code for a phone number, and login
 * sends the phone and password and, on success, sets up the session. Both requests show progress
 * while running and report every failure as a toast. A successful login of a non-company account
 * writes the user id and uuid into the application object, UserManager, SPUtils and HttpManager
 * before the view is notified. cancelBiz passes both stored units to cancelRequest.
 */
package com.tt.travel_and.user.presenter.impl;

import com.tt.travel_and.R;
import com.tt.travel_and.base.MyApplication;
import com.tt.travel_and.base.manager.UserManager;
import com.tt.travel_and.common.net.listener.NetBeanListener;
import com.tt.travel_and.common.net.listener.NetStringListener;
import com.tt.travel_and.common.net.manager.HttpManager;
import com.tt.travel_and.common.net.unit.BeanNetUnit;
import com.tt.travel_and.common.net.unit.StringNetUnit;
import com.tt.travel_and.common.utils.SPUtils;
import com.tt.travel_and.common.utils.StringUtil;
import com.tt.travel_and.user.bean.UserInfoBaseBean;
import com.tt.travel_and.user.callmanager.LoginCallManager;
import com.tt.travel_and.user.presenter.VerifyPresenter;
import com.tt.travel_and.user.view.VerifyView;

/**
 * 验证码实现类
 */

public class VerifyPresenterImpl extends VerifyPresenter<VerifyView> {
    StringNetUnit getCodeUnit;
    BeanNetUnit loginUnit;
    @Override
    public void getCode(String phone) {
        getCodeUnit = new StringNetUnit().setCall(LoginCallManager.getCodeCall(phone)).request(new NetStringListener() {
            @Override
            public void onSuc(String result) {
                // Success only tells the view the code request went through; the result string
                // itself is not used.
                if (mView != null) {
                    mView.getCodeSuc();
                }
            }

            @Override
            public void onFail(int code, String message) {
                if (mView != null) {
                    mView.toast(message);
                }            }

            @Override
            public void onLoadStart() {
                if (mView != null ) {
                    mView.showProgress();
                }
            }

            @Override
            public void onLoadFinished() {
                if (mView != null ) {
                    mView.hideProgress();
                }
            }

            @Override
            public void onNetErr() {
                if (mView != null) {
                    mView.toast(mContext.getString(R.string.common_net_error_prompt));
                }            }

            @Override
            public void onSysErr(int code, String message) {
                if (mView != null) {
                    mView.toast(message);
                }
            }
        });
    }

    @Override
    public void login(String phone, String password) {
        loginUnit = new BeanNetUnit<UserInfoBaseBean>().setCall(LoginCallManager.loginCall(phone,password)).request(new NetBeanListener<UserInfoBaseBean>() {
            @Override
            public void onSuc(UserInfoBaseBean bean) {
                // Without a bean or user info, the session block is skipped, but loginSuc below
                // still runs with the bean as received, which may be null.
                if (bean != null && bean.getUserInfo() != null ) {
                    // An isCompany value of "1" rejects the login. The view gets a toast, and the
                    // early return means loginSuc is never called and nothing is stored.
                    if (StringUtil.equals(bean.getUserInfo().getIsCompany(),"1")) {
                        if (mView != null) {
                            mView.toast("企业号不可用");
                        }
                        return;
                    } else {
                        // The id is turned into a string by concatenation, so an id of 42 is
                        // stored as "42", both here and under the currUserId key.
                        MyApplication.getInstance().userId = bean.getUserInfo().getId()+"";
                        UserManager.getInstance().saveUserInfo(bean.getUserInfo());
                        SPUtils.putAllString("currUserId",bean.getUserInfo().getId() +"" );
                        // The uuid is handed to HttpManager and also persisted under userUuid.
                        // initUM runs last, after the user id and uuid are in place.
                        HttpManager.setuuId(bean.getUserInfo().getUuid());
                        SPUtils.putString("userUuid", bean.getUserInfo().getUuid());
                        MyApplication.getInstance().initUM();
                    }
                }

                // For an ordinary account this runs only after every store above has been written,
                // so the view sees loginSuc with the session already set.
                if (mView != null) {
                    mView.loginSuc(bean);
                }


            }

            @Override
            public void onFail(int code, String message) {
                if (mView != null) {
                    mView.toast(message);
                }
            }

            @Override
            public void onLoadStart() {
                if (mView != null) {
                    mView.showProgress();
                }
            }

            @Override
            public void onLoadFinished() {
                if (mView != null) {
                    mView.hideProgress();
                }            }

            @Override
            public void onNetErr() {
                if (mView != null) {
                    mView.toast(mContext.getString(R.string.common_net_error_prompt));
                }            }

            @Override
            public void onSysErr(int code, String message) {
                if (mView != null) {
                    mView.toast(message);
                }            }
        });
    }




    @Override
    public void cancelBiz() {
        cancelRequest(getCodeUnit, loginUnit);
    }
}
