/*
 * Shows the order confirmation for one shared-ride trip passed in from the previous screen and
 * lets the user choose how many passengers to book. initThrowLayout reads the trip and builds the
 * passenger options. initPicker gives those options to a picker whose selection updates the count
 * and the total price. The confirm button sends the member id, the trip id and the chosen count to
 * the presenter. doPinOrderSuc receives the created order and moves on to the payment screen.
 */
package com.tt.travel_and.route.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.tt.travel_and.R;
import com.tt.travel_and.base.manager.UserManager;
import com.tt.travel_and.base.utils.DoubleUtils;
import com.tt.travel_and.common.mvp.activity.BaseActivity;
import com.tt.travel_and.route.bean.PinOrderBean;
import com.tt.travel_and.route.bean.PinRouteBean;
import com.tt.travel_and.route.presenter.impl.RoutePinConfirmOrderPresenterImpl;
import com.tt.travel_and.route.view.RoutePinConfirmOrderView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:拼车确认订单
 */

public class RoutePinConfirmOrderActivity extends BaseActivity<RoutePinConfirmOrderView, RoutePinConfirmOrderPresenterImpl> implements RoutePinConfirmOrderView {


    @BindView(R.id.tv_site_carpool_confirm_order_money)
    TextView mTvSiteCarpoolConfirmOrderMoney;
    @BindView(R.id.tv_site_carpool_confirm_order_unit_price)
    TextView mTvSiteCarpoolConfirmOrderUnitPrice;
    @BindView(R.id.tv_site_carpool_confirm_order_passenger_number)
    TextView mTvSiteCarpoolConfirmOrderPassengerNumber;
    @BindView(R.id.iv_site_carpool_confirm_order_passenger_number)
    ImageView mIvSiteCarpoolConfirmOrderPassengerNumber;


    //班次信息
    private PinRouteBean pinRoute;

    /**
     * One label per seat, with index i standing for i+1 passengers; it is filled before initPicker
     * hands the list to the picker.
     */
    private List<String> passengerOptions = new ArrayList<>();
    private OptionsPickerView<String> passengerPicker;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText2(getString(R.string.route_pin_confirm_title));
        initBackButton();
        // Must run before initPicker, which passes the already filled passengerOptions to
        // setPicker.
        initThrowLayout();
        //初始化下拉类型
        initPicker();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_route_pin_confirm_order;
    }

    @Override
    protected void initView() {
        setPresenter(new RoutePinConfirmOrderPresenterImpl());

    }

    @SuppressLint("SetTextI18n")
    private void initThrowLayout() {
        //获取班次信息
        pinRoute = (PinRouteBean) getIntent().getSerializableExtra("routePinRoute");
        //乘坐人数
        for (int i = 0; i < pinRoute.getTotalSeat(); i++){
            // A totalSeat of 3 gives three entries, "1" to "3", each followed by the common_pepole
            // string; a totalSeat of 0 leaves the picker empty.
            passengerOptions.add((i+1) + getString(R.string.common_pepole));
        }

        // Starts at one passenger, so the total equals the unit price until a count is picked.
        mTvSiteCarpoolConfirmOrderMoney.setText(pinRoute.getUnitPrice());
        mTvSiteCarpoolConfirmOrderUnitPrice.setText(pinRoute.getUnitPrice() + getString(R.string.common_cost_yuan) +"/"+getString(R.string.common_pepole));
        mTvSiteCarpoolConfirmOrderPassengerNumber.setText("1" +getString(R.string.common_pepole));
    }

    private void initPicker() {

        PickerOptions optionsPassenger = new PickerOptions(1);
        optionsPassenger.context = activity;
        optionsPassenger.W = getResources().getColor(R.color.commonBlue);
        optionsPassenger.X = getResources().getColor(R.color.dark);
        optionsPassenger.lineSpacingMultiplier = 2;
        optionsPassenger.V = getString(R.string.route_pin_pick_pepole);
        optionsPassenger.optionsSelectListener = new OnOptionsSelectListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                mTvSiteCarpoolConfirmOrderPassengerNumber.setText(passengerOptions.get(options1));
                // The total is (index + 1) times the unit price after DoubleUtils.retain; picking
                // index 2 multiplies by 3.
                mTvSiteCarpoolConfirmOrderMoney.setText("" + DoubleUtils.mul(options1+1, DoubleUtils.retain(Double.parseDouble(pinRoute.getUnitPrice()))));
            }
        };
        passengerPicker = new OptionsPickerView<>(optionsPassenger);
        passengerPicker.setPicker(passengerOptions);

    }



    @OnClick({R.id.rl_site_carpool_confirm_order_passenger_number,R.id.bt_site_carpool_confirm_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_site_carpool_confirm_order_passenger_number:
                passengerPicker.show();
                break;

            case R.id.bt_site_carpool_confirm_order:
                // The count sent is the displayed text with the common_pepole label removed, so
                // "3" followed by that label becomes "3"; changing the label format changes what
                // the presenter receives.
                presenter.doPinOrder(UserManager.getInstance().getMemberId()
                        , pinRoute.getTripId()
                        , mTvSiteCarpoolConfirmOrderPassengerNumber.getText().toString().replace(getString(R.string.common_pepole),""));
                break;
        }
    }

    @Override
    public void doPinOrderSuc(PinOrderBean data) {
        Intent intent = new Intent(activity, RoutePinPayActivity.class);
        // A pieceId of 0 is replaced with the order's own id before the order is handed to the
        // payment screen.
        if(0 == data.getPieceId()){
            data.setPieceId(data.getId());
        }
        intent.putExtra("routePinOrder", data);
        startActivity(intent);
        // Closes this screen so that going back from payment does not return to the confirmation.
        finish();
    }
}
