/*
 * Pay-success screen that, in onCreate, sets its title from a string resource and shows the back
 * button, then calls finish() so the activity closes as soon as creation completes; getLayoutId
 * names its layout.
 */
package com.tt.travel_and.pay.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.tt.travel_and.R;
import com.tt.travel_and.common.activity.RootActivity;

/**
 * 支付成功的界面
 */

public class BankPaySucActivity extends RootActivity {

    private String payResult;
    private String payMessage;



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText2(getString(R.string.common_pay_suc));
        initBackButton();

        finish();

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_pay_suc;
    }


}
