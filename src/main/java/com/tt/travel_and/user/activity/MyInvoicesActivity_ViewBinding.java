/*
 * Assigns MyInvoicesActivity's mRvMyOrder from the rv_my_invoice view of the source hierarchy and
 * nulls it on unbind. The field name differs from the view id, so the lookup relies on the id
 * given here.
 */
package com.tt.travel_and.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tt.travel_and.R;

public class MyInvoicesActivity_ViewBinding implements Unbinder {
  private MyInvoicesActivity target;

  @UiThread public MyInvoicesActivity_ViewBinding(MyInvoicesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public MyInvoicesActivity_ViewBinding(MyInvoicesActivity target, View source) {
    this.target = target;

    target.mRvMyOrder = Utils.findRequiredViewAsType(source, R.id.rv_my_invoice, "field 'mRvMyOrder'", RecyclerView.class);
  }

  @Override @CallSuper public void unbind() {
    MyInvoicesActivity target = this.target;
    // A null target means bindings were already cleared, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvMyOrder = null;
  }
}
