/*
 * Lets the user choose a reason and cancel a carpool order, then, if a refund is needed, asks for
 * one. onCreate reads the order and the refund flag from the intent, asks the presenter for
 * reasons and builds the list. The presenter answers through getOrderCancelReasonsSuc, which fills
 * the shared reasonList, adds an "other reason" entry as the last row and shows the cancel button.
 * The button sends the chosen reason to cancelOrder. cancelOrderSuc then either calls returnMoney
 * or closes the screen, and each closing path posts the order on the event bus first.
 */
package com.tt.travel_and.trip.activity;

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
import com.tt.travel_and.route.bean.PinOrderBean;
import com.tt.travel_and.trip.adapter.OrderCancelAdapter;
import com.tt.travel_and.trip.bean.OrderCancelReasonBean;
import com.tt.travel_and.trip.presenter.impl.PinOrderCancelPresenterImpl;
import com.tt.travel_and.trip.view.PinOrderCancelView;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼车订单取消
 */

public class PinOrderCancelActivity extends BaseActivity<PinOrderCancelView, PinOrderCancelPresenterImpl> implements PinOrderCancelView {


    /**
     * 拼车订单取消原因
     */
    @BindView(R.id.nsl_pin_order_cancel)
    NoScrollListView mNslPinOrderCancel;
    /**
     * 拼车订单取消按钮
     */
    @BindView(R.id.btn_pin_order_cancel)
    Button mBtnPinOrderCancel;

    /**
     * 是否需要退款，true需要，false不需要
     */
    private boolean needReturnMoney;

    /**
     * 其他原因字符串
     */
    @BindString(R.string.order_cancel_other_reason)
    String ohterReason;
    /**
     * 订单信息类
     */
    private PinOrderBean pinOrder;

    /**
     * 取消原因列表
     */
    private List<OrderCancelReasonBean> reasonList = new ArrayList<>();

    /**
     * 取消原因适配器
     */
    private OrderCancelAdapter cancelAdapter;

    /**
     * 其他原因类
     */
    private OrderCancelReasonBean otherReasonBean;

    /**
     * 选中的原因字符串
     */
    private String selectedReason;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleText2(getString(R.string.pin_order_title));
        initBackButton();
        // The reason request is sent from here, while getOrderCancelReasonsSuc notifies
        // cancelAdapter, which setupReasonList creates on the very next line; keep these two calls
        // together and in this order.
        readIntentData();
        setupReasonList();
    }

    /**
     * 接收传递过来的数据
     */
    private void readIntentData() {

        // If the extra is missing the flag defaults to true, so a successful cancel is followed by
        // a refund request.
        needReturnMoney = getIntent().getBooleanExtra("routePinNeedReturnMoney", true);
        pinOrder = (PinOrderBean) getIntent().getSerializableExtra("routePinOrder");
        // The reasons come back through getOrderCancelReasonsSuc and not as a return value.
        presenter.getOrderCancelReason("3");
    }

    /**
     * 初始化原因列表
     */
    private void setupReasonList() {

        // The adapter is given the same reasonList object, so the later clear and addAll on that
        // list plus notifyDataSetChanged redraw the rows without setting a new adapter.
        cancelAdapter = new OrderCancelAdapter(activity, R.layout.item_order_cancel, reasonList);
        mNslPinOrderCancel.setAdapter(cancelAdapter);
        cancelAdapter.setOrderCancelItemClickListener(new OrderCancelAdapter.OrderCancelItemClick() {
            @Override
            public void onItemClick(int position) {

                // Only one reason can be chosen: every row is unchecked and then the tapped one is
                // checked. For example, tapping position 1 of three rows leaves only index 1
                // checked and stores its reason in selectedReason.
                for (int i = 0; i < reasonList.size(); i++) {

                    reasonList.get(i).setChecked(false);
                }

                reasonList.get(position).setChecked(true);
                selectedReason = reasonList.get(position).getReason();
                cancelAdapter.notifyDataSetChanged();
            }

            @Override
            public void onEditFouces() {

                // Focusing the edit box checks the last row, which is the appended other-reason
                // entry. selectedReason is not set here; onViewClicked reads the last row when the
                // button is pressed.
                for (int i = 0; i < reasonList.size(); i++) {

                    reasonList.get(i).setChecked(false);
                }

                reasonList.get(reasonList.size() - 1).setChecked(true);
                cancelAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initView() {

        setPresenter(new PinOrderCancelPresenterImpl());
    }

    @OnClick(R.id.btn_pin_order_cancel)
    public void onViewClicked() {
        // 拼车订单取消

        if (CollectionUtil.isNotEmpty(reasonList)) {

            // 判断是否是其他原因
            if (reasonList.get(reasonList.size() - 1).isChecked()) {

                // While the last (other) row is checked, its reason replaces any earlier choice.
                // That row starts out checked, so it is used unless the user taps a listed reason.
                selectedReason = reasonList.get(reasonList.size() - 1).getReason();
            }
        }

        // A null or empty reason shows a prompt and sends no request.
        if (StringUtil.isNotEmpty(selectedReason)) {

            // Concatenating with "" turns the piece id into the String the presenter expects.
            presenter.cancelOrder(pinOrder.getPieceId() + "", selectedReason);
        } else {

            toast(getString(R.string.order_cancel_no_reason_prompt));
        }
    }

    @Override
    public void getOrderCancelReasonsSuc(List<OrderCancelReasonBean> orderCancelReasonBeanList) {
        // 获取取消订单原因成功

        reasonList.clear();
        reasonList.addAll(orderCancelReasonBeanList);

        // 添加其他原因
        otherReasonBean = new OrderCancelReasonBean();
        // Only the name and checked state are set on this entry. It starts out checked, so "other"
        // is the default choice before any tap.
        otherReasonBean.setName(ohterReason);
        otherReasonBean.setChecked(true);
        reasonList.add(otherReasonBean);
        cancelAdapter.notifyDataSetChanged();

        // The button is shown once the reason list has been filled.
        mBtnPinOrderCancel.setVisibility(View.VISIBLE);
    }

    @Override
    public void cancelOrderSuc() {
        // 订单取消成功

        // 判断是否需要退款，如果需要，则调用退款请求，否则直接结束当前界面
        if (needReturnMoney) {

            // The refund is requested with the piece id and a fixed second argument. Its success
            // arrives in returnMoneySuc, which closes the screen.
            presenter.returnMoney(pinOrder.getPieceId() + "", "tianjin");
        } else {

            toast(getString(R.string.pin_order_cancel_suc));

            // Subscribers to PinOrderBean, such as PinOrderListActivity's onEventPinOrder, reload
            // their list when they receive this event.
            EventBusUtil.post(pinOrder);
            finish();
        }
    }

    @Override
    public void returnMoneySuc() {
        // 退款成功

        toast(getString(R.string.pin_order_title_suc));
        EventBusUtil.post(pinOrder);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pin_order_cancel;
    }
}
