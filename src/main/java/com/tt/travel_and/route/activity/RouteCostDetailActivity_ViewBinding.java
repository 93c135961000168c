/*
 * Looks up each view field of RouteCostDetailActivity by id inside a root view, and wires the rule
 * button's click to clickRouteCostRule. unbind undoes all of it. The button view is also kept in
 * its own field, so unbind can detach the listener after the activity's fields are nulled. Binding
 * must finish before the activity reads any field, and unbind may run only once.
 */
package com.tt.travel_and.route.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tt.travel_and.R;

public class RouteCostDetailActivity_ViewBinding implements Unbinder
{
  private RouteCostDetailActivity target;

  /**
   * Kept apart from target.mBtnRouteCostRule because unbind nulls the activity fields before it
   * removes the click listener.
   */
  private View viewRouteCostRule;

  @UiThread
  public RouteCostDetailActivity_ViewBinding(RouteCostDetailActivity target)
  {
    // Searches from the window's decor view, so the activity layout must already be inflated
    // there.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RouteCostDetailActivity_ViewBinding(final RouteCostDetailActivity target, View source)
  {
    this.target = target;

    View view;
    // Each lookup fails at once if the id is missing or the view has another type, naming the
    // field in its message.
    target.mTvRouteCostMile = Utils.findRequiredViewAsType(source, R.id.tv_route_cost_mile, "field 'mTvRouteCostMile'", TextView.class);
    target.mTvRouteCostMileFee = Utils.findRequiredViewAsType(source, R.id.tv_route_cost_mile_fee, "field 'mTvRouteCostMileFee'", TextView.class);
    target.mTvRouteCostDuration = Utils.findRequiredViewAsType(source, R.id.tv_route_cost_duration, "field 'mTvRouteCostDuration'", TextView.class);
    target.mTvRouteCostDurationFee = Utils.findRequiredViewAsType(source, R.id.tv_route_cost_duration_fee, "field 'mTvRouteCostDurationFee'", TextView.class);
    target.mTvRouteCostNight = Utils.findRequiredViewAsType(source, R.id.tv_route_cost_night, "field 'mTvRouteCostNight'", TextView.class);
    target.mTvRouteCostNightFee = Utils.findRequiredViewAsType(source, R.id.tv_route_cost_night_fee, "field 'mTvRouteCostNightFee'", TextView.class);
    target.mTvRouteCostDistance = Utils.findRequiredViewAsType(source, R.id.tv_route_cost_distance, "field 'mTvRouteCostDistance'", TextView.class);
    target.mTvRouteCostDistanceFee = Utils.findRequiredViewAsType(source, R.id.tv_route_cost_distance_fee, "field 'mTvRouteCostDistanceFee'", TextView.class);
    target.mTvRouteCostAdverb = Utils.findRequiredViewAsType(source, R.id.tv_route_cost_adverb, "field 'mTvRouteCostAdverb'", TextView.class);
    // Found as a plain View first, so one reference serves both the typed field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_route_cost_rule, "field 'mBtnRouteCostRule' and method 'clickRouteCostRule'");
    target.mBtnRouteCostRule = Utils.castView(view, R.id.btn_route_cost_rule, "field 'mBtnRouteCostRule'", Button.class);
    viewRouteCostRule = view;
    // The debouncing listener ignores further clicks until the first has been handled, so a fast
    // double tap opens the rules screen once.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.clickRouteCostRule(v);
      }
    });
    target.mRlRouteCostDistance = Utils.findRequiredViewAsType(source, R.id.rl_route_cost_distance, "field 'mRlRouteCostDistance'", RelativeLayout.class);
    // Fetched without a type check because the field is declared as a plain View.
    target.mVRouteCostDistance = Utils.findRequiredView(source, R.id.v_route_cost_distance, "field 'mVRouteCostDistance'");
    target.mLlNoMessage = Utils.findRequiredViewAsType(source, R.id.ll_no_message, "field 'mLlNoMessage'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    RouteCostDetailActivity target = this.target;
    // target is cleared before anything else, so a second call throws rather than nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRouteCostMile = null;
    target.mTvRouteCostMileFee = null;
    target.mTvRouteCostDuration = null;
    target.mTvRouteCostDurationFee = null;
    target.mTvRouteCostNight = null;
    target.mTvRouteCostNightFee = null;
    target.mTvRouteCostDistance = null;
    target.mTvRouteCostDistanceFee = null;
    target.mTvRouteCostAdverb = null;
    target.mBtnRouteCostRule = null;
    target.mRlRouteCostDistance = null;
    target.mVRouteCostDistance = null;
    target.mLlNoMessage = null;

    // Detaches the listener so the button can no longer reach the activity after unbinding.
    viewRouteCostRule.setOnClickListener(null);
    viewRouteCostRule = null;
  }
}
