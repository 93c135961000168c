/*
 * Connects InvoiceActivity's widget fields to the views in a layout, wires their listeners, and
 * undoes both in unbind. The constructor looks up each view by id, casts it to the expected widget
 * type and stores it in the matching activity field. Four radio buttons report check changes to
 * checkOrg, and the submit button reports clicks to clickSubmit. Views that carry a listener are
 * also kept in this object's own fields so unbind can remove those listeners later. unbind may run
 * only once per binding: it clears the activity's fields first and then detaches the listeners.
 */
package com.tt.travel_and.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tt.travel_and.R;

public class InvoiceActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set by the constructor, and unbind sets it back to null, which then
   * serves as the marker that bindings are already cleared.
   */
  private InvoiceActivity target;

  /**
   * This field and the four below exist only so unbind can reach the views that carry listeners;
   * the activity's own fields are already null by the time the listeners are removed.
   */
  private View viewRgInvoiceOrgUnit;

  private View viewRgInvoiceOrgPersion;

  private View viewRgInvoiceTypeNet;

  private View viewRgInvoiceTypePaper;

  private View viewBtnInvoiceSubmit;

  /**
   * Binds against the window's decor view, so every id is searched in the whole window hierarchy.
   * The layout must already be set, or the required lookups below throw.
   */
  @UiThread
  public InvoiceActivity_ViewBinding(InvoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing from source, and castView throws if the view
   * is another widget type; the quoted strings only name the field and method in that error
   * message.
   */
  @UiThread
  public InvoiceActivity_ViewBinding(final InvoiceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rg_invoice_org_unit, "field 'mRgInvoiceOrgUnit' and method 'checkOrg'");
    target.mRgInvoiceOrgUnit = Utils.castView(view, R.id.rg_invoice_org_unit, "field 'mRgInvoiceOrgUnit'", RadioButton.class);
    viewRgInvoiceOrgUnit = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // This fires on both check and uncheck, so checkOrg has to read isChecked rather than
        // assume the button was selected.
        target.checkOrg(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rg_invoice_org_persion, "field 'mRgInvoiceOrgPersion' and method 'checkOrg'");
    target.mRgInvoiceOrgPersion = Utils.castView(view, R.id.rg_invoice_org_persion, "field 'mRgInvoiceOrgPersion'", RadioButton.class);
    viewRgInvoiceOrgPersion = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.checkOrg(buttonView, isChecked);
      }
    });
    // Views without a listener are found and cast in one step, so no separate reference to them is
    // kept here.
    target.mRgInvoiceOrg = Utils.findRequiredViewAsType(source, R.id.rg_invoice_org, "field 'mRgInvoiceOrg'", RadioGroup.class);
    target.mEtInvoiceNameTitle = Utils.findRequiredViewAsType(source, R.id.et_invoice_name_title, "field 'mEtInvoiceNameTitle'", EditText.class);
    target.mEtInvoiceIdentifyCode = Utils.findRequiredViewAsType(source, R.id.et_invoice_identify_code, "field 'mEtInvoiceIdentifyCode'", EditText.class);
    target.mTvInvoiceMsg = Utils.findRequiredViewAsType(source, R.id.tv_invoice_msg, "field 'mTvInvoiceMsg'", TextView.class);
    target.mTvInvoiceAmount = Utils.findRequiredViewAsType(source, R.id.tv_invoice_amount, "field 'mTvInvoiceAmount'", TextView.class);
    target.mEtInvoiceRemark = Utils.findRequiredViewAsType(source, R.id.et_invoice_remark, "field 'mEtInvoiceRemark'", EditText.class);
    // The electronic and paper type buttons also forward to checkOrg, so checkOrg can tell all
    // four buttons apart only by the buttonView it receives.
    view = Utils.findRequiredView(source, R.id.rg_invoice_type_net, "field 'mRgInvoiceTypeNet' and method 'checkOrg'");
    target.mRgInvoiceTypeNet = Utils.castView(view, R.id.rg_invoice_type_net, "field 'mRgInvoiceTypeNet'", RadioButton.class);
    viewRgInvoiceTypeNet = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.checkOrg(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rg_invoice_type_paper, "field 'mRgInvoiceTypePaper' and method 'checkOrg'");
    target.mRgInvoiceTypePaper = Utils.castView(view, R.id.rg_invoice_type_paper, "field 'mRgInvoiceTypePaper'", RadioButton.class);
    viewRgInvoiceTypePaper = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.checkOrg(buttonView, isChecked);
      }
    });
    target.mRgInvoiceType = Utils.findRequiredViewAsType(source, R.id.rg_invoice_type, "field 'mRgInvoiceType'", RadioGroup.class);
    target.mTvInvoiceTypePrompt = Utils.findRequiredViewAsType(source, R.id.tv_invoice_type_prompt, "field 'mTvInvoiceTypePrompt'", TextView.class);
    target.mEtInvoiceAddresses = Utils.findRequiredViewAsType(source, R.id.et_invoice_addresses, "field 'mEtInvoiceAddresses'", EditText.class);
    target.mEtInvoiceAddressesPhone = Utils.findRequiredViewAsType(source, R.id.et_invoice_addresses_phone, "field 'mEtInvoiceAddressesPhone'", EditText.class);
    target.mEtInvoiceAddressesAddress = Utils.findRequiredViewAsType(source, R.id.et_invoice_addresses_address, "field 'mEtInvoiceAddressesAddress'", EditText.class);
    target.mRlInvoiceAddressesAddress = Utils.findRequiredViewAsType(source, R.id.rl_invoice_addresses_address, "field 'mRlInvoiceAddressesAddress'", RelativeLayout.class);
    target.mEtInvoiceAddressesEmail = Utils.findRequiredViewAsType(source, R.id.et_invoice_addresses_email, "field 'mEtInvoiceAddressesEmail'", EditText.class);
    target.mRlInvoiceAddressesEmail = Utils.findRequiredViewAsType(source, R.id.rl_invoice_addresses_email, "field 'mRlInvoiceAddressesEmail'", RelativeLayout.class);
    target.mCbInvoicePostagePaid = Utils.findRequiredViewAsType(source, R.id.cb_invoice_postage_paid, "field 'mCbInvoicePostagePaid'", CheckBox.class);
    // The id and the field name differ here; renaming either side must keep this pairing.
    target.mTvInvoicePostagePaid = Utils.findRequiredViewAsType(source, R.id.tv_invoice_postage_paid_man, "field 'mTvInvoicePostagePaid'", TextView.class);
    target.mLlInvoicePostagePaid = Utils.findRequiredViewAsType(source, R.id.ll_invoice_postage_paid, "field 'mLlInvoicePostagePaid'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_invoice_submit, "field 'mBtnInvoiceSubmit' and method 'clickSubmit'");
    target.mBtnInvoiceSubmit = Utils.castView(view, R.id.btn_invoice_submit, "field 'mBtnInvoiceSubmit'", Button.class);
    viewBtnInvoiceSubmit = view;
    // A ButterKnife debouncing listener ignores further clicks until the main thread re-enables it
    // after a click, so a rapid double tap reaches clickSubmit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickSubmit(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local, checked, and then nulled before any other work, so a second
    // unbind call throws instead of touching a released activity.
    InvoiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every view field leaves the activity holding no widgets; code that reads these
    // fields after unbind sees null.
    target.mRgInvoiceOrgUnit = null;
    target.mRgInvoiceOrgPersion = null;
    target.mRgInvoiceOrg = null;
    target.mEtInvoiceNameTitle = null;
    target.mEtInvoiceIdentifyCode = null;
    target.mTvInvoiceMsg = null;
    target.mTvInvoiceAmount = null;
    target.mEtInvoiceRemark = null;
    target.mRgInvoiceTypeNet = null;
    target.mRgInvoiceTypePaper = null;
    target.mRgInvoiceType = null;
    target.mTvInvoiceTypePrompt = null;
    target.mEtInvoiceAddresses = null;
    target.mEtInvoiceAddressesPhone = null;
    target.mEtInvoiceAddressesAddress = null;
    target.mRlInvoiceAddressesAddress = null;
    target.mEtInvoiceAddressesEmail = null;
    target.mRlInvoiceAddressesEmail = null;
    target.mCbInvoicePostagePaid = null;
    target.mTvInvoicePostagePaid = null;
    target.mLlInvoicePostagePaid = null;
    target.mBtnInvoiceSubmit = null;

    ((CompoundButton) viewRgInvoiceOrgUnit).setOnCheckedChangeListener(null);
    // The anonymous listeners capture target, so each is detached before the reference is dropped;
    // otherwise the widgets would keep the activity reachable.
    viewRgInvoiceOrgUnit = null;
    ((CompoundButton) viewRgInvoiceOrgPersion).setOnCheckedChangeListener(null);
    viewRgInvoiceOrgPersion = null;
    ((CompoundButton) viewRgInvoiceTypeNet).setOnCheckedChangeListener(null);
    viewRgInvoiceTypeNet = null;
    ((CompoundButton) viewRgInvoiceTypePaper).setOnCheckedChangeListener(null);
    viewRgInvoiceTypePaper = null;
    // The submit button uses a click listener rather than a check listener, so it is cleared with
    // setOnClickListener.
    viewBtnInvoiceSubmit.setOnClickListener(null);
    viewBtnInvoiceSubmit = null;
  }
}
