/*
 * Binds the invoice list's recycler view and confirm button to InvoiceListActivity and sends
 * button clicks, with the clicked view, to clickConfirm. unbind clears the fields and the listener
 * and may run only once.
 */
package com.tt.travel_and.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tt.travel_and.R;
import com.tt.travel_and.base.widget.XRecyclerBlackView;

public class InvoiceListActivity_ViewBinding implements Unbinder {
  private InvoiceListActivity target;

  private View confirmView;

  @UiThread
  public InvoiceListActivity_ViewBinding(InvoiceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceListActivity_ViewBinding(final InvoiceListActivity target, View source) {
    this.target = target;

    View view;
    target.mXrvInvoiceList = Utils.findRequiredViewAsType(source, R.id.xrv_invoice_list, "field 'mXrvInvoiceList'", XRecyclerBlackView.class);
    // One lookup serves both the button field and the click handler, and castView then checks that
    // the view is a Button.
    view = Utils.findRequiredView(source, R.id.btn_invoice_list, "field 'mBtnInvoiceList' and method 'clickConfirm'");
    target.mBtnInvoiceList = Utils.castView(view, R.id.btn_invoice_list, "field 'mBtnInvoiceList'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickConfirm(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceListActivity target = this.target;
    // Calling unbind again throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the binder from keeping views alive through the activity.
    target.mXrvInvoiceList = null;
    target.mBtnInvoiceList = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
