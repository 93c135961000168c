/*
 * Connects LanguageActivity's layout views to its fields and routes taps on both rows to
 * onViewClicked, and unbind undoes all of it. The one-argument constructor binds against the
 * activity's window decor view; the two-argument one looks up each view by id under the given
 * root. The row views are also kept here so unbind can remove their click listeners after clearing
 * the activity fields.
 */
package com.tt.travel_and.setting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tt.travel_and.R;

public class LanguageActivity_ViewBinding implements Unbinder {
  private LanguageActivity target;

  private View cnView;

  private View enView;

  @UiThread
  public LanguageActivity_ViewBinding(LanguageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LanguageActivity_ViewBinding(final LanguageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mCbCn = Utils.findRequiredViewAsType(source, R.id.cb_cn, "field 'mCbCn'", CheckBox.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_cn, "field 'mRlCn' and method 'onViewClicked'");
    target.mRlCn = Utils.castView(view, R.id.rl_cn, "field 'mRlCn'", RelativeLayout.class);
    cnView = view;
    // The debouncing listener drops clicks that come in quick succession, so a rapid double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mCbEn = Utils.findRequiredViewAsType(source, R.id.cb_en, "field 'mCbEn'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.rl_en, "field 'mRlEn' and method 'onViewClicked'");
    target.mRlEn = Utils.castView(view, R.id.rl_en, "field 'mRlEn'", RelativeLayout.class);
    enView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguageActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCbCn = null;
    target.mRlCn = null;
    target.mCbEn = null;
    target.mRlEn = null;

    // Listeners are removed so a later tap cannot call into an unbound activity.
    cnView.setOnClickListener(null);
    cnView = null;
    enView.setOnClickListener(null);
    enView = null;
  }
}
