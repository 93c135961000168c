package com.tt.travel_and.user.view;

import com.tt.travel_and.common.mvp.view.IBaseView;
import com.tt.travel_and.user.bean.UserRecommendBean;

/**
 * Referral home screen: receives the member's recommendation data.
 */
public interface UserRecommendHomeView extends IBaseView {
    void getUserRecommendSuc(UserRecommendBean userRecommendBean);
}
