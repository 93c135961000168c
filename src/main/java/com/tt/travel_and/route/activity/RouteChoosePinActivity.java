/*
 * Lists the shared trips passed in by the caller and lets the rider pick exactly one. It then asks
 * the presenter to book a seat on that trip. The trip list and the request object arrive as intent
 * extras and feed the adapter. The click handler writes the chosen trip id into that same request
 * object before handing it to the presenter. A successful booking returns through getPinPieceSuc,
 * which repacks the returned order for the pay screen and closes this one. EventBus is registered
 * in onCreate and unregistered in onDestroy, so a posted trip-order event can also close the
 * screen.
 */
package com.tt.travel_and.route.activity;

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
import com.tt.travel_and.common.adapter.recyclerview.MultiItemTypeAdapter;
import com.tt.travel_and.common.mvp.activity.BaseActivity;
import com.tt.travel_and.route.adapter.RouteChoosePinAdapter;
import com.tt.travel_and.route.bean.PinFtTripOrderBean;
import com.tt.travel_and.route.bean.PinRequestBean;
import com.tt.travel_and.route.bean.PinTripBean;
import com.tt.travel_and.route.bean.PinTripOrderBean;
import com.tt.travel_and.route.presenter.impl.RouteChoosePinPresenterImpl;
import com.tt.travel_and.route.view.RouteChoosePinView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RouteChoosePinActivity extends BaseActivity<RouteChoosePinView,RouteChoosePinPresenterImpl>
        implements XRecyclerView.LoadingListener,RouteChoosePinView
{
    @BindView(R.id.xrv_route_choose_pin) XRecyclerView mXrvRouteChoosePin;

    /**
     * Read from the intent and shared by the adapter and the click handler, so the checked flags
     * set on its items are what the rows draw.
     */
    private List<PinTripBean> tripList;
    /**
     * Shared with the adapter; its trip id is overwritten on every tap before it is sent to the
     * presenter.
     */
    private PinRequestBean pinRequest;

    private RouteChoosePinAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setTitleText2(getString(R.string.route_pin_title));
        initBackButton();

        // initData must run before initView2, because the adapter is built from tripList and
        // pinRequest.
        initData();
        initView2();

        EventBusUtil.register(activity);
    }

    @Override
    protected void initView()
    {
        // Only installs the presenter; list setup is in initView2, which onCreate calls after the
        // extras are read.
        setPresenter(new RouteChoosePinPresenterImpl());
    }

    private void initData()
    {
        // Both extras are preconditions: without "routePinTripList" the tap handler fails on
        // tripList.size(), and without "routePinTrip" it fails when it sets the trip id.
        tripList = (List<PinTripBean>)getIntent().getSerializableExtra("routePinTripList");
        pinRequest = getIntent().getParcelableExtra("routePinTrip");
    }

    private void initView2()
    {
        adapter = new RouteChoosePinAdapter(activity,R.layout.item_route_choose_pin,tripList,pinRequest);
        mXrvRouteChoosePin.setLayoutManager(new LinearLayoutManager(activity));
        mXrvRouteChoosePin.setAdapter(adapter);
        // Pull-to-refresh and load-more are both turned off, which is why onRefresh and onLoadMore
        // below do nothing.
        mXrvRouteChoosePin.setPullRefreshEnabled(false);
        mXrvRouteChoosePin.setLoadingMoreEnabled(false);
        mXrvRouteChoosePin.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        mXrvRouteChoosePin.setRefreshProgressStyle(22);
        mXrvRouteChoosePin.setLoadingMoreProgressStyle(22);
        mXrvRouteChoosePin.setLoadingListener(this);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position)
            {
                // Clears every check mark first so only the tapped trip stays checked, giving
                // single selection.
                for(int i=0;i<tripList.size();i++)
                    tripList.get(i).setChecked(false);
                // Click positions are one ahead of list indices: a tap reported at position 3
                // selects tripList.get(2), so position 0 never maps to a trip.
                PinTripBean trip = tripList.get(position-1);
                trip.setChecked(true);
                adapter.notifyDataSetChanged();
                pinRequest.setTripId(trip.getId());
                // The request now carries the chosen trip id; the reply arrives later in
                // getPinPieceSuc.
                presenter.getPinPiece(pinRequest);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) { return false; }
        });
    }

    /**
     * Any PinTripOrderBean posted on the bus closes this screen, delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPinTripCancel(PinTripOrderBean ftBean)
    {
        finish();
    }

    @Override
    public void getPinPieceSuc(PinTripOrderBean order)
    {
        Intent intent = new Intent(activity,RouteProcessPinPayActivity.class);
        PinFtTripOrderBean ftOrder = new PinFtTripOrderBean();
        ftOrder.setFtOrderAmount(order.getOrderAmount());
        ftOrder.setFtTripId(order.getTripId());
        ftOrder.setFtDriverId(order.getDriverId());
        ftOrder.setFtMemberNum(order.getMemberNum()+"");
        ftOrder.setFtLuggageNum(order.getLuggageNum()+"");
        ftOrder.setFtReSitesOfLine(order.getSiteIdList());
        ftOrder.setFtPieceId(order.getId());
        ftOrder.setFtGetOnType(order.getGetOnType());
        ftOrder.setFtLatestTime(order.getLatestTime());
        ftOrder.setFtEarliestTime(order.getEarliestTime());
        ftOrder.setFtGetOffType(order.getGetOffType());
        ftOrder.setFtGetOnLocationFtSiteId(order.getGetOnLocationFtSiteId());
        ftOrder.setFtGetOffLocationFtSiteId(order.getGetOffLocationFtSiteId());
        ftOrder.setFtMemberStartPointLat(order.getMemberStartPointLat()+"");
        ftOrder.setFtMemberStartPointLon(order.getMemberStartPointLon()+"");
        ftOrder.setFtMemberStartPointName(order.getMemberStartPointName());
        ftOrder.setFtMemberEndPointLat(order.getMemberEndPointLat()+"");
        ftOrder.setFtMemberEndPointLon(order.getMemberEndPointLon()+"");
        ftOrder.setFtMemberEndPointName(order.getMemberEndPointName());
        ftOrder.setIsWalkNavigation(order.getIsWalkNavigation());
        intent.putExtra("routePinFtTripOrder",ftOrder);
        // The flag is always passed as true; this screen then finishes, so pressing back on the
        // pay screen does not return to the trip list.
        intent.putExtra("routePinFtIsNeedBackHome",true);
        startActivity(intent);
        finish();
    }

    @Override protected void onDestroy()
    {
        super.onDestroy();
        // Pairs with the register in onCreate so the bus stops holding this finished activity.
        EventBusUtil.unregister(activity);
    }
    @Override public void onRefresh() {}
    @Override public void onLoadMore() {}
    @Override protected int getLayoutId() {return R.layout.activity_route_choose_pin;}
}
