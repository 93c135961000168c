/*
 * Butterknife view binding for PayDetailActivity: the constructor looks up each of the fifteen
 * bound views by id in a root view and writes them into the activity's fields, and unbind() nulls
 * every one of those fields again. Adding a @BindView field to the activity needs a matching
 * lookup here and a matching clear in unbind().
 */
package com.tt.travel_and.pay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tt.travel_and.R;

public class PayDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is null after unbind(), which is how a repeated unbind() is detected.
   */
  private PayDetailActivity target;

  @UiThread
  public PayDetailActivity_ViewBinding(PayDetailActivity target) {
    // Without an explicit root the window's decor view is searched, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayDetailActivity_ViewBinding(PayDetailActivity target, View source) {
    // Stored first so that unbind() can later reach the same activity.
    this.target = target;

    // Each lookup checks that the view exists and has the given class; the quoted field name only
    // appears in the error raised when it does not.
    target.mTvRouteDetailAll = Utils.findRequiredViewAsType(source, R.id.tv_route_detail_all, "field 'mTvRouteDetailAll'", TextView.class);
    target.mTvRouteDetailMileFee = Utils.findRequiredViewAsType(source, R.id.tv_route_detail_mile_fee, "field 'mTvRouteDetailMileFee'", TextView.class);
    target.mTvRouteDetailDurationFee = Utils.findRequiredViewAsType(source, R.id.tv_route_detail_duration_fee, "field 'mTvRouteDetailDurationFee'", TextView.class);
    target.mTvRouteDetailNightFee = Utils.findRequiredViewAsType(source, R.id.tv_route_detail_night_fee, "field 'mTvRouteDetailNightFee'", TextView.class);
    target.mTvRouteDetailDistanceFee = Utils.findRequiredViewAsType(source, R.id.tv_route_detail_distance_fee, "field 'mTvRouteDetailDistanceFee'", TextView.class);
    target.mTvRouteDetailReduceFee = Utils.findRequiredViewAsType(source, R.id.tv_route_detail_reduce_fee, "field 'mTvRouteDetailReduceFee'", TextView.class);
    target.mTvRouteDetailPassengerTipFee = Utils.findRequiredViewAsType(source, R.id.tv_route_detail_passengerTip_fee, "field 'mTvRouteDetailPassengerTipFee'", TextView.class);
    target.mTvRouteDetailBreakFee = Utils.findRequiredViewAsType(source, R.id.tv_route_detail_break_fee, "field 'mTvRouteDetailBreakFee'", TextView.class);
    target.mTvRouteDetailPayType = Utils.findRequiredViewAsType(source, R.id.tv_route_detail_pay_type, "field 'mTvRouteDetailPayType'", TextView.class);
    target.mTvRouteDetailMile = Utils.findRequiredViewAsType(source, R.id.tv_route_detail_mile, "field 'mTvRouteDetailMile'", TextView.class);
    target.mTvRouteDetailDuration = Utils.findRequiredViewAsType(source, R.id.tv_route_detail_duration, "field 'mTvRouteDetailDuration'", TextView.class);
    target.mTvRouteDetailNight = Utils.findRequiredViewAsType(source, R.id.tv_route_detail_night, "field 'mTvRouteDetailNight'", TextView.class);
    target.mTvRouteDetailDistance = Utils.findRequiredViewAsType(source, R.id.tv_route_detail_distance, "field 'mTvRouteDetailDistance'", TextView.class);
    target.mTvRouteDetailMinCostFee = Utils.findRequiredViewAsType(source, R.id.tv_route_detail_min_cost_fee, "field 'mTvRouteDetailMinCostFee'", TextView.class);
    // The no-message panel is the only LinearLayout here; all other views are TextViews.
    target.mLlNoMessage = Utils.findRequiredViewAsType(source, R.id.ll_no_message, "field 'mLlNoMessage'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayDetailActivity target = this.target;
    // Fails fast on a second unbind() instead of clearing an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target before the fields keeps the binding from holding the activity after
    // unbinding.
    this.target = null;

    // Clearing every view field lets the view hierarchy be released along with the activity.
    target.mTvRouteDetailAll = null;
    target.mTvRouteDetailMileFee = null;
    target.mTvRouteDetailDurationFee = null;
    target.mTvRouteDetailNightFee = null;
    target.mTvRouteDetailDistanceFee = null;
    target.mTvRouteDetailReduceFee = null;
    target.mTvRouteDetailPassengerTipFee = null;
    target.mTvRouteDetailBreakFee = null;
    target.mTvRouteDetailPayType = null;
    target.mTvRouteDetailMile = null;
    target.mTvRouteDetailDuration = null;
    target.mTvRouteDetailNight = null;
    target.mTvRouteDetailDistance = null;
    target.mTvRouteDetailMinCostFee = null;
    target.mLlNoMessage = null;
  }
}
