/*
 * Lets a rider pick a cancellation reason for a shared-ride order and submit it. onCreate reads
 * the order extras, asks the presenter for reasons and binds an adapter over the shared reasons
 * list; getOrderCancelReasonsSuc fills that list, appends a checked catch-all row and shows the
 * submit button. Submitting cancels either every chartered piece id or the single trip order id.
 * Success callbacks toast, post PinTripOrderBean and PinNeedRefreshBean on the event bus and close
 * the screen, except that a single-order cancel whose reply asks for a refund first calls
 * returnMoney and closes only when that succeeds.
 */
package com.tt.travel_and.trip.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.tt.travel_and.R;
import com.tt.travel_and.base.utils.EventBusUtil;
import com.tt.travel_and.base.widget.NoScrollListView;
import com.tt.travel_and.common.mvp.activity.BaseActivity;
import com.tt.travel_and.common.utils.CollectionUtil;
import com.tt.travel_and.common.utils.StringUtil;
import com.tt.travel_and.route.bean.PinTripOrderBean;
import com.tt.travel_and.trip.adapter.OrderCancelAdapter;
import com.tt.travel_and.trip.bean.OrderCancelReasonBean;
import com.tt.travel_and.trip.bean.PinCancelBean;
import com.tt.travel_and.trip.bean.PinNeedRefreshBean;
import com.tt.travel_and.trip.presenter.impl.PinTripOrderCancelPresenterImpl;
import com.tt.travel_and.trip.view.PinTripOrderCancelView;

import java.util.ArrayList;
import java.util.List;

public class PinTripOrderCancelActivity extends BaseActivity<PinTripOrderCancelView, PinTripOrderCancelPresenterImpl> implements PinTripOrderCancelView {

    @BindView(R.id.nsl_pin_order_cancel)
    NoScrollListView mNslPinOrderCancel;
    @BindView(R.id.btn_pin_order_cancel)
    Button mBtnPinOrderCancel;

    /**
     * Handed to the adapter by reference; after any load it always ends with otherReasonBean,
     * which the last-index lookups below rely on.
     */
    private List<OrderCancelReasonBean> reasons = new ArrayList<>();
    private OrderCancelAdapter orderCancelAdapter;
    private String tripOrderId;//订单id
    private String selectedReason;//选中的原因
    private boolean needReturnMoney;//退款标记
    //包车
    private int isChartered;//是否包车
    /**
     * Stays null when the extra is absent; it is read only when isChartered is 1, and isChartered
     * defaults to 0.
     */
    private List<String> charteredPieceIds;//包车订单id

