/*
 * Binds the marker icon, address and countdown views of a RoutePlayActivity.Viewholder from the
 * inflated marker layout, and clears them again. Each view is looked up by id and cast to its
 * field type, and the quoted field name is used in the error when a view is missing. unbind nulls
 * the fields and the stored target.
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

public class RoutePlayActivity$Viewholder_ViewBinding implements Unbinder {
  private RoutePlayActivity.Viewholder target;

  @UiThread
  public RoutePlayActivity$Viewholder_ViewBinding(RoutePlayActivity.Viewholder target,
      View source) {
    this.target = target;

    target.mIvMarkerIcon = Utils.findRequiredViewAsType(source, R.id.iv_amap_item_marker_icon, "field 'mIvMarkerIcon'", ImageView.class);
    target.mTvMarkerAddress = Utils.findRequiredViewAsType(source, R.id.tv_amap_item_marker_place, "field 'mTvMarkerAddress'", TextView.class);
    target.mVpMarkerCountDown = Utils.findRequiredViewAsType(source, R.id.ll_amap_item_route, "field 'mVpMarkerCountDown'", ViewGroup.class);
    target.mTvMarkerCountDown = Utils.findRequiredViewAsType(source, R.id.tv_amap_item_route_msg, "field 'mTvMarkerCountDown'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoutePlayActivity.Viewholder target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvMarkerIcon = null;
    target.mTvMarkerAddress = null;
    target.mVpMarkerCountDown = null;
    target.mTvMarkerCountDown = null;
  }
}
