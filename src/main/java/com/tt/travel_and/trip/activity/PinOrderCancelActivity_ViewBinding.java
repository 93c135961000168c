/*
 * Binds PinOrderCancelActivity's list, its button and its other-reason string. It routes button
 * clicks to onViewClicked through a debouncing listener, and unbind reverses the view bindings.
 * The one-argument constructor uses the window's decor view as the root it searches.
 */
package com.tt.travel_and.trip.activity;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tt.travel_and.R;
import com.tt.travel_and.base.widget.NoScrollListView;

public class PinOrderCancelActivity_ViewBinding implements Unbinder {
  private PinOrderCancelActivity target;

  private View cancelButtonView;

  @UiThread
  public PinOrderCancelActivity_ViewBinding(PinOrderCancelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PinOrderCancelActivity_ViewBinding(final PinOrderCancelActivity target, View source) {
    this.target = target;

    View view;
    target.mNslPinOrderCancel = Utils.findRequiredViewAsType(source, R.id.nsl_pin_order_cancel, "field 'mNslPinOrderCancel'", NoScrollListView.class);
    // The description string names both the field and the click method, so a missing view reports
    // both in the failure message.
    view = Utils.findRequiredView(source, R.id.btn_pin_order_cancel, "field 'mBtnPinOrderCancel' and method 'onViewClicked'");
    target.mBtnPinOrderCancel = Utils.castView(view, R.id.btn_pin_order_cancel, "field 'mBtnPinOrderCancel'", Button.class);
    // The button view is kept so that unbind can remove its click listener.
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });

    Context context = source.getContext();
    // The string is resolved through the context of the source view rather than through the
    // activity.
    target.ohterReason = context.getResources().getString(R.string.order_cancel_other_reason);
  }

  @Override
  @CallSuper
  public void unbind() {
    PinOrderCancelActivity target = this.target;
    // unbind can run only once. The first call clears target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNslPinOrderCancel = null;
    target.mBtnPinOrderCancel = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}
