/*
 * Shows a fare breakdown for one route, read from the "routeCost" intent extra. When the route's
 * driver type is "2", it only reveals the no-message panel. Otherwise it fills the mileage,
 * duration and empty-run rows with quantities and amounts, plus the overall cost text. The rules
 * button opens the billing rules screen.
 */
package com.tt.travel_and.route.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tt.travel_and.R;
import com.tt.travel_and.common.activity.RootActivity;
import com.tt.travel_and.common.utils.StringUtil;
import com.tt.travel_and.route.bean.RouteBean;
import com.tt.travel_and.user.activity.BillingRuleActivity;

public class RouteCostDetailActivity extends RootActivity
{
	@BindView(R.id.tv_route_cost_mile)          TextView mTvRouteCostMile;
	@BindView(R.id.tv_route_cost_mile_fee)      TextView mTvRouteCostMileFee;
	@BindView(R.id.tv_route_cost_duration)      TextView mTvRouteCostDuration;
	@BindView(R.id.tv_route_cost_duration_fee)  TextView mTvRouteCostDurationFee;
	@BindView(R.id.tv_route_cost_night) TextView mTvRouteCostNight;
	@BindView(R.id.tv_route_cost_night_fee)     TextView mTvRouteCostNightFee;
	@BindView(R.id.tv_route_cost_distance)      TextView mTvRouteCostDistance;
	@BindView(R.id.tv_route_cost_distance_fee)  TextView mTvRouteCostDistanceFee;
	@BindView(R.id.tv_route_cost_adverb)        TextView mTvRouteCostAdverb;
	@BindView(R.id.btn_route_cost_rule)         Button mBtnRouteCostRule;
	@BindView(R.id.rl_route_cost_distance)      RelativeLayout mRlRouteCostDistance;
	@BindView(R.id.v_route_cost_distance)       View mVRouteCostDistance;
	@BindView(R.id.ll_no_message)               LinearLayout mLlNoMessage;

	/**
	 * Set once in initThrowLayout before showCostDetail reads it; if the extra is missing, this
	 * stays null and showCostDetail fails on its first getter.
	 */
	private RouteBean routeBean;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setTitleText2(getString(R.string.route_cost_detail_title));
		initBackButton();

		initThrowLayout();

		// Must follow initThrowLayout, which loads routeBean.
		showCostDetail();
	}
	@Override protected int getLayoutId() {return R.layout.activity_route_cost_detail;}

	private void initThrowLayout()
	{
		Intent intent = getIntent();
		routeBean = (RouteBean)intent.getSerializableExtra("routeCost");
	}

	private void showCostDetail()
	{
		// Driver type "2" skips every fee row and only makes the no-message panel visible; any
		// other value takes the detail branch.
		if(StringUtil.equals(routeBean.getRouteDriverType(), "2"))
		{
			mLlNoMessage.setVisibility(View.VISIBLE);
		}
		else
		{
			// Each label is its caption plus the quantity and unit in parentheses, so a mileage of
			// 12 gives the caption, then "(12", the mile unit and ")".
			mTvRouteCostMile.setText(getString(R.string.route_cost_detail_mile_fee)+"("+
					routeBean.getRouteMile()+getString(R.string.common_mile)+")");
			mTvRouteCostDuration.setText(getString(R.string.route_cost_detail_duration_fee)+"("+
					routeBean.getRouteDuration()+getString(R.string.common_minute)+")");
			mTvRouteCostDistance.setText(getString(R.string.route_cost_detail_distance_fee)+"("+
					routeBean.getRouteDistance()+getString(R.string.common_mile)+")");
			// Fee rows append the currency unit string to the raw amount, so 8.5 shows as "8.5"
			// followed by that unit.
			mTvRouteCostMileFee.setText(routeBean.getRouteMileFee()+getString(R.string.common_cost_yuan));
			mTvRouteCostDurationFee.setText(routeBean.getRouteDurationFee()+getString(R.string.common_cost_yuan));
			mTvRouteCostDistanceFee.setText(routeBean.getRouteDistanceFee()+getString(R.string.common_cost_yuan));
			mTvRouteCostAdverb.setText(routeBean.getRouteCost());
			//没有空驶距离时，隐藏平台空驶说明
			if(routeBean.getRouteDistance() <= 0)
			{
				mRlRouteCostDistance.setVisibility(View.GONE);
				mVRouteCostDistance.setVisibility(View.GONE);
			}
		}
	}

	@OnClick(R.id.btn_route_cost_rule)
	public void clickRouteCostRule(View view)
	{
		// Opens BillingRuleActivity through the base class helper.
		goActivity(BillingRuleActivity.class);
	}
}
