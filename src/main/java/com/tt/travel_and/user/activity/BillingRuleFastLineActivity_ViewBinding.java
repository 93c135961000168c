/*
 * Binds BillingRuleFastLineActivity's single RecyclerView field to its layout view and releases it
 * again on unbind.
 */
package com.tt.travel_and.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tt.travel_and.R;

public class BillingRuleFastLineActivity_ViewBinding implements Unbinder {
  private BillingRuleFastLineActivity target;

  @UiThread
  public BillingRuleFastLineActivity_ViewBinding(BillingRuleFastLineActivity target) {
    // The lookup uses the window's decor view as its root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillingRuleFastLineActivity_ViewBinding(BillingRuleFastLineActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or if that view is not a RecyclerView.
    target.mRvBillingFastLin = Utils.findRequiredViewAsType(source, R.id.rv_billing_fast_lin, "field 'mRvBillingFastLin'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillingRuleFastLineActivity target = this.target;
    // A repeat unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvBillingFastLin = null;
  }
}
