package com.tt.travel_and.user.presenter;

import com.tt.travel_and.common.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and.common.mvp.view.IBaseView;

/**
 * Abstract presenter for the referral home screen: loads the member's recommendation data, from
 * which the share link is made.
 */
public abstract class UserRecommendHomePresenter<V extends IBaseView> extends BasePresenter<V> {

    public abstract void getUserRecommend(String userId, String token);
}
