/*
 * Binds a marker Viewholder to its two subviews, the icon image and the address text. Each is
 * looked up by id in the given view, and the lookup fails if either is missing. unbind clears both
 * fields and may run only once; a second call throws.
 */
package com.tt.travel_and.route.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tt.travel_and.R;

public class RouteTripConfrimOrderActivity$Viewholder_ViewBinding implements Unbinder {
  private RouteTripConfrimOrderActivity.Viewholder target;

  @UiThread
  public RouteTripConfrimOrderActivity$Viewholder_ViewBinding(RouteTripConfrimOrderActivity.Viewholder target, View source) {
    this.target = target;

    target.mIvMarkerIcon = Utils.findRequiredViewAsType(source, R.id.iv_amap_item_marker_icon, "field 'mIvMarkerIcon'", ImageView.class);
    target.mTvMarkerAddress = Utils.findRequiredViewAsType(source, R.id.tv_amap_item_marker_place, "field 'mTvMarkerAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RouteTripConfrimOrderActivity.Viewholder target = this.target;
    // A null target shows that this binding has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvMarkerIcon = null;
    target.mTvMarkerAddress = null;
  }
}
