package com.tt.travel_and.common.mvp.presenter.impl;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.tt.travel_and.base.MyApplication;
import com.tt.travel_and.common.mvp.biz.IBaseAPIBiz;
import com.tt.travel_and.common.mvp.view.IBaseView;

/**
 * Holds the attached view while the screen lives. Presenters read it as view or mView: the two
 * names are one view.
 */
public abstract class BasePresenter<V extends IBaseView> {
    protected V view;
    protected V mView;
    /** The screen's activity, read as activity, context or mContext. */
    protected Activity activity;
    protected Context context;
    protected Context mContext;

    public void attachView(V v) {
        view = mView = v;
        activity = v instanceof Fragment ? ((Fragment) v).getActivity() : v instanceof Activity ? (Activity) v : null;
        context = mContext = activity != null ? activity : MyApplication.getInstance();
    }

    /**
     * Cancels the running requests and forgets the view, so late answers reach no screen.
     */
    public void detachView() {
        cancelBiz();
        view = mView = null;
    }

    /**
     * Cancels this presenter's requests; each presenter names its own.
     */
    public void cancelBiz() {
    }

    protected void cancelRequest(IBaseAPIBiz... units) {
        for (IBaseAPIBiz unit : units) {
            if (unit != null) {
                unit.cancelRequest();
            }
        }
    }
}
