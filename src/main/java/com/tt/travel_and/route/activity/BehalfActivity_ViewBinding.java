/*
 * Wires BehalfActivity's annotated fields to views found under a root view, attaches the two click
 * handlers, and reverses all of it in unbind. Each required view is looked up by id and cast to
 * the field's type. The description string is used in the error if the view is absent or of the
 * wrong type. The two clickable views are also kept here so unbind can detach their listeners
 * after the activity's fields are cleared.
 */
package com.tt.travel_and.route.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tt.travel_and.R;

public class BehalfActivity_ViewBinding implements Unbinder {
  private BehalfActivity target;

  private View addressBookView;

  private View completeView;

  @UiThread
  public BehalfActivity_ViewBinding(BehalfActivity target) {
    // Without an explicit root, lookups start at the window's decor view, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BehalfActivity_ViewBinding(final BehalfActivity target, View source) {
    this.target = target;

    target.mEtBehalfName = Utils.findRequiredViewAsType(source, R.id.et_behalf_name, "field 'mEtBehalfName'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_behalf_address_book, "field 'mLlBehalfAddressBook' and method 'clickAddressBook'");
    target.mLlBehalfAddressBook = Utils.castView(view, R.id.ll_behalf_address_book, "field 'mLlBehalfAddressBook'", LinearLayout.class);
    addressBookView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap calls the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAddressBook(p0);
      }
    });
    target.mEtBehalfPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_behalf_phone_num, "field 'mEtBehalfPhoneNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_behalf_complete, "field 'mBtnBehalfComplete' and method 'clickComplete'");
    target.mBtnBehalfComplete = Utils.castView(view, R.id.btn_behalf_complete, "field 'mBtnBehalfComplete'", Button.class);
    completeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickComplete(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BehalfActivity target = this.target;
    // A second unbind throws here rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtBehalfName = null;
    target.mLlBehalfAddressBook = null;
    target.mEtBehalfPhoneNum = null;
    target.mBtnBehalfComplete = null;

    addressBookView.setOnClickListener(null);
    addressBookView = null;
    completeView.setOnClickListener(null);
    completeView = null;
  }
}
