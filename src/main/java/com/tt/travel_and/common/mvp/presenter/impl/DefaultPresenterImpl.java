package com.tt.travel_and.common.mvp.presenter.impl;

import com.tt.travel_and.common.mvp.view.IBaseView;

/**
 * Presenter for screens that make no requests of their own.
 */
public class DefaultPresenterImpl extends BasePresenter<IBaseView> {
}
