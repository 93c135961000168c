/*
 * Connects RouteTripCompanyOrderSucActivity to its layout with ButterKnife. The constructor looks
 * up the prompt TextView and the look-route button, and keeps the button so unbind can detach its
 * listener. A click goes through a debouncing listener to the activity's no-argument
 * onViewClicked. unbind may run only once; it clears the activity's field and removes the
 * listener.
 */
package com.tt.travel_and.route.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tt.travel_and.R;

public class RouteTripCompanyOrderSucActivity_ViewBinding implements Unbinder {
  private RouteTripCompanyOrderSucActivity target;

  /**
   * Kept only so unbind can remove the click listener installed on it.
   */
  private View lookRouteView;

  @UiThread
  public RouteTripCompanyOrderSucActivity_ViewBinding(RouteTripCompanyOrderSucActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RouteTripCompanyOrderSucActivity_ViewBinding(final RouteTripCompanyOrderSucActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvRouteCompanySucPrompt = Utils.findRequiredViewAsType(source, R.id.tv_route_company_suc_prompt, "field 'mTvRouteCompanySucPrompt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_route_company_suc, "method 'onViewClicked'");
    lookRouteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RouteTripCompanyOrderSucActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRouteCompanySucPrompt = null;

    lookRouteView.setOnClickListener(null);
    lookRouteView = null;
  }
}
