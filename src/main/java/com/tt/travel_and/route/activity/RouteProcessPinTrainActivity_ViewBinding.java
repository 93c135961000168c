/*
 * Binds the map view of RouteProcessPinTrainActivity from a root view, using the window's decor
 * view when no root is given, and clears it on unbind. A missing map id fails at construction with
 * an exception naming the field.
 */
package com.tt.travel_and.route.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.tt.travel_and.R;

public class RouteProcessPinTrainActivity_ViewBinding implements Unbinder {
  private RouteProcessPinTrainActivity target;

  @UiThread
  public RouteProcessPinTrainActivity_ViewBinding(RouteProcessPinTrainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RouteProcessPinTrainActivity_ViewBinding(RouteProcessPinTrainActivity target,
      View source) {
    this.target = target;

    target.mMvRouteProcessNow = Utils.findRequiredViewAsType(source, R.id.mv_route_process_now, "field 'mMvRouteProcessNow'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RouteProcessPinTrainActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMvRouteProcessNow = null;
  }
}
