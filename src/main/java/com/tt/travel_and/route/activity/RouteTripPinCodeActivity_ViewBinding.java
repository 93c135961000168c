/*
 * Binds the activity's view fields by id and routes clicks on the four clickable views to
 * onViewClicked, matching the @BindView and @OnClick annotations there. The one-argument
 * constructor binds against the window's decor view. unbind clears every field and listener and
 * may run only once.
 */
package com.tt.travel_and.route.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tt.travel_and.R;

public class RouteTripPinCodeActivity_ViewBinding implements Unbinder {
    /**
     * unbind clears this field, and a null target marks the bindings as already released.
     */
    private RouteTripPinCodeActivity target;

    /**
     * These four are kept only so that unbind can detach their click listeners.
     */
    private View carCallView;
    private View cancelView;
    private View lookView;
    private View navView;

    @UiThread
    public RouteTripPinCodeActivity_ViewBinding(RouteTripPinCodeActivity target) {
        // The decor view is the root for every lookup, so the content view must be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RouteTripPinCodeActivity_ViewBinding(final RouteTripPinCodeActivity target, View source) {
        this.target = target;

        // This one variable is reused for each of the four clickable views in turn.
        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // description string names the field in that error.
        target.mIvRoutePinCode = Utils.findRequiredViewAsType(source, R.id.iv_route_pin_code, "field 'mIvRoutePinCode'", ImageView.class);
        target.mTvRoutePinCodeCarType = Utils.findRequiredViewAsType(source, R.id.tv_route_pin_code_car_type, "field 'mTvRoutePinCodeCarType'", TextView.class);
        target.mTvRoutePinCodeDriverName = Utils.findRequiredViewAsType(source, R.id.tv_route_pin_code_driver_name, "field 'mTvRoutePinCodeDriverName'", TextView.class);
        target.mTvRoutePinCodePlateNumber = Utils.findRequiredViewAsType(source, R.id.tv_route_pin_code_plate_number, "field 'mTvRoutePinCodePlateNumber'", TextView.class);
        // A clickable view is first looked up untyped. The same View is then cast for the target
        // field, kept for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.iv_route_pin_code_car_call, "field 'mIvRoutePinCodeCarCall' and method 'onViewClicked'");
        target.mIvRoutePinCodeCarCall = Utils.castView(view, R.id.iv_route_pin_code_car_call, "field 'mIvRoutePinCodeCarCall'", ImageView.class);
        carCallView = view;
        // DebouncingOnClickListener ignores clicks fired in quick succession before passing one on
        // to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four listeners call the same onViewClicked, which switches on the clicked
                // view's id.
                target.onViewClicked(p0);
            }
        });
        target.mTvRoutePinCodeCarTime = Utils.findRequiredViewAsType(source, R.id.tv_route_pin_code_car_time, "field 'mTvRoutePinCodeCarTime'", TextView.class);
        target.mTvRoutePinCodeBaggageNum = Utils.findRequiredViewAsType(source, R.id.tv_route_pin_code_baggage_num, "field 'mTvRoutePinCodeBaggageNum'", TextView.class);
        target.mTvRoutePinCodeCarStart = Utils.findRequiredViewAsType(source, R.id.tv_route_pin_code_car_start, "field 'mTvRoutePinCodeCarStart'", TextView.class);
        target.mTvRoutePinCodeMemberNum = Utils.findRequiredViewAsType(source, R.id.tv_route_pin_code_member_num, "field 'mTvRoutePinCodeMemberNum'", TextView.class);
        target.mTvRoutePinCodeCarEnd = Utils.findRequiredViewAsType(source, R.id.tv_route_pin_code_car_end, "field 'mTvRoutePinCodeCarEnd'", TextView.class);
        target.mTvRoutePinCodeUnit = Utils.findRequiredViewAsType(source, R.id.tv_route_pin_code_unit, "field 'mTvRoutePinCodeUnit'", TextView.class);
        target.mRlRoutePinCodeMsgAll = Utils.findRequiredViewAsType(source, R.id.rl_route_pin_code_msg_all, "field 'mRlRoutePinCodeMsgAll'", RelativeLayout.class);
        target.mTvRouyePinCodePromptTime = Utils.findRequiredViewAsType(source, R.id.tv_rouye_pin_code_prompt_time, "field 'mTvRouyePinCodePromptTime'", TextView.class);
        target.mLlRoutePinCodePromptAll = Utils.findRequiredViewAsType(source, R.id.ll_route_pin_code_prompt_all, "field 'mLlRoutePinCodePromptAll'", LinearLayout.class);
        // The look button is bound the same way as the call icon, and its View is kept in
        // lookView.
        view = Utils.findRequiredView(source, R.id.btn_route_pin_code_look, "field 'mBtnRoutePinCodeLook' and method 'onViewClicked'");
        target.mBtnRoutePinCodeLook = Utils.castView(view, R.id.btn_route_pin_code_look, "field 'mBtnRoutePinCodeLook'", Button.class);
        lookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The nav text view is bound and listened to like the others, and its View is kept in
        // navView.
        view = Utils.findRequiredView(source, R.id.tv_route_pin_code_nav, "field 'mTvRoutePinCodeNav' and method 'onViewClicked'");
        target.mTvRoutePinCodeNav = Utils.castView(view, R.id.tv_route_pin_code_nav, "field 'mTvRoutePinCodeNav'", TextView.class);
        navView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The cancel text view goes into the field named mBtnRoutePinCodeCancel, typed as TextView
        // to match its declaration.
        view = Utils.findRequiredView(source, R.id.tv_route_pin_code_cancel, "field 'mBtnRoutePinCodeCancel' and method 'onViewClicked'");
        target.mBtnRoutePinCodeCancel = Utils.castView(view, R.id.tv_route_pin_code_cancel, "field 'mBtnRoutePinCodeCancel'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvRouyePinCodePromptOff = Utils.findRequiredViewAsType(source, R.id.tv_rouye_pin_code_prompt_off, "field 'mTvRouyePinCodePromptOff'", TextView.class);
        target.mTvRouyePinCodePrompt = Utils.findRequiredViewAsType(source, R.id.tv_rouye_pin_code_prompt, "field 'mTvRouyePinCodePrompt'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RouteTripPinCodeActivity target = this.target;
        // A second call throws IllegalStateException here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before anything else, so a repeat call fails at the check above.
        this.target = null;

        // Every bound view field in the activity is set back to null.
        target.mIvRoutePinCode = null;
        target.mTvRoutePinCodeCarType = null;
        target.mTvRoutePinCodeDriverName = null;
        target.mTvRoutePinCodePlateNumber = null;
        target.mIvRoutePinCodeCarCall = null;
        target.mTvRoutePinCodeCarTime = null;
        target.mTvRoutePinCodeBaggageNum = null;
        target.mTvRoutePinCodeCarStart = null;
        target.mTvRoutePinCodeMemberNum = null;
        target.mTvRoutePinCodeCarEnd = null;
        target.mTvRoutePinCodeUnit = null;
        target.mRlRoutePinCodeMsgAll = null;
        target.mTvRouyePinCodePromptTime = null;
        target.mLlRoutePinCodePromptAll = null;
        target.mBtnRoutePinCodeLook = null;
        target.mTvRoutePinCodeNav = null;
        target.mBtnRoutePinCodeCancel = null;
        target.mTvRouyePinCodePromptOff = null;
        target.mTvRouyePinCodePrompt = null;

        // Detaching the listeners means the views no longer reach the target through these
        // anonymous listener objects.
        carCallView.setOnClickListener(null);
        carCallView = null;
        lookView.setOnClickListener(null);
        lookView = null;
        navView.setOnClickListener(null);
        navView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
