/*
 * Lets the passenger pay for a carpool order by choosing a pay method and an applicable coupon.
 * onCreate reads the order from the intent, loads the remembered pay methods and asks the
 * presenter for coupons. getCouponSuc picks the best qualifying coupon, and refreshPayAmount works
 * out the amount shown and charged. Coupon choices and pay results arrive as EventBus events, so
 * the activity registers in onCreate and unregisters in onDestroy. The pay button builds a
 * PayRequestBean from the selected method, amount and coupon for the presenter. Success, reported
 * by either the pay event or getBankOrderSuc, opens the ticket-code screen and closes this one.
 */
package com.tt.travel_and.route.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tt.travel_and.R;
import com.tt.travel_and.base.manager.UserManager;
import com.tt.travel_and.base.utils.DoubleUtils;
import com.tt.travel_and.base.utils.EventBusUtil;
import com.tt.travel_and.base.widget.NoScrollListView;
import com.tt.travel_and.common.mvp.activity.BaseActivity;
import com.tt.travel_and.common.utils.CollectionUtil;
import com.tt.travel_and.common.utils.StringUtil;
import com.tt.travel_and.pay.bean.BankPayOrderBean;
import com.tt.travel_and.pay.bean.CouponBean;
import com.tt.travel_and.pay.bean.PayRequestBean;
import com.tt.travel_and.pay.bean.PayResponseBean;
import com.tt.travel_and.route.adapter.RoutePinPayAdapter;
import com.tt.travel_and.route.bean.PinOrderBean;
import com.tt.travel_and.route.presenter.impl.RoutePinPayPresenterImpl;
import com.tt.travel_and.route.view.RoutePinPayView;
import com.tt.travel_and.trip.activity.PinOrderCancelActivity;
import com.tt.travel_and.user.activity.CouponListActivity;
import com.tt.travel_and.user.bean.PayTypeBean;
import com.tt.travel_and.user.util.SelectPayTypeUtil;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoutePinPayActivity extends BaseActivity<RoutePinPayView, RoutePinPayPresenterImpl>
        implements RoutePinPayView {

    @BindView(R.id.rl_route_pay_pin_coupon)
    RelativeLayout mRlRoutePayPinCoupon;
    @BindView(R.id.tv_route_pay_pin_coupon_money)
    TextView mTvRoutePayPinCouponMoney;
    @BindView(R.id.tv_route_pay_pin_price)
    TextView mTvRoutePayPinPrice;
    @BindView(R.id.nls_route_pay_pin_type)
    NoScrollListView mNlsRoutePayPinType;
    @BindView(R.id.cb_site_carpool_site_carpool_wait_pay)
    CheckBox mCbSiteCarpoolSiteCarpoolWaitPay;
    /**
     * Read from the "routePinOrder" extra; most methods use it without a null check, so the extra
     * is required.
     */
    private PinOrderBean order;
    private List<PayTypeBean> payTypes;
    /**
     * Pay type of the checked list entry; initData and the item click handler keep it in step with
     * the list's checked flags.
     */
    private int payType;
    private CouponBean coupon;
    /**
     * Amount to charge. refreshPayAmount recomputes it whenever the coupon changes, and it is
     * never below zero while a coupon is set.
     */
    private double payAmount;
    private RoutePinPayAdapter payTypeAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_route_pin_pay;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleText2(getString(R.string.route_pin_pay_title));

        // Registered here and unregistered in onDestroy, so the @Subscribe methods receive events
        // only while the screen exists.
        EventBusUtil.register(activity);

        initBackButton();
        // initData must run first, because the adapter in initPayTypeList is built on the payTypes
        // list it fills.
        initData();
        initPayTypeList();
    }

    @Override
    protected void initView() {
        setPresenter(new RoutePinPayPresenterImpl());
    }


    @Override
    public void onResume() {
        super.onResume();

        // Clears the pending flag when the screen comes back with pay type 2 selected; nothing
        // else here reacts to the flag.
        if (2 == payType && payPending) {
            payPending = false;
        }
    }

    private void initData() {
        order = (PinOrderBean) getIntent().getSerializableExtra("routePinOrder");


        payTypes = new SelectPayTypeUtil().getHistory();

        // Removes only the first entry with pay type 2; the loop breaks right after the removal,
        // so the shifted indexes are never used.
        for (int i = 0; i < payTypes.size(); i++)
            if (2 == payTypes.get(i).getPayType()) {
                payTypes.remove(i);
                break;
            }
        // The first remaining entry becomes the default choice; the list must not be empty here,
        // or get(0) throws.
        payTypes.get(0).setChecked(true);
        payType = payTypes.get(0).getPayType();

        // The result comes back through getCouponSuc, which sets the coupon and the shown price.
        presenter.getCoupon(UserManager.getInstance().getMemberId(), "4");
    }

    private void initPayTypeList() {
        payTypeAdapter = new RoutePinPayAdapter(activity, R.layout.item_route_pin_pay, payTypes);
        mNlsRoutePayPinType.setAdapter(payTypeAdapter);
        mNlsRoutePayPinType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(
                    AdapterView<?> parent,
                    View view,
                    int position,
                    long id
            ) {
                // Single-choice behaviour: every entry is unchecked, then the tapped one is
                // checked and its pay type becomes current, and the adapter redraws.
                for (int i = 0; i < payTypes.size(); i++)
                    payTypes.get(i).setChecked(false);

                payTypes.get(position).setChecked(true);
                payType = payTypes.get(position).getPayType();
                payTypeAdapter.notifyDataSetChanged();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCoupon(CouponBean bean) {
        // A null coupon or one with an empty id means none was chosen, so the discount is dropped
        // and the full order amount is shown.
        if (bean == null || !StringUtil.isNotEmpty(bean.getId())) {
            coupon = null;
            refreshPayAmount();
        } else {
            coupon = bean;
            refreshPayAmount();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPinOrder(PinOrderBean bean) {
        // Any PinOrderBean event closes this screen, including the one onEventPay posts after a
        // successful payment.
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPay(PayResponseBean bean) {
        // On success the paid order is broadcast and the ticket-code screen opens with it; any
        // other result is reported as a cancelled payment.
        if (bean.isPaySuc()) {
            toast(getString(R.string.common_pay_suc));
            EventBusUtil.post(order);
            Intent intent = new Intent(activity, RoutePinTicketCodeActivity.class);
            intent.putExtra("routePinOrder", order);
            startActivity(intent);
            finish();
        } else
            toast(getString(R.string.common_pay_cancel));
    }

    /**
     * Ids that match no case in the switch below do nothing.
     */
    @OnClick({2131296880, 2131296325, 2131297230, 2131297278, 2131296326})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_site_carpool_wait_pay:

                PayRequestBean request = new PayRequestBean();
                request.setPayType(payType);
                // Rounded by DoubleUtils.retain, the same rounding used for the price on screen.
                request.setAmount(DoubleUtils.retain(payAmount));
                request.setAppType("tianjin");
                // The order number sent is the piece id converted to a string.
                request.setOrderNo(order.getPieceId() + "");
                request.setMemberId(UserManager.getInstance().getMemberId());
                request.setBody("2");
                if (coupon != null) {
                    request.setDiscountId(coupon.getId());
                    request.setDiscountMemberId(coupon.getId());
                }
                // For pay type 2, the request records whether anything resolves the bank app's URI
                // scheme and picks the return URL to match: a web return when nothing resolves, or
                // an app scheme carrying the order id when something does.
                if (2 == payType) {
                    // check whether the bank app is installed
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("cmbmobilebank://CMBLS"));
                    if (intent.resolveActivity(activity.getPackageManager()) == null) {
                        request.setExistBankApp(false);
                        request.setReturnUrl("http://paytype/h5");
                    } else {
                        request.setExistBankApp(true);
                        request.setReturnUrl("payscheme://payhost?id=" + order.getId() + "&state=paysuc");
                    }
                }
                presenter.onPay(request);
                // Marks that a pay request has been sent; onResume clears it.
                payPending = true;

                break;
            case R.id.bt_site_carpool_wait_pay_cancel:
                Intent intent = new Intent(activity, PinOrderCancelActivity.class);
                // Cancelling from the unpaid state tells the cancel screen not to return money.
                intent.putExtra("routePinNeedReturnMoney", false);
                intent.putExtra("routePinOrder", order);
                startActivity(intent);
                break;
            case R.id.rl_route_pay_pin_coupon:
                Intent intent2 = new Intent(activity, CouponListActivity.class);
                if (coupon != null)
                    intent2.putExtra("selectCouponId", coupon.getId());
                // The coupon list gets call type 4, the order amount and any current coupon id;
                // its choice comes back through onEventCoupon.
                intent2.putExtra("couponCallType", 4);
                intent2.putExtra("needPayOrderAmount", order.getOrderAmount());
                startActivity(intent2);
                break;
        }
    }

    @Override
    public void getCouponSuc(List<CouponBean> list) {
        if (CollectionUtil.isNotEmpty(list)) {
            // Drops coupons whose webapp type is "2" through the iterator, so removing entries
            // during the walk is allowed.
            for (Iterator<CouponBean> iterator = list.iterator(); iterator.hasNext(); ) {
                if (StringUtil.equals(iterator.next().getWebappType(), "2")) {
                    iterator.remove();
                }
            }

            if (list.isEmpty()) {
                coupon = null;
            } else {
                // Starts with no pick and swaps in any type "1" or "3" coupon whose threshold
                // the order meets and whose voucher is larger than the current pick.
                // Example: with order 30 and coupons (type 1, condition 20, voucher 5) then (type
                // 3, condition 25, voucher 8), the first is picked and the second then replaces it
                // with its larger voucher.
                coupon = null;
                for (int i = 0; i < list.size(); i++)
                    if (StringUtil.equals(list.get(i).getCouponType(), "1", "3"))
                        if (order.getOrderAmount() >= list.get(i).getFreeCondition() && (coupon == null || list.get(i).getFreeVoucher() > coupon.getFreeVoucher()))
                            coupon = list.get(i);
                // The final pick is kept only if it is type "1" or "3" and the order meets its
                // threshold; otherwise no coupon is preselected.
                if (coupon != null && StringUtil.equals(coupon.getCouponType(), "1", "3")) {
                    if (order.getOrderAmount() < coupon.getFreeCondition())
                        coupon = null;
                } else {
                    coupon = null;
                }
            }
        }
        // Also runs for a null or empty list, so the price is shown with whatever coupon was
        // already set.
        refreshPayAmount();

    }

    /**
     * True between sending a pay request and the next onResume.
     */
    private boolean payPending;

    private void refreshPayAmount() {
        // Types "1" and "3" subtract the voucher once the threshold is met. Example: order 30,
        // condition 20, voucher 5 gives 25.
        if (coupon != null) {
            double coupon_50 = 0.0;
            if (StringUtil.equals(coupon.getCouponType(), "1", "3")) {
                if (order.getOrderAmount() >= coupon.getFreeCondition()) {
                    coupon_50 = DoubleUtils.subtract(order.getOrderAmount(), coupon.getFreeVoucher());
                } else {
                    coupon_50 = order.getOrderAmount();
                }
            } else if (StringUtil.equals(coupon.getCouponType(), "2")) {
                // Type "2" treats the voucher as tenths of the price and the condition as a cap on
                // the discount. Example: order 100 with voucher 8 gives a discount of 20. With
                // condition 15 the cap applies and 100 - 15 = 85 is charged; with condition 25 the
                // charge is 80.
                if (DoubleUtils.subtract(order.getOrderAmount(), DoubleUtils.mul(order.getOrderAmount(), coupon.getFreeVoucher() / 10.0)) > coupon.getFreeCondition()) {
                    coupon_50 = DoubleUtils.subtract(order.getOrderAmount(), coupon.getFreeCondition());
                } else {
                    coupon_50 = DoubleUtils.mul(order.getOrderAmount(), coupon.getFreeVoucher()) / 10;
                }
            } else {
                coupon_50 = order.getOrderAmount();
            }
            // Negative results are clamped to zero.
            payAmount = coupon_50 > 0 ? coupon_50 : 0.0;
            // Shows the voucher with the common_cost_yuan suffix for types "1" and "3", or the
            // common_cost_zhe suffix for type "2"; other types leave the label as it was.
            if (StringUtil.equals(coupon.getCouponType(), "1", "3"))
                mTvRoutePayPinCouponMoney.setText(coupon.getFreeVoucher() + getString(R.string.common_cost_yuan));
            else if (StringUtil.equals(coupon.getCouponType(), "2"))
                mTvRoutePayPinCouponMoney.setText(coupon.getFreeVoucher() + getString(R.string.common_cost_zhe));
        } else {
            mTvRoutePayPinCouponMoney.setText("0" + getString(R.string.common_cost_yuan));
            // With no coupon, the full order amount is charged.
            payAmount = order.getOrderAmount();
        }

        mTvRoutePayPinPrice.setText("" + DoubleUtils.retain(payAmount));
    }

    @Override
    public void getBankOrderSuc(BankPayOrderBean bean) {
        if (bean != null) {
            // Order status "0" counts as paid and any other status is reported as cancelled; a
            // null bean is ignored.
            if (StringUtil.equals(bean.getRspData().getOrderStatus(), "0")) {
                toast(getString(R.string.common_pay_suc));
                Intent intent = new Intent(activity, RoutePinTicketCodeActivity.class);
                // The ticket screen receives the order with its piece id set to the order id.
                order.setPieceId(order.getId());
                intent.putExtra("routePinOrder", order);
                startActivity(intent);
                finish();
            } else
                toast(getString(R.string.common_pay_cancel));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Matches the register call in onCreate.
        EventBusUtil.unregister(activity);
    }
}
