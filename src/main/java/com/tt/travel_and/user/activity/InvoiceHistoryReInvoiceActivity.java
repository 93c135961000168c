/*
 * Lets the user ask for an invoice to be sent again by email for one invoice-history record that
 * arrives in the launching intent. onCreate sets the title and back button and then reads that
 * record, while initView installs the presenter. The submit click checks the email and calls the
 * presenter's reInvoice, and the presenter reports success through reInvoiceSuc, which shows a
 * toast and closes the screen.
 */
package com.tt.travel_and.user.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.tt.travel_and.R;
import com.tt.travel_and.common.mvp.activity.BaseActivity;
import com.tt.travel_and.common.utils.VerifyUtil;
import com.tt.travel_and.user.bean.InvoiceHistoryDetailBean;
import com.tt.travel_and.user.presenter.impl.InvoicesHistoryReInvoicePresenterImpl;
import com.tt.travel_and.user.view.InvoicesHistoryReInvoiceView;

/**
 * InvoiceHistoryReInvoiceActivity
 * 补开发票
 */

public class InvoiceHistoryReInvoiceActivity extends
        BaseActivity<InvoicesHistoryReInvoiceView, InvoicesHistoryReInvoicePresenterImpl>
        implements InvoicesHistoryReInvoiceView {
    @BindView(R.id.et_invoice_reinvoice_email)
    EditText mEtInvoiceReinvoiceEmail;
    /**
     * Read from the "invoiceHistoryDetailMsg" extra in onCreate; the submit handler dereferences
     * it, so it has to be present by then.
     */
    InvoiceHistoryDetailBean invoiceHistoryDetail;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_history_reinvoice;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleText2(getString(R.string.invoice_history_detail_reinvoice_title));
        initBackButton();
        loadDetailFromIntent();
    }

    @Override
    protected void initView() {
        setPresenter(new InvoicesHistoryReInvoicePresenterImpl());
    }

    private void loadDetailFromIntent() {
        invoiceHistoryDetail = (InvoiceHistoryDetailBean) getIntent()
                .getSerializableExtra("invoiceHistoryDetailMsg");
    }

    @OnClick(R.id.btn_invoice_reinvoice_submit)
    public void onViewClicked() {
        // The trimmed text is checked; an invalid address only shows a toast and sends nothing.
        if (!VerifyUtil.isEmail(mEtInvoiceReinvoiceEmail.getText().toString()
                .trim())) {
            toast(R.string.common_verify_warn_emial);
        } else {
            // The id becomes a string through "" concatenation, and the invoice type comes from
            // the first list entry only, so the detail's list must hold at least one element.
            presenter.reInvoice("" + invoiceHistoryDetail.getInvoiceInfoVo().getId(),
                    invoiceHistoryDetail.getList().get(0).getInvoiceType(), mEtInvoiceReinvoiceEmail.getText().toString().trim());
        }
    }

    @Override
    public void reInvoiceSuc() {
        toast(getString(R.string.invoice_history_detail_reinvoice_suc));
        // Closing after success returns the user to the screen that opened this one.
        finish();
    }
}
