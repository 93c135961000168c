/*
 * Connects RouteChoosePinActivity's trip list field to the view with id xrv_route_choose_pin, and
 * clears it again on unbind.
 */
package com.tt.travel_and.route.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tt.travel_and.R;
import com.tt.travel_and.base.widget.XRecyclerView;

public class RouteChoosePinActivity_ViewBinding implements Unbinder
{
  private RouteChoosePinActivity target;

  @UiThread
  public RouteChoosePinActivity_ViewBinding(RouteChoosePinActivity target)
  {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RouteChoosePinActivity_ViewBinding(RouteChoosePinActivity target, View source)
  {
    this.target = target;

    // Fails at once if the layout has no such view or the view is not an XRecyclerView.
    target.mXrvRouteChoosePin = Utils.findRequiredViewAsType(source, R.id.xrv_route_choose_pin, "field 'mXrvRouteChoosePin'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    RouteChoosePinActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXrvRouteChoosePin = null;
  }
}
