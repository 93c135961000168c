package com.tt.travel_and.base.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tt.travel_and.R;

/**
 * Fills the six fields of a Viewholder from a source view by id, checking that each view is
 * present and of the declared type. unbind sets all six back to null, so the holder no longer
 * holds on to the layout's views. The constructor must run before the fields are read, and unbind
 * may be called only once per binding.
 */
public class InfoWinAdapter$Viewholder_ViewBinding implements Unbinder {
  private InfoWinAdapter.Viewholder target;

  @UiThread
  public InfoWinAdapter$Viewholder_ViewBinding(InfoWinAdapter.Viewholder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, when the id is missing from
    // the source view or the view has another class.
    target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tv_marker_route_distance, "field 'mTvDistance'", TextView.class);
    target.mVpOrderSuc = Utils.findRequiredViewAsType(source, R.id.ll_marker_order, "field 'mVpOrderSuc'", ViewGroup.class);
    target.mTvOrderMsg = Utils.findRequiredViewAsType(source, R.id.tv_marker_order_msg, "field 'mTvOrderMsg'", TextView.class);
    target.mVpCommon = Utils.findRequiredViewAsType(source, R.id.ll_marker_common, "field 'mVpCommon'", ViewGroup.class);
    target.mTvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_marker_common_title, "field 'mTvCommonTitle'", TextView.class);
    target.mTvCommonMsg = Utils.findRequiredViewAsType(source, R.id.tv_marker_common_msg, "field 'mTvCommonMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoWinAdapter.Viewholder target = this.target;
    // Because the target is cleared first, a second unbind call fails here instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDistance = null;
    target.mVpOrderSuc = null;
    target.mTvOrderMsg = null;
    target.mVpCommon = null;
    target.mTvCommonTitle = null;
    target.mTvCommonMsg = null;
  }
}
