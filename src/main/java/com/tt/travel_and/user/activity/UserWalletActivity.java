/*
 * Wallet menu screen: it shows the current payment type with its icon and opens the pay type,
 * coupon, invoice and billing rule screens when a row is tapped. The initial pay type comes from
 * the first entry of SelectPayTypeUtil's history. Later changes arrive as PayTypeBean events on
 * the event bus, which the activity subscribes to between onCreate and onDestroy and applies on
 * the main thread.
 */
package com.tt.travel_and.user.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tt.travel_and.R;
import com.tt.travel_and.base.utils.EventBusUtil;
import com.tt.travel_and.common.mvp.activity.BaseActivity;
import com.tt.travel_and.common.utils.LogUtils;
import com.tt.travel_and.user.bean.PayTypeBean;
import com.tt.travel_and.user.presenter.impl.UserWalletPresenterImpl;
import com.tt.travel_and.user.util.SelectPayTypeUtil;
import com.tt.travel_and.user.view.UserWalletView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

public class UserWalletActivity extends BaseActivity<UserWalletView, UserWalletPresenterImpl> {


    @BindView(R.id.tv_wallet_pay_type)
    TextView mTvWalletPayType;
    @BindView(R.id.tv_wallet_pay_type_detail)
    TextView mTvWalletPayTypeDetail;
    @BindView(R.id.rl_wallet_pay_type)
    RelativeLayout mRlWalletPayType;
    @BindView(R.id.tv_wallet_ticket)
    TextView mTvWalletTicket;
    @BindView(R.id.tv_wallet_ticket_detail)
    TextView mTvWalletTicketDetail;
    @BindView(R.id.rl_wallet_ticket)
    RelativeLayout mRlWalletTicket;
    @BindView(R.id.tv_wallet_invoice)
    TextView mTvWalletInvoice;
    @BindView(R.id.tv_wallet_detail)
    TextView mTvWalletDetail;
    @BindView(R.id.rl_wallet_invoice)
    RelativeLayout mRlWalletInvoice;
    @BindView(R.id.tv_wallet_cost)
    TextView mTvWalletCost;
    @BindView(R.id.rl_wallet_cost_detail)
    TextView mRlWalletCostDetail;
    @BindView(R.id.rl_wallet_cost)
    RelativeLayout mRlWalletCost;

    @Override
    protected void initView() {
        setPresenter(new UserWalletPresenterImpl());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered here and unregistered in onDestroy, so onEventUserWalletType only fires while
        // this screen exists.
        EventBusUtil.register(activity);

        setTitleText2(getString(R.string.user_wallet_title));
        initBackButton();
        loadPayType();
    }

    private void loadPayType() {
        List<PayTypeBean> historyList = new SelectPayTypeUtil().getHistory();
        // Requires a non-empty history; its first entry is treated as the current pay type.
        PayTypeBean payTypeBean = historyList.get(0);
        mTvWalletPayType.setText(payTypeBean.getPayTypeName());
        LogUtils.e(payTypeBean.getPayTypeName() + "======" + payTypeBean.getPayTypeRes());
        // getPayTypeRes must be a drawable resource id; getDrawable throws for an unknown id.
        Drawable drawable = getResources().getDrawable(payTypeBean.getPayTypeRes());
        // setCompoundDrawables draws nothing without bounds, so the drawable is sized to its own
        // minimum width and height first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // Places the icon to the left of the name; the other three sides get none.
        mTvWalletPayType.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_wallet;
    }

    @OnClick({R.id.rl_wallet_pay_type, R.id.rl_wallet_ticket, R.id.rl_wallet_invoice, R.id.rl_wallet_cost})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_wallet_pay_type:
                goActivity(UserPayTypeActivity.class);
                break;
            case R.id.rl_wallet_ticket:
                goActivity(MyCouponActivity.class);
                break;
            case R.id.rl_wallet_invoice:
                goActivity(MyInvoicesActivity.class);
                break;
            case R.id.rl_wallet_cost:
                goActivity(BillingRuleHomeActivity.class);
                break;
        }
    }

    /**
     * MAIN thread mode delivers on the UI thread, which setText needs even when the event is
     * posted from another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUserWalletType(PayTypeBean payTypeBean) {
        mTvWalletPayType.setText(payTypeBean.getPayTypeName());
        Drawable drawable = getResources().getDrawable(payTypeBean.getPayTypeRes());
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTvWalletPayType.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register call in onCreate, so the destroyed activity stops receiving
        // PayTypeBean events.
        EventBusUtil.unregister(activity);
    }
}
