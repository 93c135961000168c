/*
 * Connects BillingRuleActivity's annotated fields to the views in its layout and clears them
 * again. The constructor looks up every bound id and stores the view in the matching field. unbind
 * drops the target and every field, and may run only once.
 */
package com.tt.travel_and.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tt.travel_and.R;

public class BillingRuleActivity_ViewBinding implements Unbinder {
  private BillingRuleActivity target;

  @UiThread
  public BillingRuleActivity_ViewBinding(BillingRuleActivity target) {
    // With only the activity given, the lookup uses the window's decor view, so the layout has to
    // be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillingRuleActivity_ViewBinding(BillingRuleActivity target, View source) {
    this.target = target;

    // Each lookup needs the id to exist and to be of the stated class; otherwise it throws an
    // error that names the field.
    target.tvBillingRuleMileFee = Utils.findRequiredViewAsType(source, R.id.tv_billing_rule_mile_fee, "field 'tvBillingRuleMileFee'", TextView.class);
    target.tvBillingRuleDurationFee = Utils.findRequiredViewAsType(source, R.id.tv_billing_rule_duration_fee, "field 'tvBillingRuleDurationFee'", TextView.class);
    target.tvBillingRuleMinimumFee = Utils.findRequiredViewAsType(source, R.id.tv_billing_rule_minimum_fee, "field 'tvBillingRuleMinimumFee'", TextView.class);
    target.tvBillingRuleNightFee = Utils.findRequiredViewAsType(source, R.id.tv_billing_rule_night_fee, "field 'tvBillingRuleNightFee'", TextView.class);
    target.tvBillingRuleDistanceFee = Utils.findRequiredViewAsType(source, R.id.tv_billing_rule_distance_fee, "field 'tvBillingRuleDistanceFee'", TextView.class);
    target.tvBillingRuleLongMile = Utils.findRequiredViewAsType(source, R.id.tv_billing_rule_long_mile, "field 'tvBillingRuleLongMile'", TextView.class);
    target.mLlNoMessage = Utils.findRequiredViewAsType(source, R.id.ll_no_message, "field 'mLlNoMessage'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillingRuleActivity target = this.target;
    // A second unbind throws, because target was already set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding views after unbinding.
    target.tvBillingRuleMileFee = null;
    target.tvBillingRuleDurationFee = null;
    target.tvBillingRuleMinimumFee = null;
    target.tvBillingRuleNightFee = null;
    target.tvBillingRuleDistanceFee = null;
    target.tvBillingRuleLongMile = null;
    target.mLlNoMessage = null;
  }
}
