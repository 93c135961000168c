/*
 * Shows one category's order history in a list with pull-to-refresh and load-more, and opens a
 * trip screen for a tapped order. onCreate reads driverType, maps it to a title and requests the
 * first page. Refresh, load-more and a RESULT_OK return from a trip screen all call getOrderList
 * with the same status list, member id and type; only the refresh flag differs. The presenter
 * replies through onGetOrderListSuc and through onReload, onLoadAll and onLoadFinished, which
 * switch load-more on or off and stop the spinners.
 */
package com.tt.travel_and.trip.activity;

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
import com.tt.travel_and.common.utils.StringUtil;
import com.tt.travel_and.route.activity.RouteFaceActivty;
import com.tt.travel_and.route.activity.RouteProcessFastTrainActivity;
import com.tt.travel_and.trip.adapter.OrderListAdapter;
import com.tt.travel_and.trip.bean.OrderBean;
import com.tt.travel_and.trip.presenter.impl.OrderListPresenterImpl;
import com.tt.travel_and.trip.view.OrderListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 历史订单列表
 */
public class OrderListActivity extends BaseActivity<OrderListView, OrderListPresenterImpl> implements XRecyclerBlackView.LoadingListener, OrderListView {
    @BindView(R.id.xrv_order_list)
    XRecyclerBlackView mXrvOrderList;
    /**
     * Shared by reference with orderAdapter; it is only cleared and appended to, never reassigned.
     */
    private List<OrderBean> orderList;
    private OrderListAdapter orderAdapter;
    private String driverType;
    /**
     * Marks trip screens started here, so onActivityResult reloads only for their results.
     */
    private final int requestCode = 0x1208;

    public OrderListActivity() {
        orderList = new ArrayList<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        driverType = getIntent().getStringExtra("driverType");
        String driverTypeName = "";
        // Only "1", "2", "4" and "5" get a title; any other value keeps the empty title.
        if (StringUtil.equals(driverType, "1")) {
            driverTypeName = getString(R.string.order_trip_type_fast);
        } else if (StringUtil.equals(driverType, "2")) {
            driverTypeName = getString(R.string.order_trip_type_taxi);
        } else if (StringUtil.equals(driverType, "4")) {
            driverTypeName = getString(R.string.order_trip_type_dian);
        } else if (StringUtil.equals(driverType, "5")) {
            driverTypeName = getString(R.string.order_trip_type_special);
        }
        setTitleText2(driverTypeName);
        initBackButton();
        loadOrderList();
        setupRecyclerView();
    }

    @Override
    protected void initView() {
        setPresenter(new OrderListPresenterImpl());
    }

    private void loadOrderList() {
        // The status string is sent unchanged and is the same in every call; true marks a refresh
        // that replaces the current rows.
        presenter.getOrderList("1,2,2.2,2.5,3,3.5,4,5,6,7", UserManager.getInstance().getMemberId(), driverType, true);
    }

    private void setupRecyclerView() {
        orderAdapter = new OrderListAdapter(activity, R.layout.item_order_list, orderList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        mXrvOrderList.setLayoutManager(layoutManager);
        mXrvOrderList.setAdapter(orderAdapter);
        mXrvOrderList.setPullRefreshEnabled(true);
        mXrvOrderList.setLoadingMoreEnabled(true);
        mXrvOrderList.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        mXrvOrderList.setRefreshProgressStyle(22);
        mXrvOrderList.setLoadingMoreProgressStyle(22);
        mXrvOrderList.setLoadingListener(this);
        orderAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Adapter positions are one past the list index, so every lookup uses position -
                // 1; for example, a tap at position 1 reads orderList.get(0). Order type "3" with
                // status "4" only shows a toast.
                if (StringUtil.equals(orderList.get(position - 1).getOrderType(), "3") && StringUtil.equals(orderList.get(position - 1).getOrderStatus(), "4")) {
                    toast(getString(R.string.order_substitute_pay_prompt));
                } else {
                    // Statuses "8", "9" and "10" only show a toast and open nothing.
                    if (StringUtil.equals(orderList.get(position - 1).getOrderStatus(), "8", "9", "10")) {
                        toast(getString(R.string.route_ordre_cancel));
                        return;
                    }
                    Intent intent = new Intent(activity, RouteProcessFastTrainActivity.class);
                    // Operation type "2" with status "1" opens RouteFaceActivty instead of the
                    // default trip screen.
                    if (StringUtil.equals(orderList.get(position - 1).getOperationType(), "2") && StringUtil.equals(orderList.get(position - 1).getOrderStatus(), "1")) {
                        intent = new Intent(activity, RouteFaceActivty.class);
                    }
                    // Passed under "routeOrder", the same key OrderCancelActivity reads; the cast
                    // requires OrderBean to be Serializable.
                    intent.putExtra("routeOrder", (Serializable) orderList.get(position - 1));
                    startActivityForResult(intent, requestCode);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Compares against the field, not the parameter of the same name, so other request codes
        // or a cancelled result leave the list unchanged.
        if (this.requestCode == requestCode && RESULT_OK == resultCode) {
            presenter.getOrderList("1,2,2.2,2.5,3,3.5,4,5,6,7", UserManager.getInstance().getMemberId(), driverType, true);
        }
    }

    @Override
    public void onReload() {
        // Called by the presenter to allow paging again, reversing onLoadAll.
        mXrvOrderList.setLoadingMoreEnabled(true);
    }

    @Override
    public void onLoadFinished() {
        // Stops both the refresh and the load-more indicators, whichever request just finished.
        mXrvOrderList.refreshComplete();
        mXrvOrderList.loadMoreComplete();
    }

    @Override
    public void onLoadAll() {
        mXrvOrderList.setLoadingMoreEnabled(false);
    }

    @Override
    public void onGetOrderListSuc(List<OrderBean> orders, boolean isRefresh) {
        // A refresh replaces the rows and a load-more appends; for example, a second page of 10
        // after 10 rows gives 20.
        if (isRefresh) {
            orderList.clear();
        }
        orderList.addAll(orders);
        orderAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        presenter.getOrderList("1,2,2.2,2.5,3,3.5,4,5,6,7", UserManager.getInstance().getMemberId(), driverType, true);
    }

    @Override
    public void onLoadMore() {
        // Passing false makes onGetOrderListSuc append the reply to the current rows.
        presenter.getOrderList("1,2,2.2,2.5,3,3.5,4,5,6,7", UserManager.getInstance().getMemberId(), driverType, false);
    }
}
