/*
 * Shows the logged-in user's phone number and, on button press, asks the presenter to cancel that
 * account permanently. The number read in showPhoneNumber is kept in phoneNumber and sent to the
 * presenter unchanged, while the label shows the form StringUtil.handlerPhoneNum returns. When the
 * presenter reports success the local user data is cleared and the app restarts at the login
 * screen in a new task.
 */
package com.tt.travel_and.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tt.travel_and.R;
import com.tt.travel_and.base.manager.UserManager;
import com.tt.travel_and.common.mvp.activity.BaseActivity;
import com.tt.travel_and.common.utils.StringUtil;
import com.tt.travel_and.setting.presenter.impl.PermanentAccountCancellationPresenterImpl;
import com.tt.travel_and.setting.view.PermanentAccountCancellationView;
import com.tt.travel_and.user.activity.LoginActivity;

/**
 * 永久注销账号
 */

public class PermanentAccountCancellationActivity extends BaseActivity<PermanentAccountCancellationView, PermanentAccountCancellationPresenterImpl> implements PermanentAccountCancellationView {
    @BindView(R.id.tv_permanent_account_cancellation_phone)
    TextView tvPermanentAccountCancellationPhone;
    @BindView(R.id.bt_permanent_account_cancellation)
    Button btPermanentAccountCancellation;

    /**
     * Filled by showPhoneNumber during onCreate; the click handler sends it as is.
     */
    private String phoneNumber;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBackButton();
        showPhoneNumber();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_permanent_account_cancellation;
    }

    @Override
    protected void initView() {
        setPresenter(new PermanentAccountCancellationPresenterImpl());
    }

    /**
     * 显示手机号码
     */
    private void showPhoneNumber() {

        phoneNumber = UserManager.getInstance().getCurrentLoginUser().getPhoneNumber();
        tvPermanentAccountCancellationPhone
                .setText(StringUtil.handlerPhoneNum(phoneNumber));

    }

    @OnClick(R.id.bt_permanent_account_cancellation)
    public void onViewClicked() {
        presenter.AccountCancellation(phoneNumber);
    }


    @Override
    public void cancelSuccess() {
        // Local user data is cleared before the login screen starts; CLEAR_TASK then removes every
        // existing screen, so back cannot return to pages of the cancelled account.
        UserManager.getInstance().clearUserInfo();
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void cancelFaild() {

    }
}
