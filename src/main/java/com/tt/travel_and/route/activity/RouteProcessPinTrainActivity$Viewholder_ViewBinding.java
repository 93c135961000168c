/*
 * Binds the four views of one marker layout onto a RouteProcessPinTrainActivity.Viewholder and
 * later releases them. The constructor looks up each view by id in source and assigns it to the
 * matching holder field, failing when a view is absent or has another type. unbind nulls the same
 * four fields.
 */
package com.tt.travel_and.route.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tt.travel_and.R;

public class RouteProcessPinTrainActivity$Viewholder_ViewBinding implements Unbinder {
  private RouteProcessPinTrainActivity.Viewholder target;

  @UiThread
  public RouteProcessPinTrainActivity$Viewholder_ViewBinding(
      RouteProcessPinTrainActivity.Viewholder target, View source) {
    this.target = target;

    target.mIvMarkerIcon = Utils.findRequiredViewAsType(source, R.id.iv_amap_item_marker_icon, "field 'mIvMarkerIcon'", ImageView.class);
    target.mTvMarkerAddress = Utils.findRequiredViewAsType(source, R.id.tv_amap_item_marker_place, "field 'mTvMarkerAddress'", TextView.class);
    target.mLlMarkerCommon = Utils.findRequiredViewAsType(source, R.id.ll_marker_common, "field 'mLlMarkerCommon'", LinearLayout.class);
    target.mTvMarkerCommonMsg = Utils.findRequiredViewAsType(source, R.id.tv_marker_common_msg, "field 'mTvMarkerCommonMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RouteProcessPinTrainActivity.Viewholder target = this.target;
    // A second unbind finds target already null and throws, so each binding may be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvMarkerIcon = null;
    target.mTvMarkerAddress = null;
    target.mLlMarkerCommon = null;
    target.mTvMarkerCommonMsg = null;
  }
}
