/*
 * Fare breakdown screen for one trip order. onCreate reads the OrderBean from the "routeOrder"
 * extra. For driver type "2" it only shows the no-message panel; otherwise it asks the presenter
 * for the order's pay detail by id. getPayDetailSuc is the PayDetailView callback that writes the
 * amounts, distance, minutes and pay method into the bound text views.
 */
package com.tt.travel_and.pay.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tt.travel_and.R;
import com.tt.travel_and.common.mvp.activity.BaseActivity;
import com.tt.travel_and.common.utils.StringUtil;
import com.tt.travel_and.pay.bean.PayDetailBean;
import com.tt.travel_and.pay.presenter.impl.PayDetailPresenterImpl;
import com.tt.travel_and.pay.view.PayDetailView;
import com.tt.travel_and.trip.bean.OrderBean;

/**
 * 支付详情
 */

public class PayDetailActivity extends BaseActivity<PayDetailView, PayDetailPresenterImpl> implements PayDetailView {


    @BindView(R.id.tv_route_detail_all)
    TextView mTvRouteDetailAll;
    @BindView(R.id.tv_route_detail_mile_fee)
    TextView mTvRouteDetailMileFee;
    @BindView(R.id.tv_route_detail_duration_fee)
    TextView mTvRouteDetailDurationFee;
    @BindView(R.id.tv_route_detail_night_fee)
    TextView mTvRouteDetailNightFee;
    @BindView(R.id.tv_route_detail_distance_fee)
    TextView mTvRouteDetailDistanceFee;
    @BindView(R.id.tv_route_detail_reduce_fee)
    TextView mTvRouteDetailReduceFee;
    @BindView(R.id.tv_route_detail_passengerTip_fee)
    TextView mTvRouteDetailPassengerTipFee;
    @BindView(R.id.tv_route_detail_break_fee)
    TextView mTvRouteDetailBreakFee;
    @BindView(R.id.tv_route_detail_pay_type)
    TextView mTvRouteDetailPayType;
    @BindView(R.id.tv_route_detail_mile)
    TextView mTvRouteDetailMile;
    @BindView(R.id.tv_route_detail_duration)
    TextView mTvRouteDetailDuration;
    @BindView(R.id.tv_route_detail_night)
    TextView mTvRouteDetailNight;
    @BindView(R.id.tv_route_detail_distance)
    TextView mTvRouteDetailDistance;
    @BindView(R.id.tv_route_detail_min_cost_fee)
    TextView mTvRouteDetailMinCostFee;
    @BindView(R.id.ll_no_message)
    LinearLayout mLlNoMessage;

    /**
     * Must be present in the intent, because its driver type and id are read with no null check
     * before use.
     */
    private OrderBean order;


    @Override
    protected void initView() {
        // initThrowLayout calls presenter.getPayDetail, so the presenter has to be set here before
        // that runs.
        setPresenter(new PayDetailPresenterImpl());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText2(getString(R.string.pay_detail_title));
        initBackButton();
        initThrowLayout();
    }

    private void initThrowLayout() {
        order = (OrderBean) getIntent().getSerializableExtra("routeOrder");
        // Driver type "2" sends no request, so the fee views keep whatever text the layout gives
        // them.
        if (StringUtil.equals(order.getDriverType(),"2")){
            mLlNoMessage.setVisibility(View.VISIBLE);
        }else {
            presenter.getPayDetail(order.getId());
        }
    }


    @Override
    public void getPayDetailSuc(PayDetailBean payDetail) {

        // Appending "" turns the amount into its string form for the text view.
        mTvRouteDetailAll.setText(payDetail.getOrderAmount() +"");
        mTvRouteDetailMile.setText(getString(R.string.pay_mileage_cost)+"("+payDetail.getDistance()+getString(R.string.common_mile)+")");
        mTvRouteDetailDuration.setText(getString(R.string.pay_times_cost)+"("+payDetail.getOrderMinutes()+getString(R.string.common_minute)+")");
        // The night line is written only when night minutes are positive. With 0 it keeps its
        // layout text, while its fee view below is still set.
        if (payDetail.getNightMinutes()>0.0){
            mTvRouteDetailNight.setText(getString(R.string.pay_night_cost)+"("+payDetail.getNightMinutes()+getString(R.string.common_minute)+")");
        }
        // Only the distance above 20 is shown as the long-distance part; for example, a distance
        // of 26.0 gives "(6.0" followed by the mile unit.
        if (payDetail.getDistance()>20.0){
            mTvRouteDetailDistance.setText(getString(R.string.pay_long_cost)+"("+(payDetail.getDistance()-20.0)+getString(R.string.common_mile)+")");
        }
        // Each fee view gets the value's string form followed by the yuan suffix, whether or not
        // the matching line above was written.
        mTvRouteDetailMinCostFee.setText(payDetail.getLowFee()+getString(R.string.common_cost_yuan));
        mTvRouteDetailMileFee.setText(payDetail.getDistanceFee()+getString(R.string.common_cost_yuan));
        mTvRouteDetailDurationFee.setText(payDetail.getMinuteFee()+getString(R.string.common_cost_yuan));
        mTvRouteDetailNightFee.setText(payDetail.getNightFee()+getString(R.string.common_cost_yuan));
        mTvRouteDetailDistanceFee.setText(payDetail.getLongFee()+getString(R.string.common_cost_yuan));
        mTvRouteDetailReduceFee.setText(payDetail.getDiscountFee()+getString(R.string.common_cost_yuan));
        mTvRouteDetailPassengerTipFee.setText(payDetail.getPassengerTip()+getString(R.string.common_cost_yuan));
        mTvRouteDetailBreakFee.setText(payDetail.getMemberAmerce()+getString(R.string.common_cost_yuan));

        // Pay type codes "0" to "6" each map to one string resource; any other code leaves the pay
        // type view unchanged.
        if (StringUtil.equals(payDetail.getPayType(),"0")){
            mTvRouteDetailPayType.setText(getString(R.string.pay_type_coupon));
        }else if (StringUtil.equals(payDetail.getPayType(),"1")){
            mTvRouteDetailPayType.setText(getString(R.string.pay_type_alipay));
        }else if (StringUtil.equals(payDetail.getPayType(),"2")){
            mTvRouteDetailPayType.setText(getString(R.string.pay_type_wechat));
        }else if (StringUtil.equals(payDetail.getPayType(),"3")){
            mTvRouteDetailPayType.setText(getString(R.string.pay_type_cash));
        }else if (StringUtil.equals(payDetail.getPayType(),"4")){
            mTvRouteDetailPayType.setText(getString(R.string.pay_type_balance));
        }else if (StringUtil.equals(payDetail.getPayType(),"5")){
            mTvRouteDetailPayType.setText(getString(R.string.pay_type_no));
        }else if (StringUtil.equals(payDetail.getPayType(),"6")){
            mTvRouteDetailPayType.setText(getString(R.string.pay_type_bank_pay));
        }



    }


    @Override
    protected int getLayoutId() {
        // Layout resource for this screen, supplied to BaseActivity through this override.
        return R.layout.activity_pay_detail;
    }


}
