/*
 * Asks the server whether a newer build exists for the given version and application id, and
 * passes the answer to the attached settings view. Replies that arrive after the view is detached
 * are dropped. Only a non-null result reaches checkUpdate, and every failure ends in
 * checkUpdateFail. The request handle is kept so cancelBiz can stop it.
 */
package com.tt.travel_and.setting.presenter.impl;

import com.tt.travel_and.common.net.listener.NetBeanListener;
import com.tt.travel_and.common.net.unit.BeanNetUnit;
import com.tt.travel_and.home.bean.UpDateBean;
import com.tt.travel_and.home.callmanager.SplashCallManager;
import com.tt.travel_and.setting.presenter.SettingPresenter;
import com.tt.travel_and.setting.view.SettingView;

public class SettingPresenterImpl extends SettingPresenter<SettingView> {
    private BeanNetUnit netUnit;

    @Override
    public void checkUpdate(String versionCode, String applicationId) {
        // Uses the same update call as the splash flow, so both screens get one server answer for
        // the same version and package.
        netUnit = new BeanNetUnit<UpDateBean>().setCall(SplashCallManager.checkUpdate(versionCode,applicationId))
                .request(new NetBeanListener<UpDateBean>() {
                    @Override
                    public void onLoadStart() {

                    }

                    @Override
                    public void onSuc(UpDateBean data) {
                        // A detached view or an empty reply ends quietly, so
                        // SettingActivity.checkUpdate only receives a non-null bean from this
                        // path.
                        if (view == null||data==null) return;
                        view.checkUpdate(data);
                    }

                    @Override
                    public void onLoadFinished() {

                    }

                    @Override
                    public void onNetErr() {
                        // A network error only reports failure; there is no server message to
                        // show.
                        if (view == null) return;
                        view.checkUpdateFail();
                    }

                    @Override
                    public void onSysErr(int errCode, String msg) {
                        // For server-side errors the message is shown first, then the failure
                        // callback runs, and neither happens if the view is gone.
                        if (view != null) {
                            view.toast(msg);
                            view.checkUpdateFail();
                        }
                    }

                    @Override
                    public void onFail(int errCode, String msg) {
                        if (view != null) {
                            view.toast(msg);
                            view.checkUpdateFail();
                        }
                    }
                });
    }

    @Override
    public void cancelBiz() {
        // Stops the update request held in netUnit; each checkUpdate call replaces it, so only the
        // latest request is cancelled.
        cancelRequest(netUnit);
    }
}
