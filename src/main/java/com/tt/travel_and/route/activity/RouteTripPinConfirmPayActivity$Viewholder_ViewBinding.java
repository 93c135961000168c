/*
 * ButterKnife binding for the marker Viewholder. The constructor finds the icon and label in the
 * inflated marker item by id and casts them, throwing when either is missing. unbind nulls both
 * fields and may run only once.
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

public class RouteTripPinConfirmPayActivity$Viewholder_ViewBinding implements Unbinder {
  private RouteTripPinConfirmPayActivity.Viewholder target;

  @UiThread
  public RouteTripPinConfirmPayActivity$Viewholder_ViewBinding(RouteTripPinConfirmPayActivity.Viewholder target,
      View source) {
    this.target = target;

    target.mIvMarkerIcon = Utils.findRequiredViewAsType(source, R.id.iv_amap_item_marker_icon, "field 'mIvMarkerIcon'", ImageView.class);
    target.mTvMarkerAddress = Utils.findRequiredViewAsType(source, R.id.tv_amap_item_marker_place, "field 'mTvMarkerAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RouteTripPinConfirmPayActivity.Viewholder target = this.target;
    // A second unbind call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvMarkerIcon = null;
    target.mTvMarkerAddress = null;
  }
}
