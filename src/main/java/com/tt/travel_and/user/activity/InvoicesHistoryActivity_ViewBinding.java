/*
 * Binds InvoicesHistoryActivity's list view from the layout into its field and clears it on
 * unbind. No listeners are attached here, so unbind only nulls the field, and a second call to
 * unbind throws.
 */
package com.tt.travel_and.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tt.travel_and.R;
import com.tt.travel_and.base.widget.XRecyclerBlackView;

/**
 * Description: 发票历史
 */
public class InvoicesHistoryActivity_ViewBinding implements Unbinder {
  private InvoicesHistoryActivity target;

  @UiThread
  public InvoicesHistoryActivity_ViewBinding(InvoicesHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoicesHistoryActivity_ViewBinding(InvoicesHistoryActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks the id or the view found there is not an XRecyclerBlackView.
    target.mXrvInvoiceHistoryList = Utils.findRequiredViewAsType(source, R.id.xrv_invoice_history_list, "field 'mXrvInvoiceHistoryList'", XRecyclerBlackView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoicesHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXrvInvoiceHistoryList = null;
  }
}
