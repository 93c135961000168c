/*
 * Links RouteWaitFragment's annotated view fields to views found under a source view and sends
 * clicks on five views to onViewClicked, then undoes all of it in unbind. The constructor looks up
 * each required view by id and casts it where a field holds it. It also keeps its own references
 * to the five clickable views so their listeners can be removed later. unbind may succeed only
 * once; it nulls the target's fields and listeners, and a second call throws.
 */
package com.tt.travel_and.route.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tt.travel_and.R;

public class RouteWaitFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * released.
   */
  private RouteWaitFragment target;

  /**
   * Kept apart from the target's fields because cancel, customer service and cost detail have no
   * field on the fragment, yet their listeners still have to be removed in unbind.
   */
  private View viewDriverMessage;
  private View viewDriverPhone;
  private View viewCancel;
  private View viewCallCustomerService;
  private View viewCostDetail;

  @UiThread
  public RouteWaitFragment_ViewBinding(final RouteWaitFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error that names the description string if the id is missing
    // or the view has another type.
    target.mRlRouteWaitDriverCarNum = Utils.findRequiredViewAsType(source, R.id.rl_route_wait_driver_car_num, "field 'mRlRouteWaitDriverCarNum'", TextView.class);
    // The message and phone icons need both a field and a listener, so each view is fetched once,
    // cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_route_wait_driver_message, "field 'mIvRouteWaitDriverMessage' and method 'onViewClicked'");
    target.mIvRouteWaitDriverMessage = Utils.castView(view, R.id.iv_route_wait_driver_message, "field 'mIvRouteWaitDriverMessage'", ImageView.class);
    viewDriverMessage = view;
    // The debouncing listener drops repeated clicks in quick succession, so a double tap does not
    // start two activities.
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
    target.mTvRouteWaitDriverState = Utils.findRequiredViewAsType(source, R.id.tv_route_wait_driver_state, "field 'mTvRouteWaitDriverState'", TextView.class);
    target.mTxtRouteWaitCarMsg = Utils.findRequiredViewAsType(source, R.id.txt_route_wait_car_msg, "field 'mTxtRouteWaitCarMsg'", TextView.class);
    target.mTxtRouteWaitDriverName = Utils.findRequiredViewAsType(source, R.id.txt_route_wait_driver_name, "field 'mTxtRouteWaitDriverName'", TextView.class);
    target.mTxtRouteWaitDriverEva = Utils.findRequiredViewAsType(source, R.id.txt_route_wait_driver_eva, "field 'mTxtRouteWaitDriverEva'", TextView.class);
    target.mTxtRouteWaitDriverOrderNum = Utils.findRequiredViewAsType(source, R.id.txt_route_wait_driver_order_num, "field 'mTxtRouteWaitDriverOrderNum'", TextView.class);
    target.mIvRouteWaitDriverHead = Utils.findRequiredViewAsType(source, R.id.iv_route_wait_driver_head, "field 'mIvRouteWaitDriverHead'", ImageView.class);
    target.mRlRouteWaitDriverTrip = Utils.findRequiredViewAsType(source, R.id.rl_route_wait_driver_trip, "field 'mRlRouteWaitDriverTrip'", RelativeLayout.class);
    // Cancel, customer service and cost detail have no fragment field, so only the lookup and the
    // listener are done for them.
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
    RouteWaitFragment target = this.target;
    // Calling unbind twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlRouteWaitDriverCarNum = null;
    target.mIvRouteWaitDriverMessage = null;
    target.mIvRouteWaitDriverPhone = null;
    target.mTvRouteWaitDriverState = null;
    target.mTxtRouteWaitCarMsg = null;
    target.mTxtRouteWaitDriverName = null;
    target.mTxtRouteWaitDriverEva = null;
    target.mTxtRouteWaitDriverOrderNum = null;
    target.mIvRouteWaitDriverHead = null;
    target.mRlRouteWaitDriverTrip = null;

    // Removing the listeners stops the views from holding closures that reference the fragment
    // after unbinding.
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
