/*
 * Invoice application form. It collects the title type (unit or person), the delivery type
 * (electronic or paper), the title, tax id, contact, mailing and bank fields, checks them, and
 * submits an InvoicePinBean through the presenter. The last submitted form is read back from the
 * "invoiceSavePinMsg" entry on entry and written there again on every submit. checkOrg keeps
 * titleType and invoiceTypeFlag in step with the radio buttons, and clickSubmit reads them to
 * decide which fields are required. On success, the returned bean is posted on the event bus and
 * the screen closes.
 */
package com.tt.travel_and.user.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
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

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.tt.travel_and.R;
import com.tt.travel_and.base.utils.ButtonUtils;
import com.tt.travel_and.base.utils.DoubleUtils;
import com.tt.travel_and.base.utils.EventBusUtil;
import com.tt.travel_and.common.mvp.activity.BaseActivity;
import com.tt.travel_and.common.utils.JSONUtil;
import com.tt.travel_and.common.utils.SPUtils;
import com.tt.travel_and.common.utils.StringUtil;
import com.tt.travel_and.common.utils.VerifyUtil;
import com.tt.travel_and.user.bean.InvoicePinBean;
import com.tt.travel_and.user.presenter.impl.InvoicePinPresenterImpl;
import com.tt.travel_and.user.view.InvoicePinView;

import java.util.List;

/**
 * InvoicePinActivity
 * 申请发票
 */

public class InvoicePinActivity extends BaseActivity<InvoicePinView, InvoicePinPresenterImpl> implements InvoicePinView {

    @BindView(R.id.rg_invoice_org_unit)
    RadioButton mRgInvoiceOrgUnit;
    @BindView(R.id.rg_invoice_org_persion)
    RadioButton mRgInvoiceOrgPersion;
    @BindView(R.id.rg_invoice_org)
    RadioGroup mRgInvoiceOrg;
    @BindView(R.id.et_invoice_name_title)
    EditText mEtInvoiceNameTitle;
    @BindView(R.id.et_invoice_identify_code)
    EditText mEtInvoiceIdentifyCode;
    @BindView(R.id.et_invoice_remark)
    EditText mEtInvoiceRemark;
    @BindView(R.id.rg_invoice_type_net)
    RadioButton mRgInvoiceTypeNet;
    @BindView(R.id.rg_invoice_type_paper)
    RadioButton mRgInvoiceTypePaper;
    @BindView(R.id.rg_invoice_type)
    RadioGroup mRgInvoiceType;
    @BindView(R.id.et_invoice_addresses)
    EditText mEtInvoiceAddresses;
    @BindView(R.id.et_invoice_addresses_phone)
    EditText mEtInvoiceAddressesPhone;
    @BindView(R.id.et_invoice_addresses_email)
    EditText mEtInvoiceAddressesEmail;
    @BindView(R.id.rl_invoice_addresses_email)
    RelativeLayout mRlInvoiceAddressesEmail;
    @BindView(R.id.et_invoice_addresses_address)
    EditText mEtInvoiceAddressesAddress;
    @BindView(R.id.rl_invoice_addresses_address)
    RelativeLayout mRlInvoiceAddressesAddress;
    @BindView(R.id.tv_invoice_msg)
    TextView mTvInvoiceMsg;
    @BindView(R.id.tv_invoice_amount)
    TextView mTvInvoiceAmount;
    @BindView(R.id.cb_invoice_postage_paid)
    CheckBox mCbInvoicePostagePaid;
    @BindView(R.id.tv_invoice_postage_paid_man)
    TextView mTvInvoicePostagePaid;
    @BindView(R.id.ll_invoice_postage_paid)
    LinearLayout mLlInvoicePostagePaid;
    @BindView(R.id.et_invoice_address)
    EditText mEtInvoiceAddress;
    @BindView(R.id.et_invoice_phone)
    EditText mEtInvoicePhone;
    @BindView(R.id.et_invoice_bank)
    EditText mEtInvoiceBank;
    @BindView(R.id.et_invoice_bank_number)
    EditText mEtInvoiceBankNumber;
    @BindView(R.id.tv_invoice_type_prompt)
    TextView mTvInvoiceTypePrompt;

