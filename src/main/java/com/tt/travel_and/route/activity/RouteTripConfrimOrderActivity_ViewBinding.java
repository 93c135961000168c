/*
 * Connects RouteTripConfrimOrderActivity to its layout with ButterKnife. The constructor looks up
 * eight views into the activity's fields and attaches debouncing click listeners to four ids. Each
 * listener calls onViewClicked with the clicked view, so the activity can switch on its id. The
 * four clickable views are kept here so unbind can detach their listeners, and unbind may run only
 * once, clearing every field it set.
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

public class RouteTripConfrimOrderActivity_ViewBinding implements Unbinder {
  private RouteTripConfrimOrderActivity target;

  /**
   * These click-target references exist only for unbind; the activity has no fields for them.
   */
  private View pepoleNumView;

  private View behalfView;

  private View lugView;

  private View confirmView;

  @UiThread
  public RouteTripConfrimOrderActivity_ViewBinding(RouteTripConfrimOrderActivity target) {
    // With no source view given, lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RouteTripConfrimOrderActivity_ViewBinding(final RouteTripConfrimOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the stated class; the quoted
    // text names the field in that error.
    target.mMvRouteConfirm = Utils.findRequiredViewAsType(source, R.id.mv_route_confirm, "field 'mMvRouteConfirm'", MapView.class);
    target.mTvTripCouponPrice = Utils.findRequiredViewAsType(source, R.id.tv_trip_coupon_price, "field 'mTvTripCouponPrice'", TextView.class);
    target.mTvTripCouponPriceTitle = Utils.findRequiredViewAsType(source, R.id.tv_trip_coupon_price_title, "field 'mTvTripCouponPriceTitle'", TextView.class);
    target.mTvTripPepoleNum = Utils.findRequiredViewAsType(source, R.id.tv_trip_pepole_num, "field 'mTvTripPepoleNum'", TextView.class);
    target.mTvTripBehalf = Utils.findRequiredViewAsType(source, R.id.tv_trip_behalf, "field 'mTvTripBehalf'", TextView.class);
    target.mTvTripLug = Utils.findRequiredViewAsType(source, R.id.tv_trip_lug, "field 'mTvTripLug'", TextView.class);
    target.mLlTripConfirm = Utils.findRequiredViewAsType(source, R.id.ll_trip_confirm_msg, "field 'mLlTripConfirm'", LinearLayout.class);
    target.mTvTripRemarkMsg = Utils.findRequiredViewAsType(source, R.id.tv_trip_remark_msg, "field 'mTvTripRemarkMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_trip_pepole_num, "method 'onViewClicked'");
    pepoleNumView = view;
    // Clicks pass through ButterKnife's debouncing listener, which ignores rapid repeats, before
    // reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_trip_behalf, "method 'onViewClicked'");
    behalfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_trip_lug, "method 'onViewClicked'");
    lugView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_trip_confirm, "method 'onViewClicked'");
    confirmView = view;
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
    RouteTripConfrimOrderActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMvRouteConfirm = null;
    target.mTvTripCouponPrice = null;
    target.mTvTripCouponPriceTitle = null;
    target.mTvTripPepoleNum = null;
    target.mTvTripBehalf = null;
    target.mTvTripLug = null;
    target.mLlTripConfirm = null;
    target.mTvTripRemarkMsg = null;

    // The listeners are detached from the views so they no longer hold a reference to the
    // activity.
    pepoleNumView.setOnClickListener(null);
    pepoleNumView = null;
    behalfView.setOnClickListener(null);
    behalfView = null;
    lugView.setOnClickListener(null);
    lugView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
