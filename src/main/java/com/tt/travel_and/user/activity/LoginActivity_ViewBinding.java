/*
 * Wires LoginActivity's annotated fields and click handlers to views in its layout, and undoes
 * that wiring on unbind. The constructor finds each view by id in the source view, checks it has
 * the field's type, and assigns it directly into the activity's fields. The two clickable views
 * also get listeners that call clickLogin and clickAgreement. References to those two views are
 * kept separately so unbind can remove their listeners after the fields are cleared.
 */
package com.tt.travel_and.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tt.travel_and.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Kept only so unbind can detach the listener, since target.mBtnLogin is nulled before the
   * listeners are removed.
   */
  private View viewLoginNext;

  private View viewLoginAgreement;

  @UiThread public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so every view of the content layout can be found
    // by id once the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.mTvLoginCodeNum =
        Utils.findRequiredViewAsType(source, R.id.tv_login_code_num, "field 'mTvLoginCodeNum'",
            TextView.class);
    target.mEtLoginPhoneNum =
        Utils.findRequiredViewAsType(source, R.id.et_login_phone_num, "field 'mEtLoginPhoneNum'",
            EditText.class);
    // A missing view fails here with a message naming both the field and the click method that
    // need it.
    view = Utils.findRequiredView(source, R.id.btn_login_next, "field 'mBtnLogin' and method 'clickLogin'");
    target.mBtnLogin =
        Utils.castView(view, R.id.btn_login_next, "field 'mBtnLogin'", Button.class);
    viewLoginNext = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until it re-enables itself,
    // so a quick double tap calls clickLogin once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.clickLogin(v);
      }
    });
    target.mCbLoginAgreeAgreement =
        Utils.findRequiredViewAsType(source, R.id.cb_login_agree_agreement,
            "field 'mCbLoginAgreeAgreement'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_login_agreement, "field 'mTvLoginAgreement' and method 'clickAgreement'");
    target.mTvLoginAgreement =
        Utils.castView(view, R.id.tv_login_agreement, "field 'mTvLoginAgreement'", TextView.class);
    viewLoginAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.clickAgreement(v);
      }
    });
  }

  @Override @CallSuper public void unbind() {
    LoginActivity target = this.target;
    // The target field doubles as the bound flag: a second unbind finds it null and throws instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLoginCodeNum = null;
    target.mEtLoginPhoneNum = null;
    target.mBtnLogin = null;
    target.mCbLoginAgreeAgreement = null;
    target.mTvLoginAgreement = null;

    viewLoginNext.setOnClickListener(null);
    viewLoginNext = null;
    viewLoginAgreement.setOnClickListener(null);
    viewLoginAgreement = null;
  }
}
