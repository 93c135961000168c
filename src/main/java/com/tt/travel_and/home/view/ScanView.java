/*
 * Success of the recommender binding comes first, then the end of the request.
 */
package com.tt.travel_and.home.view;

import com.tt.travel_and.common.mvp.view.IBaseView;

/**
 * 扫一扫：推荐人已记录，请求结束。
 */
public interface ScanView extends IBaseView {
    void doRecommendSuc();

    void doRecommendFinish();
}
