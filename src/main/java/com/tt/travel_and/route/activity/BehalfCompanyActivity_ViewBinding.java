/*
 * Connects BehalfCompanyActivity to its layout. The constructor finds the name and phone fields,
 * the address label, the two count labels, the address book row and the complete button, and
 * stores them in the activity. It routes clicks to clickAddressBook, clickComplete and
 * onViewClicked. The three rows for the address, luggage and passenger count get only click
 * listeners, with no activity fields. unbind reverses all of this once, clearing the fields and
 * removing every listener.
 */
package com.tt.travel_and.route.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tt.travel_and.R;

public class BehalfCompanyActivity_ViewBinding implements Unbinder {
  private BehalfCompanyActivity target;

  /**
   * Kept so unbind can remove the listeners; views without listeners are not stored here.
   */
  private View viewLlBehalfAddressBook;

  private View viewBtnBehalfComplete;

  private View viewLlBehalfCompanyAddress;

  private View viewLlBehalfCompanyLugNum;

  private View viewLlBehalfCompanyPepoleNum;

  @UiThread
  public BehalfCompanyActivity_ViewBinding(BehalfCompanyActivity target) {
    // Searches the whole window, so every id must be in the activity's content view when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BehalfCompanyActivity_ViewBinding(final BehalfCompanyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is of another type, naming
    // the field from the quoted text.
    target.mEtBehalfName = Utils.findRequiredViewAsType(source, R.id.et_behalf_company_name, "field 'mEtBehalfName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_behalf_company_address_book, "field 'mLlBehalfAddressBook' and method 'clickAddressBook'");
    target.mLlBehalfAddressBook = Utils.castView(view, R.id.ll_behalf_company_address_book, "field 'mLlBehalfAddressBook'", LinearLayout.class);
    viewLlBehalfAddressBook = view;
    // Debounced: a click that arrives while an earlier debounced click is still pending is
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAddressBook(v);
      }
    });
    target.mEtBehalfPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_behalf_company_phone_num, "field 'mEtBehalfPhoneNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_behalf_company_complete, "field 'mBtnBehalfComplete' and method 'clickComplete'");
    target.mBtnBehalfComplete = Utils.castView(view, R.id.btn_behalf_company_complete, "field 'mBtnBehalfComplete'", Button.class);
    viewBtnBehalfComplete = view;
    // The same debouncing guards clickComplete, which changes the saved passenger list.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickComplete(v);
      }
    });
    target.mEtBehalfCompanyAddress = Utils.findRequiredViewAsType(source, R.id.et_behalf_company_address, "field 'mEtBehalfCompanyAddress'", TextView.class);
    target.mTvBehalfCompanyPepoleNum = Utils.findRequiredViewAsType(source, R.id.tv_behalf_company_pepole_num, "field 'mTvBehalfCompanyPepoleNum'", TextView.class);
    target.mTvBehalfCompanyLugNum = Utils.findRequiredViewAsType(source, R.id.tv_behalf_company_lug_num, "field 'mTvBehalfCompanyLugNum'", TextView.class);
    // The address, luggage and passenger rows share onViewClicked, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.ll_behalf_company_address, "method 'onViewClicked'");
    viewLlBehalfCompanyAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_behalf_company_lug_num, "method 'onViewClicked'");
    viewLlBehalfCompanyLugNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_behalf_company_pepole_num, "method 'onViewClicked'");
    viewLlBehalfCompanyPepoleNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BehalfCompanyActivity target = this.target;
    // target is cleared first, so a second call throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtBehalfName = null;
    target.mLlBehalfAddressBook = null;
    target.mEtBehalfPhoneNum = null;
    target.mBtnBehalfComplete = null;
    target.mEtBehalfCompanyAddress = null;
    target.mTvBehalfCompanyPepoleNum = null;
    target.mTvBehalfCompanyLugNum = null;

    // Removing the listeners releases the anonymous listeners, each of which holds the activity.
    viewLlBehalfAddressBook.setOnClickListener(null);
    viewLlBehalfAddressBook = null;
    viewBtnBehalfComplete.setOnClickListener(null);
    viewBtnBehalfComplete = null;
    viewLlBehalfCompanyAddress.setOnClickListener(null);
    viewLlBehalfCompanyAddress = null;
    viewLlBehalfCompanyLugNum.setOnClickListener(null);
    viewLlBehalfCompanyLugNum = null;
    viewLlBehalfCompanyPepoleNum.setOnClickListener(null);
    viewLlBehalfCompanyPepoleNum = null;
  }
}
