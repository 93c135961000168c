/*
 * Wires RouteTripPinPayFragment to its layout. The constructor looks up each view by id, casts it
 * into the fragment's field and sends clicks from three views to onViewClicked. Clicks pass
 * through debouncing listeners, which ignore rapid repeat taps. unbind reverses the wiring and may
 * be called only once.
 */
package com.tt.travel_and.route.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tt.travel_and.R;
import com.tt.travel_and.base.widget.NoScrollListView;

public class RouteTripPinPayFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind call is detected.
   */
  private RouteTripPinPayFragment target;

  /**
   * Click sources kept only so that unbind can detach their listeners.
   */
  private View viewPayDo;

  private View viewMoreType;

  private View viewCoupon;

  @UiThread
  public RouteTripPinPayFragment_ViewBinding(final RouteTripPinPayFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the field and method in the message,
    // if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.btn_route_pin_pay_do, "field 'mBtnPay' and method 'onViewClicked'");
    target.mBtnPay = Utils.castView(view, R.id.btn_route_pin_pay_do, "field 'mBtnPay'", Button.class);
    viewPayDo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvRoutePayPrice = Utils.findRequiredViewAsType(source, R.id.tv_route_pin_pay_price, "field 'mTvRoutePayPrice'", TextView.class);
    target.mTvRoutePayCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_route_pin_pay_coupon_money, "field 'mTvRoutePayCouponMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_route_pin_pay_coupon, "field 'mRlRoutePayCoupon' and method 'onViewClicked'");
    target.mRlRoutePayCoupon = Utils.castView(view, R.id.rl_route_pin_pay_coupon, "field 'mRlRoutePayCoupon'", ViewGroup.class);
    viewCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mNlsRoutePayType = Utils.findRequiredViewAsType(source, R.id.nls_route_pin_pay_type, "field 'mNlsRoutePayType'", NoScrollListView.class);
    target.mLlRoutePayMsgAll = Utils.findRequiredViewAsType(source, R.id.ll_route_pin_pay_msg_all, "field 'mLlRoutePayMsgAll'", LinearLayout.class);
    target.mCbRoutePayMoreType = Utils.findRequiredViewAsType(source, R.id.cb_route_pin_pay_type, "field 'mCbRoutePayMoreType'", CheckBox.class);
    target.mLlRoutePinPayPrompt = Utils.findRequiredViewAsType(source, R.id.ll_route_pin_pay_prompt, "field 'mLlRoutePinPayPrompt'", LinearLayout.class);
    target.mTvRoutePinPayStationPrompt = Utils.findRequiredViewAsType(source, R.id.tv_route_pin_pay_station_prompt, "field 'mTvRoutePinPayStationPrompt'", TextView.class);
    target.mLlRoutePinPayStationPrompt = Utils.findRequiredViewAsType(source, R.id.ll_route_pin_pay_station_prompt, "field 'mLlRoutePinPayStationPrompt'", LinearLayout.class);
    // This view has no field in the fragment; it is looked up only to route its clicks.
    view = Utils.findRequiredView(source, R.id.rl_route_pin_pay_more_type, "method 'onViewClicked'");
    viewMoreType = view;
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
    RouteTripPinPayFragment target = this.target;
    // A second unbind fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fragment's view fields so they no longer hold views after unbinding.
    target.mBtnPay = null;
    target.mTvRoutePayPrice = null;
    target.mTvRoutePayCouponMoney = null;
    target.mRlRoutePayCoupon = null;
    target.mNlsRoutePayType = null;
    target.mLlRoutePayMsgAll = null;
    target.mCbRoutePayMoreType = null;
    target.mLlRoutePinPayPrompt = null;
    target.mTvRoutePinPayStationPrompt = null;
    target.mLlRoutePinPayStationPrompt = null;

    // Removes the listeners, which hold the fragment, and then drops the stored views.
    viewPayDo.setOnClickListener(null);
    viewPayDo = null;
    viewCoupon.setOnClickListener(null);
    viewCoupon = null;
    viewMoreType.setOnClickListener(null);
    viewMoreType = null;
  }
}
