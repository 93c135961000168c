package com.tt.travel_and.news.presenter;

import com.tt.travel_and.common.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and.common.mvp.view.IBaseView;

/**
 * News list presenter contract: loads the first page again (refresh) or the next one.
 */
public abstract class NewsPresenter<V extends IBaseView> extends BasePresenter<V> {
    /**
     * @param types   message types, comma separated
     * @param keyword words the messages must contain; empty for all
     */
    public abstract void getNews(String types, String keyword, boolean refresh);
}
