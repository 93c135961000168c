/*
 * Loads the home page recommendation for a user and passes the resulting UserRecommendBean to a
 * UserRecommendHomeView. getUserRecommend builds the call from the user id and token and shows
 * progress while it runs. Every failure is reported as a toast rather than an error layout, so
 * there is no retry. cancelBiz cancels the one stored unit.
 */
package com.tt.travel_and.user.presenter.impl;

import com.tt.travel_and.R;
import com.tt.travel_and.common.net.listener.NetBeanListener;
import com.tt.travel_and.common.net.unit.BeanNetUnit;
import com.tt.travel_and.user.bean.UserRecommendBean;
import com.tt.travel_and.user.callmanager.UserRecommendHomeCallManager;
import com.tt.travel_and.user.presenter.UserRecommendHomePresenter;
import com.tt.travel_and.user.view.UserRecommendHomeView;

/**
 * 首页推荐实现类
 */

public class UserRecommendHomePresenterImpl extends UserRecommendHomePresenter<UserRecommendHomeView> {
    BeanNetUnit recommendUnit;
    @Override
    public void getUserRecommend(String userId, String token) {
        recommendUnit = new BeanNetUnit<UserRecommendBean>().setCall(UserRecommendHomeCallManager.recommendCall(userId,token)).request(new NetBeanListener<UserRecommendBean>() {
            @Override
            public void onSuc(UserRecommendBean bean) {
                // Both checks are needed. A null bean is dropped silently, so the view only
                // receives getUserRecommendSuc with a non-null result.
                if (mView != null && bean != null) {
                    mView.getUserRecommendSuc(bean);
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
                }
            }

            @Override
            public void onNetErr() {
                if (mView != null ) {
                    // Network errors carry no server message, so a fixed string resource is shown;
                    // failures and system errors show the message they receive.
                    mView.toast(mContext.getString(R.string.common_net_error_prompt));
                }
            }

            @Override
            public void onSysErr(int code, String message) {
                if (mView != null) {
                    mView.toast(message);
                }            }
        });
    }

    @Override
    public void cancelBiz() {
        cancelRequest(recommendUnit);
    }
}
