/*
 * Lists the member's orders that can be invoiced, in a list with pull-to-refresh and load-more,
 * lets the user tick orders, and passes the chosen ids and their summed amount to InvoiceActivity.
 * onCreate registers for bus events, checks the login (a user who is not logged in goes to
 * LoginActivity) and asks the presenter for the first page. The presenter answers through
 * getInvoiceListSuc, onLoadFinished, onLoadAll and onReload. The adapter reports ticks to a
 * listener that keeps checkedCount for the button label, while the amount and ids are worked out
 * again from each order's isChecked flag at confirm time. An InvoiceBean event on the bus clears
 * the selection and reloads.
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
import com.tt.travel_and.common.utils.StringUtil;
import com.tt.travel_and.trip.bean.OrderBean;
import com.tt.travel_and.user.adapter.InvoiceListAdapter;
import com.tt.travel_and.user.bean.InvoiceBean;
import com.tt.travel_and.user.presenter.impl.InvoiceListPresenterImpl;
import com.tt.travel_and.user.view.InvoiceListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * InvoiceListActivity
 * 申请发票列表
 */

public class InvoiceListActivity extends
        BaseActivity<InvoiceListView, InvoiceListPresenterImpl> implements XRecyclerBlackView.LoadingListener,
        InvoiceListView {
    @BindView(R.id.xrv_invoice_list)
    XRecyclerBlackView mXrvInvoiceList;
    @BindView(R.id.btn_invoice_list)
    Button mBtnInvoiceList;

    private InvoiceListAdapter adapter;
    /**
     * The same list instance is given to the adapter, and every update changes it in place and
     * then calls notifyDataSetChanged.
     */
    private List<OrderBean> orders = new ArrayList<>();//发票列表数组
    private double checkedAmount;//发票总费用
    private String checkedIds;//发票id，用“，”隔开
    /**
     * Drives only the button label. It is reset on refresh and on the bus event but not rebuilt
     * from the orders.
     */
    private int checkedCount;//选中数

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_list;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be paired with the unregister call in onDestroy so the bus stops delivering to a
        // destroyed activity.
        EventBusUtil.register(activity);
        setTitleText2(getString(R.string.invoice_list_title));
        initBackButton();
        checkLoginAndLoad();
        initRecyclerView();
    }

    @Override
    protected void initView() {
        setPresenter(new InvoiceListPresenterImpl());
    }

    /**
     * 检测登录状态，如有用户存在去请求数据，无用户去登录
     */
    private void checkLoginAndLoad() {
        if (UserManager.getInstance().getCurrentLoginUser() != null) {
            // The third argument true marks a refresh, so getInvoiceListSuc clears orders before
            // it adds the result.
            presenter.getInvoiceList(UserManager.getInstance().getMemberId(), "5", true);
        } else {
            Intent intent = new Intent(activity, LoginActivity.class);
            // NEW_TASK together with CLEAR_TASK empties the back stack, so back from login does
            // not return to this list.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

    /**
     * 初始化recycleview
     */
    private void initRecyclerView() {
        adapter = new InvoiceListAdapter(activity, R.layout.item_invoice_list, orders);
        mXrvInvoiceList.setLayoutManager(new LinearLayoutManager(activity));
        mXrvInvoiceList.setAdapter(adapter);
        mXrvInvoiceList.setPullRefreshEnabled(true);
        mXrvInvoiceList.setLoadingMoreEnabled(true);
        mXrvInvoiceList.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        mXrvInvoiceList.setRefreshProgressStyle(22);
        mXrvInvoiceList.setLoadingMoreProgressStyle(22);
        mXrvInvoiceList.setLoadingListener(this);
        adapter.setInvoiceCheckedListenter(new InvoiceListAdapter.InvoiceCheckedListenter() {
            @Override
            public void onCheck(boolean isCheck) {
                // For example, ticking three orders and unticking one leaves checkedCount at 2,
                // and the label reads confirm plus "(2)".
                if (isCheck) {
                    checkedCount = checkedCount + 1;
                } else {
                    checkedCount = checkedCount - 1;
                }
                if (checkedCount > 0) {
                    mBtnInvoiceList.setText(getString(R.string.common_confirm) + "(" + checkedCount + ")");
                } else {
                    mBtnInvoiceList.setText(getString(R.string.common_confirm));
                }
            }
        });
    }

    /**
     * 回调通知，重置选中并刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventInvoice(InvoiceBean bean) {
        // Clears the count, the label and the list before the reload, so no ticks from the old
        // data remain.
        checkedCount = 0;
        mBtnInvoiceList.setText(getString(R.string.common_confirm));
        orders.clear();
        adapter.notifyDataSetChanged();
        presenter.getInvoiceList(UserManager.getInstance().getMemberId(), "5", true);
    }

    @OnClick(R.id.btn_invoice_list)
    public void clickConfirm(View view) {
        checkedIds = "";
        checkedAmount = 0;
        // Example: ticked orders with payAmount "12.5" and "30" and ids 7 and 9 give checkedAmount
        // 42.5 and checkedIds ",7,9".
        for (int i = 0; i < orders.size(); i++) {
            if (orders.get(i).isChecked()) {
                // payAmount is parsed as a double, so a value that is not numeric throws here.
                checkedAmount = checkedAmount + Double.parseDouble(orders.get(i).getPayAmount());
                checkedIds = checkedIds + "," + orders.get(i).getId();
            }
        }
        // A total of zero blocks navigation even when ids were chosen, for example when every
        // ticked order has amount 0.
        if (0 != checkedAmount && StringUtil.isNotEmpty(checkedIds)) {
            Intent intent = new Intent(activity, InvoiceActivity.class);
            // Dropping the first character removes the leading comma, so ",7,9" becomes "7,9".
            intent.putExtra("invoiceId", checkedIds.substring(1, checkedIds.length()));
            intent.putExtra("invoiceCost", checkedAmount);
            startActivity(intent);
        } else {
            toast(getString(R.string.invoice_list_prompt));
        }
    }

    /**
     * 请求数据成功
     */
    @Override
    public void getInvoiceListSuc(List<OrderBean> orderBeans, boolean isRefresh) {
        // A refresh replaces the list, while load-more appends the new page.
        if (isRefresh) {
            orders.clear();
        }
        orders.addAll(orderBeans);
        adapter.notifyDataSetChanged();

        // The confirm button is shown once any order exists and is not hidden again here.
        if (CollectionUtil.isNotEmpty(orders))
            mBtnInvoiceList.setVisibility(View.VISIBLE);
    }

    /**
     * 重新加载时恢复上拉加载
     */
    @Override
    public void onReload() {
        // Turns paging back on, which onLoadAll turned off after the last page.
        mXrvInvoiceList.setLoadingMoreEnabled(true);
    }

    @Override
    public void onLoadFinished() {
        // Stops both indicators, because the same callback ends a refresh and a load-more alike.
        mXrvInvoiceList.refreshComplete();
        mXrvInvoiceList.loadMoreComplete();
    }

    @Override
    public void onLoadAll() {
        mXrvInvoiceList.setLoadingMoreEnabled(false);
    }

    /***************************************************
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Resets only the count and label; the orders are replaced when the refresh succeeds.
        checkedCount = 0;
        mBtnInvoiceList.setText(getString(R.string.common_confirm));
        presenter.getInvoiceList(UserManager.getInstance().getMemberId(), "5", true);
    }

    /***************************************************
     * 上拉加载更多
     */
    @Override
    public void onLoadMore() {
        // false means append, so the next page is added after the existing orders.
        presenter.getInvoiceList(UserManager.getInstance().getMemberId(), "5", false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate.
        EventBusUtil.unregister(activity);
    }
}
