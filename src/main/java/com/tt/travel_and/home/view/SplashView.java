package com.tt.travel_and.home.view;

import com.tt.travel_and.common.mvp.view.IBaseView;
import com.tt.travel_and.home.bean.UpDateBean;

/**
 * The launch screen: hears the newest version from the server, or that the check failed.
 */
public interface SplashView extends IBaseView {
    void checkUpdate(UpDateBean bean);

    void checkUpdateFail();
}
