/*
 * Connects a fragment to its presenter. onCreate copies the host activity and the image loader
 * from RootFragment into the alias fields, then initPresenter calls initView, where a subclass can
 * call setPresenter or attachPresenter. setPresenter stores the presenter under both names and
 * attaches this fragment as its view. initData runs from initViews once the views are bound.
 * onDestroy detaches the presenter, which cancels its requests, before the fragment itself is
 * destroyed.
 */
package com.tt.travel_and.common.mvp.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.tt.travel_and.base.utils.GlideUtil;
import com.tt.travel_and.common.fragment.RootFragment;
import com.tt.travel_and.common.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and.common.mvp.view.IBaseView;

/**
 * Fragment with a presenter: initView sets it when the fragment is created; initData runs once the
 * views are bound.
 */
public abstract class BaseFragment<V extends IBaseView, P extends BasePresenter<V>> extends RootFragment {
    protected P presenter;
    protected P mPresenter;
    /** The host screen and the image loader, as the fragments read them. */
    protected Context context;
    protected Context mContext;
    protected GlideUtil imageLoader;
    protected GlideUtil mImageLoader;
    protected GlideUtil mGlideUtil;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The alias fields are filled before initPresenter, so code in initView can already read
        // them.
        context = mContext = activity;
        imageLoader = mImageLoader = mGlideUtil = glideUtil;
        initPresenter();
    }

    protected void initPresenter() {
        initView();
    }

    protected void initView() {
    }

    protected void initData() {
    }

    @Override
    protected void initViews() {
        initData();
    }

    protected void attachPresenter(P p) {
        setPresenter(p);
    }

    @SuppressWarnings("unchecked")
    protected void setPresenter(P p) {
        presenter = mPresenter = p;
        // The cast relies on the subclass implementing V. attachView then takes the presenter's
        // activity from this fragment; by onCreate the fragment is already attached, so
        // getActivity returns its host.
        presenter.attachView((V) this);
    }

    @Override
    public void onDestroy() {
        // This is null when initView never set a presenter.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
