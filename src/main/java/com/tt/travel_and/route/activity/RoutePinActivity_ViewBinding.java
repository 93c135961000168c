/*
 * Binds RoutePinActivity's fields to the views in its layout and wires the three filter rows and
 * the pending-order button to onViewClicked. The constructor looks up each required view by id and
 * casts it to the field's type. It keeps the clickable views in private fields. unbind later
 * clears the activity's fields and removes those listeners. Binding must come before unbind, and
 * unbind works only once.
 */
package com.tt.travel_and.route.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tt.travel_and.R;
import com.tt.travel_and.base.widget.XRecyclerView;

public class RoutePinActivity_ViewBinding implements Unbinder {
  private RoutePinActivity target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners.
   */
  private View endPositionView;

  private View startPositionView;

  private View selectTimeView;

  private View noCompleteOrderView;

  @UiThread
  public RoutePinActivity_ViewBinding(RoutePinActivity target) {
    // Uses the window's decor view as the root for every id lookup, so the layout must already be
    // set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoutePinActivity_ViewBinding(final RoutePinActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups fail when an id is absent from the layout; the description string
    // names the field in that error.
    target.mCbSiteCarpoolStartPosition = Utils.findRequiredViewAsType(source, R.id.cb_site_carpool_start_position, "field 'mCbSiteCarpoolStartPosition'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_site_carpool_start_position, "field 'mLlSiteCarpoolStartPosition' and method 'onViewClicked'");
    target.mLlSiteCarpoolStartPosition = Utils.castView(view, R.id.ll_site_carpool_start_position, "field 'mLlSiteCarpoolStartPosition'", LinearLayout.class);
    startPositionView = view;
    // DebouncingOnClickListener drops rapid repeat taps before passing the click to onViewClicked,
    // which then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mCbSiteCarpoolEndPosition = Utils.findRequiredViewAsType(source, R.id.cb_site_carpool_end_position, "field 'mCbSiteCarpoolEndPosition'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_site_carpool_end_position, "field 'mLlSiteCarpoolEndPosition' and method 'onViewClicked'");
    target.mLlSiteCarpoolEndPosition = Utils.castView(view, R.id.ll_site_carpool_end_position, "field 'mLlSiteCarpoolEndPosition'", LinearLayout.class);
    endPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mCbSiteCarpoolSelectTime = Utils.findRequiredViewAsType(source, R.id.cb_site_carpool_select_time, "field 'mCbSiteCarpoolSelectTime'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_site_carpool_select_time, "field 'mLlSiteCarpoolSelectTime' and method 'onViewClicked'");
    target.mLlSiteCarpoolSelectTime = Utils.castView(view, R.id.ll_site_carpool_select_time, "field 'mLlSiteCarpoolSelectTime'", LinearLayout.class);
    selectTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The list view has no click handler, so it is bound but not stored for unbinding.
    target.mXrlSiteCarpool = Utils.findRequiredViewAsType(source, R.id.xrl_site_carpool, "field 'mXrlSiteCarpool'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_route_pin_no_complete_order, "field 'mBtnRoutePinNoCompleteOrder' and method 'onViewClicked'");
    target.mBtnRoutePinNoCompleteOrder = Utils.castView(view, R.id.btn_route_pin_no_complete_order, "field 'mBtnRoutePinNoCompleteOrder'", Button.class);
    noCompleteOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RoutePinActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view references so the activity no longer holds the layout after
    // unbinding.
    target.mCbSiteCarpoolStartPosition = null;
    target.mLlSiteCarpoolStartPosition = null;
    target.mCbSiteCarpoolEndPosition = null;
    target.mLlSiteCarpoolEndPosition = null;
    target.mCbSiteCarpoolSelectTime = null;
    target.mLlSiteCarpoolSelectTime = null;
    target.mXrlSiteCarpool = null;
    target.mBtnRoutePinNoCompleteOrder = null;

    // Removes the listeners so these views no longer pass clicks to the activity.
    startPositionView.setOnClickListener(null);
    startPositionView = null;
    endPositionView.setOnClickListener(null);
    endPositionView = null;
    selectTimeView.setOnClickListener(null);
    selectTimeView = null;
    noCompleteOrderView.setOnClickListener(null);
    noCompleteOrderView = null;
  }
}
