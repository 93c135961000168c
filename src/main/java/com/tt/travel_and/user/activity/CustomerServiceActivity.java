/*
 * Shows a customer service screen with three help rows and a one-tap dial button, under a title
 * and a back button set in onCreate. Each row shows a toast when tapped. The dial button opens the
 * dialer with a fixed number when CALL_PHONE is already held. Otherwise it requests the
 * permission, and permissionGranted then opens the same dial intent.
 */
package com.tt.travel_and.user.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.tt.travel_and.R;
import com.tt.travel_and.common.activity.RootActivity;

public class CustomerServiceActivity extends RootActivity implements PermissionListener {
    @BindView(R.id.rl_customer_service_account_login)
    RelativeLayout rlCustomerServiceAccountLogin;
    @BindView(R.id.rl_customer_service_coupon)
    RelativeLayout rlCustomerServiceCoupon;
    @BindView(R.id.rl_customer_service_product)
    RelativeLayout rlCustomerServiceProduct;
    @BindView(R.id.btn_customer_service_onekey_dial)
    Button btnCustomerServiceOnekeyDial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText2(getString(R.string.customer_service_center));
        initBackButton();
        initThrowLayout();
        initViews();
    }

    private void initThrowLayout() {
    }

    private void initViews() {

    }

    @OnClick(R.id.rl_customer_service_account_login)
    public void clickAccountLogin(View view) {
        toast("账号登陆");
    }

    @OnClick(R.id.rl_customer_service_coupon)
    public void clickCoupon(View view) {
        toast("优惠券使用");
    }

    @OnClick(R.id.rl_customer_service_product)
    public void clickProduct(View view) {
        toast("产品使用");
    }

    /**
     * Dials at once when CALL_PHONE is granted. Otherwise the request reports back to this
     * activity through the PermissionListener callbacks below, which is why this is passed as the
     * listener.
     */
    @OnClick(R.id.btn_customer_service_onekey_dial)
    public void clickOnekeyDial(View view) {
        if (PermissionsUtil.hasPermission(activity, Manifest.permission.CALL_PHONE)) { // 判断是否拥有权限
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000")));
        } else { // 申请获取权限
            PermissionsUtil.requestPermission(activity, this, Manifest.permission.CALL_PHONE);
        }
    }

    /**
     * Runs after the user allows the request made in clickOnekeyDial and repeats its dial intent,
     * so both places must keep the same number.
     */
    @Override
    public void permissionGranted(@NonNull String[] permissions) {
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000")));
    }

    @Override
    public void permissionDenied(@NonNull String[] permissions) {

    }

    /**
     * The layout must contain every id used in the BindView and OnClick annotations above, or the
     * binding's required-view lookup throws.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_service;
    }

}
