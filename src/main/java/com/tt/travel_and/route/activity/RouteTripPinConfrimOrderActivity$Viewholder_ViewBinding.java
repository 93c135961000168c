/*
 * Binds the marker holder's icon and address views by id when the holder is created. unbind later
 * clears those fields.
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

public class RouteTripPinConfrimOrderActivity$Viewholder_ViewBinding implements Unbinder {
  private RouteTripPinConfrimOrderActivity.Viewholder target;

  @UiThread
  public RouteTripPinConfrimOrderActivity$Viewholder_ViewBinding(
      RouteTripPinConfrimOrderActivity.Viewholder target, View source) {
    this.target = target;

    // Each view is required: a missing id or wrong type fails at bind time, and the message names
    // the field.
    target.mIvMarkerIcon = Utils.findRequiredViewAsType(source, R.id.iv_amap_item_marker_icon, "field 'mIvMarkerIcon'", ImageView.class);
    target.mTvMarkerAddress = Utils.findRequiredViewAsType(source, R.id.tv_amap_item_marker_place, "field 'mTvMarkerAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RouteTripPinConfrimOrderActivity.Viewholder target = this.target;
    // A second unbind fails here, because the target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvMarkerIcon = null;
    target.mTvMarkerAddress = null;
  }
}
