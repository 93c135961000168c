/*
 * Shows a list of coupon categories and opens UserCouponListActivity for the tapped one. On create
 * it requests the device location through GDLocationUtil. The callback asks the presenter for the
 * menu list of that area code. getRouteListSuc then refills the shared routeList, drops one
 * category, and refreshes the adapter. The adapter wraps that same list instance, so routeList is
 * cleared and refilled in place rather than replaced.
 */
package com.tt.travel_and.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.tt.travel_and.R;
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

public class MyCouponActivity extends BaseActivity<MyOrderView, MyOrderPresenterImpl>
		implements MyOrderView {

	@BindView(R.id.rv_my_order)
	RecyclerView mRvMyOrder;

	MyOrderRouteAdapter routeAdapter;
	/**
	 * The adapter keeps this exact list object; assigning a new list here would leave the adapter
	 * showing the old one.
	 */
	private List<RouteBean> routeList = new ArrayList<>();
	private Intent intent;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_my_order;
	}

	@Override
	protected void initView() {
		setPresenter(new MyOrderPresenterImpl());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleText2(getString(R.string.user_my_coupon_title));
		initBackButton();
		// getRouteListSuc uses routeAdapter, which setupRecyclerView creates, so the adapter must
		// exist by the time a location result leads to a list result.
		initThrowLayout();
		setupRecyclerView();
	}

	private void initThrowLayout() {
		GDLocationUtil.getLocation(new GDLocationUtil.MyLocationListener() {
			@Override
			public void result(AMapLocation aMapLocation) {
				// Sends the location's area code, with "1" as the second argument, to fetch the
				// menu entries.
				presenter.getRouteList(aMapLocation.getAdCode(), "1");
			}
		});

	}

	private void setupRecyclerView() {
		routeAdapter = new MyOrderRouteAdapter(activity, R.layout.item_type,
				routeList);
		LinearLayoutManager manager1 = new LinearLayoutManager(activity);
		mRvMyOrder.setLayoutManager(manager1);
		mRvMyOrder.setAdapter(routeAdapter);
		routeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

				intent = new Intent(activity,UserCouponListActivity.class);
				// The tapped entry's menu value string becomes the integer couponCallType extra;
				// for example, "7" passes 7. A value that is not a plain integer makes
				// Integer.parseInt throw NumberFormatException.
				intent.putExtra("couponCallType", Integer.parseInt(routeList.get(position).getMenu_value()));
				startActivity(intent);

			}

			@Override
			public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
				return false;
			}
		});
	}

	@Override
	public void getRouteListSuc(List<RouteBean> routeBeen) {
		routeList.clear();
		routeList.addAll(routeBeen);
		// drop the first entry whose menu value is "6"
		for (int i=0;i<routeList.size();i++){
			if (StringUtil.equals(routeList.get(i).getMenu_value(), "6")){
				routeList.remove(i);
				// The break stops after one removal. This also keeps the loop from skipping the
				// element that shifts into index i, so any later "6" entries stay in the list.
				break;
			}
		}
		routeAdapter.notifyDataSetChanged();

	}
}
