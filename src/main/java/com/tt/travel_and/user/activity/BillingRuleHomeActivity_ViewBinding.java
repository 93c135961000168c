/*
 * Binds BillingRuleHomeActivity's RecyclerView field to its layout view and clears it on unbind.
 */
package com.tt.travel_and.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tt.travel_and.R;

public class BillingRuleHomeActivity_ViewBinding implements Unbinder {
  private BillingRuleHomeActivity target;

  @UiThread
  public BillingRuleHomeActivity_ViewBinding(BillingRuleHomeActivity target) {
    // The decor view is used as the root for the id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillingRuleHomeActivity_ViewBinding(BillingRuleHomeActivity target, View source) {
    this.target = target;

    // The lookup throws, naming the field, if the id is missing or is not a RecyclerView.
    target.mRvBillingRule = Utils.findRequiredViewAsType(source, R.id.rv_billing_rule, "field 'mRvBillingRule'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillingRuleHomeActivity target = this.target;
    // Unbinding twice throws, because target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvBillingRule = null;
  }
}
