/*
 * Base for the scan screen's presenter. Subclasses bind a recommender and can use the attached
 * view as a Context for texts.
 */
package com.tt.travel_and.home.presenter;

import android.content.Context;

import com.tt.travel_and.common.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and.common.mvp.view.IBaseView;

/**
 * 扫一扫：记录扫到的推荐人。
 */
public abstract class ScanPresenter<V extends IBaseView> extends BasePresenter<V> {
    /** The scan screen, for the texts the presenter shows. */
    protected Context screenContext;

    @Override
    public void attachView(V v) {
        super.attachView(v);
        // The cast requires every attached view to be a Context, such as an Activity; any other
        // view type throws ClassCastException here.
        screenContext = (Context) v;
    }

    /** 绑定推荐人 */
    public abstract void doRecommend(String recommendId, String userType);
}
