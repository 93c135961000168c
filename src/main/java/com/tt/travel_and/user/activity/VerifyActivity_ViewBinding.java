/*
 * Connects VerifyActivity's annotated fields to the views found in a root view and wires the
 * resend click. The constructor looks up each required view by id and stores it on the target.
 * unbind later nulls those fields and removes the click listener, so it may run only once per
 * binding.
 */
package com.tt.travel_and.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tt.travel_and.R;
import com.tt.travel_and.common.widget.CountDownView;
import com.tuo.customview.VerificationCodeView;

public class VerifyActivity_ViewBinding implements Unbinder {
  private VerifyActivity target;

  private View cdvVerifyView;

  @UiThread
  public VerifyActivity_ViewBinding(VerifyActivity target) {
    // With no root given, lookups search the activity window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyActivity_ViewBinding(final VerifyActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error raised when the id is absent or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.cdv_verify, "field 'mCdvVerify' and method 'clickResendVerify'");
    target.mCdvVerify = Utils.castView(view, R.id.cdv_verify, "field 'mCdvVerify'", CountDownView.class);
    cdvVerifyView = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps gives a single
    // clickResendVerify call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickResendVerify(v);
      }
    });
    target.mVcVerify = Utils.findRequiredViewAsType(source, R.id.vc_verify, "field 'mVcVerify'", VerificationCodeView.class);
    target.mTvVerifyPhonenum = Utils.findRequiredViewAsType(source, R.id.tv_verify_phonenum, "field 'mTvVerifyPhonenum'", TextView.class);
    target.mTvVerifyNoCode = Utils.findRequiredViewAsType(source, R.id.tv_verify_no_code, "field 'mTvVerifyNoCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCdvVerify = null;
    target.mVcVerify = null;
    target.mTvVerifyPhonenum = null;
    target.mTvVerifyNoCode = null;

    // The listener is detached so the retained view no longer refers to the activity.
    cdvVerifyView.setOnClickListener(null);
    cdvVerifyView = null;
  }
}
