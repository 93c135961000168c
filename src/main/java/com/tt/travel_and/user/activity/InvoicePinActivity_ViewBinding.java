/*
 * Connects InvoicePinActivity's view fields to the widgets in its layout and sends widget events
 * back into the activity. The constructor looks up each id under a source view, checks its widget
 * type and stores it in the matching activity field. Four radio buttons forward every check change
 * to checkOrg, and the submit button forwards clicks to clickSubmit. Those five widgets are also
 * kept here so unbind can detach their listeners. unbind may run only once; afterwards the
 * activity's fields are null and no widget calls back into it.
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

/**
 * Description: 开票
 */
public class InvoicePinActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, and that null also marks the
   * bindings as already cleared.
   */
  private InvoicePinActivity target;

  /**
   * Widgets that were given listeners, kept only so unbind can remove those listeners. The other
   * bound widgets get no listener and need no reference here.
   */
  private View orgUnitView;
  private View orgPersonView;
  private View typeNetView;
  private View typePaperView;
  private View submitView;

  @UiThread
  public InvoicePinActivity_ViewBinding(InvoicePinActivity target) {
    // Searches from the window's decor view, so every id must be somewhere in the activity's
    // content hierarchy and the content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoicePinActivity_ViewBinding(final InvoicePinActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The text names both the field and the method,
    // so the failure says which binding was missing.
    view = Utils.findRequiredView(source, R.id.rg_invoice_org_unit, "field 'mRgInvoiceOrgUnit' and method 'checkOrg'");
    // castView checks that the found view is a RadioButton before assigning it. If the layout
    // changes the widget type, the failure happens here rather than later in the activity.
    target.mRgInvoiceOrgUnit = Utils.castView(view, R.id.rg_invoice_org_unit, "field 'mRgInvoiceOrgUnit'", RadioButton.class);
    orgUnitView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton view, boolean checked) {
        // Passes both the toggled button and its new state, so checkOrg must tell the buttons
        // apart by the view it receives. It is called when a button is unchecked as well as when
        // it is checked.
        target.checkOrg(view, checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rg_invoice_org_persion, "field 'mRgInvoiceOrgPersion' and method 'checkOrg'");
    target.mRgInvoiceOrgPersion = Utils.castView(view, R.id.rg_invoice_org_persion, "field 'mRgInvoiceOrgPersion'", RadioButton.class);
    orgPersonView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton view, boolean checked) {
        target.checkOrg(view, checked);
      }
    });
    // The enclosing RadioGroups are bound as plain fields with no listener; the listeners on their
    // child buttons carry the events.
    target.mRgInvoiceOrg = Utils.findRequiredViewAsType(source, R.id.rg_invoice_org, "field 'mRgInvoiceOrg'", RadioGroup.class);
    target.mEtInvoiceNameTitle = Utils.findRequiredViewAsType(source, R.id.et_invoice_name_title, "field 'mEtInvoiceNameTitle'", EditText.class);
    target.mEtInvoiceIdentifyCode = Utils.findRequiredViewAsType(source, R.id.et_invoice_identify_code, "field 'mEtInvoiceIdentifyCode'", EditText.class);
    target.mTvInvoiceMsg = Utils.findRequiredViewAsType(source, R.id.tv_invoice_msg, "field 'mTvInvoiceMsg'", TextView.class);
    target.mTvInvoiceAmount = Utils.findRequiredViewAsType(source, R.id.tv_invoice_amount, "field 'mTvInvoiceAmount'", TextView.class);
    target.mEtInvoiceRemark = Utils.findRequiredViewAsType(source, R.id.et_invoice_remark, "field 'mEtInvoiceRemark'", EditText.class);
    // The invoice-type buttons also use checkOrg as their handler, so that one method receives
    // events from all four radio buttons.
    view = Utils.findRequiredView(source, R.id.rg_invoice_type_net, "field 'mRgInvoiceTypeNet' and method 'checkOrg'");
    target.mRgInvoiceTypeNet = Utils.castView(view, R.id.rg_invoice_type_net, "field 'mRgInvoiceTypeNet'", RadioButton.class);
    typeNetView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton view, boolean checked) {
        target.checkOrg(view, checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rg_invoice_type_paper, "field 'mRgInvoiceTypePaper' and method 'checkOrg'");
    target.mRgInvoiceTypePaper = Utils.castView(view, R.id.rg_invoice_type_paper, "field 'mRgInvoiceTypePaper'", RadioButton.class);
    typePaperView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton view, boolean checked) {
        target.checkOrg(view, checked);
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
    // Here the field name and the view id differ: mTvInvoicePostagePaid is bound to
    // tv_invoice_postage_paid_man.
    target.mTvInvoicePostagePaid = Utils.findRequiredViewAsType(source, R.id.tv_invoice_postage_paid_man, "field 'mTvInvoicePostagePaid'", TextView.class);
    target.mLlInvoicePostagePaid = Utils.findRequiredViewAsType(source, R.id.ll_invoice_postage_paid, "field 'mLlInvoicePostagePaid'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_invoice_submit, "field 'mBtnInvoiceSubmit' and method 'clickSubmit'");
    target.mBtnInvoiceSubmit = Utils.castView(view, R.id.btn_invoice_submit, "field 'mBtnInvoiceSubmit'", Button.class);
    submitView = view;
    // DebouncingOnClickListener ignores a second click that comes before the first has been
    // handled, so a quick double tap calls clickSubmit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickSubmit(clickedView);
      }
    });
    // These lookups are independent of each other, so binding them after the submit button has no
    // effect on the result.
    target.mEtInvoiceAddress = Utils.findRequiredViewAsType(source, R.id.et_invoice_address, "field 'mEtInvoiceAddress'", EditText.class);
    target.mEtInvoicePhone = Utils.findRequiredViewAsType(source, R.id.et_invoice_phone, "field 'mEtInvoicePhone'", EditText.class);
    target.mEtInvoiceBank = Utils.findRequiredViewAsType(source, R.id.et_invoice_bank, "field 'mEtInvoiceBank'", EditText.class);
    target.mEtInvoiceBankNumber = Utils.findRequiredViewAsType(source, R.id.et_invoice_bank_number, "field 'mEtInvoiceBankNumber'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local before clearing it, so the fields can still be nulled after
    // this.target is gone.
    InvoicePinActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields releases the activity's references to the view tree.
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
    target.mEtInvoiceAddress = null;
    target.mEtInvoicePhone = null;
    target.mEtInvoiceBank = null;
    target.mEtInvoiceBankNumber = null;

    ((CompoundButton) orgUnitView).setOnCheckedChangeListener(null);
    // The line above detaches the listener first, because the anonymous listeners capture the
    // activity and would otherwise keep it reachable from the widget. Only then is the reference
    // dropped.
    orgUnitView = null;
    ((CompoundButton) orgPersonView).setOnCheckedChangeListener(null);
    orgPersonView = null;
    ((CompoundButton) typeNetView).setOnCheckedChangeListener(null);
    typeNetView = null;
    ((CompoundButton) typePaperView).setOnCheckedChangeListener(null);
    typePaperView = null;
    // Once this is cleared, clicks on the submit button no longer reach clickSubmit.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
