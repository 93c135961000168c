/*
 * Launch screen logic: initView creates the presenter and starts a version check with the platform
 * name and the installed version. The presenter answers with checkUpdate or checkUpdateFail, and
 * both paths end in enter. enter picks home or guide from the stored version, then closes this
 * screen. The update dialog sits between the answer and enter: an optional update continues from
 * either button, while a forced one keeps this screen open and only starts the download.
 */
package com.tt.travel_and.home.activity;

import android.content.DialogInterface;

import com.tt.travel_and.R;
import com.tt.travel_and.base.utils.GlobalUtil;
import com.tt.travel_and.common.mvp.activity.BaseActivity;
import com.tt.travel_and.common.utils.SPUtils;
import com.tt.travel_and.common.utils.StringUtil;
import com.tt.travel_and.home.bean.UpDateBean;
import com.tt.travel_and.home.config.HomeConfig;
import com.tt.travel_and.home.presenter.impl.SplashPresenterImpl;
import com.tt.travel_and.home.view.SplashView;
import com.tt.travel_and.setting.activity.SettingActivity;

/**
 * 启动页：向服务器检查版本（有新版本时提示更新），然后首次运行或升级后进入引导页，否则进入首页。
 */
public class SplashActivity extends BaseActivity<SplashView, SplashPresenterImpl> implements SplashView {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
        // The presenter must be set first, because the next line calls it through the presenter
        // field.
        setPresenter(new SplashPresenterImpl());
        presenter.checkUpdate("android", GlobalUtil.getAppVersion(activity));
    }

    /**
     * A newer build (a package path in the answer) is offered with the settings screen's prompt;
     * a forced one ("1") has no "later", so there is no way past it.
     */
    @Override
    public void checkUpdate(final UpDateBean bean) {
        // With no package path there is nothing to offer, so the splash goes on at once and shows
        // no dialog.
        if (!StringUtil.isNotEmpty(bean.getUrl_())) {
            enter();
            return;
        }
        // Any value but exactly "1" makes the update optional.
        final boolean force = StringUtil.equals(bean.getNeedForceUpdata(), "1");
        dialogShowRemind(0, getString(R.string.dialog_confirm_update_message), getString(R.string.dialog_confirm_update_msg),
                getString(R.string.dialog_confirm_update_btn_update), force ? "" : getString(R.string.dialog_confirm_update_btn_cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SettingActivity.download(activity, bean, null);
                        toast(getString(R.string.dialog_confirm_update_updateing));
                        // When the update is forced, the dialog stays open and enter is never
                        // reached, so the user remains here while the download runs.
                        if (!force) {
                            dialog.dismiss();
                            enter();
                        }
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        enter();
                    }
                }, 0, false, false);
    }

    @Override
    public void checkUpdateFail() {
        enter();
    }

    private void enter() {
        String stored = SPUtils.getAllString(HomeConfig.appVersion, "");
        // Home opens only when the installed version equals the one stored under
        // HomeConfig.appVersion. Any other stored value opens the guide.
        goActivity(GlobalUtil.getAppVersion(activity).equals(stored) ? HomeActivity.class : GuideActivity.class);
        // Finishing keeps Back from returning to the splash.
        finish();
    }
}
