/*
 * Connects HomePinFragment to its layout. The constructor looks up each view by id in source and
 * stores it in the fragment's field. For the three filter rows and the order button, it also
 * installs a click listener that forwards to onViewClicked. Those four clickable views are kept
 * here so that unbind can detach their listeners. unbind may run only once; a second call throws
 * because target is already null.
 */
package com.tt.travel_and.home.fragment;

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

public class HomePinFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks the binding as already released.
   */
  private HomePinFragment target;

  /**
   * These references are kept only so that unbind can remove the click listeners from these views.
   */
  private View startPositionView;

  private View endPositionView;

  private View selectTimeView;

  private View noCompleteOrderView;

  @UiThread
  public HomePinFragment_ViewBinding(final HomePinFragment target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error that Utils raises when the id is missing from
    // the layout or the view has another type.
    target.mCbSiteCarpoolStartPosition = Utils.findRequiredViewAsType(source, R.id.cb_site_carpool_start_position, "field 'mCbSiteCarpoolStartPosition'", CheckBox.class);
    // One lookup serves both the field and the listener; castView then checks that the found view
    // is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_site_carpool_start_position, "field 'mLlSiteCarpoolStartPosition' and method 'onViewClicked'");
    target.mLlSiteCarpoolStartPosition = Utils.castView(view, R.id.ll_site_carpool_start_position, "field 'mLlSiteCarpoolStartPosition'", LinearLayout.class);
    startPositionView = view;
    // DebouncingOnClickListener drops a tap that follows another too soon. All four listeners
    // share one handler, which switches on the view id.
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
    HomePinFragment target = this.target;
    // target is read and cleared first, so a second unbind fails at once instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the fragment object lives on. After
    // this, fragment code that touches these fields will meet null.
    target.mCbSiteCarpoolStartPosition = null;
    target.mLlSiteCarpoolStartPosition = null;
    target.mCbSiteCarpoolEndPosition = null;
    target.mLlSiteCarpoolEndPosition = null;
    target.mCbSiteCarpoolSelectTime = null;
    target.mLlSiteCarpoolSelectTime = null;
    target.mXrlSiteCarpool = null;
    target.mBtnRoutePinNoCompleteOrder = null;

    // The listeners are removed as well, because each anonymous listener still refers to the
    // fragment through the captured target.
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
