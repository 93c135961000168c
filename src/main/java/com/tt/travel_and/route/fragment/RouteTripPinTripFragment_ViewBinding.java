/*
 * Binds the fragment's view fields, click handlers and record label to its layout using
 * ButterKnife's Utils helpers, and undoes the binding in unbind. The constructor looks up each
 * view by id, casts it to the field's type and assigns it to the target. The message, phone,
 * record, police and customer service views each get a debouncing listener that calls
 * onViewClicked, and are held here so unbind can remove those listeners later.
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

/**
 * Holds the bound fragment until unbind clears it.
 */
public class RouteTripPinTripFragment_ViewBinding implements Unbinder {
    private RouteTripPinTripFragment target;

    private View messageView;
    private View phoneView;
    private View recordView;
    /**
     * The police and customer service views have no fragment field, so these references exist only
     * to remove their listeners.
     */
    private View policeView;
    private View customerServiceView;

    @UiThread
    public RouteTripPinTripFragment_ViewBinding(RouteTripPinTripFragment target, View source) {
        this.target = target;

        // Reused for each clickable view, then stored in the matching private field.
        View view;
        // The description string names the field in the error raised when the id is missing from
        // the layout.
        target.mRlRouteTripDriverCarNum = Utils.findRequiredViewAsType(source, R.id.rl_route_trip_driver_car_num, "field 'mRlRouteTripDriverCarNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_route_trip_driver_message, "field 'mIvRouteTripDriverMessage' and method 'onViewClicked'");
        target.mIvRouteTripDriverMessage = Utils.castView(view, R.id.iv_route_trip_driver_message, "field 'mIvRouteTripDriverMessage'", ImageView.class);
        messageView = view;
        // ButterKnife's debouncing listener ignores a click that arrives right after another, so a
        // double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_route_trip_driver_phone, "field 'mIvRouteTripDriverPhone' and method 'onViewClicked'");
        target.mIvRouteTripDriverPhone = Utils.castView(view, R.id.iv_route_trip_driver_phone, "field 'mIvRouteTripDriverPhone'", ImageView.class);
        phoneView = view;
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
        recordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Only the method is named here because the fragment keeps no field for this view.
        view = Utils.findRequiredView(source, R.id.tv_route_trip_call_police, "method 'onViewClicked'");
        policeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_route_trip_call_customer_service, "method 'onViewClicked'");
        customerServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The label is resolved through the source view's context, matching the text the record
        // button shows while idle.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.recordStr = res.getString(R.string.route_trip_order_record);
    }

    @Override
    @CallSuper
    public void unbind() {
        RouteTripPinTripFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the fragment's references to views from the layout.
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

        // Each listener is removed before its view reference is dropped, so the views no longer
        // call back into the fragment.
        messageView.setOnClickListener(null);
        messageView = null;
        phoneView.setOnClickListener(null);
        phoneView = null;
        recordView.setOnClickListener(null);
        recordView = null;
        policeView.setOnClickListener(null);
        policeView = null;
        customerServiceView.setOnClickListener(null);
        customerServiceView = null;
    }
}
