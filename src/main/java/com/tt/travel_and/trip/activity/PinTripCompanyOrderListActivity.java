/*
 * Shows a company user's carpool trip records. The records are taken from the intent rather than
 * loaded, and the list has both refresh and load-more turned off. When the charter flag read from
 * the intent equals 1, a title-bar button opens PinTripOrderCancelActivity and passes on the flag
 * and the chartered piece ids. The activity is subscribed to the event bus from onCreate to
 * onDestroy, and any PinNeedRefreshBean event closes it.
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
import com.tt.travel_and.base.utils.EventBusUtil;
import com.tt.travel_and.base.widget.XRecyclerView;
import com.tt.travel_and.common.activity.RootActivity;
import com.tt.travel_and.common.adapter.recyclerview.MultiItemTypeAdapter;
import com.tt.travel_and.route.bean.PinFtTripOrderBean;
import com.tt.travel_and.trip.adapter.PinTripCompanyOrderListAdapter;
import com.tt.travel_and.trip.bean.PinNeedRefreshBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 企业用户拼车订单记录列表
 *
 */

public class PinTripCompanyOrderListActivity extends RootActivity {


    /**
     * 订单记录列表
     */
    @BindView(R.id.xrv_pin_company_order_list)
    XRecyclerView mXrvPinCompanyOrderList;


    /**
     * 列表适配器
     */
    private PinTripCompanyOrderListAdapter adapter;

    /**
     * 包车状态，1为已包车
     */
    private int chartedFlag;
    /**
     * 包车订单集合
     */
    private List<String> charedPieceIds;

    /**
     * 订单集合
     */
    private List<PinFtTripOrderBean> orderList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the views are set up, and unregistered in onDestroy.
        EventBusUtil.register(activity);
        setTitleText2(getString(R.string.order_trip_record));
        initBackButton();

        // Must run before setupRecyclerView, because the adapter and the charter button are built
        // from the fields read here.
        initThrowLayout();

        setupRecyclerView();
    }


    /**
     * 获取上层传递过来的值
     */
    private void initThrowLayout() {

        // The flag defaults to 0, so the cancel-charter button appears only when the caller passes
        // 1 explicitly.
        chartedFlag = getIntent().getIntExtra("pinCompanyOrderIsChared", 0);
        charedPieceIds = (List<String>) getIntent().getSerializableExtra("pinCompanyOrderCharedPieceIds");
        // Replaces the initial empty list with the list from the intent; this object is what the
        // adapter is given.
        orderList = (List<PinFtTripOrderBean>) getIntent().getSerializableExtra("pinCompanyOrderList");
    }

    /**
     * 初始化企业约车订单记录列表
     */
    private void setupRecyclerView() {

        // chartedFlag is also passed to the adapter, next to the order list.
        adapter = new PinTripCompanyOrderListAdapter(activity, R.layout.item_route_pin_company_order_list, orderList, chartedFlag);
        mXrvPinCompanyOrderList.setLayoutManager(new LinearLayoutManager(activity));
        mXrvPinCompanyOrderList.setAdapter(adapter);
        // With refresh and load-more both off, no loading listener is set, which fits a list whose
        // data comes only from the intent.
        mXrvPinCompanyOrderList.setPullRefreshEnabled(false);
        mXrvPinCompanyOrderList.setLoadingMoreEnabled(false);
        mXrvPinCompanyOrderList.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        mXrvPinCompanyOrderList.setRefreshProgressStyle(22);
        mXrvPinCompanyOrderList.setLoadingMoreProgressStyle(22);

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            // Tapping a record has no effect.
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {


            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        // 如果当前约车包车状态为1，则开启取消包车的按钮
        if (1 == chartedFlag) {

            // The extras are passed on under the same keys this screen read them from.
            setRightButton(getString(R.string.order_trip_cancel_charter), new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(activity, PinTripOrderCancelActivity.class);
                    intent.putExtra("pinCompanyOrderIsChared", chartedFlag);
                    // charedPieceIds is declared as a List, so this cast picks the Serializable
                    // overload of putExtra.
                    intent.putExtra("pinCompanyOrderCharedPieceIds", (Serializable) charedPieceIds);
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unregistering here ends the subscription that was opened in onCreate.
        EventBusUtil.unregister(activity);
    }

    /**
     * 根据EventBus关闭界面
     *
     * @param needRefreshBean 是否需要刷新的bean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPinRefresh(PinNeedRefreshBean needRefreshBean) {
        // 收到刷新事件后关闭界面

        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pin_company_order_list;
    }
}
