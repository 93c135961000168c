/*
 * Connects PermanentAccountCancellationActivity's phone label and cancel button to its fields and
 * sends button taps to onViewClicked, which takes no arguments, so the clicked view is not passed
 * on. The one-argument constructor binds against the window decor view. unbind clears the fields
 * and the button listener and may run only once.
 */
package com.tt.travel_and.setting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tt.travel_and.R;

public class PermanentAccountCancellationActivity_ViewBinding implements Unbinder {
  private PermanentAccountCancellationActivity target;

  private View buttonView;

  @UiThread
  public PermanentAccountCancellationActivity_ViewBinding(
      PermanentAccountCancellationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PermanentAccountCancellationActivity_ViewBinding(
      final PermanentAccountCancellationActivity target, View source) {
    this.target = target;

    // Fails at once if the layout lacks this id or the view is not a TextView; the quoted text
    // names the field in that error.
    target.tvPermanentAccountCancellationPhone = Utils.findRequiredViewAsType(source, R.id.tv_permanent_account_cancellation_phone, "field 'tvPermanentAccountCancellationPhone'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_permanent_account_cancellation, "field 'btPermanentAccountCancellation' and method 'onViewClicked'");
    target.btPermanentAccountCancellation = Utils.castView(view, R.id.bt_permanent_account_cancellation, "field 'btPermanentAccountCancellation'", Button.class);
    buttonView = view;
    // Rapid repeated taps are dropped, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PermanentAccountCancellationActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPermanentAccountCancellationPhone = null;
    target.btPermanentAccountCancellation = null;

    // Removing the listener stops a later tap from calling into an unbound activity.
    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
