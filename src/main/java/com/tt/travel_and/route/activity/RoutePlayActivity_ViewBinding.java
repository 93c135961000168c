/*
 * Binds RoutePlayActivity's views and listeners, and unbinds them. The one-argument constructor
 * binds against the activity's decor view. The second looks up each id under source, writes the
 * view into the activity's m-fields and attaches listeners. Utils.findRequiredView throws, naming
 * the field and method, when an id is missing, so the layout and this binding must change
 * together. Views that got a listener are also kept in private fields, so unbind can detach them
 * after clearing the activity's fields. A binding works once: a second unbind throws.
 */
package com.tt.travel_and.route.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.tt.travel_and.R;

/**
 * Binds RoutePlayActivity's map, booking panel and buttons, and routes the two mode radios to
 * checckChangedRoutePlay and the taps to the activity's click methods.
 */
public class RoutePlayActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which also marks the binding as already cleared.
   */
  private RoutePlayActivity target;
  /**
   * These fields keep only the views that received a listener. Views bound without one, such as
   * the map or the money text, are not kept here.
   */
  private View viewRbRoutePlayNow;
  private View viewRbRoutePlayOrder;
  private View viewRlRoutePlayTime;
  private View viewRlRoutePlayBehalf;
  private View viewBtnRoutePlayOrder;
  private View viewBtnRouteCall;
  private View viewTvRoutePlayPinNum;
  private View viewTvRoutePlayPinBaggageNum;

  @UiThread
  public RoutePlayActivity_ViewBinding(RoutePlayActivity target) {
    // The whole window is searched, so this constructor must run after setContentView, once the
    // ids exist.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoutePlayActivity_ViewBinding(final RoutePlayActivity target, View source) {
    this.target = target;

    View view;
    // The typed lookup also throws when the view with this id has another class.
    target.mMvRoute = Utils.findRequiredViewAsType(source, R.id.mv_route, "field 'mMvRoute'", MapView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.v_route_play_empty, "field 'mEmptyView'");
    // The description string is used only in the exception message when the id is missing.
    view = Utils.findRequiredView(source, R.id.rb_route_play_now, "field 'mRbRoutePlayNow' and method 'checckChangedRoutePlay'");
    target.mRbRoutePlayNow = Utils.castView(view, R.id.rb_route_play_now, "field 'mRbRoutePlayNow'", RadioButton.class);
    viewRbRoutePlayNow = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.checckChangedRoutePlay(buttonView, isChecked);
      }
    });
    // Same handler as the first radio, so checckChangedRoutePlay serves both modes.
    view = Utils.findRequiredView(source, R.id.rb_route_play_order, "field 'mRbRoutePlayOrder' and method 'checckChangedRoutePlay'");
    target.mRbRoutePlayOrder = Utils.castView(view, R.id.rb_route_play_order, "field 'mRbRoutePlayOrder'", RadioButton.class);
    viewRbRoutePlayOrder = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.checckChangedRoutePlay(buttonView, isChecked);
      }
    });
    target.mLlRoutePlayUse = Utils.findRequiredViewAsType(source, R.id.ll_route_play_use, "field 'mLlRoutePlayUse'", LinearLayout.class);
    // Cast only to ViewGroup, so the layout may use any container at this id.
    target.mVpRoutePlayPinMsg = Utils.findRequiredViewAsType(source, R.id.rl_route_play_pin_msg, "field 'mVpRoutePlayPinMsg'", ViewGroup.class);
    target.mLlRoutePlayMsg = Utils.findRequiredViewAsType(source, R.id.ll_route_play_msg, "field 'mLlRoutePlayMsg'", LinearLayout.class);
    target.mTvRoutePlayTime = Utils.findRequiredViewAsType(source, R.id.tv_route_play_time, "field 'mTvRoutePlayTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_route_play_time, "field 'mRlRoutePlayTime' and method 'clickRoutePlayTime'");
    target.mRlRoutePlayTime = Utils.castView(view, R.id.rl_route_play_time, "field 'mRlRoutePlayTime'", ViewGroup.class);
    viewRlRoutePlayTime = view;
    // ButterKnife's debouncing listeners share one enabled flag that resets on the next
    // main-thread pass. If two debounced views are tapped in the same pass, only the first tap
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRoutePlayTime(p0);
      }
    });
    target.mTvRoutePlayBehalf = Utils.findRequiredViewAsType(source, R.id.tv_route_play_behalf, "field 'mTvRoutePlayBehalf'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_route_play_behalf, "field 'mLlRoutePlayBehalf' and method 'clickRoutePlayBehalf'");
    target.mLlRoutePlayBehalf = Utils.castView(view, R.id.rl_route_play_behalf, "field 'mLlRoutePlayBehalf'", ViewGroup.class);
    viewRlRoutePlayBehalf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRoutePlayBehalf(p0);
      }
    });
    target.mTvRoutePlayMoney = Utils.findRequiredViewAsType(source, R.id.tv_route_play_money, "field 'mTvRoutePlayMoney'", TextView.class);
    target.mRlRoutePlayMoney = Utils.findRequiredViewAsType(source, R.id.rl_route_play_money, "field 'mRlRoutePlayMoney'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_route_play_order, "field 'mBtnRoutePlayOrder' and method 'clickRoutePlayOrder'");
    target.mBtnRoutePlayOrder = Utils.castView(view, R.id.btn_route_play_order, "field 'mBtnRoutePlayOrder'", Button.class);
    viewBtnRoutePlayOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRoutePlayOrder(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_route_call, "field 'mBtnRouteCall' and method 'clickRouteCall'");
    target.mBtnRouteCall = Utils.castView(view, R.id.btn_route_call, "field 'mBtnRouteCall'", Button.class);
    viewBtnRouteCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRouteCall(p0);
      }
    });
    // Both pin count texts call clickRoutePin. The handler tells them apart by the view it
    // receives.
    view = Utils.findRequiredView(source, R.id.tv_route_play_pin_num, "field 'mTvRoutePlayPinNum' and method 'clickRoutePin'");
    target.mTvRoutePlayPinNum = Utils.castView(view, R.id.tv_route_play_pin_num, "field 'mTvRoutePlayPinNum'", TextView.class);
    viewTvRoutePlayPinNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRoutePin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_route_play_pin_baggage_num, "field 'mTvRoutePlayPinBaggageNum' and method 'clickRoutePin'");
    target.mTvRoutePlayPinBaggageNum = Utils.castView(view, R.id.tv_route_play_pin_baggage_num, "field 'mTvRoutePlayPinBaggageNum'", TextView.class);
    viewTvRoutePlayPinBaggageNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRoutePin(p0);
      }
    });
    // Bound last, with no listener, so it is not kept for unbind.
    target.mRlRoutePlayNotUse = Utils.findRequiredViewAsType(source, R.id.rl_route_play_not_use, "field 'mRlRoutePlayNotUse'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets this.target be cleared first while the activity's fields are still
    // reachable.
    RoutePlayActivity target = this.target;
    // Calling unbind twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these stops the activity from touching views that are no longer bound.
    target.mMvRoute = null;
    target.mEmptyView = null;
    target.mRbRoutePlayNow = null;
    target.mRbRoutePlayOrder = null;
    target.mLlRoutePlayUse = null;
    target.mVpRoutePlayPinMsg = null;
    target.mLlRoutePlayMsg = null;
    target.mTvRoutePlayTime = null;
    target.mRlRoutePlayTime = null;
    target.mTvRoutePlayBehalf = null;
    target.mLlRoutePlayBehalf = null;
    target.mTvRoutePlayMoney = null;
    target.mRlRoutePlayMoney = null;
    target.mBtnRoutePlayOrder = null;
    target.mBtnRouteCall = null;
    target.mTvRoutePlayPinNum = null;
    target.mTvRoutePlayPinBaggageNum = null;
    target.mRlRoutePlayNotUse = null;

    ((CompoundButton) viewRbRoutePlayNow).setOnCheckedChangeListener(null);
    viewRbRoutePlayNow = null;
    ((CompoundButton) viewRbRoutePlayOrder).setOnCheckedChangeListener(null);
    viewRbRoutePlayOrder = null;
    // The anonymous listeners capture target, so detaching them stops the views from holding on to
    // the activity.
    viewRlRoutePlayTime.setOnClickListener(null);
    viewRlRoutePlayTime = null;
    viewRlRoutePlayBehalf.setOnClickListener(null);
    viewRlRoutePlayBehalf = null;
    viewBtnRoutePlayOrder.setOnClickListener(null);
    viewBtnRoutePlayOrder = null;
    viewBtnRouteCall.setOnClickListener(null);
    viewBtnRouteCall = null;
    viewTvRoutePlayPinNum.setOnClickListener(null);
    viewTvRoutePlayPinNum = null;
    viewTvRoutePlayPinBaggageNum.setOnClickListener(null);
    viewTvRoutePlayPinBaggageNum = null;
  }
}
