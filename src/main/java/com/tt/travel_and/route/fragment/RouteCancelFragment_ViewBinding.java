/*
 * Connects RouteCancelFragment's annotated fields and click handler to the views of its layout.
 * The constructor looks up each view by ID, casts it to the field's type and assigns it on the
 * fragment. It also attaches debounced click listeners to three cancel buttons, all of which call
 * clickRouteCancel. unbind reverses this by clearing the fragment's fields and detaching the
 * listeners, and it can succeed only once per binding.
 */
package com.tt.travel_and.route.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tt.travel_and.R;
import com.tt.travel_and.base.widget.IndicatorView;
import com.tt.travel_and.base.widget.TimerDown;

public class RouteCancelFragment_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and cleared in unbind; a null value means the bindings have already
     * been released.
     */
    private RouteCancelFragment target;

    /**
     * The clickable views are kept here so unbind can still remove their listeners after the
     * fragment's fields are cleared.
     */
    private View viewOrderCancel;

    private View viewNowCancel;

    private View viewOrderSpecialCancel;

    @UiThread
    public RouteCancelFragment_ViewBinding(RouteCancelFragment target, View source) {
        this.target = target;

        View view;
        // The required lookups throw an exception naming the field if the view is missing or has
        // the wrong type, so each ID must exist in the layout.
        target.mTvRouteCancelTitle = Utils.findRequiredViewAsType(source, R.id.tv_route_cancel_title, "field 'mTvRouteCancelTitle'", TextView.class);
        target.mIvRouteCancelTime = Utils.findRequiredViewAsType(source, R.id.iv_route_cancel_time, "field 'mIvRouteCancelTime'", ImageView.class);
        target.mTvRouteCancelPrompt = Utils.findRequiredViewAsType(source, R.id.tv_route_cancel_prompt, "field 'mTvRouteCancelPrompt'", TextView.class);
        // A view that is both a field and a click target is looked up once, then cast for the
        // field and stored for listener removal.
        view = Utils.findRequiredView(source, R.id.btn_route_order_cancel, "field 'mBtnRouteOrderCancel' and method 'clickRouteCancel'");
        target.mBtnRouteOrderCancel = Utils.castView(view, R.id.btn_route_order_cancel, "field 'mBtnRouteOrderCancel'", Button.class);
        viewOrderCancel = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not
        // run clickRouteCancel twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickRouteCancel(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_route_now_cancel, "field 'mBtnRouteNowCancel' and method 'clickRouteCancel'");
        target.mBtnRouteNowCancel = Utils.castView(view, R.id.btn_route_now_cancel, "field 'mBtnRouteNowCancel'", Button.class);
        viewNowCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickRouteCancel(clicked);
            }
        });
        target.mLlRouteCancelOrder = Utils.findRequiredViewAsType(source, R.id.ll_route_cancel_order, "field 'mLlRouteCancelOrder'", LinearLayout.class);
        target.mTvRouteOrderSepcialTimeDown = Utils.findRequiredViewAsType(source, R.id.tv_route_order_sepcial_time_down, "field 'mTvRouteOrderSepcialTimeDown'", TimerDown.class);
        target.mLlRouteCancelOrderSpecial = Utils.findRequiredViewAsType(source, R.id.ll_route_cancel_order_special, "field 'mLlRouteCancelOrderSpecial'", LinearLayout.class);
        target.mRlRouteCancelAd = Utils.findRequiredViewAsType(source, R.id.rl_route_cancel_ad, "field 'mRlRouteCancelAd'", ViewGroup.class);
        target.mVpRouteCancelAd = Utils.findRequiredViewAsType(source, R.id.vp_route_cancel_adv, "field 'mVpRouteCancelAd'", ViewPager.class);
        target.mIvRouteCancelClose = Utils.findRequiredViewAsType(source, R.id.iv_route_cancel_close, "field 'mIvRouteCancelClose'", ImageView.class);
        target.mIdvRouteCancel = Utils.findRequiredViewAsType(source, R.id.idv_route_cancel_adv, "field 'mIdvRouteCancel'", IndicatorView.class);
        // The special cancel button has no field on the fragment; it is looked up only to attach
        // the click handler.
        view = Utils.findRequiredView(source, R.id.btn_route_order_special_cancel, "method 'clickRouteCancel'");
        viewOrderSpecialCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickRouteCancel(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RouteCancelFragment target = this.target;
        // A second call to unbind throws here instead of touching views that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the fragment's references to the view tree.
        target.mTvRouteCancelTitle = null;
        target.mIvRouteCancelTime = null;
        target.mTvRouteCancelPrompt = null;
        target.mBtnRouteOrderCancel = null;
        target.mBtnRouteNowCancel = null;
        target.mLlRouteCancelOrder = null;
        target.mTvRouteOrderSepcialTimeDown = null;
        target.mLlRouteCancelOrderSpecial = null;
        target.mRlRouteCancelAd = null;
        target.mVpRouteCancelAd = null;
        target.mIvRouteCancelClose = null;
        target.mIdvRouteCancel = null;

        // The listeners are removed so the views no longer hold references back to the fragment
        // through the anonymous click classes.
        viewOrderCancel.setOnClickListener(null);
        viewOrderCancel = null;
        viewNowCancel.setOnClickListener(null);
        viewNowCancel = null;
        viewOrderSpecialCancel.setOnClickListener(null);
        viewOrderSpecialCancel = null;
    }
}
