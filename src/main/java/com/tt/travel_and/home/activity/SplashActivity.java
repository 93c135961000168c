package com.tt.travel_and.home.activity;

import com.tt.travel_and.R;
import com.tt.travel_and.base.utils.GlobalUtil;
import com.tt.travel_and.common.mvp.activity.BaseActivity;
import com.tt.travel_and.common.utils.SPUtils;
import com.tt.travel_and.home.bean.UpDateBean;
import com.tt.travel_and.home.config.HomeConfig;
import com.tt.travel_and.home.presenter.impl.SplashPresenterImpl;
import com.tt.travel_and.home.view.SplashView;

/**
 * 启动页：向服务器检查版本，然后首次运行或升级后进入引导页，否则进入首页。
 */
public class SplashActivity extends BaseActivity<SplashView, SplashPresenterImpl> implements SplashView {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
        setPresenter(new SplashPresenterImpl());
        presenter.checkUpdate("android", GlobalUtil.getAppVersion(activity));
    }

    @Override
    public void checkUpdate(UpDateBean bean) {
        enter();
    }

    @Override
    public void checkUpdateFail() {
        enter();
    }

    private void enter() {
        String stored = SPUtils.getAllString(HomeConfig.appVersion, "");
        goActivity(GlobalUtil.getAppVersion(activity).equals(stored) ? HomeActivity.class : GuideActivity.class);
        finish();
    }
}
