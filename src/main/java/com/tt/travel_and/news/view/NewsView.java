package com.tt.travel_and.news.view;

import com.tt.travel_and.common.mvp.view.IBaseView;
import com.tt.travel_and.news.bean.NewsBean;

import java.util.List;

/**
 * The news list: hears each page of news and drives the list's refresh and load-more state.
 */
public interface NewsView extends IBaseView {
    void getNewsSuc(List<NewsBean> list, boolean refresh);

    /** A refresh starts: loading more is possible again. */
    void onReload();

    /** A request ended, whatever its outcome. */
    void onLoadFinished();

    /** The last page was reached. */
    void onLoadAll();
}
