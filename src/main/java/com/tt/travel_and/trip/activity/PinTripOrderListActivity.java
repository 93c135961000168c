/*
 * Lists the signed-in member's shared-ride orders with pull-to-refresh and load-more, and opens
 * the right screen for a tapped order. Every reload calls presenter.getOrderList with the fixed
 * status filter and the current member id. Passing true means start from the first page and false
 * means the next page, and onGetOrderListSuc replaces or appends orderList to match. Event bus
 * messages for a new order or a cancel or refund trigger a first-page reload. The presenter view
 * callbacks onLoadFinished, onLoadAll and onReload drive the refresh and load-more indicators.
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
import com.tt.travel_and.base.utils.EventBusUtil;
import com.tt.travel_and.base.widget.XRecyclerBlackView;
import com.tt.travel_and.common.adapter.recyclerview.MultiItemTypeAdapter;
import com.tt.travel_and.common.mvp.activity.BaseActivity;
import com.tt.travel_and.common.utils.StringUtil;
import com.tt.travel_and.route.activity.RouteProcessPinTrainActivity;
import com.tt.travel_and.route.activity.RouteTripPinConfirmPayActivity;
import com.tt.travel_and.route.bean.PinFtTripOrderBean;
import com.tt.travel_and.route.bean.PinOrderBean;
import com.tt.travel_and.trip.adapter.PinTripOrderListAdapter;
import com.tt.travel_and.trip.bean.PinNeedRefreshBean;
import com.tt.travel_and.trip.presenter.impl.PinTripOrderListPresenterImpl;
import com.tt.travel_and.trip.view.PinTripOrderListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PinTripOrderListActivity extends BaseActivity<PinTripOrderListView, PinTripOrderListPresenterImpl> implements XRecyclerBlackView.LoadingListener, PinTripOrderListView {

    @BindView(R.id.xrv_pin_order_list)
    XRecyclerBlackView mXrvPinOrderList;

    private PinTripOrderListAdapter listAdapter;

    /**
     * Shared with the adapter by reference; onGetOrderListSuc is the only place that changes it.
     */
    private List<PinFtTripOrderBean> orderList = new ArrayList<>();
    /**
     * Set once in initOrderQuery and reused by every reload, so refresh and paging always use the
     * same filter.
     */
    private String orderStatuses;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_pin_order_list;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText2(getString(R.string.pin_order_list_title));
        initBackButton();
        //初始化查询条件
        initOrderQuery();
        //初始化列表
        initRecyclerView();
        //注册广播
        EventBusUtil.register(activity);
    }

    @Override
    protected void initView() {
        setPresenter(new PinTripOrderListPresenterImpl());
    }

    /**
     * 下订单更新订单列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPinOrder(PinOrderBean b) {
        //刷新订单列表
        presenter.getOrderList(orderStatuses, UserManager.getInstance().getMemberId(), true);
    }


    /**
     * 初始化查询条件
     */
    private void initOrderQuery() {
        // The status codes go to the presenter as one comma-separated string, unchanged; the first
        // load passes true so it starts from the first page.
        orderStatuses = "10,20,25,30,40,80";
        presenter.getOrderList(orderStatuses, UserManager.getInstance().getMemberId(), true);
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        listAdapter = new PinTripOrderListAdapter(activity, R.layout.item_pin_trip_order_list, orderList);
        mXrvPinOrderList.setLayoutManager(new LinearLayoutManager(activity));
        mXrvPinOrderList.setAdapter(listAdapter);

        mXrvPinOrderList.setPullRefreshEnabled(true);
        mXrvPinOrderList.setLoadingMoreEnabled(true);
        mXrvPinOrderList.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        // The style value 22 is passed as-is to both the refresh header and the load-more footer.
        mXrvPinOrderList.setRefreshProgressStyle(22);
        mXrvPinOrderList.setLoadingMoreProgressStyle(22);
        // Pulling down calls onRefresh and scrolling to the end calls onLoadMore on this activity.
        mXrvPinOrderList.setLoadingListener(this);

        listAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Position 0 is the list's header row, so orders start at 1. Example: tapping
                // position 3 opens orderList[2].
                PinFtTripOrderBean order = orderList.get(position - 1);
                // Company members always open the company order list with this order's piece
                // orders, whatever the status; return skips the personal routing below.
                if (StringUtil.equals(UserManager.getInstance().getCurrentLoginUser().getIsCompany(), "1")) {
                    //已登录，且为商务会员
                    Intent intent = new Intent(activity, PinTripCompanyOrderListActivity.class);
                    intent.putExtra("pinCompanyOrderList", (Serializable) order.getFtPieceOrderlists());
                    startActivity(intent);
                    return;
                }
                //已登录，个人页面
                if (StringUtil.equals(order.getFtOrderStatus(), "10")) {
                    //确认支付 传递订单数据
                    Intent intent = new Intent(activity, RouteTripPinConfirmPayActivity.class);
                    // Status "10" passes the whole order bean to the payment confirmation screen.
                    intent.putExtra("routePinFtTripOrder", order);
                    startActivity(intent);
                } else if (StringUtil.equals(order.getFtOrderStatus(), "20", "25")) {
                    //传递拼车id查询详情
                    Intent intent = new Intent(activity, RouteProcessPinTrainActivity.class);
                    // Both remaining branches open the same detail screen with only the piece id.
                    intent.putExtra("routePinTripOrderId", order.getFtPieceId());
                    startActivity(intent);
                } else {
                    //其他
                    //查询拼车详情
                    Intent intent = new Intent(activity, RouteProcessPinTrainActivity.class);
                    intent.putExtra("routePinTripOrderId", order.getFtPieceId());
                    startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * 拼车退款取消，刷新订单列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPinRefresh(PinNeedRefreshBean b) {
        // Posted by the cancel screen after a cancel or refund; reloads from the first page.
        presenter.getOrderList(orderStatuses, UserManager.getInstance().getMemberId(), true);
    }

    @Override
    public void onReload() {
        // Turns paging back on after onLoadAll disabled it.
        mXrvPinOrderList.setLoadingMoreEnabled(true);
    }

    @Override
    public void onLoadFinished() {
        // Ends both indicators, because either a refresh or a page load may be running.
        mXrvPinOrderList.refreshComplete();
        mXrvPinOrderList.loadMoreComplete();
    }

    @Override
    public void onLoadAll() {
        // No more pages: disabling load-more stops further onLoadMore calls.
        mXrvPinOrderList.setLoadingMoreEnabled(false);
    }

    @Override
    public void onRefresh() {
        presenter.getOrderList(orderStatuses, UserManager.getInstance().getMemberId(), true);
    }

    @Override
    public void onLoadMore() {
        presenter.getOrderList(orderStatuses, UserManager.getInstance().getMemberId(), false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so a destroyed screen gets no more events.
        EventBusUtil.unregister(activity);//取消注册
    }

    @Override
    public void onGetOrderListSuc(List<PinFtTripOrderBean> orderbeans, boolean isRefresh) {
        // true drops old rows before adding; false appends. Example: 10 rows plus a 10-row page
        // gives 20, while a refresh returning 10 gives 10.
        if (isRefresh) {
            orderList.clear();
        }
        orderList.addAll(orderbeans);
        listAdapter.notifyDataSetChanged();
    }
}
