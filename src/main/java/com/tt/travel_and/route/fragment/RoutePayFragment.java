/*
 * Shows the payment screen for a finished route order: it loads the receivable amount, the
 * driver's details and the member's coupons, works out the amount to pay and submits a payment
 * request. Loading runs as a chain of presenter callbacks: initData asks for the receivable order,
 * getReceivableSuc then requests driver info and, when no penalty amount is set, coupons, and
 * getCouponSuc picks a coupon and calls refreshPrice, which is what reveals the price block and
 * enables the pay button. Coupon changes from the coupon list arrive as EventBus events, and
 * onResume checks the bank order after the user returns from a payment of type 2.
 */
package com.tt.travel_and.route.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.tt.travel_and.R;
import com.tt.travel_and.base.activity.BaseNetChangeReceiverFragment;
import com.tt.travel_and.base.manager.UserManager;
import com.tt.travel_and.base.utils.DoubleUtils;
import com.tt.travel_and.base.utils.EventBusUtil;
import com.tt.travel_and.base.widget.NoScrollListView;
import com.tt.travel_and.common.utils.CollectionUtil;
import com.tt.travel_and.common.utils.StringUtil;
import com.tt.travel_and.pay.activity.PayDetailActivity;
import com.tt.travel_and.pay.bean.BankPayOrderBean;
import com.tt.travel_and.pay.bean.CouponBean;
import com.tt.travel_and.pay.bean.PayRequestBean;
import com.tt.travel_and.pay.bean.PayResponseBean;
import com.tt.travel_and.route.adapter.RoutePayAdapter;
import com.tt.travel_and.route.bean.DriverInfoBean;
import com.tt.travel_and.route.presenter.impl.RoutePayPresenterImpl;
import com.tt.travel_and.route.view.RoutePayView;
import com.tt.travel_and.trip.bean.OrderBean;
import com.tt.travel_and.user.activity.CouponListActivity;
import com.tt.travel_and.user.bean.PayTypeBean;
import com.tt.travel_and.user.util.SelectPayTypeUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts both as the presenter's view, receiving the callbacks ending in Suc, and as the permission
 * listener for the SMS and phone buttons.
 */
