/*
 * Loads and updates the user's profile data for a UserMessageView, turning each network outcome
 * into a view update. uploadHeader sends a file path with the user id and token through a
 * StringNetUnit. getUserInfo loads a UserInfoBean through a BeanNetUnit and stores it in
 * UserManager before handing it to the view. In both, progress is shown at load start and hidden
 * at finish, and every error path offers a retry that re-runs the same call with the captured
 * arguments. The two units are kept in fields so cancelBiz can pass them to cancelRequest.
 */
package com.tt.travel_and.user.presenter.impl;

import com.tt.travel_and.base.manager.UserManager;
import com.tt.travel_and.common.net.listener.NetBeanListener;
import com.tt.travel_and.common.net.listener.NetStringListener;
import com.tt.travel_and.common.net.unit.BeanNetUnit;
import com.tt.travel_and.common.net.unit.StringNetUnit;
import com.tt.travel_and.common.widget.ThrowLayout;
import com.tt.travel_and.user.bean.UserInfoBean;
import com.tt.travel_and.user.callmanager.UserMessageCallManager;
import com.tt.travel_and.user.presenter.UserMessagePresenter;
import com.tt.travel_and.user.view.UserMessageView;

/**
 * 用户信息维护实现类
 */

public class UserMessagePresenterImpl extends UserMessagePresenter<UserMessageView>{
    /**
     * These fields hold the latest unit of each request. A retry replaces the stored unit with a
     * new one, and a field stays null until its method is first called.
     */
    StringNetUnit uploadHeaderUnit;
    BeanNetUnit userInfoUnit;

    @Override
    public void uploadHeader(final String userId, final String token, final String filePath) {
        // Success, failure, network and system errors are all reported to the view, and each
        // error layout can retry the same upload.
        uploadHeaderUnit = new StringNetUnit().setCall(UserMessageCallManager.uploadCall(userId,token,filePath)).request(new NetStringListener() {
            @Override
            public void onSuc(String result) {
                if (mView != null) {
                    mView.uploadSuc();
                }
            }

            @Override
            public void onFail(int code, String message) {
                if (mView != null) {
                    mView.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            uploadHeader(userId, token, filePath);
                        }
                    });
                }
            }

            @Override
            public void onLoadStart() {
                if (mView != null) {
                    // Progress is hidden before it is shown, so each start, including one
                    // triggered from a retry layout, leaves a freshly shown indicator.
                    mView.hideProgress();
                    mView.showProgress();
                }
            }

            @Override
            public void onLoadFinished() {
                if (mView != null) {
                    mView.hideProgress();
                }
            }

            @Override
            public void onNetErr() {
                if (mView != null) {
                    mView.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            uploadHeader(userId, token, filePath);
                        }
                    });
                }
            }

            @Override
            public void onSysErr(int code, String message) {
                if (mView != null) {
                    mView.showSysErrLayout(message, new ThrowLayout.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            uploadHeader(userId, token, filePath);
                        }
                    });
                }
            }
        });
    }

    @Override
    public void getUserInfo(final String userId) {
        // This follows the same flow as uploadHeader but is typed to UserInfoBean, so onSuc
        // receives the parsed bean rather than a raw string.
        userInfoUnit = new BeanNetUnit<UserInfoBean>().setCall(UserMessageCallManager.userInfoCall(userId)).request(new NetBeanListener<UserInfoBean>() {
            @Override
            public void onSuc(UserInfoBean bean) {
                // A null bean produces no callback at all. The bean is saved to UserManager only
                // while mView is present, and it is saved before the view is told, so
                // getUserInfoSuc runs with the store already updated.
                if (bean != null ) {
                    if (mView != null) {
                        UserManager.getInstance().saveUserInfo(bean);
                        mView.getUserInfoSuc(bean);
                    }
                }
            }

            @Override
            public void onFail(int code, String message) {
                // Business failures show the network error layout here rather than a toast, and
                // retrying calls getUserInfo again with the same id.
                if (mView != null) {
                    mView.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            getUserInfo(userId);
                        }
                    });
                }            }

            @Override
            public void onLoadStart() {
                if (mView != null) {
                    mView.hideProgress();
                    mView.showProgress();                }
            }

            @Override
            public void onLoadFinished() {
                if (mView != null) {
                    mView.hideProgress();
                }            }

            @Override
            public void onNetErr() {
                if (mView != null) {
                    mView.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            getUserInfo(userId);
                        }
                    });
                }            }

            @Override
            public void onSysErr(int code, String message) {
                if (mView != null) {
                    mView.showSysErrLayout(message, new ThrowLayout.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            getUserInfo(userId);
                        }
                    });
                }            }
        });

    }

    @Override
    public void cancelBiz() {
        // Both units are cancelled together; either may be null if its request was never started.
        cancelRequest(uploadHeaderUnit, userInfoUnit);
    }
}