    @BindView(R.id.btn_invoice_submit)
    Button mBtnInvoiceSubmit;

    /**
     * 0 means electronic and 1 means paper; set by checkOrg and sent as a string in upData.
     */
    private int invoiceTypeFlag;//发票类型标志
    /**
     * 0 means a unit title and 1 means a personal title; the tax id is required only for 0.
     */
    private int titleType;//抬头类型标志
    private double invoiceCost;//发票总金额
    /**
     * Read from the "invoiceId" extra and passed unchanged into the submitted bean.
     */
    private List<Long> pieceIds;//发票id列表

    private InvoicePinBean invoicePinBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_pin;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleText2(getString(R.string.invoice_title));
        initBackButton();
        loadIntentData();
        initViews();
    }

    @Override
    protected void initView() {
        setPresenter(new InvoicePinPresenterImpl());
    }

    private void loadIntentData() {
        // The defaults (unit, electronic) apply unless a saved form overrides them in initViews.
        invoiceTypeFlag = 0;
        titleType = 0;

        pieceIds = (List<Long>) getIntent().getSerializableExtra("invoiceId");
        // Restores the last submitted form; initViews refills the fields only when this yields a
        // non-null bean.
        invoicePinBean = JSONUtil.jsonToObject(SPUtils.getString("invoiceSavePinMsg", ""), InvoicePinBean.class);
        // Defaults to 0 when the extra is missing.
        invoiceCost = getIntent().getDoubleExtra("invoiceCost", 0);
    }

    @SuppressLint("SetTextI18n")
    private void initViews() {
        mTvInvoiceTypePrompt.setText(Html.fromHtml(getString(R.string.invoice_type_prompt)));
        mTvInvoiceAmount.setText(DoubleUtils.retain(invoiceCost) + getString(R.string.common_cost_yuan));

        // Orders of 200 or more need no postage confirmation: the checkbox is hidden and the note
        // is shown. clickSubmit uses the same threshold, so 199.9 needs the box ticked and 200
        // does not.
        if (invoiceCost >= 200) {
            mCbInvoicePostagePaid.setVisibility(View.GONE);
            mTvInvoicePostagePaid.setVisibility(View.VISIBLE);
        }

        if (null != invoicePinBean) {
            // The stored strings come from upData's flag+"" conversion, so they parse back to the
            // numbers that were saved.
            invoiceTypeFlag = Integer.parseInt(invoicePinBean.getInvoiceTypeFlg());
            titleType = Integer.parseInt(invoicePinBean.getTitleType());
            if (titleType == 0) {
                mRgInvoiceOrg.performClick();
            } else {
                mRgInvoiceOrgPersion.performClick();
            }
            // Clicking a delivery radio checks it and so runs checkOrg, which sets invoiceTypeFlag
            // and switches between the email field and the address field.
            if (invoiceTypeFlag == 0) {
                mRgInvoiceTypeNet.performClick();
            } else {
                mRgInvoiceTypePaper.performClick();
            }

            // The text fields are filled after the radio clicks, so the values restored here are
            // not affected by checkOrg.
            mEtInvoiceNameTitle.setText(invoicePinBean.getCompanyTitle());
            mEtInvoiceIdentifyCode.setText(invoicePinBean.getTaxpayerNumber());
            mEtInvoiceRemark.setText(invoicePinBean.getRemark());
            mEtInvoiceAddresses.setText(invoicePinBean.getAddressee());
            mEtInvoiceAddressesPhone.setText(invoicePinBean.getContactPhone());
            mEtInvoiceAddressesEmail.setText(invoicePinBean.getEmailAdress());
            mTvInvoiceMsg.setText(invoicePinBean.getInvoiceContent());
            mEtInvoiceAddress.setText(invoicePinBean.getRegisterAddress());
            mEtInvoicePhone.setText(invoicePinBean.getRegisterPhone());
            mEtInvoiceBank.setText(invoicePinBean.getAccountBank());
            mEtInvoiceBankNumber.setText(invoicePinBean.getAccountNumber());
            mEtInvoiceAddressesAddress.setText(invoicePinBean.getMailAddress());
        }
    }

    /**
     * 选择 单位/个人 及 电子/纸质 选项
     */
    @OnCheckedChanged({R.id.rg_invoice_org_unit, R.id.rg_invoice_org_persion, R.id.rg_invoice_type_net, R.id.rg_invoice_type_paper})
    public void checkOrg(CompoundButton view, boolean isCheck) {
        // Each case acts only when isCheck is true, because unchecking the previous button in a
        // group also fires here, and acting on it would overwrite the flag set by the button just
        // checked.
        switch (view.getId()) {
            case R.id.rg_invoice_org_unit:
                if (isCheck) {
                    titleType = 0;
                    mEtInvoiceNameTitle.setHint(getString(R.string.invoice_organize_name_title_hint));
                    mEtInvoiceIdentifyCode.setHint(getString(R.string.invoice_taxpayer_identify_code_hint));
                }
                break;
            case R.id.rg_invoice_org_persion:
                if (isCheck) {
                    titleType = 1;
                    mEtInvoiceNameTitle.setHint(getString(R.string.invoice_organize_name_title_person_hint));
                    mEtInvoiceIdentifyCode.setHint(getString(R.string.invoice_taxpayer_identify_code_person_hint));
                }
                break;
            case R.id.rg_invoice_type_net:
                if (isCheck) {
                    invoiceTypeFlag = 0;
                    // Electronic delivery hides the postage row and the mailing address and shows
                    // the email field.
                    mLlInvoicePostagePaid.setVisibility(View.GONE);
                    mRlInvoiceAddressesAddress.setVisibility(View.GONE);
                    mRlInvoiceAddressesEmail.setVisibility(View.VISIBLE);
                    mTvInvoiceTypePrompt.setText(Html.fromHtml(getString(R.string.invoice_type_prompt)));
                }
                break;
            case R.id.rg_invoice_type_paper:
                if (isCheck) {
                    // Paper delivery does the opposite: it shows the mailing address and the
                    // postage row and hides the email field.
                    invoiceTypeFlag = 1;
                    mRlInvoiceAddressesEmail.setVisibility(View.GONE);
                    mRlInvoiceAddressesAddress.setVisibility(View.VISIBLE);
                    mLlInvoicePostagePaid.setVisibility(View.VISIBLE);
                    mTvInvoiceTypePrompt.setText(Html.fromHtml(getString(R.string.invoice_type_prompt_paper)));
                }
                break;
            default:
                break;
        }
    }

    /**
     * 提交信息
     */
    @OnClick(R.id.btn_invoice_submit)
    public void clickSubmit(View view) {
        //防二次点击
        if (ButtonUtils.isFastDoubleClick(R.id.btn_invoice_submit)) {
            // A repeated tap that ButtonUtils judges too fast is ignored, so the invoice is not
            // submitted twice.
            return;
        }
        // The checks run in order, and the first failing field shows its toast and ends the click,
        // so there is one message per tap.
        if (StringUtil.isEmpty(mEtInvoiceNameTitle)) {
            if (titleType == 0) {
                toast(R.string.invoice_organize_name_title_hint);
            } else if (1 == titleType) {
                toast(R.string.invoice_organize_name_title_person_hint);
            }
        } else if (StringUtil.isEmpty(mEtInvoiceIdentifyCode) && titleType == 0) {
            // The tax id is required only for a unit title (titleType 0).
            toast(R.string.invoice_taxpayer_identify_code_hint);
        } else if (StringUtil.isEmpty(mEtInvoiceAddresses)) {
            toast(R.string.invoice_addressee_hint);
        } else if (StringUtil.isEmpty(mEtInvoiceAddressesPhone)) {
            toast(R.string.invoice_addressee_phone_num_hint);
        } else if (!VerifyUtil.isMobileNO(mEtInvoiceAddressesPhone.getText().toString())) {
            // The phone number must be both present and in valid mobile format.
            toast(R.string.common_verify_warn_phonenum);
        } else {
            // The fields required next depend on the delivery type: an email address for
            // electronic, a mailing address and postage for paper.
            if (invoiceTypeFlag == 0) {
                if (StringUtil.isEmpty(mEtInvoiceAddressesEmail)) {
                    toast(R.string.invoice_addressee_email_hint);
                } else if (!VerifyUtil.isEmail(mEtInvoiceAddressesEmail.getText().toString()
                        .trim())) {
                    toast(R.string.common_verify_warn_emial);
                } else {
                    upData();
                }
            } else if (1 == invoiceTypeFlag) {
                if (StringUtil.isEmpty(mEtInvoiceAddressesAddress)) {
                    toast(R.string.invoice_addressee_address_hint);
                } else {
                    // For example, a cost of 150 with the box unticked shows the postage prompt,
                    // while a cost of 250 passes because the box is hidden.
                    if (!mCbInvoicePostagePaid.isChecked() && invoiceCost < 200) {
                        toast(R.string.invoice_postage_paid_prompt);
                    } else {
                        upData();
                    }
                }
            } else {
                upData();
            }
        }
    }

    private void upData() {
        // A fresh bean is filled from every field whatever the delivery type, so the email and the
        // mailing address are both sent.
        invoicePinBean = new InvoicePinBean();
        invoicePinBean.setPieceIdList(pieceIds);

        invoicePinBean.setTitleType(titleType+"");
        invoicePinBean.setCompanyTitle(mEtInvoiceNameTitle.getText().toString());
        invoicePinBean.setTaxpayerNumber(mEtInvoiceIdentifyCode.getText().toString());
        invoicePinBean.setRemark(mEtInvoiceRemark.getText().toString());

        invoicePinBean.setAddressee(mEtInvoiceAddresses.getText().toString());
        invoicePinBean.setContactPhone(mEtInvoiceAddressesPhone.getText().toString());
        // Only the email is trimmed, which matches the trimmed value that was validated.
        invoicePinBean.setEmailAdress(mEtInvoiceAddressesEmail.getText().toString().trim());

        invoicePinBean.setMailAddress(mEtInvoiceAddressesAddress.getText().toString());
        invoicePinBean.setInvoiceTypeFlg(invoiceTypeFlag+"");
        invoicePinBean.setInvoiceContent(mTvInvoiceMsg.getText().toString());
        // The cost is sent as its double string, for example 42.5 becomes "42.5".
        invoicePinBean.setInvoiceAmount(invoiceCost+"");

        invoicePinBean.setRegisterAddress(mEtInvoiceAddress.getText().toString());
        invoicePinBean.setRegisterPhone(mEtInvoicePhone.getText().toString());
        invoicePinBean.setAccountBank(mEtInvoiceBank.getText().toString());
        invoicePinBean.setAccountNumber(mEtInvoiceBankNumber.getText().toString());

        // The form is saved before the request, so it is restored next time even if the submission
        // fails.
        SPUtils.putString("invoiceSavePinMsg", JSONUtil.objectToJSON(invoicePinBean));
        presenter.doInvoice(invoicePinBean);
    }

    @Override
    public void doInvoiceSuc(InvoicePinBean invoiceBean) {
        toast(getString(R.string.common_submit_suc));
        // Passes the bean returned by the presenter to any InvoicePinBean subscribers before the
        // screen closes.
        EventBusUtil.post(invoiceBean);
        finish();
    }
}
