/*
 * Fills the four views of a marker Viewholder from an inflated marker layout and clears them on
 * unbind. Each lookup is required, so a layout missing any of the four ids fails at construction
 * with an exception naming the field. unbind works once: a second call finds the target already
 * null and throws.
 */
package com.tt.travel_and.route.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tt.travel_and.R;

public class RouteProcessPinPayActivity$Viewholder_ViewBinding implements Unbinder {
  private RouteProcessPinPayActivity.Viewholder target;

  @UiThread
  public RouteProcessPinPayActivity$Viewholder_ViewBinding(RouteProcessPinPayActivity.Viewholder target,
      View source) {
    this.target = target;

    target.mIvMarkerIcon = Utils.findRequiredViewAsType(source, R.id.iv_amap_item_marker_icon, "field 'mIvMarkerIcon'", ImageView.class);
    target.mTvMarkerAddress = Utils.findRequiredViewAsType(source, R.id.tv_amap_item_marker_place, "field 'mTvMarkerAddress'", TextView.class);
    // The route row is typed only as ViewGroup, so any layout group class at that id fits.
    target.mVpMarkerCountDown = Utils.findRequiredViewAsType(source, R.id.ll_amap_item_route, "field 'mVpMarkerCountDown'", ViewGroup.class);
    target.mTvMarkerCountDown = Utils.findRequiredViewAsType(source, R.id.tv_amap_item_route_msg, "field 'mTvMarkerCountDown'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RouteProcessPinPayActivity.Viewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvMarkerIcon = null;
    target.mTvMarkerAddress = null;
    target.mVpMarkerCountDown = null;
    target.mTvMarkerCountDown = null;
  }
}
