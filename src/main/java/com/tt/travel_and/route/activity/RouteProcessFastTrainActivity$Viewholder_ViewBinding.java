/*
 * Binds the four views of the map marker layout into a RouteProcessFastTrainActivity.Viewholder
 * and later clears them. The constructor looks up each view by id inside the source view and
 * stores it in the holder's field. unbind nulls the same fields and drops the holder, so a binding
 * can be cleared only once.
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

public class RouteProcessFastTrainActivity$Viewholder_ViewBinding implements Unbinder {
  private RouteProcessFastTrainActivity.Viewholder target;

  @UiThread
  public RouteProcessFastTrainActivity$Viewholder_ViewBinding(RouteProcessFastTrainActivity.Viewholder target,
      View source) {
    this.target = target;

    // Each lookup is required: if an id is missing, or the view has the wrong type, ButterKnife
    // throws instead of leaving the field null.
    target.mIvMarkerIcon = Utils.findRequiredViewAsType(source, R.id.iv_amap_item_marker_icon, "field 'mIvMarkerIcon'", ImageView.class);
    target.mTvMarkerAddress = Utils.findRequiredViewAsType(source, R.id.tv_amap_item_marker_place, "field 'mTvMarkerAddress'", TextView.class);
    target.mVpMarkerCountDown = Utils.findRequiredViewAsType(source, R.id.ll_amap_item_route, "field 'mVpMarkerCountDown'", ViewGroup.class);
    target.mTvMarkerCountDown = Utils.findRequiredViewAsType(source, R.id.tv_amap_item_route_msg, "field 'mTvMarkerCountDown'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RouteProcessFastTrainActivity.Viewholder target = this.target;
    // A second unbind finds target already null and throws, which makes the call one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvMarkerIcon = null;
    target.mTvMarkerAddress = null;
    target.mVpMarkerCountDown = null;
    target.mTvMarkerCountDown = null;
  }
}
