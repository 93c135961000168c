/*
 * Binds two views of RouteProcessFastTrainActivity, a map view and a countdown view, from a root
 * view into its fields, and clears them again on unbind. With one argument, the window's decor
 * view is the root. A missing id fails at construction with an exception naming the field.
 */
package com.tt.travel_and.route.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.tt.travel_and.R;

public class RouteProcessFastTrainActivity_ViewBinding implements Unbinder {
  private RouteProcessFastTrainActivity target;

  @UiThread
  public RouteProcessFastTrainActivity_ViewBinding(RouteProcessFastTrainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RouteProcessFastTrainActivity_ViewBinding(RouteProcessFastTrainActivity target,
      View source) {
    this.target = target;

    target.mMvRouteProcessNow = Utils.findRequiredViewAsType(source, R.id.mv_route_process_now, "field 'mMvRouteProcessNow'", MapView.class);
    target.mVrouteProcessNowCountDown = Utils.findRequiredView(source, R.id.v_route_process_now_count_down, "field 'mVrouteProcessNowCountDown'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RouteProcessFastTrainActivity target = this.target;
    // unbind works once: it nulls the target below, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMvRouteProcessNow = null;
    target.mVrouteProcessNowCountDown = null;
  }
}
