package com.tt.travel_and.user.presenter;

import com.tt.travel_and.common.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and.common.mvp.view.IBaseView;

/**
 * Abstract presenter for the referral QR screen: loads the member's recommendation data, from
 * which the QR code is made.
 */
public abstract class UserRecommendPresenter<V extends IBaseView> extends BasePresenter<V> {

    public abstract void getUserRecommend(String userId, String token);
}
