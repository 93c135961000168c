/*
 * Lets the user request an invoice for an order. The order id and amount arrive as intent extras,
 * and the last submitted form is read from SPUtils as JSON to pre-fill the fields. titleType and
 * invoiceType are the shared state: checkOrg sets them and swaps hints and visible rows as radio
 * buttons change, and clickSubmit reads them to decide which fields are required. A valid submit
 * builds an InvoiceBean, stores it under the same key and passes it to the presenter. The
 * presenter's success callback posts the bean on the event bus and closes the screen.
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
import com.tt.travel_and.user.bean.InvoiceBean;
import com.tt.travel_and.user.presenter.impl.InvoicePresenterImpl;
import com.tt.travel_and.user.view.InvoiceView;

/**
 * 发票开具
 */

public class InvoiceActivity extends BaseActivity<InvoiceView, InvoicePresenterImpl> implements InvoiceView {

    @BindView(R.id.tv_invoice_amount)
    TextView mTvInvoiceAmount;
    @BindView(R.id.rg_invoice_org_unit)
    RadioButton mRgInvoiceOrgUnit;
    @BindView(R.id.rg_invoice_org_persion)
    RadioButton mRgInvoiceOrgPersion;
    @BindView(R.id.rg_invoice_org)
    RadioGroup mRgInvoiceOrg;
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
    @BindView(R.id.tv_invoice_msg)
    TextView mTvInvoiceMsg;
    @BindView(R.id.btn_invoice_submit)
    Button mBtnInvoiceSubmit;
    @BindView(R.id.et_invoice_identify_code)
    EditText mEtInvoiceIdentifyCode;
    @BindView(R.id.et_invoice_name_title)
    EditText mEtInvoiceNameTitle;
    @BindView(R.id.et_invoice_addresses_address)
    EditText mEtInvoiceAddressesAddress;
    @BindView(R.id.rl_invoice_addresses_email)
    RelativeLayout mRlInvoiceAddressesEmail;
    @BindView(R.id.rl_invoice_addresses_address)
    RelativeLayout mRlInvoiceAddressesAddress;
    @BindView(R.id.tv_invoice_postage_paid_man)
    TextView mTvInvoicePostagePaid;
    @BindView(R.id.cb_invoice_postage_paid)
    CheckBox mCbInvoicePostagePaid;
    @BindView(R.id.ll_invoice_postage_paid)
    LinearLayout mLlInvoicePostagePaid;
    @BindView(R.id.tv_invoice_type_prompt)
    TextView mTvInvoiceTypePrompt;