public class RoutePayFragment extends BaseNetChangeReceiverFragment<RoutePayView, RoutePayPresenterImpl> implements
        PermissionListener, RoutePayView {


    /**
     * These fields are filled in by RoutePayFragment_ViewBinding and set back to null on unbind,
     * so they are only usable while the view is bound.
     */
    @BindView(R.id.rl_route_pay_driver_car_num)
    TextView mRlRoutePayDriverCarNum;
    @BindView(R.id.txt_route_pay_car_msg)
    TextView mTxtRoutePayCarMsg;
    @BindView(R.id.txt_route_pay_driver_name)
    TextView mTxtRoutePayDriverName;
    @BindView(R.id.txt_route_pay_driver_eva)
    TextView mTxtRoutePayDriverEva;
    @BindView(R.id.txt_route_pay_driver_order_num)
    TextView mTxtRoutePayDriverOrderNum;
    @BindView(R.id.iv_route_pay_driver_head)
    ImageView mIvRoutePayDriverHead;
    @BindView(R.id.tv_route_pay_price)
    TextView mTvRoutePayPrice;
    @BindView(R.id.tv_route_pay_coupon_money)
    TextView mTvRoutePayCouponMoney;
    @BindView(R.id.rl_route_pay_coupon)
    ViewGroup mRlRoutePayCoupon;
    @BindView(R.id.nls_route_pay_type)
    NoScrollListView mNlsRoutePayType;
    @BindView(R.id.ll_route_pay_msg_all)
    LinearLayout mLlRoutePayMsgAll;
    /**
     * refreshPrice enables this button after each price computation.
     */
    @BindView(R.id.btn_route_pay_do)
    Button mBtnPay;
    /**
     * Pay options from SelectPayTypeUtil; the click handler keeps one entry checked and mirrors
     * its code in payType.
     */
    private List<PayTypeBean> payTypes = new ArrayList<>();
    /**
     * Code of the selected pay option; the value 2 switches onViewClicked and onResume to the
     * bank-app flow.
     */
    private int payType;
    private RoutePayAdapter payTypeAdapter;
    private DriverInfoBean driverInfo;
    /**
     * Order passed in as the "routeOrder" argument; its id and driver fields feed the presenter
     * requests.
     */
    private OrderBean routeOrder;
    /**
     * Server copy of the order holding the amounts used for pricing (order amount, passenger tip,
     * member penalty); null until getReceivableSuc, and refreshPrice requires it.
     */
    private OrderBean receivableOrder;
    /**
     * Null means no coupon is applied; set either by getCouponSuc's automatic choice or by the
     * coupon list through onEventCoupon.
     */
    private CouponBean selectedCoupon;
    /**
     * Last amount computed by refreshPrice; rounded with DoubleUtils.retain both when shown and
     * when sent.
     */
    private double payAmount;
    /**
     * 0 for the SMS button, 1 for the phone button, so permissionGranted runs only the action that
     * asked for the permission.
     */
    private int permissionAction;
    /**
     * Set after any pay request; onResume consumes it only when payType is 2.
     */
    private boolean pendingPay;

    @Override
    protected void initPresenter() {
        setPresenter(new RoutePayPresenterImpl());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_route_pay;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts until onDestroy, so a CouponBean posted while another screen is in
        // front still reaches onEventCoupon.
        EventBusUtil.register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 从招行支付返回后查询订单状态
        if (2 == payType && pendingPay) {
            presenter.findCmbOrder(routeOrder);
            // Clearing the flag keeps later resumes from querying the bank order again.
            pendingPay = false;
        }
    }

    @Override
    protected void initViews() {
        // initData must run first, because initAdapter binds the payTypes list that initData
        // replaces.
        initData();
        initAdapter();
    }

    @Override
    protected void retryLoad() {
        super.retryLoad();
        // Re-requests the receivable order only if it never arrived; the rest of the loading chain
        // follows from its callback.
        if (receivableOrder == null) {
            hideDialog();
            presenter.getReceivabel(routeOrder.getId());
        }
    }

    protected void initData() {
        // Requires a "routeOrder" argument; without it the getId call below fails.
        routeOrder = (OrderBean) getArguments().getSerializable("routeOrder");
        presenter.getReceivabel(routeOrder.getId());

        payTypes = new SelectPayTypeUtil().getHistoryForBlueIcon();
        // Defaults to the first option, so the list must not be empty.
        payTypes.get(0).setChecked(true);
        payType = payTypes.get(0).getPayType();
    }

    private void initAdapter() {
        payTypeAdapter = new RoutePayAdapter(activity, R.layout.item_route_pay, payTypes);
        mNlsRoutePayType.setAdapter(payTypeAdapter);
        mNlsRoutePayType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Single choice: clear every entry, then check the tapped one and copy its code
                // into payType.
                for (int i = 0; i < payTypes.size(); i++) {
                    payTypes.get(i).setChecked(false);
                }
                payTypes.get(position).setChecked(true);
                payType = payTypes.get(position).getPayType();
                payTypeAdapter.notifyDataSetChanged();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCoupon(CouponBean couponBean) {

        // A null coupon or one with an empty id clears the selection; either way the price is
        // recomputed, which relies on the receivable order having loaded.
        if (couponBean != null && StringUtil.isNotEmpty(couponBean.getId())) {
            selectedCoupon = couponBean;
            refreshPrice();
        } else {
            selectedCoupon = null;
            refreshPrice();
        }
    }

    @Override
    public void getReceivableSuc(OrderBean orderBean) {
        receivableOrder = orderBean;
        presenter.getDriverInfo(routeOrder.getDriverId() + "");
        // A member penalty other than empty, "0" or "0.0" hides the coupon row and prices at once
        // without fetching coupons; otherwise pricing waits for the coupon callback. Driver info
        // is requested in both cases.
        if (!StringUtil.isEmpty(receivableOrder.getMemberAmerce()) && !StringUtil.equals(receivableOrder.getMemberAmerce(), "0", "0.0")) {
            mRlRoutePayCoupon.setVisibility(View.GONE);
            refreshPrice();
        } else {
            presenter.getCoupon(UserManager.getInstance().getMemberId(), routeOrder.getDriverType());
        }
    }

    @Override
    public void getCouponSuc(List<CouponBean> couponBeans) {
        if (CollectionUtil.isNotEmpty(couponBeans)) {
            // Drops coupons whose webapp type is "2" before choosing.
            Iterator<CouponBean> iterator = couponBeans.iterator();
            while (iterator.hasNext()) {
                if (StringUtil.equals(iterator.next().getWebappType(), "2")) {
                    iterator.remove();
                }
            }
            // 过滤后可能没有可用优惠券
            if (couponBeans.isEmpty()) {
                // Returning here keeps couponBeans.get(0) below from running on an emptied list.
                refreshPrice();
                return;
            }
            // Starts from the first coupon and swaps in any fixed-amount coupon (type "1" or "3")
            // whose threshold the order amount reaches and that saves more. Example: order 30 with
            // [type 2, type 1 threshold 20 saving 3, type 3 threshold 50 saving 10]: the start is
            // replaced by the type 1 coupon because the start isn't fixed-amount, and the type 3
            // one is skipped since 30 < 50.
            selectedCoupon = couponBeans.get(0);
            for (int i = 0; i < couponBeans.size(); i++) {
                if (StringUtil.equals(couponBeans.get(i).getCouponType(), "1", "3")) {
                    if (receivableOrder.getOrderAmount() >= couponBeans.get(i).getFreeCondition()) {
                        if (!StringUtil.equals(selectedCoupon.getCouponType(), "1", "3")
                                || receivableOrder.getOrderAmount() < selectedCoupon.getFreeCondition()
                                || couponBeans.get(i).getFreeVoucher() > selectedCoupon.getFreeVoucher()) {
                            selectedCoupon = couponBeans.get(i);
                        }
                    }
                }
            }

            // The starting coupon may have survived the loop, so it is checked again: only a
            // fixed-amount coupon whose threshold is met stays selected, which means a type "2"
            // coupon is never picked automatically.
            if (StringUtil.equals(selectedCoupon.getCouponType(), "1", "3")) {
                if (receivableOrder.getOrderAmount() < selectedCoupon.getFreeCondition()) {
                    selectedCoupon = null;
                }
            } else {
                selectedCoupon = null;
            }
        }
        // Also runs for a null or empty list, pricing with whatever selectedCoupon already holds.
        refreshPrice();

    }

    /**
     * Type "1"/"3" coupons subtract freeVoucher once the order amount reaches freeCondition; type
     * "2" uses freeVoucher/10 as a multiplier whose saving is capped at freeCondition; other types
     * leave the amount unchanged.
     */
    private void refreshPrice() {
        if (selectedCoupon != null) {
            // With a passenger tip, the coupon applies only to the amount without the tip, and the
            // tip is paid in full. Example: order 30 including tip 5, type 1 coupon with threshold
            // 20 and saving 10: 30 - 5 = 25, and 30 >= 20 so 25 - 10 = 15, giving 5 + 15 = 20 to
            // pay.
            if (receivableOrder.getPassengerTip() > 0) {
                double orderAmount = DoubleUtils.subtract(receivableOrder.getOrderAmount(), receivableOrder.getPassengerTip());
                if (StringUtil.equals(selectedCoupon.getCouponType(), "1", "3")) {
                    if (receivableOrder.getOrderAmount() >= selectedCoupon.getFreeCondition()) {
                        orderAmount = DoubleUtils.subtract(orderAmount, selectedCoupon.getFreeVoucher());
                    }
                } else if (StringUtil.equals(selectedCoupon.getCouponType(), "2")) {
                    // Example: amount 50, freeVoucher 8, freeCondition 5: 50 × 0.8 = 40 saves 10,
                    // which exceeds 5, so only 5 is taken off and 45 is due; with freeCondition 15
                    // the 40 would be kept.
                    if (DoubleUtils.subtract(orderAmount, DoubleUtils.mul(orderAmount, selectedCoupon.getFreeVoucher() / 10.0)) > selectedCoupon.getFreeCondition()) {
                        orderAmount = DoubleUtils.subtract(orderAmount, selectedCoupon.getFreeCondition());
                    } else {
                        orderAmount = DoubleUtils.mul(orderAmount, selectedCoupon.getFreeVoucher() / 10.0);
                    }
                }
                // A coupon worth more than the fare leaves only the tip to pay.
                if (orderAmount <= 0) {
                    payAmount = receivableOrder.getPassengerTip();
                } else {
                    payAmount = DoubleUtils.add(receivableOrder.getPassengerTip(), orderAmount);
                }
            } else {
                double orderAmount;
                if (StringUtil.equals(selectedCoupon.getCouponType(), "1", "3")) {
                    if (receivableOrder.getOrderAmount() >= selectedCoupon.getFreeCondition()) {
                        orderAmount = DoubleUtils.subtract(receivableOrder.getOrderAmount(), selectedCoupon.getFreeVoucher());
                    } else {
                        orderAmount = receivableOrder.getOrderAmount();
                    }
                } else if (StringUtil.equals(selectedCoupon.getCouponType(), "2")) {
                    if (DoubleUtils.subtract(receivableOrder.getOrderAmount(), DoubleUtils.mul(receivableOrder.getOrderAmount(), selectedCoupon.getFreeVoucher() / 10.0)) > selectedCoupon.getFreeCondition()) {
                        orderAmount = DoubleUtils.subtract(receivableOrder.getOrderAmount(), selectedCoupon.getFreeCondition());
                    } else {
                        orderAmount = DoubleUtils.mul(receivableOrder.getOrderAmount(), selectedCoupon.getFreeVoucher() / 10.0);
                    }
                } else {
                    orderAmount = receivableOrder.getOrderAmount();
                }
                // Clamped so a large coupon never yields a negative amount.
                if (orderAmount > 0) {
                    payAmount = orderAmount;
                } else {
                    payAmount = 0;
                }
            }
            // Shows the coupon value in yuan for fixed-amount coupons and with the discount suffix
            // for type "2"; other types leave the text as it was.
            if (StringUtil.equals(selectedCoupon.getCouponType(), "1", "3")) {
                mTvRoutePayCouponMoney.setText(selectedCoupon.getFreeVoucher() + getString(R.string.common_cost_yuan));
            } else if (StringUtil.equals(selectedCoupon.getCouponType(), "2")) {
                mTvRoutePayCouponMoney.setText(selectedCoupon.getFreeVoucher() + getString(R.string.common_cost_zhe));
            }
        } else {
            mTvRoutePayCouponMoney.setText("0" + getString(R.string.common_cost_yuan));
            payAmount = receivableOrder.getOrderAmount();
        }
        // Reaching this point marks the page as loaded: progress hidden, pay enabled, details
        // shown.
        mTvRoutePayPrice.setText("" + DoubleUtils.retain(payAmount));
        hideProgressForView();
        mBtnPay.setEnabled(true);
        mLlRoutePayMsgAll.setVisibility(View.VISIBLE);
    }

    @Override
    public void getDriverInfoSuc(DriverInfoBean driverInfoBean) {
        driverInfo = driverInfoBean;
        mRlRoutePayDriverCarNum.setText(driverInfoBean.getCarNo());
        String name = "";
        if (StringUtil.isNotEmpty(driverInfoBean.getUserName())) {
            name = driverInfoBean.getUserName();
        } else if (StringUtil.isNotEmpty(driverInfoBean.getNickName())) {
            name = driverInfoBean.getNickName();
        }
        if (StringUtil.isNotEmpty(name)) {
            // Shows only the first character of the name followed by a suffix string; falls back
            // to a generic string when both names are empty.
            mTxtRoutePayDriverName.setText(name.substring(0, 1) + getString(R.string.route_trip_driver_master));
        } else {
            mTxtRoutePayDriverName.setText(getString(R.string.route_trip_driver_driver_master));
        }
        if (driverInfoBean.getUserPicture() != null) {
            imageLoader.setImg(R.mipmap.icon_common_driver_head, "https://images.example/" + driverInfoBean.getUserPicture(), mIvRoutePayDriverHead);
        }
        mTxtRoutePayCarMsg.setText(driverInfoBean.getVehicleColor() + " · " + driverInfoBean.getBrand());
        mTxtRoutePayDriverEva.setText(String.valueOf(driverInfoBean.getScore()));
        mTxtRoutePayDriverOrderNum.setText(driverInfoBean.getOrderTotal() + getString(R.string.route_wait_cost_dan));
    }

    @Override
    public void getBankOrderSuc(BankPayOrderBean bankOrder) {
        // Posts a failed pay result for the route order, as pay type 2, when the bank reports any
        // order status other than "0"; status "0" posts nothing.
        if (bankOrder != null && !StringUtil.equals(bankOrder.getRspData().getOrderStatus(), "0")) {
            PayResponseBean payResponseBean = new PayResponseBean();
            payResponseBean.setId(routeOrder.getId());
            payResponseBean.setPayType(2);
            payResponseBean.setPaySuc(false);
            EventBusUtil.post(payResponseBean);
        }
    }


    @OnClick({R.id.btn_route_pay_do, R.id.rl_route_pay_coupon, R.id.iv_route_pay_driver_phone, R.id.iv_route_pay_driver_message, R.id.tv_route_pay_look_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_route_pay_do:
                // Built from the receivable order and the rounded payAmount; coupon ids are
                // attached only when a coupon is selected.
                PayRequestBean payRequestBean = new PayRequestBean();
                payRequestBean.setPayType(payType);
                payRequestBean.setAmount(DoubleUtils.retain(payAmount));
                payRequestBean.setAppType("tianjin");
                payRequestBean.setOrderNo(receivableOrder.getId());
                payRequestBean.setMemberId(receivableOrder.getMemberId());
                payRequestBean.setBody("1");
                if (selectedCoupon != null) {
                    payRequestBean.setDiscountId(selectedCoupon.getId());
                    payRequestBean.setDiscountMemberId(selectedCoupon.getId());
                }
                // 招行银行
                if (2 == payType) {
                    // Probes for an app that handles the bank's scheme: without one the request
                    // carries the H5 return address and existBankApp false, otherwise a return
                    // address carrying the order id and existBankApp true.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("cmbmobilebank://CMBLS"));
                    if (intent.resolveActivity(activity.getPackageManager()) == null) {
                        payRequestBean.setExistBankApp(false);
                        payRequestBean.setReturnUrl("http://paytype/h5");
                    } else {
                        payRequestBean.setExistBankApp(true);
                        payRequestBean.setReturnUrl("payscheme://payhost?id=" + routeOrder.getId() + "&state=paysuc");
                    }
                }
                presenter.onPay(payRequestBean);
                // Set for every pay type, but only a type 2 payment is followed up in onResume.
                pendingPay = true;
                break;
            case R.id.iv_route_pay_driver_message:
                // Recorded before the permission check so permissionGranted knows which button
                // asked.
                permissionAction = 0;
                // Nothing happens until getDriverInfoSuc has supplied the phone number.
                if (driverInfo != null) {
                    if (PermissionsUtil.hasPermission(activity, Manifest.permission.SEND_SMS)) {
                        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + driverInfo.getPhoneNumber()));
                        activity.startActivity(intent);
                    } else {
                        PermissionsUtil.requestPermission(activity, RoutePayFragment.this, Manifest.permission.SEND_SMS);
                    }
                }
                break;
            case R.id.iv_route_pay_driver_phone:
                permissionAction = 1;
                if (driverInfo != null) {
                    if (PermissionsUtil.hasPermission(activity, Manifest.permission.CALL_PHONE)) {
                        // ACTION_DIAL only opens the dialer, here and after a grant in
                        // permissionGranted.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + driverInfo.getPhoneNumber()));
                        activity.startActivity(intent);
                    } else {
                        PermissionsUtil.requestPermission(activity, RoutePayFragment.this, Manifest.permission.CALL_PHONE);
                    }
                }
                break;
            case R.id.rl_route_pay_coupon:
                Intent couponIntent = new Intent(activity, CouponListActivity.class);
                if (selectedCoupon != null) {
                    couponIntent.putExtra("selectCouponId", selectedCoupon.getId());
                }
                // The amount comes from routeOrder, not from the receivable order.
                couponIntent.putExtra("needPayOrderAmount", routeOrder.getOrderAmount());
                // driverType must be a decimal integer string, or parseInt throws
                // NumberFormatException.
                couponIntent.putExtra("couponCallType", Integer.parseInt(routeOrder.getDriverType()));
                activity.startActivity(couponIntent);
                break;
            case R.id.tv_route_pay_look_detail:
                // 详情
                Intent payDetailIntent = new Intent(activity, PayDetailActivity.class);
                payDetailIntent.putExtra("routeOrder", routeOrder);
                activity.startActivity(payDetailIntent);
                break;
        }
    }

    @Override
    public void permissionDenied(@NonNull String[] permission) {

    }

    @Override
    @SuppressLint("MissingPermission")
    public void permissionGranted(@NonNull String[] permission) {
        // Re-runs the action recorded in permissionAction for the granted permission; a grant that
        // doesn't match the last tapped button starts nothing.
        if (driverInfo != null) {
            for (int i = 0; i < permission.length; i++) {
                if (StringUtil.equals(permission[i], Manifest.permission.SEND_SMS)) {
                    if (permissionAction == 0) {
                        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + driverInfo.getPhoneNumber()));
                        activity.startActivity(intent);
                    }
                } else if (StringUtil.equals(permission[i], Manifest.permission.CALL_PHONE)) {
                    if (1 == permissionAction) {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + driverInfo.getPhoneNumber()));
                        activity.startActivity(intent);
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hideProgress();
        EventBusUtil.unregister(this);
    }
}
