package com.tt.travel_and.common.mvp.presenter.impl;

import com.tt.travel_and.common.mvp.biz.IBaseAPIBiz;
import com.tt.travel_and.common.mvp.view.IBaseView;

/**
 * Holds the attached view while the screen lives. Presenters read it as view, mView or b: the
 * three names are one view.
 */
public abstract class BasePresenter<V extends IBaseView> {
    protected V view;
    protected V mView;
    protected V b;

    public void attachView(V v) {
        view = mView = b = v;
    }

    /**
     * Cancels the running requests and forgets the view, so late answers reach no screen.
     */
    public void detachView() {
        cancelBiz();
        view = mView = b = null;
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
