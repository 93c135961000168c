/*
 * Lists the logged-in member's past invoices page by page and opens InvoiceHistoryDetailActivity
 * for the entry that is tapped. Pull-to-refresh asks the presenter for the first page and
 * load-more asks for the next one. The presenter answers through getHistorySuc and through the
 * load-state callbacks that switch the list's indicators. historyList is the one list shared with
 * the adapter, so every update changes it in place and then notifies the adapter.
 */
package com.tt.travel_and.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.tt.travel_and.R;
import com.tt.travel_and.base.manager.UserManager;
import com.tt.travel_and.base.widget.XRecyclerBlackView;
import com.tt.travel_and.common.adapter.recyclerview.MultiItemTypeAdapter;
import com.tt.travel_and.common.mvp.activity.BaseActivity;
import com.tt.travel_and.user.adapter.InvoicesHistoryAdapter;
import com.tt.travel_and.user.bean.InvoiceHistoryBean;
import com.tt.travel_and.user.presenter.impl.InvoicesHistoryPresenterImpl;
import com.tt.travel_and.user.view.InvoicesHistoryView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 发票历史
 */
public class InvoicesHistoryActivity extends BaseActivity<InvoicesHistoryView, InvoicesHistoryPresenterImpl>
        implements XRecyclerBlackView.LoadingListener, InvoicesHistoryView {

    @BindView(R.id.xrv_invoice_history_list)
    XRecyclerBlackView mXrvInvoiceHistoryList;

    InvoicesHistoryAdapter adapter;
    /**
     * Shared with the adapter by reference; it is cleared and appended to but never reassigned.
     */
    List<InvoiceHistoryBean> historyList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoices_history;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText2(getString(R.string.invoice_history_title));
        initBackButton();
        // The first page is requested before initRecyclerView creates the adapter, and unlike the
        // order list there is no login check here.
        loadHistory();
        initRecyclerView();
    }

    private void loadHistory() {
        // The true flag marks a refresh, so the response replaces historyList's contents.
        presenter.getInvoicesHisory(UserManager.getInstance().getMemberId(), true);
    }

    private void initRecyclerView() {
        adapter = new InvoicesHistoryAdapter(activity, R.layout.item_invoice_history, historyList);
        mXrvInvoiceHistoryList.setLayoutManager(new LinearLayoutManager(activity));
        mXrvInvoiceHistoryList.setAdapter(adapter);
        mXrvInvoiceHistoryList.setPullRefreshEnabled(true);
        mXrvInvoiceHistoryList.setLoadingMoreEnabled(true);
        mXrvInvoiceHistoryList.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        mXrvInvoiceHistoryList.setRefreshProgressStyle(22);
        mXrvInvoiceHistoryList.setLoadingMoreProgressStyle(22);
        mXrvInvoiceHistoryList.setLoadingListener(this);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(activity, InvoiceHistoryDetailActivity.class);
                // The click position is one higher than the historyList index: position 1 opens
                // historyList.get(0). The chosen entry is passed as an extra under
                // "invoiceHistoryMsg".
                intent.putExtra("invoiceHistoryMsg", historyList.get(position-1));
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
    }

    @Override
    protected void initView() {
        setPresenter(new InvoicesHistoryPresenterImpl());
    }

    @Override
    public void getHistorySuc(List<InvoiceHistoryBean> invoicesHistory, boolean isRefresh) {
        // A refresh replaces the rows; a load-more adds the new page to the end.
        if (isRefresh) {
            historyList.clear();
        }
        historyList.addAll(invoicesHistory);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onReload() {
        // onLoadAll switches load-more off when the presenter reports there are no more pages, and
        // this switches it back on.
        mXrvInvoiceHistoryList.setLoadingMoreEnabled(true);
    }

    @Override
    public void onLoadFinished() {
        // Completes both indicators, because this one callback ends either kind of load.
        mXrvInvoiceHistoryList.refreshComplete();
        mXrvInvoiceHistoryList.loadMoreComplete();
    }

    @Override
    public void onLoadAll() {
        mXrvInvoiceHistoryList.setLoadingMoreEnabled(false);
    }

    @Override
    public void onRefresh() {
        presenter.getInvoicesHisory(UserManager.getInstance().getMemberId(), true);
    }

    @Override
    public void onLoadMore() {
        presenter.getInvoicesHisory(UserManager.getInstance().getMemberId(), false);
    }

}
