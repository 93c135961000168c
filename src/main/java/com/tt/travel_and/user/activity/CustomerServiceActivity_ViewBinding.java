/*
 * Connects CustomerServiceActivity to its layout. Each of the four views is looked up by id, cast
 * and stored in the matching activity field, then given a click listener that forwards to the
 * activity's handler. The same views are also kept here, so unbind can detach those listeners and
 * drop every reference. After unbind the object cannot be used again.
 */
package com.tt.travel_and.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tt.travel_and.R;

public class CustomerServiceActivity_ViewBinding implements Unbinder {
    private CustomerServiceActivity target;

    /**
     * Held only so unbind can remove the click listeners; the activity's own fields are nulled
     * separately.
     */
    private View accountLoginView;
    private View couponView;
    private View productView;
    private View onekeyDialView;

    @UiThread
    public CustomerServiceActivity_ViewBinding(CustomerServiceActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CustomerServiceActivity_ViewBinding(final CustomerServiceActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description when the id is absent, and castView does
        // the same when the view is not a RelativeLayout.
        view = Utils.findRequiredView(source, R.id.rl_customer_service_account_login, "field 'rlCustomerServiceAccountLogin' and method 'clickAccountLogin'");
        target.rlCustomerServiceAccountLogin = Utils.castView(view, R.id.rl_customer_service_account_login, "field 'rlCustomerServiceAccountLogin'", RelativeLayout.class);
        accountLoginView = view;
        // DebouncingOnClickListener ignores further clicks until a reset it posts to the main
        // thread runs, so a fast double tap reaches clickAccountLogin once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickAccountLogin(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_customer_service_coupon, "field 'rlCustomerServiceCoupon' and method 'clickCoupon'");
        target.rlCustomerServiceCoupon = Utils.castView(view, R.id.rl_customer_service_coupon, "field 'rlCustomerServiceCoupon'", RelativeLayout.class);
        couponView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickCoupon(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_customer_service_product, "field 'rlCustomerServiceProduct' and method 'clickProduct'");
        target.rlCustomerServiceProduct = Utils.castView(view, R.id.rl_customer_service_product, "field 'rlCustomerServiceProduct'", RelativeLayout.class);
        productView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickProduct(v);
            }
        });
        // This view is cast to Button rather than RelativeLayout; changing its type in the layout
        // would make castView throw.
        view = Utils.findRequiredView(source, R.id.btn_customer_service_onekey_dial, "field 'btnCustomerServiceOnekeyDial' and method 'clickOnekeyDial'");
        target.btnCustomerServiceOnekeyDial = Utils.castView(view, R.id.btn_customer_service_onekey_dial, "field 'btnCustomerServiceOnekeyDial'", Button.class);
        onekeyDialView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickOnekeyDial(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomerServiceActivity target = this.target;
        // Clearing target before anything else makes a repeated unbind throw instead of touching
        // views already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlCustomerServiceAccountLogin = null;
        target.rlCustomerServiceCoupon = null;
        target.rlCustomerServiceProduct = null;
        target.btnCustomerServiceOnekeyDial = null;

        // Removing each listener stops the anonymous classes, which capture the final target, from
        // keeping the activity reachable through its views.
        accountLoginView.setOnClickListener(null);
        accountLoginView = null;
        couponView.setOnClickListener(null);
        couponView = null;
        productView.setOnClickListener(null);
        productView = null;
        onekeyDialView.setOnClickListener(null);
        onekeyDialView = null;
    }
}
