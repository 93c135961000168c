package com.tt.travel_and.news.presenter;

import com.tt.travel_and.common.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and.common.mvp.view.IBaseView;

/**
 * News detail presenter contract: loads one message by id.
 */
public abstract class NewsDetailPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void getNewsDetail(String messageId);
}
