/*
 * Lets the user choose Chinese or English as the app language and applies it when the title-bar
 * confirm button is pressed. The two rows work as a pair of exclusive options: tapping a row
 * checks its box and unchecks the other, and onCreate checks the box that matches the current
 * locale. On confirm, LanguageUtil.updateLocale reports whether the locale changed; only then is
 * the stored pay type cleared, MyApplication.languageWork run, and the app restarted at
 * HomeActivity in a fresh task. Choosing the language already in use only shows a warning toast.
 */
package com.tt.travel_and.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.tt.travel_and.R;
import com.tt.travel_and.base.MyApplication;
import com.tt.travel_and.base.utils.LanguageUtil;
import com.tt.travel_and.common.activity.RootActivity;
import com.tt.travel_and.common.utils.SPUtils;
import com.tt.travel_and.home.activity.HomeActivity;

import java.util.Locale;

/**
 * The type Language activity.
 *
 * 语言选择
 */
public class LanguageActivity extends RootActivity {
    /**
     * The M cb cn.
     */
    @BindView(R.id.cb_cn)
    CheckBox mCbCn;
    /**
     * The M rl cn.
     */
    @BindView(R.id.rl_cn)
    RelativeLayout mRlCn;
    /**
     * The M cb en.
     */
    @BindView(R.id.cb_en)
    CheckBox mCbEn;
    /**
     * The M rl en.
     */
    @BindView(R.id.rl_en)
    RelativeLayout mRlEn;
    /**
     * Result of the last updateLocale call; it is read only right after being set.
     */
    private boolean localeChanged;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleText2(getString(R.string.setting_lanuage_title));
        initBackButton();

        setRightButton(getString(R.string.common_confirm), new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Only the Chinese box is read; when it is unchecked the choice is English,
                // whatever the English box shows.
                if (mCbCn.isChecked()) {
                    localeChanged = LanguageUtil.updateLocale(activity, LanguageUtil.LOCALE_CHINESE);
                    if (localeChanged) {
                        // The value under "selectPayTypeKey" is emptied only when the language
                        // really changed.
                        SPUtils.putString("selectPayTypeKey","");
                        MyApplication.getInstance().languageWork();
                    }else {
                        toast(getString(R.string.setting_lanuage_warn_not_need));
                        // Returning here keeps this screen open with no restart.
                        return;
                    }
                } else {
                    localeChanged = LanguageUtil.updateLocale(activity,LanguageUtil.LOCALE_ENGLISH);
                    if(localeChanged){
                        SPUtils.putString("selectPayTypeKey","");
                        MyApplication.getInstance().languageWork();
                    }else {
                        toast(getString(R.string.setting_lanuage_warn_not_need));
                        return;
                    }

                }

                Intent intent = new Intent(activity, HomeActivity.class);

                // NEW_TASK with CLEAR_TASK removes every existing activity from the task, so the
                // home screen starts a fresh task and back cannot return to this or earlier
                // screens.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);


                startActivity(intent);

                finish();

            }
        });

        initThrowLayout();
    }

    /**
     * 根据当前语言勾选对应选项
     */
    private void initThrowLayout() {
        Locale locale = LanguageUtil.getLocale(this);
        // Locales are compared by their string form; any locale other than the Chinese one,
        // including other languages, checks the English box.
        if (LanguageUtil.LOCALE_CHINESE.toString().equals(locale.toString())) {
            mCbCn.setChecked(true);
        } else {
            mCbEn.setChecked(true);
        }

    }








    @Override
    protected int getLayoutId() {
        return R.layout.activity_language;
    }

    @OnClick({R.id.rl_cn, R.id.rl_en})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_cn:
                mCbCn.setChecked(true);
                mCbEn.setChecked(false);
                break;
            case R.id.rl_en:
                mCbCn.setChecked(false);
                mCbEn.setChecked(true);
                break;
        }
    }
}
