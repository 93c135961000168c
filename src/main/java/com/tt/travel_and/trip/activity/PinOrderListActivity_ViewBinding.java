/*
 * Binds xrv_pin_order_list into PinOrderListActivity, using the window's decor view as the root
 * when no other view is given, and sets the field back to null in unbind.
 */
package com.tt.travel_and.trip.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tt.travel_and.R;
import com.tt.travel_and.base.widget.XRecyclerView;

public class PinOrderListActivity_ViewBinding implements Unbinder {
  private PinOrderListActivity target;

  @UiThread
  public PinOrderListActivity_ViewBinding(PinOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PinOrderListActivity_ViewBinding(PinOrderListActivity target, View source) {
    this.target = target;

    target.mXrvPinOrderList = Utils.findRequiredViewAsType(source, R.id.xrv_pin_order_list, "field 'mXrvPinOrderList'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PinOrderListActivity target = this.target;
    // The first unbind clears target, so any second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXrvPinOrderList = null;

  }
}
