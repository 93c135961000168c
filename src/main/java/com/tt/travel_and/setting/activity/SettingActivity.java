/*
 * Settings screen that routes taps to the address, language, legal-text, account-cancellation and
 * login screens, and runs an app update check. Tapping the version row sends the installed version
 * and package name to SettingPresenterImpl, which answers through checkUpdate or checkUpdateFail.
 * When the answer carries a download path, a confirm dialog starts a background APK download and
 * reports progress back to this activity as its OnDownloadListener. Logging out clears the stored
 * user and restarts the app at the login screen with an empty back stack.
 */
package com.tt.travel_and.setting.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnDownloadListener;
import com.azhon.appupdate.manager.DownloadManager;
import com.tt.travel_and.R;
import com.tt.travel_and.base.activity.CommonWebActivity;
import com.tt.travel_and.base.manager.UserManager;
import com.tt.travel_and.base.utils.GlobalUtil;
import com.tt.travel_and.common.mvp.activity.BaseActivity;
import com.tt.travel_and.common.net.manager.ServerSetting;
import com.tt.travel_and.common.utils.StringUtil;
import com.tt.travel_and.home.bean.UpDateBean;
import com.tt.travel_and.setting.presenter.impl.SettingPresenterImpl;
import com.tt.travel_and.setting.view.SettingView;
import com.tt.travel_and.user.activity.LoginActivity;
import com.tt.travel_and.user.activity.UserAddressActivity;

import java.io.File;

public class SettingActivity extends BaseActivity<SettingView, SettingPresenterImpl> implements OnDownloadListener, SettingView {

    @BindView(R.id.rl_setting_common_address)
    RelativeLayout rlSettingCommonAddress;
    @BindView(R.id.tv_setting_current_version)
    TextView tvSettingCurrentVersion;
    @BindView(R.id.rl_setting_current_version)
    RelativeLayout rlSettingCurrentVersion;
    @BindView(R.id.rl_setting_legal_provisions)
    RelativeLayout rlSettingLegalProvisions;
    @BindView(R.id.rl_setting_permanent_account_cancellation)
    RelativeLayout rlSettingPermanentAccountCancellation;
    @BindView(R.id.btn_setting_exit_account)
    Button btnSettingExitAccount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBackButton();
        setTitleText2(getString(R.string.home_menu_setting));
        initThrowLayout();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        // The presenter is created here and is what clickCurrentVersion calls, so a version tap
        // only reaches the network once this has run.
        setPresenter(new SettingPresenterImpl());
    }

    private void initThrowLayout() {
        // Shows the installed version with a "v" prefix; for example, if getAppVersion returns
        // "1.2.0", the label reads "v1.2.0".
        tvSettingCurrentVersion.setText("v" + GlobalUtil.getAppVersion(activity));
    }

    @OnClick(R.id.rl_setting_common_address)
    public void clickCommonAddress(View view) {
        // The saved-address screen needs a session, so a logged-out user is sent to login instead
        // of the address list.
        if (UserManager.getInstance().isUserLogin()) {
            goActivity(UserAddressActivity.class);
        } else {
            goActivity(LoginActivity.class);
        }
    }


    @OnClick(R.id.rl_setting_current_version)
    public void clickCurrentVersion(View view) {
        // Only starts the request; the outcome comes back later through checkUpdate or
        // checkUpdateFail on this view.
        presenter.checkUpdate(GlobalUtil.getAppVersion(activity), getApplication().getPackageName());
    }

    @OnClick(R.id.rl_setting_legal_provisions)
    public void clickLegalProvisions(View view) {
        Intent intent = new Intent(activity, CommonWebActivity.class);
        // Points the shared web screen at a text file bundled in the app's assets, so the legal
        // text is shown without any network access.
        intent.putExtra("urlPath","file:///android_asset/privacy.txt");
        intent.putExtra("urlTitle",getString(R.string.login_agreement_title));
        startActivity(intent);
    }

    @OnClick(R.id.rl_setting_permanent_account_cancellation)
    public void clickPermanentAccountCancellation(View view) {
        goActivity(PermanentAccountCancellationActivity.class);
    }

    @OnClick(R.id.rl_setting_common_language)
    public void clickLanguage(View view){
        startActivity(new Intent(activity, LanguageActivity.class));
    }

    @OnClick(R.id.btn_setting_exit_account)
    public void clickExitAccount(View view) {
        // User data is cleared before login is launched, so the login screen never sees the old
        // session.
        UserManager.getInstance().clearUserInfo();
        Intent intent = new Intent(activity, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK discards every activity in the task, so Back from
        // login cannot return to screens of the logged-out user.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void start() {

    }

    @Override
    public void downloading(int max, int progress) {


    }

    @Override
    public void done(File apk) {

    }

    @Override
    public void cancel() {

    }

    @Override
    public void error(Exception e) {

    }

    @Override
    public void checkUpdate(final UpDateBean upDateBean) {
        // No update info or an empty download path both count as "already up to date" and only
        // show a toast; any non-empty path means a newer build exists.
        if (upDateBean == null || !StringUtil.isNotEmpty(upDateBean.getUrl_())) {
            toast(getString(R.string.dialog_confirm_update_already_new));
        } else {
            dialogShowRemind(0, getString(R.string.dialog_confirm_update_message), getString(R.string.dialog_confirm_update_msg), getString(R.string.dialog_confirm_update_btn_update), getString(R.string.dialog_confirm_update_btn_cancel),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The download only begins when the user confirms in the dialog, not
                            // when the update answer arrives.
                            download(activity, upDateBean, SettingActivity.this);
                            // The dialog is closed right after the download is queued, and a toast
                            // tells the user it is running in the background.
                            dialog.dismiss();
                            toast(getString(R.string.dialog_confirm_update_updateing));
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }, 0, false, false);
        }
    }

    @Override
    public void checkUpdateFail() {
    }

    /** Downloads the update that upDateBean names; the launcher's update prompt uses it too. */
    public static void download(Context activity, UpDateBean upDateBean, OnDownloadListener listener) {
        DownloadManager manager = DownloadManager.getInstance(activity);
        UpdateConfiguration configuration = new UpdateConfiguration();
        // Registering the listener routes the download manager's start, progress, completion,
        // cancel and error events to it.
        configuration.setOnDownloadListener(listener);
        // The APK name and folder are fixed, and the server-given path is appended to a fixed base
        // address, so each update lands in the same file under external storage.
        manager.setApkName("TjTrip.apk")
                .setApkUrl(ServerSetting.rewrite("https://downloads.example/" + upDateBean.getUrl_()))
                .setDownloadPath(Environment.getExternalStorageDirectory() + "/TjTripCus")
                .setSmallIcon(R.mipmap.app_logo)
                .setConfiguration(configuration)
                .download();
    }
}
