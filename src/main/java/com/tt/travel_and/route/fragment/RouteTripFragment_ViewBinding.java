/*
 * Connects RouteTripFragment to its inflated layout. The constructor looks up each required view
 * by id, stores it in the fragment's fields, hooks the five clickable views to onViewClicked and
 * loads the idle record label from resources. unbind undoes this by clearing the fragment's fields
 * and removing the click listeners, and it may run only once per binding.
 */
package com.tt.travel_and.route.fragment;

import android.content.Context;
import android.content.res.Resources;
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

public class RouteTripFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the binding as already released.
   */
  private RouteTripFragment target;

  /**
   * Clickable views are kept here, apart from the fragment's fields, so unbind can remove their
   * listeners. The police and customer service views have no fragment field at all.
   */
  private View viewDriverMessage;

  private View viewDriverPhone;

  private View viewCallRecord;

  private View viewCallPolice;

  private View viewCallCustomerService;

  @UiThread
  public RouteTripFragment_ViewBinding(final RouteTripFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is missing or the view
    // has another type, so a layout mismatch shows up at bind time.
    target.mRlRouteTripDriverCarNum = Utils.findRequiredViewAsType(source, R.id.rl_route_trip_driver_car_num, "field 'mRlRouteTripDriverCarNum'", TextView.class);
    // Found as a plain View first because it serves both a field and a click method; castView then
    // checks its type for the field.
    view = Utils.findRequiredView(source, R.id.iv_route_trip_driver_message, "field 'mIvRouteTripDriverMessage' and method 'onViewClicked'");
    target.mIvRouteTripDriverMessage = Utils.castView(view, R.id.iv_route_trip_driver_message, "field 'mIvRouteTripDriverMessage'", ImageView.class);
    viewDriverMessage = view;
    // DebouncingOnClickListener ignores a click that follows another one before the next frame.
    // This keeps a double tap from opening two dialers or toggling the recording twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_route_trip_driver_phone, "field 'mIvRouteTripDriverPhone' and method 'onViewClicked'");
    target.mIvRouteTripDriverPhone = Utils.castView(view, R.id.iv_route_trip_driver_phone, "field 'mIvRouteTripDriverPhone'", ImageView.class);
    viewDriverPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvRouteTripDriverState = Utils.findRequiredViewAsType(source, R.id.tv_route_trip_driver_state, "field 'mTvRouteTripDriverState'", TextView.class);
    target.mTxtRouteTripCarMsg = Utils.findRequiredViewAsType(source, R.id.txt_route_trip_car_msg, "field 'mTxtRouteTripCarMsg'", TextView.class);
    target.mTxtRouteTripDriverName = Utils.findRequiredViewAsType(source, R.id.txt_route_trip_driver_name, "field 'mTxtRouteTripDriverName'", TextView.class);
    target.mTxtRouteTripDriverEva = Utils.findRequiredViewAsType(source, R.id.txt_route_trip_driver_eva, "field 'mTxtRouteTripDriverEva'", TextView.class);
    target.mTxtRouteTripDriverOrderNum = Utils.findRequiredViewAsType(source, R.id.txt_route_trip_driver_order_num, "field 'mTxtRouteTripDriverOrderNum'", TextView.class);
    target.mIvRouteTripDriverHead = Utils.findRequiredViewAsType(source, R.id.iv_route_trip_driver_head, "field 'mIvRouteTripDriverHead'", ImageView.class);
    target.mRlRouteTripDriverTrip = Utils.findRequiredViewAsType(source, R.id.rl_route_trip_driver_trip, "field 'mRlRouteTripDriverTrip'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_route_trip_call_record, "field 'mTvRouteTripCallRecord' and method 'onViewClicked'");
    target.mTvRouteTripCallRecord = Utils.castView(view, R.id.tv_route_trip_call_record, "field 'mTvRouteTripCallRecord'", TextView.class);
    viewCallRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only the click method needs this view, so it is looked up but never cast or stored in the
    // fragment.
    view = Utils.findRequiredView(source, R.id.tv_route_trip_call_police, "method 'onViewClicked'");
    viewCallPolice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_route_trip_call_customer_service, "method 'onViewClicked'");
    viewCallCustomerService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // Fills the BindString field with the same text that the click handlers compare against the
    // record button label.
    target.recordStr = res.getString(R.string.route_trip_order_record);
  }

  @Override
  @CallSuper
  public void unbind() {
    RouteTripFragment target = this.target;
    // A second unbind fails with this exception instead of touching views that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to the old view hierarchy; recordStr
    // is left as it is.
    target.mRlRouteTripDriverCarNum = null;
    target.mIvRouteTripDriverMessage = null;
    target.mIvRouteTripDriverPhone = null;
    target.mTvRouteTripDriverState = null;
    target.mTxtRouteTripCarMsg = null;
    target.mTxtRouteTripDriverName = null;
    target.mTxtRouteTripDriverEva = null;
    target.mTxtRouteTripDriverOrderNum = null;
    target.mIvRouteTripDriverHead = null;
    target.mRlRouteTripDriverTrip = null;
    target.mTvRouteTripCallRecord = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listeners that capture target.
    viewDriverMessage.setOnClickListener(null);
    viewDriverMessage = null;
    viewDriverPhone.setOnClickListener(null);
    viewDriverPhone = null;
    viewCallRecord.setOnClickListener(null);
    viewCallRecord = null;
    viewCallPolice.setOnClickListener(null);
    viewCallPolice = null;
    viewCallCustomerService.setOnClickListener(null);
    viewCallCustomerService = null;
  }
}
