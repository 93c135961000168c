/*
 * Lets the user pick a reason for cancelling an order, then cancels it after checking whether a
 * penalty is due. initData reads the order from the "routeOrder" extra and requests reasons;
 * getOrderCancelReasonsSuc fills reasonList and appends a pre-checked "other" entry as the last
 * row. Taps and edit focus in the adapter move the single checked mark. The button asks the
 * presenter about the penalty, and isNeedPayAmerce either confirms the amount in a dialog or
 * cancels at once. cancelOrderSuc posts the resulting order on the event bus and closes the
 * screen.
 */
package com.tt.travel_and.trip.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.tt.travel_and.R;
import com.tt.travel_and.base.manager.UserManager;
import com.tt.travel_and.base.utils.EventBusUtil;
import com.tt.travel_and.base.widget.NoScrollListView;
import com.tt.travel_and.common.mvp.activity.BaseActivity;
import com.tt.travel_and.common.utils.CollectionUtil;
import com.tt.travel_and.common.utils.StringUtil;
import com.tt.travel_and.trip.adapter.OrderCancelAdapter;
import com.tt.travel_and.trip.bean.AmerceBean;
import com.tt.travel_and.trip.bean.OrderBean;
import com.tt.travel_and.trip.bean.OrderCancelReasonBean;
import com.tt.travel_and.trip.presenter.impl.OrderCancelPresenterImpl;
import com.tt.travel_and.trip.view.OrderCancelView;

import java.util.ArrayList;
import java.util.List;

/**
 * 取消订单原因页面
 */
public class OrderCancelActivity extends BaseActivity<OrderCancelView, OrderCancelPresenterImpl> implements OrderCancelView {
    @BindView(R.id.nsl_order_cancel)
    NoScrollListView mNslOrderCancel;
    @BindView(R.id.btn_order_cancel)
    Button mBtnOrderCancel;
    /**
     * Set by the binding from a string resource and used as the name of the appended "other"
     * entry.
     */
    @BindString(R.string.order_cancel_other_reason)
    String ohterReason;
    /**
     * Created in initData before setupAdapter hands it to the adapter, and afterwards only
     * refilled in place.
     */
    private List<OrderCancelReasonBean> reasonList;
    private OrderCancelAdapter reasonAdapter;
    private OrderBean order;
    /**
     * Set from a tapped row, or from the last row at button press while that row is checked; while
     * it stays null or empty, pressing the button only shows a prompt.
     */
    private String selectedReason;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText2(getString(R.string.order_cancel_title));
        initBackButton();
        // initData must run before setupAdapter, because the adapter is built over the reasonList
        // that initData creates.
        initData();
        setupAdapter();
    }

    @Override
    protected void initView() {
        setPresenter(new OrderCancelPresenterImpl());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_cancel;
    }

    private void initData() {
        reasonList = new ArrayList<>();
        order = (OrderBean) getIntent().getSerializableExtra("routeOrder");
        presenter.getOrderCancelReason("1");
    }

    private void setupAdapter() {
        reasonAdapter = new OrderCancelAdapter(activity, R.layout.item_order_cancel, reasonList);
        mNslOrderCancel.setAdapter(reasonAdapter);
        reasonAdapter.setOrderCancelItemClickListener(new OrderCancelAdapter.OrderCancelItemClick() {
            @Override
            public void onItemClick(int position) {
                // Unchecks every row, then checks the tapped one, so exactly one row stays
                // checked.
                for (int i = 0; i < reasonList.size(); i++) {
                    reasonList.get(i).setChecked(false);
                }
                reasonList.get(position).setChecked(true);
                selectedReason = reasonList.get(position).getReason();
                reasonAdapter.notifyDataSetChanged();
            }

            @Override
            public void onEditFouces() {
                for (int i = 0; i < reasonList.size(); i++) {
                    reasonList.get(i).setChecked(false);
                }
                // Focusing the edit field checks the last row, the "other" entry, without setting
                // selectedReason; clickOrderCancel reads that row's reason when the button is
                // pressed.
                reasonList.get(reasonList.size() - 1).setChecked(true);
                reasonAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick(R.id.btn_order_cancel)
    public void clickOrderCancel(View view) {
        if (CollectionUtil.isNotEmpty(reasonList) && reasonList.get(reasonList.size() - 1).isChecked()) {  //选择了"其他"的情况，这时要取其他内容作为selectedReason
            selectedReason = reasonList.get(reasonList.size() - 1).getReason();
        }
        // With a reason chosen, the presenter is asked about the penalty using the member id and
        // the order id; the actual cancel happens only in the isNeedPayAmerce callback.
        if (StringUtil.isNotEmpty(selectedReason)) {
            presenter.isNeedPayAmerce(UserManager.getInstance().getMemberId(), order.getId());  //先判断是否需要缴纳赔偿金
        } else {
            toast(getString(R.string.order_cancel_no_reason_prompt));
        }
    }

    @Override
    public void getOrderCancelReasonsSuc(List<OrderCancelReasonBean> retData) {
        reasonList.clear();
        reasonList.addAll(retData);
        // The "other" entry starts checked, so until another row is tapped, pressing the button
        // uses whatever getReason returns for this entry.
        otherReasonBean = new OrderCancelReasonBean();
        otherReasonBean.setName(ohterReason);
        otherReasonBean.setChecked(true);
        reasonList.add(otherReasonBean);   //添加"其他"这一项
        reasonAdapter.notifyDataSetChanged();
        mBtnOrderCancel.setVisibility(View.VISIBLE);
    }

    private OrderCancelReasonBean otherReasonBean;
    //是否需要支付赔偿金
    private AmerceBean amerce;

    @Override
    public void isNeedPayAmerce(AmerceBean amerce) {
        this.amerce = amerce;
        // Flag "1" asks for confirmation, with memberAmerce formatted into the message; flag "0"
        // cancels straight away; any other flag does nothing and leaves the screen open.
        if (TextUtils.equals(amerce.getFlag(), "1")) {
            dialogShowRemind(0, getString(R.string.common_prompt), String.format(getResources().getString(R.string.order_cancel_amerce), amerce.getMemberAmerce()), getString(R.string.common_confirm), getString(R.string.common_cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Both paths send the same call: the order id as text, "8", and the chosen
                    // reason.
                    presenter.cancelOrder(order.getId() + "", "8", selectedReason);
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        } else if (TextUtils.equals(amerce.getFlag(), "0")) {
            presenter.cancelOrder(order.getId() + "", "8", selectedReason);
        }
    }

    @Override
    public void cancelOrderSuc(OrderBean order) {
        // The parameter shadows the order field, so subscribers receive the order passed in by the
        // presenter, not the one read from the intent.
        EventBusUtil.post(order);
        finish();
    }
}
