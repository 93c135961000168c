/*
 * Connects PinTripOrderCancelActivity to its layout. The constructor looks up the reason list and
 * submit button under a root view, stores them in the activity's fields, sends button clicks to
 * onViewClicked and loads the other-reason string. unbind undoes this.
 */
package com.tt.travel_and.trip.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tt.travel_and.R;
import com.tt.travel_and.base.widget.NoScrollListView;

public class PinTripOrderCancelActivity_ViewBinding implements Unbinder {
  private PinTripOrderCancelActivity target;

  private View btnPinOrderCancelView;

  @UiThread
  public PinTripOrderCancelActivity_ViewBinding(PinTripOrderCancelActivity target) {
    // With no root given, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PinTripOrderCancelActivity_ViewBinding(final PinTripOrderCancelActivity target,
      View source) {
    this.target = target;

    View view;
    target.mNslPinOrderCancel = Utils.findRequiredViewAsType(source, R.id.nsl_pin_order_cancel, "field 'mNslPinOrderCancel'", NoScrollListView.class);
    // The button view is kept in a field so unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.btn_pin_order_cancel, "field 'mBtnPinOrderCancel' and method 'onViewClicked'");
    target.mBtnPinOrderCancel = Utils.castView(view, R.id.btn_pin_order_cancel, "field 'mBtnPinOrderCancel'", Button.class);
    btnPinOrderCancelView = view;
    // The debouncing listener drops taps that follow too quickly, so one quick burst of taps calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    // The string is read from the root view's context resources at bind time, before onCreate code
    // can use it.
    target.ohterReason = res.getString(R.string.order_cancel_other_reason);
  }

  @Override
  @CallSuper
  public void unbind() {
    PinTripOrderCancelActivity target = this.target;
    // A second unbind throws, because the first call clears target before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNslPinOrderCancel = null;
    target.mBtnPinOrderCancel = null;

    btnPinOrderCancelView.setOnClickListener(null);
    btnPinOrderCancelView = null;
  }
}
