/*
 * Binds the reason list, the cancel button and the "other reason" string into OrderCancelActivity.
 * Button clicks are routed to clickOrderCancel, and unbind clears the view fields and the click
 * listener again.
 */
package com.tt.travel_and.trip.activity;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tt.travel_and.R;
import com.tt.travel_and.base.widget.NoScrollListView;

public class OrderCancelActivity_ViewBinding implements Unbinder {
    private OrderCancelActivity target;

    private View clickView;

    @UiThread
    public OrderCancelActivity_ViewBinding(OrderCancelActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderCancelActivity_ViewBinding(final OrderCancelActivity target, View source) {
        this.target = target;

        target.mNslOrderCancel = Utils.findRequiredViewAsType(source, R.id.nsl_order_cancel, "field 'mNslOrderCancel'", NoScrollListView.class);
        // A single lookup serves both the button field and the click handler, and the description
        // names both in the message shown if the view is missing.
        clickView = Utils.findRequiredView(source, R.id.btn_order_cancel, "field 'mBtnOrderCancel' and method 'clickOrderCancel'");
        target.mBtnOrderCancel = Utils.castView(clickView, R.id.btn_order_cancel, "field 'mBtnOrderCancel'", Button.class);
        // The listener is debounced, so quick repeated taps are dropped instead of each one
        // starting a new penalty check.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickOrderCancel(view);
            }
        });

        Resources res = source.getContext().getResources();
        // Resolved once at bind time from the source view's resources; unbind leaves this string
        // field in place.
        target.ohterReason = res.getString(R.string.order_cancel_other_reason);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderCancelActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNslOrderCancel = null;
        target.mBtnOrderCancel = null;

        // Removing the listener stops the button from calling into an activity whose bindings have
        // been cleared.
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
