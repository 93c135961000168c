package com.tt.travel_and.setting.presenter;

import com.tt.travel_and.common.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and.common.mvp.view.IBaseView;

/**
 * Settings screen: checks whether a newer app version exists.
 */
public abstract class SettingPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void checkUpdate(String versionCode, String applicationId);
}
