/*
 * Company variant of the shared-ride order list. It loads through presenter.getCompanyOrderList
 * and uses XRecyclerView, but refreshes, pages and reacts to events the same way as the personal
 * list. For company members a tapped order opens the company order list with its piece orders.
 * When the order is chartered it also passes the chartered flag and every piece id, under the keys
 * PinTripOrderCancelActivity reads to pick its chartered cancel path. Other users are routed by
 * order status to payment confirmation or trip details.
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
import com.tt.travel_and.base.widget.XRecyclerView;
import com.tt.travel_and.common.adapter.recyclerview.MultiItemTypeAdapter;
import com.tt.travel_and.common.mvp.activity.BaseActivity;
import com.tt.travel_and.common.utils.StringUtil;
import com.tt.travel_and.route.activity.RouteProcessPinTrainActivity;
import com.tt.travel_and.route.activity.RouteTripPinConfirmPayActivity;
import com.tt.travel_and.route.bean.PinFtTripOrderBean;
import com.tt.travel_and.route.bean.PinOrderBean;
import com.tt.travel_and.trip.adapter.PinTripOrderListCompanyAdapter;
import com.tt.travel_and.trip.bean.PinNeedRefreshBean;
import com.tt.travel_and.trip.presenter.impl.PinTripOrderListPresenterImpl;
import com.tt.travel_and.trip.view.PinTripOrderListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PinTripOrderListCompanyActivity extends BaseActivity<PinTripOrderListView, PinTripOrderListPresenterImpl> implements XRecyclerView.LoadingListener, PinTripOrderListView {

    @BindView(R.id.xrv_pin_order_list)
    XRecyclerView mXrvPinOrderList;

    private PinTripOrderListCompanyAdapter listAdapter;

    /**
     * Shared with the adapter by reference; only onGetOrderListSuc changes it.
     */
    private List<PinFtTripOrderBean> orderList = new ArrayList<>();
    /**
     * Set once in initOrderQuery and reused by every refresh and page load.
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
        //初始化查询参数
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
        presenter.getCompanyOrderList(orderStatuses, UserManager.getInstance().getMemberId(), true);
    }

    /**
     * 初始化查询参数
     */
    private void initOrderQuery() {
        // The status string is passed to the presenter unchanged; true loads from the first page.
        orderStatuses = "10,20,25,30,40,80";//状态
        presenter.getCompanyOrderList(orderStatuses, UserManager.getInstance().getMemberId(), true);
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        listAdapter = new PinTripOrderListCompanyAdapter(activity, R.layout.item_pin_trip_order_list, orderList);
        mXrvPinOrderList.setLayoutManager(new LinearLayoutManager(activity));
        mXrvPinOrderList.setAdapter(listAdapter);

        mXrvPinOrderList.setPullRefreshEnabled(true);
        mXrvPinOrderList.setLoadingMoreEnabled(true);
        mXrvPinOrderList.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        // The style value 22 is used as-is for both the header and the footer.
        mXrvPinOrderList.setRefreshProgressStyle(22);
        mXrvPinOrderList.setLoadingMoreProgressStyle(22);
        // Pulling down calls onRefresh here and reaching the end calls onLoadMore.
        mXrvPinOrderList.setLoadingListener(this);

        listAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                PinFtTripOrderBean order = orderList.get(position - 1);//列表+1排除头部
                // Company members always take this branch whatever the status, and return skips
                // the personal routing.
                if (StringUtil.equals(UserManager.getInstance().getCurrentLoginUser().getIsCompany(), "1")) {
                    //已登录，且为商务会员
                    Intent intent = new Intent(activity, PinTripCompanyOrderListActivity.class);
                    intent.putExtra("pinCompanyOrderList", (Serializable) order.getFtPieceOrderlists());
                    //包车数据
                    if (1 == order.getFtIsChartered()) {
                        // Collects one piece id per piece order, in list order. Example: piece
                        // orders with ids A, B, C give [A, B, C]. These extras are added only when
                        // the flag is 1, so otherwise they are simply absent.
                        List<String> charteredPieceIds = new ArrayList<>();
                        for (int i = 0; i < order.getFtPieceOrderlists().size(); i++) {
                            charteredPieceIds.add(order.getFtPieceOrderlists().get(i).getFtPieceId());
                        }
                        // The cancel screen takes the chartered path only when this flag is 1;
                        // otherwise it falls back to a single order id.
                        intent.putExtra("pinCompanyOrderIsChared", order.getFtIsChartered());
                        // The cast holds because ArrayList is Serializable.
                        intent.putExtra("pinCompanyOrderCharedPieceIds", (Serializable) charteredPieceIds);
                    }
                    startActivity(intent);
                    return;
                }

                //已登录，个人页面
                if (StringUtil.equals(order.getFtOrderStatus(), "10")) {
                    //确认支付 传递订单数据
                    Intent intent = new Intent(activity, RouteTripPinConfirmPayActivity.class);
                    // Status "10" passes the whole order bean for payment confirmation.
                    intent.putExtra("routePinFtTripOrder", order);
                    startActivity(intent);
                } else if (StringUtil.equals(order.getFtOrderStatus(), "20", "25")) {
                    //传递拼车id查询详情
                    Intent intent = new Intent(activity, RouteProcessPinTrainActivity.class);
                    // "20", "25" and every other status open the same detail screen with only the
                    // piece id.
                    intent.putExtra("routePinTripOrderId", order.getFtPieceId());
                    startActivity(intent);
                } else {
                    //查询拼车详情
                    //传递拼车id查询详情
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
        // Posted by the cancel screen after a cancel or refund; reloads the company list from the
        // first page.
        presenter.getCompanyOrderList(orderStatuses, UserManager.getInstance().getMemberId(), true);
    }

    @Override
    public void onReload() {
        // Turns paging back on after onLoadAll disabled it.
        mXrvPinOrderList.setLoadingMoreEnabled(true);
    }

    @Override
    public void onLoadFinished() {
        // Ends both indicators, since either a refresh or a page load may be running.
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
        presenter.getCompanyOrderList(orderStatuses, UserManager.getInstance().getMemberId(), true);
    }

    @Override
    public void onLoadMore() {
        presenter.getCompanyOrderList(orderStatuses, UserManager.getInstance().getMemberId(), false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so a destroyed screen gets no more events.
        EventBusUtil.unregister(activity);//取消注册
    }

    @Override
    public void onGetOrderListSuc(List<PinFtTripOrderBean> orderbeans, boolean isRefresh) {
        // true replaces the rows and false appends the new page, matching the flag passed to
        // getCompanyOrderList.
        if (isRefresh) {
            orderList.clear();
        }
        orderList.addAll(orderbeans);
        listAdapter.notifyDataSetChanged();
    }
}
