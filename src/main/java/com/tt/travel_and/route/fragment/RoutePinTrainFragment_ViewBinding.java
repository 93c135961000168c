/*
 * Binds the fragment's view fields to views in the inflated layout, sends taps on five views to
 * onViewClicked, and fills recordStr from resources. The constructor must run on the UI thread
 * with the fragment's root view as source. Each lookup of a required view throws if the id is
 * missing or the type is wrong, so a layout change that drops one of these ids fails at bind time.
 * unbind undoes all of this once: it clears the fields and removes the listeners from the five
 * stored click views.
 */
package com.tt.travel_and.route.fragment;

import android.content.Context;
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

public class RoutePinTrainFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind call sees null and throws.
     */
    private RoutePinTrainFragment target;

    /**
     * These five views are kept only so unbind can remove their click listeners;
     * viewCallCustomerService has no matching field in the fragment.
     */
    private View viewDriverMessage;
    private View viewDriverPhone;
    private View viewCallCustomerService;
    private View viewCallPolice;
    private View viewCallRecord;

    @UiThread
    public RoutePinTrainFragment_ViewBinding(final RoutePinTrainFragment target, View source) {
        this.target = target;

        View view;
        target.mRlRoutePinTrainDriverCarNum = Utils.findRequiredViewAsType(source, R.id.rl_route_pin_train_driver_car_num, "field 'mRlRoutePinTrainDriverCarNum'", TextView.class);
        // findRequiredView throws with this description if the id is missing; castView then checks
        // that the view really is an ImageView before it is assigned.
        view = Utils.findRequiredView(source, R.id.iv_route_pin_train_driver_message, "field 'mIvRoutePinTrainDriverMessage' and method 'onViewClicked'");
        target.mIvRoutePinTrainDriverMessage = Utils.castView(view, R.id.iv_route_pin_train_driver_message, "field 'mIvRoutePinTrainDriverMessage'", ImageView.class);
        viewDriverMessage = view;
        // The debouncing listener suppresses rapid repeated taps, so a double tap does not start
        // two intents or toggle the recording twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_route_pin_train_driver_phone, "field 'mIvRoutePinTrainDriverPhone' and method 'onViewClicked'");
        target.mIvRoutePinTrainDriverPhone = Utils.castView(view, R.id.iv_route_pin_train_driver_phone, "field 'mIvRoutePinTrainDriverPhone'", ImageView.class);
        viewDriverPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.mTvRoutePinTrainDriverState = Utils.findRequiredViewAsType(source, R.id.tv_route_pin_train_driver_state, "field 'mTvRoutePinTrainDriverState'", TextView.class);
        target.mTxtRoutePinTrainCarMsg = Utils.findRequiredViewAsType(source, R.id.txt_route_pin_train_car_msg, "field 'mTxtRoutePinTrainCarMsg'", TextView.class);
        target.mTxtRoutePinTrainDriverName = Utils.findRequiredViewAsType(source, R.id.txt_route_pin_train_driver_name, "field 'mTxtRoutePinTrainDriverName'", TextView.class);
        target.mTxtRoutePinTrainDriverEva = Utils.findRequiredViewAsType(source, R.id.txt_route_pin_train_driver_eva, "field 'mTxtRoutePinTrainDriverEva'", TextView.class);
        target.mTxtRoutePinTrainDriverOrderNum = Utils.findRequiredViewAsType(source, R.id.txt_route_pin_train_driver_order_num, "field 'mTxtRoutePinTrainDriverOrderNum'", TextView.class);
        target.mIvRoutePinTrainDriverHead = Utils.findRequiredViewAsType(source, R.id.iv_route_pin_train_driver_head, "field 'mIvRoutePinTrainDriverHead'", ImageView.class);
        target.mRlRoutePinTrainDriverTrip = Utils.findRequiredViewAsType(source, R.id.rl_route_pin_train_driver_trip, "field 'mRlRoutePinTrainDriverTrip'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_route_pin_train_call_police, "field 'mTvRouteTrianCallPolice' and method 'onViewClicked'");
        target.mTvRouteTrianCallPolice = Utils.castView(view, R.id.tv_route_pin_train_call_police, "field 'mTvRouteTrianCallPolice'", TextView.class);
        viewCallPolice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_route_pin_train_call_record, "field 'mTvRouteTrianCallRecord' and method 'onViewClicked'");
        target.mTvRouteTrianCallRecord = Utils.castView(view, R.id.tv_route_pin_train_call_record, "field 'mTvRouteTrianCallRecord'", TextView.class);
        viewCallRecord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Only a click listener is attached here; the fragment has no field for this view.
        view = Utils.findRequiredView(source, R.id.tv_route_pin_train_call_customer_service, "method 'onViewClicked'");
        viewCallCustomerService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        Context context = source.getContext();
        // This is the idle label text that onViewClicked, permissionGranted and onDestroyView
        // compare the record button's label against.
        target.recordStr = context.getResources().getString(R.string.route_trip_order_record);
    }

    @Override
    @CallSuper
    public void unbind() {
        RoutePinTrainFragment target = this.target;
        // target is read and cleared before any field is touched, so a repeated unbind fails at
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the old view tree.
        target.mRlRoutePinTrainDriverCarNum = null;
        target.mIvRoutePinTrainDriverMessage = null;
        target.mIvRoutePinTrainDriverPhone = null;
        target.mTvRoutePinTrainDriverState = null;
        target.mTxtRoutePinTrainCarMsg = null;
        target.mTxtRoutePinTrainDriverName = null;
        target.mTxtRoutePinTrainDriverEva = null;
        target.mTxtRoutePinTrainDriverOrderNum = null;
        target.mIvRoutePinTrainDriverHead = null;
        target.mRlRoutePinTrainDriverTrip = null;
        target.mTvRouteTrianCallPolice = null;
        target.mTvRouteTrianCallRecord = null;

        // Listeners are removed from the stored views so they no longer point back to the
        // fragment.
        viewDriverMessage.setOnClickListener(null);
        viewDriverMessage = null;
        viewDriverPhone.setOnClickListener(null);
        viewDriverPhone = null;
        viewCallPolice.setOnClickListener(null);
        viewCallPolice = null;
        viewCallRecord.setOnClickListener(null);
        viewCallRecord = null;
        viewCallCustomerService.setOnClickListener(null);
        viewCallCustomerService = null;
    }
}
