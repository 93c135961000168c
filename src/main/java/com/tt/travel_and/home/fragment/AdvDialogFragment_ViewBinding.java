/*
 * ButterKnife-style binding for AdvDialogFragment. The constructor looks up the six annotated
 * views in the inflated layout by id and assigns them to the fragment's fields, failing if any
 * view is absent or of the wrong type. unbind clears those fields again.
 */
package com.tt.travel_and.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tt.travel_and.R;
import com.tt.travel_and.base.widget.IndicatorView;

public class AdvDialogFragment_ViewBinding implements Unbinder {
  private AdvDialogFragment target;

  @UiThread
  public AdvDialogFragment_ViewBinding(AdvDialogFragment target, View source) {
    this.target = target;

    // Each lookup carries a field description that is used in the error message when the id is
    // missing or the type does not match.
    target.mRlHomeAdv = Utils.findRequiredViewAsType(source, R.id.rl_home_adv, "field 'mRlHomeAdv'", ViewGroup.class);
    target.mVpHomeAdv = Utils.findRequiredViewAsType(source, R.id.vp_home_adv, "field 'mVpHomeAdv'", ViewPager.class);
    target.mIvHomeAdv = Utils.findRequiredViewAsType(source, R.id.iv_home_adv, "field 'mIvHomeAdv'", IndicatorView.class);
    target.mRlHomeOne = Utils.findRequiredViewAsType(source, R.id.rl_home_one, "field 'mRlHomeOne'", ViewGroup.class);
    target.mIvHomeOne = Utils.findRequiredViewAsType(source, R.id.iv_home_one, "field 'mIvHomeOne'", ImageView.class);
    target.mIvHomeAdvClose = Utils.findRequiredViewAsType(source, R.id.iv_home_adv_close, "field 'mIvHomeAdvClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvDialogFragment target = this.target;
    // unbind can run only once per binding; a second call throws because target was already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlHomeAdv = null;
    target.mVpHomeAdv = null;
    target.mIvHomeAdv = null;
    target.mRlHomeOne = null;
    target.mIvHomeOne = null;
    target.mIvHomeAdvClose = null;
  }
}
