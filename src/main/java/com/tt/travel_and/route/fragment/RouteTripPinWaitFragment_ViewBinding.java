/*
 * Connects the waiting fragment's annotated fields to views found under a root view, and sends
 * clicks on five views to the fragment's onViewClicked. The constructor looks up each id with a
 * required lookup, stores the view in the matching fragment field, and for clickable views
 * installs a debouncing listener while keeping the view so its listener can be removed later.
 * unbind reverses all of this once: it clears the fragment's view fields and detaches every
 * listener. A second call to unbind fails.
 */
package com.tt.travel_and.route.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tt.travel_and.R;

public class RouteTripPinWaitFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; unbind sets it to null, which marks the bindings as already
   * cleared.
   */
  private RouteTripPinWaitFragment target;

  /**
   * This field and the four after it hold the clickable views, so unbind can remove their
   * listeners.
   */
  private View viewDriverMessage;

  private View viewDriverPhone;

  private View viewCancel;

  private View viewCallCustomerService;

  private View viewCostDetail;

  @UiThread
  public RouteTripPinWaitFragment_ViewBinding(final RouteTripPinWaitFragment target, View source) {
    this.target = target;

    // Reused for every view that needs both a field and a click listener, or only a listener.
    View view;
    target.mRlRouteWaitDriverCarNum = Utils.findRequiredViewAsType(source, R.id.rl_route_wait_driver_car_num, "field 'mRlRouteWaitDriverCarNum'", TextView.class);
    // The description text names the field and method and is used in the failure message when the
    // id is not under the root view.
    view = Utils.findRequiredView(source, R.id.iv_route_wait_driver_message, "field 'mIvRouteWaitDriverMessage' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView before storing it in the fragment field.
    target.mIvRouteWaitDriverMessage = Utils.castView(view, R.id.iv_route_wait_driver_message, "field 'mIvRouteWaitDriverMessage'", ImageView.class);
    viewDriverMessage = view;
    // The debouncing listener drops rapid repeated taps, so a double tap does not open two SMS
    // screens or dialers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_route_wait_driver_phone, "field 'mIvRouteWaitDriverPhone' and method 'onViewClicked'");
    target.mIvRouteWaitDriverPhone = Utils.castView(view, R.id.iv_route_wait_driver_phone, "field 'mIvRouteWaitDriverPhone'", ImageView.class);
    viewDriverPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTxtRouteWaitCarMsg = Utils.findRequiredViewAsType(source, R.id.txt_route_wait_car_msg, "field 'mTxtRouteWaitCarMsg'", TextView.class);
    target.mTxtRouteWaitDriverName = Utils.findRequiredViewAsType(source, R.id.txt_route_wait_driver_name, "field 'mTxtRouteWaitDriverName'", TextView.class);
    target.mRlRouteWaitDriverTrip = Utils.findRequiredViewAsType(source, R.id.rl_route_wait_driver_trip, "field 'mRlRouteWaitDriverTrip'", RelativeLayout.class);
    target.mTvRoutePinCodeCarTime = Utils.findRequiredViewAsType(source, R.id.tv_route_pin_code_car_time, "field 'mTvRoutePinCodeCarTime'", TextView.class);
    target.mTvRoutePinCodeCarStart = Utils.findRequiredViewAsType(source, R.id.tv_route_pin_code_car_start, "field 'mTvRoutePinCodeCarStart'", TextView.class);
    target.mTvRoutePinCodeCarEnd = Utils.findRequiredViewAsType(source, R.id.tv_route_pin_code_car_end, "field 'mTvRoutePinCodeCarEnd'", TextView.class);
    target.mRlRouteWaitOrderDetail = Utils.findRequiredViewAsType(source, R.id.rl_route_wait_order_detail, "field 'mRlRouteWaitOrderDetail'", RelativeLayout.class);
    target.mTvtRouteWaitDriverPinNum = Utils.findRequiredViewAsType(source, R.id.tv_route_wait_driver_pin_num, "field 'mTvtRouteWaitDriverPinNum'", TextView.class);
    target.mTvtRouteWaitPinNum = Utils.findRequiredViewAsType(source, R.id.tv_route_wait_pin_num, "field 'mTvtRouteWaitPinNum'", TextView.class);
    target.mTvtRouteWaitPrompt = Utils.findRequiredViewAsType(source, R.id.tv_route_wait_prompt, "field 'mTvtRouteWaitPrompt'", TextView.class);
    target.mRlRouteWart = Utils.findRequiredViewAsType(source, R.id.rl_route_wait, "field 'mRlRouteWart'", ViewGroup.class);
    // The cancel, customer-service and cost-detail views have no field in the fragment; they are
    // looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.tv_route_wait_cancel, "method 'onViewClicked'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_route_wait_call_customer_service, "method 'onViewClicked'");
    viewCallCustomerService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_route_wait_cost_detail, "method 'onViewClicked'");
    viewCostDetail = view;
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
    RouteTripPinWaitFragment target = this.target;
    // Fails fast when unbind is called twice, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields stops the fragment from holding views after unbinding.
    target.mRlRouteWaitDriverCarNum = null;
    target.mIvRouteWaitDriverMessage = null;
    target.mIvRouteWaitDriverPhone = null;
    target.mTxtRouteWaitCarMsg = null;
    target.mTxtRouteWaitDriverName = null;
    target.mRlRouteWaitDriverTrip = null;
    target.mTvRoutePinCodeCarTime = null;
    target.mTvRoutePinCodeCarStart = null;
    target.mTvRoutePinCodeCarEnd = null;
    target.mRlRouteWaitOrderDetail = null;
    target.mTvtRouteWaitDriverPinNum = null;
    target.mTvtRouteWaitPinNum = null;
    target.mTvtRouteWaitPrompt = null;
    target.mRlRouteWart = null;

    // Removing each listener stops the views from keeping a reference to the fragment through its
    // click callbacks.
    viewDriverMessage.setOnClickListener(null);
    viewDriverMessage = null;
    viewDriverPhone.setOnClickListener(null);
    viewDriverPhone = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewCallCustomerService.setOnClickListener(null);
    viewCallCustomerService = null;
    viewCostDetail.setOnClickListener(null);
    viewCostDetail = null;
  }
}
