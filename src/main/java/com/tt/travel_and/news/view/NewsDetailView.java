package com.tt.travel_and.news.view;

import com.tt.travel_and.common.mvp.view.IBaseView;
import com.tt.travel_and.news.bean.NewsDetailBean;

/**
 * One news message: hears it once it is loaded.
 */
public interface NewsDetailView extends IBaseView {
    void getNewsDetailSuc(NewsDetailBean newsDetailBean);
}
