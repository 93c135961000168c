/*
 * Runs the SMS-code step of sign-in. It reads the phone number and country code from the launching
 * Intent, shows them, and starts a 60 second countdown on the resend control. When the code view
 * reports a full six-character entry, it asks the presenter to log in. The presenter answers
 * through loginSuc, which sends returning users to HomeActivity on a fresh task and new users to
 * UserAddressActivity. The countdown callbacks restyle the resend control while it counts and
 * again when it becomes clickable.
 */
package com.tt.travel_and.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tt.travel_and.R;
import com.tt.travel_and.common.mvp.activity.BaseActivity;
import com.tt.travel_and.common.utils.StringUtil;
import com.tt.travel_and.common.widget.CountDownView;
import com.tt.travel_and.home.activity.HomeActivity;
import com.tt.travel_and.user.bean.UserInfoBaseBean;
import com.tt.travel_and.user.presenter.impl.VerifyPresenterImpl;
import com.tt.travel_and.user.view.VerifyView;
import com.tuo.customview.VerificationCodeView;

/**
 * 验证码界面
 */

public class VerifyActivity extends BaseActivity<VerifyView, VerifyPresenterImpl> implements CountDownView.CountDownListener, VerifyView, VerificationCodeView.InputCompleteListener {

    @BindView(R.id.cdv_verify)
    CountDownView mCdvVerify;
    @BindView(R.id.vc_verify)
    VerificationCodeView mVcVerify;
    @BindView(R.id.tv_verify_phonenum)
    TextView mTvVerifyPhonenum;
    @BindView(R.id.tv_verify_no_code)
    TextView mTvVerifyNoCode;
    /**
     * Both values come from Intent extras and stay null if the caller did not put them. Only
     * phoneNum is sent to the presenter; phoneCode is used just for display.
     */
    private String phoneNum;//手机号
    private String phoneCode;//国码

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initBackButton();
        // This must run before initView3, because initView3 formats phoneNum and phoneCode into
        // the header text.
        loadIntentExtras();
        initView3();
    }

    /**
     * 加载Intent传递的数据
     */
    private void loadIntentExtras() {
        phoneNum = getIntent().getStringExtra("phoneNum");
        phoneCode = getIntent().getStringExtra("phoneCode");
    }

    private void initView3() {
        mVcVerify.setInputCompleteListener(this);
        mCdvVerify.setCountDownListener(this);
        // 60 * 1000 = 60000 ms, so the resend control is locked for one minute.
        // R.string.verify_second is the text resource handed to the countdown view.
        mCdvVerify.startCountDown(60 * 1000, R.string.verify_second);
        // If handlerPhoneNum throws, for example on a null number, the label is cleared instead of
        // letting onCreate fail.
        try {
            mTvVerifyPhonenum.setText(phoneCode + " " + StringUtil.handlerPhoneNum(phoneNum));
        } catch (Exception e) {
            e.printStackTrace();
            mTvVerifyPhonenum.setText("");
        }
    }

    @OnClick(R.id.cdv_verify)
    public void clickResendVerify(View v) {
        // A resend requests a new code for the same number and restarts the same 60 second
        // countdown, even before the presenter reports success.
        presenter.getCode(phoneNum);
        mCdvVerify.startCountDown(60 * 1000, R.string.verify_second);
    }

    @Override
    protected void initView() {
        setPresenter(new VerifyPresenterImpl());
    }

    @Override
    public void getCodeSuc() {

    }

    @Override
    public void deleteContent() {

    }

    @Override
    public void loginSuc(UserInfoBaseBean bean) {
        Intent intent = new Intent();

        // isNew "0" opens the home screen and "1" opens the address screen with isNewUser set. Any
        // other value, including null, starts nothing and leaves this screen open.
        if (TextUtils.equals(bean.getUserInfo().getIsNew(), "0")) {
            try {
                intent.setClass(activity, HomeActivity.class);
                // CLEAR_TASK together with NEW_TASK empties the back stack, so Back from home
                // cannot return to the sign-in screens.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            } catch (Exception e) {
                e.printStackTrace();
                intent.setClass(activity, HomeActivity.class);
                startActivity(intent);
                finish();
            }
        } else if (TextUtils.equals(bean.getUserInfo().getIsNew(), "1")) {
            intent.setClass(activity, UserAddressActivity.class);
            intent.putExtra("isNewUser", true);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void inputComplete() {
        // Login is attempted only when the entry has exactly 6 characters; any other length is
        // ignored.
        if (!StringUtil.isEmpty(mVcVerify.getInputContent()) && 6 == mVcVerify.getInputContent().length()) {
            presenter.login(phoneNum, mVcVerify.getInputContent());
        }
    }

    @Override
    public void onCountDownStart() {
        // While counting, the control shows plain blue text with no button background.
        mCdvVerify.setBackground(null);
        mCdvVerify.setTextColor(getResources().getColor(R.color.blue));
        mCdvVerify.setGravity(Gravity.CENTER);
    }

    @Override
    public void onCountDownFinish() {
        // When the countdown ends, the button background and white text come back to show that a
        // resend is possible.
        mCdvVerify.setBackground(getResources().getDrawable(R.drawable.bg_btn_base_selector));
        mCdvVerify.setTextColor(getResources().getColor(R.color.white));
        mCdvVerify.setGravity(Gravity.CENTER);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verify;
    }
}
