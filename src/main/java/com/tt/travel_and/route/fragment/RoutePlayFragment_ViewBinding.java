/*
 * Binds RoutePlayFragment's four view fields to the inflated layout and sends taps on the route
 * layout to clickRouteTripAll. The constructor must run on the UI thread with the fragment's root
 * view as source, and it throws if a required id is missing or has the wrong type. unbind may be
 * called only once: it clears the fields and removes the single stored click listener.
 */
package com.tt.travel_and.route.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tt.travel_and.R;
import com.tt.travel_and.common.widget.CircleImageView;

public class RoutePlayFragment_ViewBinding implements Unbinder {
    private RoutePlayFragment target;

    /**
     * Kept only so unbind can remove its click listener.
     */
    private View viewRouteTripAll;

    @UiThread
    public RoutePlayFragment_ViewBinding(final RoutePlayFragment target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method, so a missing id reports both in the
        // exception.
        view = Utils.findRequiredView(source, R.id.ll_route_trip_all, "field 'mLlRouteTripAll' and method 'clickRouteTripAll'");
        target.mLlRouteTripAll = Utils.castView(view, R.id.ll_route_trip_all, "field 'mLlRouteTripAll'", LinearLayout.class);
        viewRouteTripAll = view;
        // Taps are debounced, so rapid repeated taps are suppressed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickRouteTripAll(view);
            }
        });
        target.mTvRouteTripType = Utils.findRequiredViewAsType(source, R.id.tv_route_trip_type, "field 'mTvRouteTripType'", TextView.class);
        target.mIvRouteTripType = Utils.findRequiredViewAsType(source, R.id.iv_route_trip_type, "field 'mIvRouteTripType'", CircleImageView.class);
        target.mTvRouteTripMoney = Utils.findRequiredViewAsType(source, R.id.tv_route_trip_money, "field 'mTvRouteTripMoney'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RoutePlayFragment target = this.target;
        // target is cleared before the fields, so a second unbind throws instead of clearing the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlRouteTripAll = null;
        target.mTvRouteTripType = null;
        target.mIvRouteTripType = null;
        target.mTvRouteTripMoney = null;

        // Removing the listener stops the view from holding a reference to the fragment.
        viewRouteTripAll.setOnClickListener(null);
        viewRouteTripAll = null;
    }
}
