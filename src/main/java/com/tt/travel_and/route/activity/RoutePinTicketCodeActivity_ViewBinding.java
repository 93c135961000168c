/*
 * Connects seven display views and three buttons of the ticket code screen to
 * RoutePinTicketCodeActivity. Each button's debounced click goes to the activity's onViewClicked.
 * A missing view, or one of the wrong type, throws during construction. unbind clears the
 * activity's fields and removes the button listeners, and a second call to it throws.
 */
package com.tt.travel_and.route.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tt.travel_and.R;

public class RoutePinTicketCodeActivity_ViewBinding implements Unbinder {
  /**
   * A null value here means unbind has already run.
   */
  private RoutePinTicketCodeActivity target;

  /**
   * The buttons are kept only so unbind can remove their listeners; the activity holds no fields
   * for them.
   */
  private View callView;
  private View cancelView;
  private View lookView;

  @UiThread
  public RoutePinTicketCodeActivity_ViewBinding(RoutePinTicketCodeActivity activity) {
    // The window's decor view serves as the root, so every view in the activity's layout is
    // reachable.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public RoutePinTicketCodeActivity_ViewBinding(final RoutePinTicketCodeActivity target, View source) {
    this.target = target;

    View view;
    target.mIvRoutePinCode = Utils.findRequiredViewAsType(source, R.id.iv_route_pin_code, "field 'mIvRoutePinCode'", ImageView.class);
    target.mTvRoutePinCodeCarType = Utils.findRequiredViewAsType(source, R.id.tv_route_pin_code_car_type, "field 'mTvRoutePinCodeCarType'", TextView.class);
    target.mTvRoutePinCodeCarTime = Utils.findRequiredViewAsType(source, R.id.tv_route_pin_code_car_time, "field 'mTvRoutePinCodeCarTime'", TextView.class);
    target.mTvRoutePinCodeCarStart = Utils.findRequiredViewAsType(source, R.id.tv_route_pin_code_car_start, "field 'mTvRoutePinCodeCarStart'", TextView.class);
    target.mTvRoutePinCodeMemberNum = Utils.findRequiredViewAsType(source, R.id.tv_route_pin_code_member_num, "field 'mTvRoutePinCodeMemberNum'", TextView.class);
    target.mTvRoutePinCodeCarEnd = Utils.findRequiredViewAsType(source, R.id.tv_route_pin_code_car_end, "field 'mTvRoutePinCodeCarEnd'", TextView.class);
    target.mTvRoutePinCodeUnit = Utils.findRequiredViewAsType(source, R.id.tv_route_pin_code_unit, "field 'mTvRoutePinCodeUnit'", TextView.class);
    // The description names only the handler method, since this button is bound to no field.
    view = Utils.findRequiredView(source, R.id.btn_route_pin_code_car_call, "method 'onViewClicked'");
    callView = view;
    // All three listeners call the same handler, which switches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_route_pin_code_cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_route_pin_code_look, "method 'onViewClicked'");
    lookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RoutePinTicketCodeActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit the listener fields after they
    // were nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the activity drop its view references after unbinding.
    target.mIvRoutePinCode = null;
    target.mTvRoutePinCodeCarType = null;
    target.mTvRoutePinCodeCarTime = null;
    target.mTvRoutePinCodeCarStart = null;
    target.mTvRoutePinCodeMemberNum = null;
    target.mTvRoutePinCodeCarEnd = null;
    target.mTvRoutePinCodeUnit = null;

    // Without this, clicks could still reach the activity after unbinding.
    callView.setOnClickListener(null);
    callView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    lookView.setOnClickListener(null);
    lookView = null;
  }
}