    // 抬头类型，0：单位，1：个人
    private int titleType;
    private int invoiceType;  // 0：电子，1：纸质
    // 订单号
    private String invoiceId;
    // 发票金额
    private double invoiceCost;
    // 保存本地的发票信息
    private InvoiceBean invoiceBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice;
    }

    /**
     * initThrowLayout must run before showInvoiceInfo, which reads the cost and the saved bean
     * that it loads.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText2(getString(R.string.invoice_title));
        initBackButton();
        initThrowLayout();
        showInvoiceInfo();
    }

    /**
     * Creates the presenter that clickSubmit later calls through doInvoice.
     */
    @Override
    protected void initView() {
        this.setPresenter(new InvoicePresenterImpl());
    }

    private void initThrowLayout() {
        // Starts as a unit title and an electronic invoice; showInvoiceInfo overwrites both when a
        // saved form exists.
        invoiceType = 0;
        titleType = 0;
        invoiceId = getIntent().getStringExtra("invoiceId");
        // An absent cost extra gives 0.0, which is below the 200 limit, so postage confirmation
        // stays required for paper. The saved JSON is the bean last written by clickSubmit, and
        // showInvoiceInfo uses it only when the result is non-null.
        invoiceCost = getIntent().getDoubleExtra("invoiceCost", 0.0);
        // 从本地保存中获取以前的发票信息
        invoiceBean = JSONUtil.jsonToObject(SPUtils.getString("invoiceSaveMsg", ""), InvoiceBean.class);
    }

    @SuppressLint("SetTextI18n")
    private void showInvoiceInfo() {
        mTvInvoiceTypePrompt.setText(Html.fromHtml(getString(R.string.invoice_type_prompt)));
        mTvInvoiceAmount.setText(DoubleUtils.retain(invoiceCost) + getString(R.string.common_cost_yuan));
        // From 200 upward the postage checkbox is hidden and the paid text shown instead, and
        // clickSubmit uses the same limit. For example, 250 hides the checkbox while 150 keeps it.
        if (invoiceCost >= 200) {
            mCbInvoicePostagePaid.setVisibility(View.GONE);
            mTvInvoicePostagePaid.setVisibility(View.VISIBLE);
        }
        if(null != invoiceBean){
            // clickSubmit stores these flags as titleType + "" and invoiceType + "", so they parse
            // back to 0 or 1; any other text would make parseInt throw NumberFormatException.
            invoiceType = Integer.parseInt(invoiceBean.getInvoiceTypeFlg());
            titleType = Integer.parseInt(invoiceBean.getTitleType());
            if(titleType == 0){
                mRgInvoiceOrgUnit.performClick();
            } else {
                mRgInvoiceOrgPersion.performClick();
            }
            // performClick checks the matching type button, which fires checkOrg and so sets the
            // email or address rows and the postage row for that type.
            if(invoiceType == 0){
                mRgInvoiceTypeNet.performClick();
            } else {
                mRgInvoiceTypePaper.performClick();
            }
            // Every saved field is restored, including inputs hidden for the chosen type, so
            // switching type later still shows the earlier entry.
            mEtInvoiceNameTitle.setText(invoiceBean.getCompanyTitle());
            mEtInvoiceIdentifyCode.setText(invoiceBean.getTaxpayerNumber());
            mEtInvoiceRemark.setText(invoiceBean.getRemark());
            mEtInvoiceAddresses.setText(invoiceBean.getAddressee());
            mEtInvoiceAddressesPhone.setText(invoiceBean.getContactPhone());
            mEtInvoiceAddressesEmail.setText(invoiceBean.getEmailAdress());
            mTvInvoiceMsg.setText(invoiceBean.getInvoiceContent());
            mEtInvoiceAddressesAddress.setText(invoiceBean.getMailAddress());
        }
    }

    //选择发票抬头（单位或个人）及发票类型（电子或纸质）
    @OnCheckedChanged({R.id.rg_invoice_org_unit, R.id.rg_invoice_org_persion, R.id.rg_invoice_type_net, R.id.rg_invoice_type_paper})
    public void checkOrg(CompoundButton v, boolean isChecked) {
        // Each case acts only when isChecked is true, because checking one radio button also fires
        // this method with false for the button it unchecks.
        switch (v.getId()) {
            case R.id.rg_invoice_org_unit:
                if (isChecked) {
                    titleType = 0;
                    mEtInvoiceNameTitle.setHint(getString(R.string.invoice_organize_name_title_hint));
                    mEtInvoiceIdentifyCode.setHint(getString(R.string.invoice_taxpayer_identify_code_hint));
                }
                break;
            case R.id.rg_invoice_org_persion:
                if (isChecked) {
                    titleType = 1;
                    mEtInvoiceNameTitle.setHint(getString(R.string.invoice_organize_name_title_person_hint));
                    mEtInvoiceIdentifyCode.setHint(getString(R.string.invoice_taxpayer_identify_code_person_hint));
                }
                break;
            // Only the email row stays visible, matching clickSubmit, which for type 0 requires a
            // valid email and skips the address and postage checks.
            case R.id.rg_invoice_type_net:
                if (isChecked) {
                    invoiceType = 0;
                    mLlInvoicePostagePaid.setVisibility(View.GONE);
                    mRlInvoiceAddressesAddress.setVisibility(View.GONE);
                    mRlInvoiceAddressesEmail.setVisibility(View.VISIBLE);
                    mTvInvoiceTypePrompt.setText(Html.fromHtml(getString(R.string.invoice_type_prompt)));
                }
                break;
            // Paper shows the address and postage rows; clickSubmit then requires the address and,
            // below 200, a ticked postage box.
            case R.id.rg_invoice_type_paper:
                if (isChecked) {
                    invoiceType = 1;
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

    @OnClick(R.id.btn_invoice_submit)
    public void clickSubmit(View view) {
        // When ButtonUtils reports a fast repeat tap for this button id, the whole submit is
        // skipped. Otherwise the checks run in screen order and stop at the first failure with a
        // toast for that field. Nothing is saved or sent until all of them pass.
        if (!ButtonUtils.isFastDoubleClick(R.id.btn_invoice_submit)) {
            // 提交
            if (StringUtil.isEmpty(mEtInvoiceNameTitle)) {
                if(titleType == 0) {
                    toast(R.string.invoice_organize_name_title_hint);
                } else if(1 == titleType){
                    toast(R.string.invoice_organize_name_title_person_hint);
                }
                return;
            }
            // The taxpayer code is required only for a unit title; for a person it may stay blank
            // and is sent as empty text.
            if(StringUtil.isEmpty(mEtInvoiceIdentifyCode) && titleType == 0){
                toast(R.string.invoice_taxpayer_identify_code_hint);
                return;
            }
            if(StringUtil.isEmpty(mEtInvoiceAddresses)){
                toast(R.string.invoice_addressee_hint);
                return;
            }
            if(StringUtil.isEmpty(mEtInvoiceAddressesPhone)){
                toast(R.string.invoice_addressee_phone_num_hint);
                return;
            }
            // The phone is checked twice: first for emptiness, with its own prompt, then for
            // format through VerifyUtil.
            if (!VerifyUtil.isMobileNO(mEtInvoiceAddressesPhone.getText().toString())) {
                toast(R.string.common_verify_warn_phonenum);
                return;
            }
            if (invoiceType == 0) {
                if (StringUtil.isEmpty(mEtInvoiceAddressesEmail)) {
                    toast(R.string.invoice_addressee_email_hint);
                    return;
                }
                // The email is trimmed both here and when stored, so the value checked and the
                // value saved are the same.
                if (!VerifyUtil.isEmail(mEtInvoiceAddressesEmail.getText().toString().trim())) {
                    toast(R.string.common_verify_warn_emial);
                    return;
                }
            } else if (1 == invoiceType) {
                // A paper invoice needs a postal address and, when the cost is below 200, a ticked
                // postage box. For example, cost 150 with the box unticked stops here, while 200
                // or more passes whatever the box shows.
                if (StringUtil.isEmpty(mEtInvoiceAddressesAddress)) {
                    toast(R.string.invoice_addressee_address_hint);
                    return;
                }
                // 邮寄费
                if (!mCbInvoicePostagePaid.isChecked() && invoiceCost < 200) {
                    toast(R.string.invoice_postage_paid_prompt);
                    return;
                }
            }
            // A new bean replaces the loaded one, and inputs for the unused type are still copied
            // from their hidden fields.
            invoiceBean = new InvoiceBean();
            invoiceBean.setOrderIds(invoiceId);
            invoiceBean.setTitleType(titleType + "");
            invoiceBean.setCompanyTitle(mEtInvoiceNameTitle.getText().toString());
            invoiceBean.setTaxpayerNumber(mEtInvoiceIdentifyCode.getText().toString());
            invoiceBean.setRemark(mEtInvoiceRemark.getText().toString());
            invoiceBean.setAddressee(mEtInvoiceAddresses.getText().toString());
            invoiceBean.setContactPhone(mEtInvoiceAddressesPhone.getText().toString());
            invoiceBean.setEmailAdress(mEtInvoiceAddressesEmail.getText().toString().trim());
            invoiceBean.setMailAddress(mEtInvoiceAddressesAddress.getText().toString());
            invoiceBean.setInvoiceTypeFlg(invoiceType + "");
            invoiceBean.setInvoiceContent(mTvInvoiceMsg.getText().toString());
            // The amount is sent as the double's string form, for example 150.5 becomes "150.5"
            // and 150 becomes "150.0".
            invoiceBean.setInvoiceAmount(invoiceCost + "");
            // 保存本地
            SPUtils.putString("invoiceSaveMsg", JSONUtil.objectToJSON(invoiceBean));
            // The form is stored before the request is sent, so it is pre-filled next time even if
            // the request fails.
            presenter.doInvoice(invoiceBean);
        }
    }

    @Override
    public void doInvoiceSuc(InvoiceBean bean) {
        // Posts the bean handed back by the presenter so event bus subscribers can react, then
        // closes the screen.
        toast(getString(R.string.common_submit_suc));
        EventBusUtil.post(bean);
        finish();
    }
}
