/*
 * Shows the user's order categories as a list and opens the matching order list when one is
 * tapped. onCreate asks GDLocationUtil for a location, and its callback has the presenter fetch
 * categories for that location's adCode. The presenter answers through getRouteListSuc, which
 * refills the shared routeList in place so the adapter built over the same list in
 * setupRecyclerView shows the new rows. Tapping menu value "7" opens one of two pin-trip order
 * screens, chosen by the current user's isCompany flag, and "3" the carpool order list. Any other
 * value opens OrderListActivity with that value passed as "driverType".
 */
package com.tt.travel_and.trip.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.tt.travel_and.R;
import com.tt.travel_and.base.manager.UserManager;
import com.tt.travel_and.base.utils.GDLocationUtil;
import com.tt.travel_and.common.adapter.recyclerview.MultiItemTypeAdapter;
import com.tt.travel_and.common.mvp.activity.BaseActivity;
import com.tt.travel_and.common.utils.StringUtil;
import com.tt.travel_and.route.bean.RouteBean;
import com.tt.travel_and.trip.adapter.MyOrderRouteAdapter;
import com.tt.travel_and.trip.presenter.impl.MyOrderPresenterImpl;
import com.tt.travel_and.trip.view.MyOrderView;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends BaseActivity<MyOrderView, MyOrderPresenterImpl> implements MyOrderView {

    @BindView(R.id.rv_my_order)
    RecyclerView mRvMyOrder;
    /**
     * Shared by reference with routeAdapter and never reassigned, only cleared and refilled, so
     * the adapter always shows this exact list.
     */
    private List<RouteBean> routeList;
    private Intent intent;
    MyOrderRouteAdapter routeAdapter;

    public MyOrderActivity() {
        // Created in the constructor, before onCreate, so the list exists before either the
        // adapter or the location callback uses it.
        routeList = new ArrayList<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText2(getString(R.string.my_order_title));
        initBackButton();
        // The fetch starts before setupRecyclerView builds routeAdapter, and getRouteListSuc calls
        // routeAdapter, so the reply must arrive after onCreate returns.
        loadRouteList();
        setupRecyclerView();
    }

    @Override
    protected void initView() {
        setPresenter(new MyOrderPresenterImpl());
    }

    private void loadRouteList() {
        GDLocationUtil.getLocation(new GDLocationUtil.MyLocationListener() {
            @Override
            public void result(AMapLocation aMapLocation) {
                // Only the location's adCode is sent, and the second argument is always "1".
                presenter.getRouteList(aMapLocation.getAdCode(), "1");
            }
        });
    }

    private void setupRecyclerView() {
        routeAdapter = new MyOrderRouteAdapter(activity, R.layout.item_type, routeList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        mRvMyOrder.setLayoutManager(layoutManager);
        mRvMyOrder.setAdapter(routeAdapter);
        routeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Only menu value "7" is split by account type: isCompany equal to "1" picks the
                // company screen, and every other value picks the personal one.
                if (StringUtil.equals(routeList.get(position).getMenu_value(), "7")) {
                    if (!StringUtil.equals(UserManager.getInstance().getCurrentLoginUser().getIsCompany(), "1")) {
                        intent = new Intent(activity, PinTripOrderListActivity.class);  //顺风车个人
                    } else {
                        intent = new Intent(activity, PinTripOrderListCompanyActivity.class);  //顺风车企业
                    }
                } else if (StringUtil.equals(routeList.get(position).getMenu_value(), "3")) {
                    intent = new Intent(activity, PinOrderListActivity.class);  //站点拼车
                } else {
                    intent = new Intent(activity, OrderListActivity.class);
                    // OrderListActivity reads this extra both to pick its title and to filter its
                    // order query.
                    intent.putExtra("driverType", routeList.get(position).getMenu_value());
                }
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

    }

    @Override
    public void getRouteListSuc(List<RouteBean> routeBeans) {
        routeList.clear();
        // Refilled in place rather than replaced, because the adapter holds a reference to this
        // list.
        routeList.addAll(routeBeans);
        // Removes only the first entry whose menu value is "6", then stops, which also avoids
        // skipping items after the remove shifts indices; for example, values [1, 6, 7] become [1,
        // 7].
        for (int i = 0; i < routeList.size(); i++) {
            if (StringUtil.equals(routeList.get(i).getMenu_value(), "6")) {
                routeList.remove(i);
                break;
            }
        }
        routeAdapter.notifyDataSetChanged();
    }
}
