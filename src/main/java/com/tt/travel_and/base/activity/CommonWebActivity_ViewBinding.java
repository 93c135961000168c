/*
 * Binds the activity's ProgressBarWebView field and releases it again: the constructors look it up
 * by R.id.pbwb_common in a given view, or in the window's decor view, and unbind sets it back to
 * null.
 */
package com.tt.travel_and.base.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tamic.jswebview.view.ProgressBarWebView;
import com.tt.travel_and.R;

public class CommonWebActivity_ViewBinding implements Unbinder {
  private CommonWebActivity target;

  @UiThread
  public CommonWebActivity_ViewBinding(CommonWebActivity target) {
    // With no source view given, the whole window is searched, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonWebActivity_ViewBinding(CommonWebActivity target, View source) {
    this.target = target;

    target.mPbwbCommon = Utils.findRequiredViewAsType(source, R.id.pbwb_common, "field 'mPbwbCommon'", ProgressBarWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonWebActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPbwbCommon = null;
  }
}
