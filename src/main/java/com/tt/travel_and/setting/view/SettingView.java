package com.tt.travel_and.setting.view;

import com.tt.travel_and.common.mvp.view.IBaseView;
import com.tt.travel_and.home.bean.UpDateBean;

/**
 * Settings screen: the answer of the update check.
 */
public interface SettingView extends IBaseView {
    void checkUpdate(UpDateBean upDateBean);

    void checkUpdateFail();
}
