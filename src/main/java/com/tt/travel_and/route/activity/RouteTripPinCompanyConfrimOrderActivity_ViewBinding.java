/*
 * Connects RouteTripPinCompanyConfrimOrderActivity to its layout with ButterKnife, as its generated binding would: the bound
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

public class RouteTripPinCompanyConfrimOrderActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a later unbind then throws.
   */
  private RouteTripPinCompanyConfrimOrderActivity target;

  /**
   * Holds each view given a click listener, in clickIds order, so unbind can detach every one
   * without naming them. It is filled once, in the constructor.
   */
  private final View[] clickViews;

  @UiThread
  public RouteTripPinCompanyConfrimOrderActivity_ViewBinding(RouteTripPinCompanyConfrimOrderActivity target) {
    // The decor view is searched, so this must run after the activity's setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RouteTripPinCompanyConfrimOrderActivity_ViewBinding(final RouteTripPinCompanyConfrimOrderActivity target, View source) {
    this.target = target;

    // Each typed lookup throws when its id is missing or the view has another class. The
    // description string only feeds that message.
    target.mMvRouteConfirm = Utils.findRequiredViewAsType(source, R.id.mv_route_confirm, "field 'mMvRouteConfirm'", MapView.class);
    target.mLlTripPinPayType = Utils.findRequiredViewAsType(source, R.id.ll_trip_pin_pay_type, "field 'mLlTripPinPayType'", LinearLayout.class);
    target.mTvTripPinConfirmMsg = Utils.findRequiredViewAsType(source, R.id.tv_trip_pin_confirm_msg, "field 'mTvTripPinConfirmMsg'", TextView.class);
    target.mTvTripPinPepoleNum = Utils.findRequiredViewAsType(source, R.id.tv_trip_pin_pepole_num, "field 'mTvTripPinPepoleNum'", TextView.class);
    target.mTvTripPinLug = Utils.findRequiredViewAsType(source, R.id.tv_trip_pin_lug, "field 'mTvTripPinLug'", TextView.class);
    target.mTvTripPinCoupon = Utils.findRequiredViewAsType(source, R.id.tv_trip_pin_coupon, "field 'mTvTripPinCoupon'", TextView.class);
    target.mTvTripPinCost = Utils.findRequiredViewAsType(source, R.id.tv_trip_pin_cost, "field 'mTvTripPinCost'", TextView.class);
    target.mLlTripPinConfirm = Utils.findRequiredViewAsType(source, R.id.ll_trip_pin_confirm_msg, "field 'mLlTripPinConfirm'", LinearLayout.class);
    target.mTvTripPinConfirmLug = Utils.findRequiredViewAsType(source, R.id.tv_trip_pin_confirm_lug, "field 'mTvTripPinConfirmLug'", TextView.class);
    target.mTvTripPinBehalf = Utils.findRequiredViewAsType(source, R.id.tv_trip_pin_behalf, "field 'mTvTripPinBehalf'", TextView.class);
    // The layout must hold the TimerDown widget at this id, or the cast fails.
    target.mTvTripPinPayTimeDown = Utils.findRequiredViewAsType(source, R.id.tv_trip_pin_pay_time_down, "field 'mTvTripPinPayTimeDown'", TimerDown.class);
    target.mNlsTripPayType = Utils.findRequiredViewAsType(source, R.id.nls_trip_pay_type, "field 'mNlsTripPayType'", NoScrollListView.class);
    target.mTvTripPinPrice = Utils.findRequiredViewAsType(source, R.id.tv_trip_pin_price, "field 'mTvTripPinPrice'", TextView.class);
    target.mTvTripPinTypeCoupon = Utils.findRequiredViewAsType(source, R.id.tv_trip_pin_type_coupon, "field 'mTvTripPinTypeCoupon'", TextView.class);
    target.mTvTripPinCouponPrice = Utils.findRequiredViewAsType(source, R.id.tv_trip_pin_coupon_price, "field 'mTvTripPinCouponPrice'", TextView.class);
    // All eight ids go to one onViewClicked, which must tell them apart by the clicked view's id.
    // tv_trip_pin_coupon and tv_trip_pin_type_coupon are also bound as fields above; both lookups
    // return the same view. A new clickable view only needs its id added here, and unbind picks it
    // up through clickViews.
    int[] clickIds = {R.id.tv_trip_pin_coupon, R.id.tv_trip_pin_type_coupon, R.id.ll_trip_pin_pepole_num, R.id.ll_trip_pin_behalf, R.id.ll_trip_pin_lug, R.id.btn_trip_pin_confirm, R.id.iv_trip_pin_pay_close, R.id.btn_trip_pin_pay_confirm};
    // Sizing from clickIds keeps the array and the ids in step.
    clickViews = new View[clickIds.length];
    for (int i = 0; i < clickIds.length; i++) {
      // A missing id throws with a message naming only the method, since no field is tied to these
      // views.
      clickViews[i] = Utils.findRequiredView(source, clickIds[i], "method 'onViewClicked'");
      // Every listener captures the same target. Like every debouncing listener, only the first
      // tap in one main-thread pass runs.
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
    // A local copy lets the activity's fields be cleared after this.target is set to null. A
    // second unbind throws on the next line.
    RouteTripPinCompanyConfrimOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMvRouteConfirm = null;
    target.mLlTripPinPayType = null;
    target.mTvTripPinConfirmMsg = null;
    target.mTvTripPinPepoleNum = null;
    target.mTvTripPinLug = null;
    target.mTvTripPinCoupon = null;
    target.mTvTripPinCost = null;
    target.mLlTripPinConfirm = null;
    target.mTvTripPinConfirmLug = null;
    target.mTvTripPinBehalf = null;
    target.mTvTripPinPayTimeDown = null;
    target.mNlsTripPayType = null;
    target.mTvTripPinPrice = null;
    target.mTvTripPinTypeCoupon = null;
    target.mTvTripPinCouponPrice = null;
    // Detaching every listener stops the views from reaching the activity through the captured
    // target.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
  }
}
