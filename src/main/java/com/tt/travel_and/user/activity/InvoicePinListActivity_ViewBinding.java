/*
 * Binds InvoicePinListActivity's list view and confirm button from the layout and sends debounced
 * confirm clicks to clickConfirm. The button is kept in listButtonView so unbind can remove its
 * click listener. unbind clears the activity's fields and throws if it is called a second time.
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

/**
 * Description: 可开发票订单列表
 */
public class InvoicePinListActivity_ViewBinding implements Unbinder {
  private InvoicePinListActivity target;

  private View listButtonView;

  @UiThread
  public InvoicePinListActivity_ViewBinding(InvoicePinListActivity target) {
    // Searches from the window's decor view, so the activity's content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoicePinListActivity_ViewBinding(final InvoicePinListActivity target, View source) {
    this.target = target;

    View view;
    target.mXrvInvoiceList = Utils.findRequiredViewAsType(source, R.id.xrv_invoice_list, "field 'mXrvInvoiceList'", XRecyclerBlackView.class);
    // Throws if the id is missing from the layout; the message names the field and method that
    // needed it.
    view = Utils.findRequiredView(source, R.id.btn_invoice_list, "field 'mBtnInvoiceList' and method 'clickConfirm'");
    target.mBtnInvoiceList = Utils.castView(view, R.id.btn_invoice_list, "field 'mBtnInvoiceList'", Button.class);
    listButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickConfirm(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoicePinListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXrvInvoiceList = null;
    target.mBtnInvoiceList = null;

    // Removes the listener before dropping the reference, because the listener captures the
    // activity.
    listButtonView.setOnClickListener(null);
    listButtonView = null;
  }
}
