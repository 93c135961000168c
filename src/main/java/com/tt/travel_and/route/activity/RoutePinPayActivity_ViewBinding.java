/*
 * Connects the carpool payment screen's views to fields on RoutePinPayActivity and sends clicks
 * from five views to its single onViewClicked handler. The constructor looks up each view under
 * the source root. A missing view, or one of the wrong type, throws, and the quoted description
 * names the field or method in the error. The clicked views are kept here so that unbind can
 * detach their listeners. unbind may run only once: a second call throws.
 */
package com.tt.travel_and.route.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tt.travel_and.R;
import com.tt.travel_and.base.widget.NoScrollListView;

public class RoutePinPayActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private RoutePinPayActivity target;

  /**
   * Each click source is kept so unbind can remove its listener; of these, only the coupon row is
   * also stored on the activity.
   */
  private View couponView;
  private View waitPayView;
  private View questionView;
  private View agreementView;
  private View cancelView;

  @UiThread
  public RoutePinPayActivity_ViewBinding(RoutePinPayActivity activity) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public RoutePinPayActivity_ViewBinding(final RoutePinPayActivity target, View source) {
    this.target = target;

    View view;
    target.mTvRoutePayPinPrice = Utils.findRequiredViewAsType(source, R.id.tv_route_pay_pin_price, "field 'mTvRoutePayPinPrice'", TextView.class);
    target.mTvRoutePayPinCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_route_pay_pin_coupon_money, "field 'mTvRoutePayPinCouponMoney'", TextView.class);
    // The coupon row is both a field and a click source, so it is found once as a plain View and
    // then cast to RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_route_pay_pin_coupon, "field 'mRlRoutePayPinCoupon' and method 'onViewClicked'");
    target.mRlRoutePayPinCoupon = Utils.castView(view, R.id.rl_route_pay_pin_coupon, "field 'mRlRoutePayPinCoupon'", RelativeLayout.class);
    couponView = view;
    // The debouncing listener drops a click that arrives before an earlier one has been handled,
    // so a quick double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mCbSiteCarpoolSiteCarpoolWaitPay = Utils.findRequiredViewAsType(source, R.id.cb_site_carpool_site_carpool_wait_pay, "field 'mCbSiteCarpoolSiteCarpoolWaitPay'", CheckBox.class);
    target.mNlsRoutePayPinType = Utils.findRequiredViewAsType(source, R.id.nls_route_pay_pin_type, "field 'mNlsRoutePayPinType'", NoScrollListView.class);
    // This button has no field, only a listener; onViewClicked must tell the five sources apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.bt_site_carpool_wait_pay, "method 'onViewClicked'");
    waitPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_route_pin_question, "method 'onViewClicked'");
    questionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_site_carpool_wait_pay_agreement, "method 'onViewClicked'");
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_site_carpool_wait_pay_cancel, "method 'onViewClicked'");
    cancelView = view;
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
    RoutePinPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views, so a repeated unbind fails at the guard above.
    this.target = null;

    target.mTvRoutePayPinPrice = null;
    target.mTvRoutePayPinCouponMoney = null;
    target.mRlRoutePayPinCoupon = null;
    target.mCbSiteCarpoolSiteCarpoolWaitPay = null;
    target.mNlsRoutePayPinType = null;

    // Removing the listeners stops clicks from reaching the activity after unbind.
    couponView.setOnClickListener(null);
    couponView = null;
    waitPayView.setOnClickListener(null);
    waitPayView = null;
    questionView.setOnClickListener(null);
    questionView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
