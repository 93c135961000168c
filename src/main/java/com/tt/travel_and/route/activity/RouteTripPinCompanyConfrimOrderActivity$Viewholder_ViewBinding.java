/*
 * Binds Viewholder's marker icon and address label from the given view. Each lookup requires the
 * id and type to match, naming the field in the error. unbind nulls both fields for the holder.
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

public class RouteTripPinCompanyConfrimOrderActivity$Viewholder_ViewBinding implements Unbinder {
  private RouteTripPinCompanyConfrimOrderActivity.Viewholder target;

  @UiThread
  public RouteTripPinCompanyConfrimOrderActivity$Viewholder_ViewBinding(
      RouteTripPinCompanyConfrimOrderActivity.Viewholder target, View source) {
    this.target = target;

    target.mIvMarkerIcon = Utils.findRequiredViewAsType(source, R.id.iv_amap_item_marker_icon, "field 'mIvMarkerIcon'", ImageView.class);
    target.mTvMarkerAddress = Utils.findRequiredViewAsType(source, R.id.tv_amap_item_marker_place, "field 'mTvMarkerAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RouteTripPinCompanyConfrimOrderActivity.Viewholder target = this.target;
    // Works only once: the first call clears target, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvMarkerIcon = null;
    target.mTvMarkerAddress = null;
  }
}
