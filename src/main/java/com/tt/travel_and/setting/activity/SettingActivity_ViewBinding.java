/*
 * Connects the settings layout to SettingActivity: it looks up each view, stores it in the
 * activity's fields and sends taps to the matching click methods. The constructor must run after
 * the layout is inflated, because every lookup is a required one and fails on a missing view. The
 * view references it keeps are what unbind later uses to detach the listeners and drop the fields,
 * so unbind may run only once.
 */
package com.tt.travel_and.setting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tt.travel_and.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * These hold the clicked views so unbind can remove their listeners even after the activity's
   * own fields have been cleared.
   */
  private View commonAddressView;

  private View currentVersionView;

  private View legalProvisionsView;

  private View accountCancellationView;

  private View languageView;

  private View exitAccountView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // With no source view given, the window's decor view is used as the root, so the whole
    // activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error raised when the view is missing or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.rl_setting_common_address, "field 'rlSettingCommonAddress' and method 'clickCommonAddress'");
    target.rlSettingCommonAddress = Utils.castView(view, R.id.rl_setting_common_address, "field 'rlSettingCommonAddress'", RelativeLayout.class);
    commonAddressView = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so one double tap opens a screen or starts an update check only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCommonAddress(v);
      }
    });
    target.tvSettingCurrentVersion = Utils.findRequiredViewAsType(source, R.id.tv_setting_current_version, "field 'tvSettingCurrentVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_setting_current_version, "field 'rlSettingCurrentVersion' and method 'clickCurrentVersion'");
    target.rlSettingCurrentVersion = Utils.castView(view, R.id.rl_setting_current_version, "field 'rlSettingCurrentVersion'", RelativeLayout.class);
    currentVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCurrentVersion(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_legal_provisions, "field 'rlSettingLegalProvisions' and method 'clickLegalProvisions'");
    target.rlSettingLegalProvisions = Utils.castView(view, R.id.rl_setting_legal_provisions, "field 'rlSettingLegalProvisions'", RelativeLayout.class);
    legalProvisionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickLegalProvisions(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_permanent_account_cancellation, "field 'rlSettingPermanentAccountCancellation' and method 'clickPermanentAccountCancellation'");
    target.rlSettingPermanentAccountCancellation = Utils.castView(view, R.id.rl_setting_permanent_account_cancellation, "field 'rlSettingPermanentAccountCancellation'", RelativeLayout.class);
    accountCancellationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickPermanentAccountCancellation(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_setting_exit_account, "field 'btnSettingExitAccount' and method 'clickExitAccount'");
    target.btnSettingExitAccount = Utils.castView(view, R.id.btn_setting_exit_account, "field 'btnSettingExitAccount'", Button.class);
    exitAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickExitAccount(v);
      }
    });
    // The language row has no field in the activity, so the view is looked up only to attach its
    // click handler and is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.rl_setting_common_language, "method 'clickLanguage'");
    languageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickLanguage(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind call finds the target already cleared and fails at once instead of touching
    // views that have been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are cleared so that it no longer holds views after unbinding.
    target.rlSettingCommonAddress = null;
    target.tvSettingCurrentVersion = null;
    target.rlSettingCurrentVersion = null;
    target.rlSettingLegalProvisions = null;
    target.rlSettingPermanentAccountCancellation = null;
    target.btnSettingExitAccount = null;

    // Each listener holds a reference to the activity, so removing it lets the activity be
    // released even if the views outlive it.
    commonAddressView.setOnClickListener(null);
    commonAddressView = null;
    currentVersionView.setOnClickListener(null);
    currentVersionView = null;
    legalProvisionsView.setOnClickListener(null);
    legalProvisionsView = null;
    accountCancellationView.setOnClickListener(null);
    accountCancellationView = null;
    exitAccountView.setOnClickListener(null);
    exitAccountView = null;
    languageView.setOnClickListener(null);
    languageView = null;
  }
}
