/*
 * Shows the details of one past invoice request and lets the user open a reissue screen for it.
 * onCreate reads the summary bean passed in the intent and asks the presenter to load the full
 * detail by id and invoice type. When the load succeeds, getInvoiceHistoryDetailSuc keeps the
 * returned bean, fills the text fields, works out a status label from the trip type and invoice
 * flag, and only then calls setupViews to add the reissue button and the trip list adapter. Two
 * header rows toggle the visibility of the extra-info block and of the trip list.
 */
package com.tt.travel_and.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tt.travel_and.R;
import com.tt.travel_and.base.utils.TimePickUtils;
import com.tt.travel_and.base.widget.NoScrollListView;
import com.tt.travel_and.common.mvp.activity.BaseActivity;
import com.tt.travel_and.common.utils.StringUtil;
import com.tt.travel_and.user.adapter.InvoiceHistoryDetailTripAdapter;
import com.tt.travel_and.user.bean.InvoiceHistoryBean;
import com.tt.travel_and.user.bean.InvoiceHistoryDetailBean;
import com.tt.travel_and.user.bean.InvoiceHistoryDetailItemBean;
import com.tt.travel_and.user.bean.InvoiceHistoryDetailMsgBean;
import com.tt.travel_and.user.presenter.impl.InvoicesHistoryDetailPresenterImpl;
import com.tt.travel_and.user.view.InvoicesHistoryDetailView;

import java.util.ArrayList;
import java.util.List;

