package com.tt.travel_and.home.presenter;

import com.tt.travel_and.common.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and.common.mvp.view.IBaseView;

/**
 * Launch screen presenter contract: asks the server for the newest version.
 */
public abstract class SplashPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void checkUpdate(String clientType, String versionCode);
}
