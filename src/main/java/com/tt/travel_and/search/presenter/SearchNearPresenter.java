package com.tt.travel_and.search.presenter;

import com.tt.travel_and.common.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and.common.mvp.view.IBaseView;

/**
 * The type Search near presenter.
 *
 * @param <V> the type parameter
 *            附近位置选择
 */
public abstract class SearchNearPresenter<V extends IBaseView> extends BasePresenter<V> {

    /**
     * Gets user commonly use address.
     *
     * @param token  the token
     * @param userId the user id
     */
    public abstract void getUserCommonlyUseAddress(String token, String userId);
}
