/*
 * Binds the re-invoice screen's email field and submit button to InvoiceHistoryReInvoiceActivity
 * and routes button clicks to onViewClicked; unbind undoes both and may run only once.
 */
package com.tt.travel_and.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tt.travel_and.R;

public class InvoiceHistoryReInvoiceActivity_ViewBinding implements Unbinder {
  private InvoiceHistoryReInvoiceActivity target;

  private View submitView;

  @UiThread
  public InvoiceHistoryReInvoiceActivity_ViewBinding(InvoiceHistoryReInvoiceActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceHistoryReInvoiceActivity_ViewBinding(final InvoiceHistoryReInvoiceActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing or mistyped view throws, and the message names the field it was meant for.
    target.mEtInvoiceReinvoiceEmail = Utils.findRequiredViewAsType(source, R.id.et_invoice_reinvoice_email, "field 'mEtInvoiceReinvoiceEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_invoice_reinvoice_submit, "method 'onViewClicked'");
    // Kept so that unbind can detach the listener later.
    submitView = view;
    // The debouncing listener filters repeated clicks that arrive in quick succession, so one tap
    // submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceHistoryReInvoiceActivity target = this.target;
    // A second unbind call fails here rather than clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtInvoiceReinvoiceEmail = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
