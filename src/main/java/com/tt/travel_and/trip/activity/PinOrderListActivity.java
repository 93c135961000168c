/*
 * Shows the member's carpool orders in a list with pull-to-refresh and load-more, and opens a
 * different screen depending on each order's status. Every load goes through presenter.getPinOrder
 * with the same status list and a clear flag. The flag is true for the first load, for pull-down
 * refresh and for event-bus reloads, and false for load-more. getPinOrderSuc either replaces or
 * extends orderList depending on that flag. The presenter controls the list's indicators through
 * onLoadFinished, onLoadAll and onReload. The activity is subscribed to the event bus from
 * onCreate to onDestroy, and any posted PinOrderBean, such as the one from the cancel screen,
 * triggers a full reload.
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
import com.tt.travel_and.route.activity.RoutePinPayActivity;
import com.tt.travel_and.route.activity.RoutePinTicketCodeActivity;
import com.tt.travel_and.route.activity.RoutePinTrainActivity;
import com.tt.travel_and.route.bean.PinOrderBean;
import com.tt.travel_and.trip.adapter.PinOrderListAdapter;
import com.tt.travel_and.trip.presenter.impl.PinOrderListPresenterImpl;
import com.tt.travel_and.trip.view.PinOrderListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 拼车订单列表
 *
 */

public class PinOrderListActivity extends BaseActivity<PinOrderListView, PinOrderListPresenterImpl> implements
        PinOrderListView, XRecyclerView.LoadingListener {


    /**
     * 拼车订单列表组件
     */
    @BindView(R.id.xrv_pin_order_list)
    XRecyclerView mXrvPinOrderList;


    /**
     * 订单列表
     */
    private List<PinOrderBean> orderList = new ArrayList<>();


    /**
     * 拼车订单列表适配器
     */
    private PinOrderListAdapter adapter;


    /**
     * 要查询的订单状态，用于查询订单列表的参数
     */
    private ArrayList<String> pieceIds;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleText2(getString(R.string.pin_order_list_title));
        initBackButton();
        // initPieceIds already sends the first request, while getPinOrderSuc notifies the adapter
        // that setupRecyclerView creates on the next line.
        initPieceIds();
        setupRecyclerView();
        // This registration is paired with the unregister call in onDestroy, so events arrive only
        // while the activity is alive.
        EventBusUtil.register(activity);
    }

    /**
     * 根据EventBus进行刷新数据
     *
     * @param pinOrderBean 拼车订单
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPinOrder(PinOrderBean pinOrderBean) {
        // 根据EventBus进行刷新数据

        presenter.getPinOrder(UserManager.getInstance().getMemberId(), pieceIds, true);
    }

    /**
     * 初始化要查询的订单状态，并请求订单列表
     */
    private void initPieceIds() {

        // These three values are the same status codes that the click handler below switches on.
        pieceIds = new ArrayList<>();
        pieceIds.add("1000");
        pieceIds.add("2000");
        pieceIds.add("3000");

        // The clear flag is true, so the result replaces the list instead of being added to it.
        presenter.getPinOrder(UserManager.getInstance().getMemberId(), pieceIds, true);
    }


    /**
     * 初始化列表
     */
    private void setupRecyclerView() {

        // The adapter shares orderList, so getPinOrderSuc only has to change the list and notify
        // the adapter.
        adapter = new PinOrderListAdapter(activity, R.layout.item_pin_order_list, orderList);
        mXrvPinOrderList.setLayoutManager(new LinearLayoutManager(activity));
        mXrvPinOrderList.setAdapter(adapter);
        mXrvPinOrderList.setPullRefreshEnabled(true);
        mXrvPinOrderList.setLoadingMoreEnabled(true);
        mXrvPinOrderList.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        mXrvPinOrderList.setRefreshProgressStyle(22);
        mXrvPinOrderList.setLoadingMoreProgressStyle(22);
        // The activity itself receives onRefresh and onLoadMore from the list.
        mXrvPinOrderList.setLoadingListener(this);

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // 根据不同状态的订单进行不同的跳转，1000跳转支付界面，2000跳转凭票码界面，3000跳转行程界面

                // 列表带有刷新头，位置需减一
                PinOrderBean pinOrderBean = orderList.get(position - 1);

                // 判断订单状态
                int status = pinOrderBean.getOrderStatus();

                // A status other than the three cases does nothing. Every target screen receives
                // the order under the "routePinOrder" key, the same key PinOrderCancelActivity
                // reads. For example, tapping adapter position 3 reads orderList index 2, and if
                // its status is 2000 the ticket code screen opens.
                switch (status) {

                    case 1000:// 跳转支付界面
                        Intent payIntent = new Intent(activity, RoutePinPayActivity.class);
                        payIntent.putExtra("routePinOrder", pinOrderBean);
                        startActivity(payIntent);
                        break;
                    case 2000:// 跳转凭票码界面
                        Intent codeIntent = new Intent(activity, RoutePinTicketCodeActivity.class);
                        codeIntent.putExtra("routePinOrder", pinOrderBean);
                        startActivity(codeIntent);
                        break;
                    case 3000:// 跳转行程界面
                        Intent tripIntent = new Intent(activity, RoutePinTrainActivity.class);
                        tripIntent.putExtra("routePinOrder", pinOrderBean);
                        startActivity(tripIntent);
                        break;
                }

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

    }

    @Override
    protected void initView() {

        setPresenter(new PinOrderListPresenterImpl());
    }

    @Override
    public void getPinOrderSuc(List<PinOrderBean> pinOrderBeanList, boolean isClear) {
        // 获取拼车订单成功


        if (isClear) {

            // When isClear is false, the new page is added after the existing rows; for example,
            // 10 shown rows plus a page of 10 gives 20 rows.
            orderList.clear();
        }

        orderList.addAll(pinOrderBeanList);
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onReload() {

        // Turns load-more back on after onLoadAll has turned it off.
        mXrvPinOrderList.setLoadingMoreEnabled(true);
    }

    @Override
    public void onLoadFinished() {

        // Both indicators are stopped, whichever of them started the request.
        mXrvPinOrderList.refreshComplete();
        mXrvPinOrderList.loadMoreComplete();
    }

    @Override
    public void onLoadAll() {

        // Load-more stays off until onReload turns it back on.
        mXrvPinOrderList.setLoadingMoreEnabled(false);
    }

    @Override
    public void onRefresh() {
        // 下拉刷新

        presenter.getPinOrder(UserManager.getInstance().getMemberId(), pieceIds, true);
    }

    /**
     * Passes false so the returned page is added below the current rows.
     */
    @Override
    public void onLoadMore() {
        // 加载更多

        presenter.getPinOrder(UserManager.getInstance().getMemberId(), pieceIds, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unregistering stops event-bus reloads once the activity has been destroyed.
        EventBusUtil.unregister(activity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pin_order_list;
    }
}