public class InvoiceHistoryDetailActivity
        extends BaseActivity<InvoicesHistoryDetailView, InvoicesHistoryDetailPresenterImpl>
        implements InvoicesHistoryDetailView {
    /**
     * The summary passed in through the intent, the invoice info part of the loaded detail, and
     * the whole loaded detail; the last two stay null until the load callback runs.
     */
    InvoiceHistoryBean invoiceHistory;
    InvoiceHistoryDetailMsgBean invoiceInfo;
    InvoiceHistoryDetailBean detail;
    @BindView(R.id.tv_invoice_detail_type)
    TextView mTvInvoiceDetailType;
    @BindView(R.id.tv_invoice_detail_status)
    TextView mTvInvoiceDetailStatus;
    @BindView(R.id.tv_invoice_detail_organize_name)
    TextView mTvInvoiceDetailOrganizeName;
    @BindView(R.id.tv_invoice_detail_identify_num)
    TextView mTvInvoiceDetailIdentifyNum;
    @BindView(R.id.tv_invoice_detail_amount)
    TextView mTvInvoiceDetailAmount;
    @BindView(R.id.tv_invoice_detail_addressee)
    TextView mTvInvoiceDetailAddressee;
    @BindView(R.id.tv_invoice_detail_phone)
    TextView mTvInvoiceDetailPhone;
    @BindView(R.id.tv_invoice_detail_email)
    TextView mTvInvoiceDetailEmail;
    @BindView(R.id.tv_invoice_detail_time)
    TextView mTvInvoiceDetailTime;
    @BindView(R.id.tv_invoice_detail_trip)
    TextView mTvInvoiceDetailTrip;
    @BindView(R.id.iv_invoice_detail_trip)
    ImageView mIvInvoiceDetailTrip;
    @BindView(R.id.nsl_invoice_detail_trip)
    NoScrollListView mNslInvoiceDetailTrip;
    @BindView(R.id.tv_invoice_detail_more)
    TextView mTvInvoiceDetailMore;
    @BindView(R.id.iv_invoice_detail_more)
    ImageView mIvInvoiceDetailMore;
    @BindView(R.id.ll_invoice_detail_more)
    LinearLayout mLlInvoiceDetailMore;
    @BindView(R.id.ll_invoice_detail_more_msg)
    LinearLayout mLlInvoiceDetailMoreMsg;

    /**
     * tripItems starts as an empty list, but the callback replaces it with the loaded list before
     * setupViews builds the adapter, so the adapter always shows the loaded trips.
     */
    InvoiceHistoryDetailTripAdapter tripAdapter;
    List<InvoiceHistoryDetailItemBean> tripItems = new ArrayList<>();

    /**
     * super.onCreate runs first so the layout, bound views and presenter exist before
     * initThrowLayout issues the request.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText2(getString(R.string.invoice_history_detail_title));
        initBackButton();
        initThrowLayout();
    }

    @Override
    protected void initView() {
        // The presenter must be set here because initThrowLayout calls presenter directly; nothing
        // else in this class assigns it.
        setPresenter(new InvoicesHistoryDetailPresenterImpl());
    }

    private void initThrowLayout() {
        // The extra must be present: if it is missing, invoiceHistory is null and the next line
        // throws a NullPointerException.
        invoiceHistory = (InvoiceHistoryBean) getIntent().getSerializableExtra("invoiceHistoryMsg");

        presenter.getInvoicesHisory(invoiceHistory.getId() + "", invoiceHistory.getInvoiceType());
    }

    /**
     * This runs only from the load callback, so the reissue button cannot be pressed before detail
     * is set. If the callback runs again, a new button listener and a new adapter replace the old
     * ones.
     */
    private void setupViews() {
        //设置补开按钮
        setRightButton(this.getString(R.string.invoice_history_detail_reinvoice), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, InvoiceHistoryReInvoiceActivity.class);
                intent.putExtra("invoiceHistoryDetailMsg", detail);
                startActivity(intent);
            }
        });

        //出行
        tripAdapter = new InvoiceHistoryDetailTripAdapter(activity, R.layout.item_invoice_history_detail, tripItems);
        mNslInvoiceDetailTrip.setAdapter(tripAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_history_detail;
    }

    /**
     * Both rows share this handler and are told apart by view id. Each branch treats GONE as
     * hidden; any other visibility counts as shown and collapses to GONE.
     */
    @OnClick({R.id.ll_invoice_detail_more, R.id.rl_invoice_detail_trip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_invoice_detail_more:
                //更多
                if (View.GONE == mLlInvoiceDetailMoreMsg.getVisibility()) {
                    mIvInvoiceDetailMore.setImageResource(R.mipmap.icon_common_hide_more_gray_smalle);
                    mTvInvoiceDetailMore.setText(getString(R.string.invoice_history_detail_hide));
                    mLlInvoiceDetailMoreMsg.setVisibility(View.VISIBLE);
                } else {
                    mIvInvoiceDetailMore.setImageResource(R.mipmap.icon_common_show_more_gray_smalle);
                    mTvInvoiceDetailMore.setText(getString(R.string.invoice_history_detail_prompt_more));
                    mLlInvoiceDetailMoreMsg.setVisibility(View.GONE);
                }
                break;
            case R.id.rl_invoice_detail_trip:
                // Unlike the more row, this toggle changes only the arrow icon and the list
                // visibility, not any label text.
                if (View.GONE == mNslInvoiceDetailTrip.getVisibility()) {
                    mIvInvoiceDetailTrip.setImageResource(R.mipmap.icon_common_hide_more_gray_smalle);
                    mNslInvoiceDetailTrip.setVisibility(View.VISIBLE);
                } else {
                    mIvInvoiceDetailTrip.setImageResource(R.mipmap.icon_common_show_more_gray_smalle);
                    mNslInvoiceDetailTrip.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void getInvoiceHistoryDetailSuc(InvoiceHistoryDetailBean data) {
        // All three fields are replaced from the response; invoiceInfo and the trip list must both
        // be non-null, or the lines below throw.
        detail = data;
        invoiceInfo = data.getInvoiceInfoVo();
        tripItems = data.getList();
        // Only 0 shows the electronic title; any other value shows the paper title.
        if (invoiceInfo.getInvoiceTypeFlg() == 0) {
            //电子发票
            mTvInvoiceDetailType.setText(getString(R.string.invoice_type_net_title));
        } else {
            //纸质发票
            mTvInvoiceDetailType.setText(getString(R.string.invoice_type_paper_title));
        }
        // The status defaults to in progress and is refined by the flag. The flag is turned into
        // text with + "", so a value matching none of the listed codes keeps the default. For
        // example, flag 3 on an ftOrder trip stays in progress, while the same flag on any other
        // type reads as completed. The type is taken from the first trip only, so an empty trip
        // list throws IndexOutOfBoundsException here.
        String status = this.getString(R.string.invoice_history_detail_status_ing);
        if (StringUtil.equals("ftOrder", tripItems.get(0).getInvoiceType())) {
            //ftOrder 的状态判断：
            // 1：已完成 2：开票失败 6:待重试
            if (StringUtil.equals("1", invoiceInfo.getInvoiceFlg() + "")) {
                status = this.getString(R.string.invoice_history_detail_status_end);
            } else if (StringUtil.equals("2", invoiceInfo.getInvoiceFlg() + "")) {
                status = this.getString(R.string.invoice_history_detail_status_lose);
            } else if (StringUtil.equals("6", invoiceInfo.getInvoiceFlg() + "")) {
                status = this.getString(R.string.invoice_history_detail_status_wait_retry);
            }
        } else {
            //其他类型的状态判断：
            // 3：已完成 6:待重试
            if (StringUtil.equals("3", invoiceInfo.getInvoiceFlg() + "")) {
                status = this.getString(R.string.invoice_history_detail_status_end);
            } else if (StringUtil.equals("6", invoiceInfo.getInvoiceFlg() + "")) {
                status = this.getString(R.string.invoice_history_detail_status_wait_retry);
            }
        }

        mTvInvoiceDetailStatus.setText(status);//发票状态

        mTvInvoiceDetailOrganizeName.setText(invoiceInfo.getCompanyTitle());//企业名称
        mTvInvoiceDetailIdentifyNum.setText(invoiceInfo.getTaxpayerNumber());//识别号
        mTvInvoiceDetailAmount.setText(invoiceInfo.getInvoiceAmount() + "");//金额
        mTvInvoiceDetailAddressee.setText(invoiceInfo.getAddressee());//接收人
        mTvInvoiceDetailPhone.setText(invoiceInfo.getContactPhone());//电话
        mTvInvoiceDetailEmail.setText(invoiceInfo.getEmailAddress());//邮箱
        mTvInvoiceDetailTime.setText(TimePickUtils.timeStamp2Date(invoiceInfo.getApplyTime()));//申请时间
        // The trip count is passed as text into the format string; for example, three trips
        // substitute "3".
        mTvInvoiceDetailTrip.setText(String.format(this.getString(R.string.invoice_history_detail_trip_title), tripItems.size() + ""));//出行程数
        setupViews();
    }
}
