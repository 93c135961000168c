/*
 * Asks the server whether an update exists for the given client type and version code. It then
 * calls SplashView with checkUpdate and the result, or with checkUpdateFail. cancelBiz passes the
 * single stored unit to cancelRequest.
 */
package com.tt.travel_and.home.presenter.impl;

import com.tt.travel_and.common.net.listener.NetBeanListener;
import com.tt.travel_and.common.net.unit.BeanNetUnit;
import com.tt.travel_and.home.bean.UpDateBean;
import com.tt.travel_and.home.callmanager.SplashCallManager;
import com.tt.travel_and.home.presenter.SplashPresenter;
import com.tt.travel_and.home.view.SplashView;

public class SplashPresenterImpl extends SplashPresenter<SplashView> {
    private BeanNetUnit updateUnit;

    @Override
    public void checkUpdate(String clientType, String versionCode) {
        // Stored in updateUnit so cancelBiz can reach it; a second call replaces the stored unit.
        updateUnit = new BeanNetUnit<UpDateBean>()
                .setCall(SplashCallManager.checkUpdate(clientType, versionCode))
                .request(new NetBeanListener<UpDateBean>() {
                    @Override
                    public void onLoadStart() {
                    }

                    @Override
                    public void onLoadFinished() {
                    }

                    @Override
                    public void onNetErr() {
                        // Network errors show no toast, but like the other failure paths they
                        // still end in checkUpdateFail.
                        if (view != null) {
                            view.checkUpdateFail();
                        }
                    }

                    @Override
                    public void onSysErr(int errCode, String errMsg) {
                        if (view != null) {
                            // System and business failures show the server message as a toast
                            // before reporting failure.
                            view.toast(errMsg);
                            view.checkUpdateFail();
                        }
                    }

                    @Override
                    public void onFail(int crmCode, String msg) {
                        if (view != null) {
                            view.toast(msg);
                            view.checkUpdateFail();
                        }
                    }

                    @Override
                    public void onSuc(UpDateBean bean) {
                        // A null bean calls neither checkUpdate nor checkUpdateFail, so the view
                        // gets no result in that case.
                        if (view != null && bean != null) {
                            view.checkUpdate(bean);
                        }
                    }
                });
    }


    @Override
    public void cancelBiz() {
        cancelRequest(updateUnit);
    }
}
