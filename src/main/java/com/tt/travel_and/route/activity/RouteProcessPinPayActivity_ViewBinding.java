/*
 * Binds RouteProcessPinPayActivity's map view, right image and cancel prompt from a root view, and
 * sends taps on the image to onViewClicked. With one argument, the window's decor view is the
 * root. The clickable view is kept so unbind can remove its listener, and unbind works only once.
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

import com.amap.api.maps.MapView;
import com.tt.travel_and.R;

public class RouteProcessPinPayActivity_ViewBinding implements Unbinder {
  private RouteProcessPinPayActivity target;

  private View viewIvCommonImageRight;

  @UiThread
  public RouteProcessPinPayActivity_ViewBinding(RouteProcessPinPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RouteProcessPinPayActivity_ViewBinding(final RouteProcessPinPayActivity target,
      View source) {
    this.target = target;

    View view;
    target.mMvRouteProcessPin = Utils.findRequiredViewAsType(source, R.id.mv_route_process_pin, "field 'mMvRouteProcessPin'", MapView.class);
    view = Utils.findRequiredView(source, R.id.iv_common_image_right, "field 'mIvRight' and method 'onViewClicked'");
    target.mIvRight = Utils.castView(view, R.id.iv_common_image_right, "field 'mIvRight'", ImageView.class);
    // Kept in a field because unbind must detach the click listener after the target's own
    // references are gone.
    viewIvCommonImageRight = view;
    // The debouncing listener drops a tap that comes right after another, so a quick double tap
    // opens the cancel screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvRoutePinCancelPrompt = Utils.findRequiredViewAsType(source, R.id.tv_route_pin_cancel_prompt, "field 'mTvRoutePinCancelPrompt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RouteProcessPinPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMvRouteProcessPin = null;
    target.mIvRight = null;
    target.mTvRoutePinCancelPrompt = null;

    // Removing the listener drops the anonymous class's reference to the target activity.
    viewIvCommonImageRight.setOnClickListener(null);
    viewIvCommonImageRight = null;
  }
}
