/*
 * Shows the logged-in member's orders that can be invoiced, lets the user tick several, and opens
 * InvoicePinActivity with the ticked ids and their summed amount. The presenter fetches pages and
 * reports back through getInvoiceListSuc and the load-state callbacks. Pull-to-refresh, load-more
 * and an EventBus InvoicePinBean event each request either the first page again or the next one.
 * checkedCount is a running count used only for the button label; the real selection is read from
 * each order's checked flag when the button is pressed. The activity registers with EventBus in
 * onCreate and unregisters in onDestroy.
 */
package com.tt.travel_and.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.tt.travel_and.R;
import com.tt.travel_and.base.manager.UserManager;
import com.tt.travel_and.base.utils.EventBusUtil;
import com.tt.travel_and.base.widget.XRecyclerBlackView;
import com.tt.travel_and.common.mvp.activity.BaseActivity;
import com.tt.travel_and.common.utils.CollectionUtil;
import com.tt.travel_and.route.bean.PinFtTripOrderBean;
import com.tt.travel_and.user.adapter.InvoicePinListAdapter;
import com.tt.travel_and.user.bean.InvoicePinBean;
import com.tt.travel_and.user.presenter.impl.InvoicePinListPresenterImpl;
import com.tt.travel_and.user.view.InvoicePinListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 可开发票订单列表
 */
