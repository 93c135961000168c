package com.tt.travel_and.common.mvp.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.tt.travel_and.base.utils.GlideUtil;

import com.tt.travel_and.common.activity.RootActivity;
import com.tt.travel_and.common.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and.common.mvp.view.IBaseView;

/**
 * Activity with a presenter: initView runs once the layout is bound and sets the presenter, which
 * is detached when the activity is destroyed.
 */
public abstract class BaseActivity<V extends IBaseView, P extends BasePresenter<V>> extends RootActivity {
    protected P presenter;
    protected P mPresenter;
    /** This screen and its image loader, as the screens read them. */
    protected Context context;
    protected Context mContext;
    protected GlideUtil imageLoader;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = mContext = this;
        imageLoader = glideUtil;
        initView();
    }

    protected abstract void initView();

    @SuppressWarnings("unchecked")
    protected void setPresenter(P p) {
        presenter = mPresenter = p;
        presenter.attachView((V) this);
    }

    protected void attachPresenter(P p) {
        setPresenter(p);
    }

    protected void setToolbarTitle(String title) {
        setTitleText2(title);
    }

    protected void setOnBackClickListener(View.OnClickListener listener) {
        setBackListener(listener);
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
