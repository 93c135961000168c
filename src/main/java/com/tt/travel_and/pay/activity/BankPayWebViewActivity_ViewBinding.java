/*
 * Butterknife view binding for BankPayWebViewActivity: construction finds the wb_bank_pay view in
 * the given root and stores it in mWbBankPay, and unbind() drops that reference.
 */
package com.tt.travel_and.pay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tt.travel_and.R;

public class BankPayWebViewActivity_ViewBinding implements Unbinder {
  private BankPayWebViewActivity target;

  @UiThread
  public BankPayWebViewActivity_ViewBinding(BankPayWebViewActivity target) {
    // With no root given, the window's decor view is searched, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankPayWebViewActivity_ViewBinding(BankPayWebViewActivity target, View source) {
    this.target = target;

    target.mWbBankPay = Utils.findRequiredViewAsType(source, R.id.wb_bank_pay, "field 'mWbBankPay'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankPayWebViewActivity target = this.target;
    // A second unbind() throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWbBankPay = null;
  }
}
