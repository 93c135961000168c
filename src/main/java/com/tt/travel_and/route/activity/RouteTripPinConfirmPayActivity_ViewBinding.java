/*
 * Connects RouteTripPinConfirmPayActivity to its layout with ButterKnife, as its generated binding would: the bound
 * fields, and ButterKnife's debouncing click listener on each id of onViewClicked.
 */
package com.tt.travel_and.route.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.tt.travel_and.R;
import com.tt.travel_and.base.widget.NoScrollListView;
import com.tt.travel_and.base.widget.TimerDown;

/**
 * Binding made by one of the two constructors below; unbind() clears it, and only one call is
 * allowed.
 */
public class RouteTripPinConfirmPayActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind() sets it to null, and finding it null is how a repeated unbind()
   * is detected.
   */
  private RouteTripPinConfirmPayActivity target;

  /**
   * Views that got the click listener, in clickIds order, so unbind() can detach exactly those
   * listeners.
   */
  private final View[] clickViews;

  @UiThread
  public RouteTripPinConfirmPayActivity_ViewBinding(RouteTripPinConfirmPayActivity target) {
    // Searches from the window's decor view, so ids are looked up across the activity's whole
    // window. It has to run after the content view is set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RouteTripPinConfirmPayActivity_ViewBinding(final RouteTripPinConfirmPayActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType throws IllegalStateException, naming the quoted field, if the id
    // is missing or the view has another type. A layout change therefore fails here rather than as
    // a later null.
    target.mMvRouteConfirm = Utils.findRequiredViewAsType(source, R.id.mv_route_confirm, "field 'mMvRouteConfirm'", MapView.class);
    target.mLlTripPinConfirm = Utils.findRequiredViewAsType(source, R.id.ll_trip_pin_confirm, "field 'mLlTripPinConfirm'", LinearLayout.class);
    target.mNlsTripPayType = Utils.findRequiredViewAsType(source, R.id.nls_trip_pay_type, "field 'mNlsTripPayType'", NoScrollListView.class);
    target.mLlTripPinPayType = Utils.findRequiredViewAsType(source, R.id.ll_trip_pin_pay_type, "field 'mLlTripPinPayType'", LinearLayout.class);
    target.mTvTripPinCostNight = Utils.findRequiredViewAsType(source, R.id.tv_trip_pin_cost_night, "field 'mTvTripPinCostNight'", TextView.class);
    target.mTvTripPinCost = Utils.findRequiredViewAsType(source, R.id.tv_trip_pin_cost, "field 'mTvTripPinCost'", TextView.class);
    target.mTvTripPinTypeCoupon = Utils.findRequiredViewAsType(source, R.id.tv_trip_pin_type_coupon, "field 'mTvTripPinTypeCoupon'", TextView.class);
    target.mTvTripPinPayTimeDown = Utils.findRequiredViewAsType(source, R.id.tv_trip_pin_pay_time_down, "field 'mTvTripPinPayTimeDown'", TimerDown.class);
    // tv_trip_pin_type_coupon is both bound to mTvTripPinTypeCoupon above and clickable. All three
    // ids call the same onViewClicked, which must tell them apart by the view it gets.
    int[] clickIds = {R.id.iv_trip_pin_pay_close, R.id.tv_trip_pin_type_coupon, R.id.btn_trip_pin_pay_confirm};
    clickViews = new View[clickIds.length];
    for (int i = 0; i < clickIds.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, clickIds[i], "method 'onViewClicked'");
      // ButterKnife's debouncing listener ignores a click that follows another too quickly, so a
      // double tap on a confirm button reaches onViewClicked once.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    RouteTripPinConfirmPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind() stops at the check above.
    this.target = null;

    target.mMvRouteConfirm = null;
    target.mLlTripPinConfirm = null;
    target.mNlsTripPayType = null;
    target.mLlTripPinPayType = null;
    target.mTvTripPinCostNight = null;
    target.mTvTripPinCost = null;
    target.mTvTripPinTypeCoupon = null;
    target.mTvTripPinPayTimeDown = null;
    for (View view : clickViews) {
      // Removing the listeners drops the anonymous classes that capture the activity, so the views
      // no longer keep it reachable.
      view.setOnClickListener(null);
    }
  }
}
