/*
 * Binds the order list screen to its layout: the constructor finds the recycler view by id under
 * the given root and stores it in the activity field, and unbind clears it again.
 */
package com.tt.travel_and.trip.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tt.travel_and.R;
import com.tt.travel_and.base.widget.XRecyclerBlackView;

public class PinTripOrderListActivity_ViewBinding implements Unbinder {
  private PinTripOrderListActivity target;

  @UiThread
  public PinTripOrderListActivity_ViewBinding(PinTripOrderListActivity target) {
    // With no root given, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PinTripOrderListActivity_ViewBinding(PinTripOrderListActivity target, View source) {
    this.target = target;

    target.mXrvPinOrderList = Utils.findRequiredViewAsType(source, R.id.xrv_pin_order_list, "field 'mXrvPinOrderList'", XRecyclerBlackView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PinTripOrderListActivity target = this.target;
    // Throws on a second call, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXrvPinOrderList = null;
  }
}
