/*
 * Collects a phone number, requires the agreement checkbox to be ticked, and asks the presenter to
 * request a verification code. When the presenter reports success through getCodeSuc, it opens
 * VerifyActivity with that number. The phoneNum field is the shared state: clickLogin stores it
 * when it requests a code, and getCodeSuc reads it later. The agreement link opens a web page that shows
 * a bundled text asset.
 */
package com.tt.travel_and.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tt.travel_and.R;
import com.tt.travel_and.base.activity.CommonWebActivity;
import com.tt.travel_and.common.mvp.activity.BaseActivity;
import com.tt.travel_and.common.utils.StringUtil;
import com.tt.travel_and.common.utils.VerifyUtil;
import com.tt.travel_and.user.presenter.impl.LoginPresenterImpl;
import com.tt.travel_and.user.view.LoginView;

public class LoginActivity extends BaseActivity<LoginView, LoginPresenterImpl> implements LoginView {

    @BindView(R.id.tv_login_code_num) TextView mTvLoginCodeNum;
    @BindView(R.id.et_login_phone_num) EditText mEtLoginPhoneNum;
    @BindView(R.id.btn_login_next) Button mBtnLogin;
    @BindView(R.id.cb_login_agree_agreement) CheckBox mCbLoginAgreeAgreement;
    @BindView(R.id.tv_login_agreement) TextView mTvLoginAgreement;

    /**
     * Set only when a code is requested for a valid number; getCodeSuc
     * forwards whatever it holds at that moment.
     */
    private String phoneNum;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_login;
    }

    @Override protected void initView() {
        // clickLogin calls presenter.getCode, so a presenter must be attached here before that
        // click can be handled.
        setPresenter(new LoginPresenterImpl());
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBackButton();
    }

    @OnClick(R.id.btn_login_next) public void clickLogin(View v) {
        String phoneNum = mEtLoginPhoneNum.getText().toString();
        // The agreement check comes first, so an unticked box shows only its own message even when
        // the number is also empty or invalid.
        if (!mCbLoginAgreeAgreement.isChecked()) {
            toast(getString(R.string.login_agree_agreement));
            return;
        }
        // Example: an empty field fails the first test and gets the no-number warning; a non-empty
        // string rejected by VerifyUtil.isMobileNO gets the invalid-number warning.
        if (!StringUtil.isEmpty(phoneNum) && VerifyUtil.isMobileNO(phoneNum)) {
            this.phoneNum = phoneNum;
            presenter.getCode(phoneNum);
        } else if (StringUtil.isEmpty(phoneNum)) {
            toast(getString(R.string.login_warn_no_phonenum));
        } else {
            toast(getString(R.string.login_warn_phonenum));
        }
    }

    @OnClick(R.id.tv_login_agreement) public void clickAgreement(View v) {
        Intent intent = new Intent(activity, CommonWebActivity.class);
        intent.putExtra("urlPath", "file:///android_asset/passenger.txt");
        intent.putExtra("urlTitle", getString(R.string.login_agreement_title));
        startActivity(intent);
    }

    @Override public void getCodeSuc() {
        Intent intent = new Intent(activity, VerifyActivity.class);
        intent.putExtra("phoneNum", phoneNum);
        // The code passed along is the current text of mTvLoginCodeNum, not a value returned by
        // the presenter.
        intent.putExtra("phoneCode", mTvLoginCodeNum.getText().toString());
        startActivity(intent);
    }
}
