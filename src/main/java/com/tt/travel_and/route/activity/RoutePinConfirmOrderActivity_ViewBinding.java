/*
 * Binds the confirm-order screen's views to fields of RoutePinConfirmOrderActivity and wires two
 * clickable views to its onViewClicked method. The constructor looks each view up by id under a
 * root view and fails at once if one is missing or has the wrong type. unbind must run exactly
 * once, after the activity no longer needs its views; it clears the fields and listeners and
 * rejects a second call.
 */
package com.tt.travel_and.route.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tt.travel_and.R;

public class RoutePinConfirmOrderActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null and uses that to detect a repeat call.
     */
    private RoutePinConfirmOrderActivity target;

    /**
     * Kept only so unbind can remove its click listener; both clickable views share one handler in
     * the activity.
     */
    private View passengerNumberView;
    private View confirmOrderView;

    @UiThread
    public RoutePinConfirmOrderActivity_ViewBinding(RoutePinConfirmOrderActivity target) {
        // Uses the decor view as the root, so the whole window is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RoutePinConfirmOrderActivity_ViewBinding(final RoutePinConfirmOrderActivity target, View source) {
        this.target = target;

        // Throws if the id is absent from the layout or the view is not a TextView, so a layout
        // change fails at bind time rather than as a null field later.
        target.mTvSiteCarpoolConfirmOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_site_carpool_confirm_order_money, "field 'mTvSiteCarpoolConfirmOrderMoney'", TextView.class);
        target.mTvSiteCarpoolConfirmOrderUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_site_carpool_confirm_order_unit_price, "field 'mTvSiteCarpoolConfirmOrderUnitPrice'", TextView.class);
        target.mIvSiteCarpoolConfirmOrderPassengerNumber = Utils.findRequiredViewAsType(source, R.id.iv_site_carpool_confirm_order_passenger_number, "field 'mIvSiteCarpoolConfirmOrderPassengerNumber'", ImageView.class);
        target.mTvSiteCarpoolConfirmOrderPassengerNumber = Utils.findRequiredViewAsType(source, R.id.tv_site_carpool_confirm_order_passenger_number, "field 'mTvSiteCarpoolConfirmOrderPassengerNumber'", TextView.class);
        passengerNumberView = Utils.findRequiredView(source, R.id.rl_site_carpool_confirm_order_passenger_number, "method 'onViewClicked'");
        // The debouncing listener drops rapid repeat taps before forwarding; the activity tells
        // the two views apart by their id.
        passengerNumberView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clicked
            ) {
                target.onViewClicked(clicked);
            }
        });
        confirmOrderView = Utils.findRequiredView(source, R.id.bt_site_carpool_confirm_order, "method 'onViewClicked'");
        confirmOrderView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clicked
            ) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RoutePinConfirmOrderActivity target = this.target;
        // Rejects a second unbind, since the fields below would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvSiteCarpoolConfirmOrderMoney = null;
        target.mTvSiteCarpoolConfirmOrderUnitPrice = null;
        target.mIvSiteCarpoolConfirmOrderPassengerNumber = null;
        target.mTvSiteCarpoolConfirmOrderPassengerNumber = null;

        // Detaching the listeners drops the anonymous classes' references to the activity.
        passengerNumberView.setOnClickListener(null);
        passengerNumberView = null;
        confirmOrderView.setOnClickListener(null);
        confirmOrderView = null;
    }
}