    @BindString(R.string.order_cancel_other_reason)//其他原因
    String ohterReason;
    /**
     * Rebuilt on every reason load; here it only gets the localized label and a checked state, so
     * its reason text is read later at submit time.
     */
    private OrderCancelReasonBean otherReasonBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pin_order_cancel;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText2(getString(R.string.pin_order_title));
        initBackButton();
        //初始化参数
        loadOrderArgs();
        //初始化原因列表
        initReasonList();
    }

    /**
     * 初始化参数
     */
    private void loadOrderArgs() {
        // Missing extras fall back to false, 0 or null. presenter must already exist here, and the
        // reason request is sent last so its reply fills reasons in place.
        Intent intent = getIntent();
        needReturnMoney = intent.getBooleanExtra("routePinNeedReturnMoney", false);
        isChartered = intent.getIntExtra("pinCompanyOrderIsChared", 0);
        charteredPieceIds = (List<String>) intent.getSerializableExtra("pinCompanyOrderCharedPieceIds");
        tripOrderId = intent.getStringExtra("routePinTripOrderId");
        presenter.getOrderCancelReason("3");//获取取消原因列表
    }

    /**
     * 初始化原因列表
     */
    private void initReasonList() {
        // The adapter and this activity share one list, so later clear/addAll plus
        // notifyDataSetChanged redraw it without a new adapter.
        orderCancelAdapter = new OrderCancelAdapter(activity, R.layout.item_order_cancel, reasons);
        mNslPinOrderCancel.setAdapter(orderCancelAdapter);
        orderCancelAdapter.setOrderCancelItemClickListener(new OrderCancelAdapter.OrderCancelItemClick() {
            @Override
            public void onItemClick(int position) {
                // Single choice: uncheck every row, check the tapped one and keep its reason.
                // Example: tapping position 1 of three rows leaves only row 1 checked.
                for (int i = 0; i < reasons.size(); i++) {
                    reasons.get(i).setChecked(false);
                }
                reasons.get(position).setChecked(true);
                selectedReason = reasons.get(position).getReason();
                orderCancelAdapter.notifyDataSetChanged();
            }

            @Override
            public void onEditFouces() {
                // Focusing the edit field selects the last row, the catch-all one; selectedReason
                // is left alone because onViewClicked reads that row's reason at submit.
                for (int i = 0; i < reasons.size(); i++) {
                    reasons.get(i).setChecked(false);
                }
                reasons.get(reasons.size() - 1).setChecked(true);
                orderCancelAdapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    protected void initView() {
        setPresenter(new PinTripOrderCancelPresenterImpl());
    }

    @OnClick(R.id.btn_pin_order_cancel)
    public void onViewClicked() {
        // A checked last row overrides any earlier pick. Because otherReasonBean starts checked,
        // an untouched screen submits the catch-all row's reason. The empty check keeps the
        // last-index lookup from running before reasons load.
        if (CollectionUtil.isNotEmpty(reasons)) {
            if (reasons.get(reasons.size() - 1).isChecked()) {
                selectedReason = reasons.get(reasons.size() - 1).getReason();
            }
        }
        // A null or empty reason only shows a prompt and sends no request.
        if (StringUtil.isNotEmpty(selectedReason)) {
            //1是包车 0或其它不是包车
            if (1 == isChartered) {
                //包车取消
                presenter.cancelOrders(charteredPieceIds, selectedReason);
            } else {
                //普通拼车取消
                presenter.cancelOrder(tripOrderId, selectedReason);
            }
        } else {
            toast(getString(R.string.order_cancel_no_reason_prompt));

        }
    }

    @Override
    public void getOrderCancelReasonsSuc(List<OrderCancelReasonBean> data) {
        // Refills the same list instead of replacing it, so the adapter's reference stays valid;
        // an empty reply still leaves the catch-all row.
        reasons.clear();
        reasons.addAll(data);
        otherReasonBean = new OrderCancelReasonBean();
        otherReasonBean.setName(ohterReason);
        otherReasonBean.setChecked(true);
        reasons.add(otherReasonBean);
        orderCancelAdapter.notifyDataSetChanged();
        mBtnPinOrderCancel.setVisibility(View.VISIBLE);
    }

    @Override
    public void cancelOrderSuc(PinCancelBean data) {
        // Only an isNeedRefund of "1" starts returnMoney with this order id and a fixed second
        // argument, leaving the screen open until returnMoneySuc; any other value finishes now.
        if (StringUtil.equals(data.getIsNeedRefund(), "1")) {
            //退款,请求退款接口
            presenter.returnMoney(tripOrderId, "tianjin");
        } else {
            toast(getString(R.string.pin_order_cancel_suc));
            //取消成功,订单列表反转,刷新待处理
            EventBusUtil.post(new PinTripOrderBean());
            // The two order list screens reload their first page when they receive
            // PinNeedRefreshBean.
            EventBusUtil.post(new PinNeedRefreshBean());
            finish();
        }
    }

    //包车取消
    @Override
    public void cancelOrdersSuc(PinCancelBean data) {
        // The chartered path never requests a refund; it finishes at once and posts the same two
        // events.
        toast(getString(R.string.order_trip_warn_cancel_suc));
        //取消成功,订单列表反转,刷新待处理
        EventBusUtil.post(new PinTripOrderBean());
        EventBusUtil.post(new PinNeedRefreshBean());
        finish();
    }

    @Override
    public void returnMoneySuc() {
        // Last step of the refund path, ending the same way as a plain cancel.
        toast(getString(R.string.pin_order_title_suc));
        //退款成功,订单列表反转,刷新待处理
        EventBusUtil.post(new PinTripOrderBean());
        EventBusUtil.post(new PinNeedRefreshBean());
        finish();
    }
}
