/*
 * Loads recommendation data for the recommendation page through UserRecommendCallManager and
 * delivers it to a UserRecommendView. One BeanNetUnit request is made from the user id and token,
 * and load start and finish toggle the progress indicator. Success forwards a non-null
 * UserRecommendBean, and all error callbacks end in a toast. The unit is kept so cancelBiz can
 * stop it.
 */
package com.tt.travel_and.user.presenter.impl;

import com.tt.travel_and.R;
import com.tt.travel_and.common.net.listener.NetBeanListener;
import com.tt.travel_and.common.net.unit.BeanNetUnit;
import com.tt.travel_and.user.bean.UserRecommendBean;
import com.tt.travel_and.user.callmanager.UserRecommendCallManager;
import com.tt.travel_and.user.presenter.UserRecommendPresenter;
import com.tt.travel_and.user.view.UserRecommendView;

/**
 * 推荐页面实现类
 */

public class UserRecommendPresenterImpl extends UserRecommendPresenter<UserRecommendView>{
    /**
     * This field is replaced on every getUserRecommend call, so cancelBiz only reaches the latest
     * request; it is null before the first call.
     */
    BeanNetUnit recommendUnit;

    @Override
    public void getUserRecommend(String userId, String token) {
        recommendUnit = new BeanNetUnit<UserRecommendBean>().setCall(UserRecommendCallManager.recommendCall(userId,token)).request(new NetBeanListener<UserRecommendBean>() {
            @Override
            public void onSuc(UserRecommendBean bean) {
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
                    // A network error has no message of its own, so the shared prompt resource is
                    // resolved through mContext. The other failure callbacks toast the text they
                    // are given.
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
