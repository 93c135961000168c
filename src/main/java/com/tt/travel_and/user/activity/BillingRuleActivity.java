/*
 * Shows the per-mile, per-minute, minimum, night, distance and long-trip fees for a ride type. The
 * order passed in the intent decides which rules are requested from the presenter. Without an
 * order, the device location is used instead. The presenter reports back through
 * getBillingRuleSuc, which fills the bound text views.
 */
package com.tt.travel_and.user.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.tt.travel_and.R;
import com.tt.travel_and.base.config.BaseVariable;
import com.tt.travel_and.base.utils.GDLocationUtil;
import com.tt.travel_and.common.mvp.activity.BaseActivity;
import com.tt.travel_and.common.utils.StringUtil;
import com.tt.travel_and.route.bean.PriceRuleBean;
import com.tt.travel_and.trip.bean.OrderBean;
import com.tt.travel_and.user.presenter.impl.BillingRulePresenterImpl;
import com.tt.travel_and.user.view.BillingRuleView;

public class BillingRuleActivity extends BaseActivity<BillingRuleView, BillingRulePresenterImpl> implements BillingRuleView {

    @BindView(R.id.tv_billing_rule_mile_fee)
    TextView tvBillingRuleMileFee;
    @BindView(R.id.tv_billing_rule_duration_fee)
    TextView tvBillingRuleDurationFee;
    @BindView(R.id.tv_billing_rule_minimum_fee)
    TextView tvBillingRuleMinimumFee;
    @BindView(R.id.tv_billing_rule_night_fee)
    TextView tvBillingRuleNightFee;
    @BindView(R.id.tv_billing_rule_distance_fee)
    TextView tvBillingRuleDistanceFee;
    @BindView(R.id.tv_billing_rule_long_mile)
    TextView tvBillingRuleLongMile;
    @BindView(R.id.ll_no_message)
    LinearLayout mLlNoMessage;

    /**
     * Holds the order read from the "routeOrder" extra. It is null when the screen is opened
     * without an order, for example from BillingRuleHomeActivity.
     */
    private OrderBean order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText2(getString(R.string.user_wallet_cost_title));
        initBackButton();
        // initThrowLayout calls presenter, so initView must already have set presenter by this
        // point.
        initThrowLayout();
    }

    @Override
    protected void initView() {
        setPresenter(new BillingRulePresenterImpl());
    }

    private void initThrowLayout(){
        // A missing extra leaves order null, which sends the code to the current-location branch
        // below.
        order= (OrderBean) getIntent().getSerializableExtra("routeOrder");
        if(order != null){
            // Driver types "1" and "3" request rules for the order's start point in the current
            // city. Any type other than "1", "2" or "3" leaves the screen unfilled.
            if(StringUtil.equals(order.getDriverType(),"1","3")){
                presenter.getBillingRule(BaseVariable.cityCode, order.getDriverType(), order.getStartLat(), order.getStartLon());
            }else if(StringUtil.equals(order.getDriverType(),"2")){
                mLlNoMessage.setVisibility(View.VISIBLE);
            }
        }else{
            // Without an order, use the fast-ride rules at the current location
            GDLocationUtil.getCurrentLocation(new GDLocationUtil.MyLocationListener() {
                @Override
                public void result(AMapLocation amapLocation) {
                    // The coordinates are passed as strings. A latitude of 39.1, for example,
                    // becomes "39.1".
                    presenter.getBillingRule(BaseVariable.cityCode,"1",""+amapLocation.getLatitude(),""+amapLocation.getLongitude());
                }
            });
        }
    }

    @Override
    public void getBillingRuleSuc(PriceRuleBean priceRuleBean) {

        // Each fee is the value followed by a unit string. A mile fee of 2.5 gives "2.5" plus the
        // per-mile unit text.
        tvBillingRuleMileFee.setText(priceRuleBean.getMileFee()+getString(R.string.common_yuan_mile));
        tvBillingRuleDurationFee.setText(priceRuleBean.getTimeFee()+getString(R.string.common_yuan_minute));
        tvBillingRuleMinimumFee.setText(priceRuleBean.getLowFee()+getString(R.string.common_cost_yuan));
        tvBillingRuleNightFee.setText(priceRuleBean.getNightFee()+getString(R.string.common_yuan_minute));
        tvBillingRuleDistanceFee.setText(priceRuleBean.getDistanceFee()+getString(R.string.common_yuan_mile));
        // The "beyond" prefix is joined to the long-trip prompt, with longMile put into its
        // placeholder.
        tvBillingRuleLongMile.setText(getString(R.string.common_beyond)+String.format(getString(R.string.billing_rule_fast_line_prompt_long), ""+priceRuleBean.getLongMile()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_billing_rule;
    }

}
