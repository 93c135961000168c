/*
 * Binds xrv_pin_company_order_list into PinTripCompanyOrderListActivity and sets it back to null
 * in unbind. The single-argument constructor searches the window's decor view.
 */
package com.tt.travel_and.trip.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tt.travel_and.R;
import com.tt.travel_and.base.widget.XRecyclerView;

public class PinTripCompanyOrderListActivity_ViewBinding implements Unbinder {
  private PinTripCompanyOrderListActivity target;

  @UiThread
  public PinTripCompanyOrderListActivity_ViewBinding(PinTripCompanyOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PinTripCompanyOrderListActivity_ViewBinding(PinTripCompanyOrderListActivity target,
      View source) {
    this.target = target;

    // Fails with a message naming the field if the view is missing or is not an XRecyclerView.
    target.mXrvPinCompanyOrderList = Utils.findRequiredViewAsType(source, R.id.xrv_pin_company_order_list, "field 'mXrvPinCompanyOrderList'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PinTripCompanyOrderListActivity target = this.target;
    // target is cleared on the first unbind, so a repeated call throws instead of clearing the
    // binding again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXrvPinCompanyOrderList = null;

  }
}