public class InvoicePinListActivity extends BaseActivity<InvoicePinListView, InvoicePinListPresenterImpl>
        implements XRecyclerBlackView.LoadingListener, InvoicePinListView {

    @BindView(R.id.xrv_invoice_list)
    XRecyclerBlackView mXrvInvoiceList;
    @BindView(R.id.btn_invoice_list)
    Button mBtnInvoiceList;

    private InvoicePinListAdapter adapter;
    /**
     * List shared with the adapter. It is changed in place and never replaced, so the adapter
     * always sees the current rows.
     */
    private List<PinFtTripOrderBean> orderList = new ArrayList<>();
    /**
     * Rebuilt on every confirm press; holds the parsed piece ids of the ticked orders.
     */
    private List<Long> invoiceIds;
    /**
     * Running count adjusted by the adapter's check callback and reset to zero whenever the list
     * is reloaded from scratch.
     */
    private int checkedCount;
    private double totalAmount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_pin_list;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registration is undone in onDestroy; without it, onEventInvoice is never delivered.
        EventBusUtil.register(activity);
        setTitleText2(getString(R.string.invoice_list_title));
        initBackButton();
        // With no logged-in user this opens LoginActivity and calls finish, but finish does not
        // return early, so initRecyclerView below still runs.
        checkLoginAndLoad();
        initRecyclerView();
    }

    @Override
    protected void initView() {
        setPresenter(new InvoicePinListPresenterImpl());
    }

    private void checkLoginAndLoad() {
        // The first load passes an empty string as the second argument, while refresh, load-more
        // and the event pass "5".
        if (UserManager.getInstance().getCurrentLoginUser() != null) {
            presenter.getInvoiceList(UserManager.getInstance().getMemberId(), "", true);
        } else {
            Intent intent = new Intent(activity, LoginActivity.class);
            // NEW_TASK together with CLEAR_TASK removes this activity and every other activity in
            // the task, so pressing back from login cannot return here.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

    private void initRecyclerView() {
        adapter = new InvoicePinListAdapter(activity, R.layout.item_invoice_pin_list, orderList);
        mXrvInvoiceList.setLayoutManager(new LinearLayoutManager(activity));
        mXrvInvoiceList.setAdapter(adapter);
        mXrvInvoiceList.setPullRefreshEnabled(true);
        mXrvInvoiceList.setLoadingMoreEnabled(true);
        mXrvInvoiceList.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        mXrvInvoiceList.setRefreshProgressStyle(22);
        mXrvInvoiceList.setLoadingMoreProgressStyle(22);
        mXrvInvoiceList.setLoadingListener(this);
        adapter.setInvoiceCheckedListenter(new InvoicePinListAdapter.InvoiceCheckedListenter() {
            @Override
            public void onCheck(boolean isChecked) {
                // Each tick adds one and each untick subtracts one. For example, tick, tick,
                // untick leaves 1, and the button shows the confirm text followed by "(1)".
                if (isChecked) {
                    checkedCount = checkedCount + 1;
                } else {
                    checkedCount = checkedCount - 1;
                }
                // At zero the count suffix is dropped, so the button shows the plain confirm text.
                if (checkedCount > 0) {
                    mBtnInvoiceList.setText(getString(R.string.common_confirm) + "(" + checkedCount + ")");
                } else {
                    mBtnInvoiceList.setText(getString(R.string.common_confirm));
                }
            }
        });
    }

    /**
     * 刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventInvoice(InvoicePinBean invoicePinBeans) {
        // Resets the count and the label before clearing, because the cleared rows no longer carry
        // the ticks that built the count.
        checkedCount = 0;
        mBtnInvoiceList.setText(getString(R.string.common_confirm));
        orderList.clear();
        adapter.notifyDataSetChanged();
        // Reloads the first page with refresh set, so getInvoiceListSuc replaces the rows instead
        // of appending.
        presenter.getInvoiceList(UserManager.getInstance().getMemberId(), "5", true);
    }

    @OnClick(R.id.btn_invoice_list)
    public void clickConfirm(View view) {
        invoiceIds = new ArrayList<>();
        totalAmount = 0;
        // Scans every loaded row rather than using the counter, so the result comes straight from
        // the rows' checked flags. For example, ticked rows of 12.5 and 7.5 give totalAmount 20.0
        // and two ids.
        for (int i = 0; i < orderList.size(); i++) {
            if (orderList.get(i).isChecked()) {
                totalAmount = totalAmount + orderList.get(i).getFtInvoiceAmount();
                // Long.parseLong throws NumberFormatException if a piece id is not a decimal
                // number.
                invoiceIds.add(Long.parseLong(orderList.get(i).getFtPieceId()));
            }
        }
        // Stops with a prompt when nothing is ticked or when the ticked amounts add up to exactly
        // zero.
        if (0 == totalAmount || !CollectionUtil.isNotEmpty(invoiceIds)) {
            toast(getString(R.string.invoice_list_prompt));
            return;
        }
        Intent intent = new Intent(activity, InvoicePinActivity.class);
        // ArrayList is Serializable, so the id list travels as a Serializable extra under the key
        // "invoiceId".
        intent.putExtra("invoiceId", (Serializable) invoiceIds);
        intent.putExtra("invoiceCost", totalAmount);
        startActivity(intent);
    }

    @Override
    public void getInvoiceListSuc(List<PinFtTripOrderBean> invoiceList, boolean isRefresh) {
        // A refresh clears the old rows first; a load-more adds the new page after the rows
        // already shown.
        if (isRefresh) {
            orderList.clear();
        }
        orderList.addAll(invoiceList);
        adapter.notifyDataSetChanged();
        // This is the only place the button is made visible, once at least one order exists; an
        // empty result leaves its visibility unchanged.
        if (CollectionUtil.isNotEmpty(orderList)) {
            mBtnInvoiceList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onReload() {
        // Turns load-more back on after onLoadAll switched it off.
        mXrvInvoiceList.setLoadingMoreEnabled(true);
    }

    @Override
    public void onLoadFinished() {
        // Ends both the refresh and the load-more indicator, because this one callback serves
        // either kind of request.
        mXrvInvoiceList.refreshComplete();
        mXrvInvoiceList.loadMoreComplete();
    }

    @Override
    public void onLoadAll() {
        mXrvInvoiceList.setLoadingMoreEnabled(false);
    }

    @Override
    public void onRefresh() {
        checkedCount = 0;
        mBtnInvoiceList.setText(getString(R.string.common_confirm));
        presenter.getInvoiceList(UserManager.getInstance().getMemberId(), "5", true);
    }

    @Override
    public void onLoadMore() {
        presenter.getInvoiceList(UserManager.getInstance().getMemberId(), "5", false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(activity);
    }
}
