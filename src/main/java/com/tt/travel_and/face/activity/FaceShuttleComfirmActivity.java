/*
 * Runs the shuttle order confirmation screen: it shows the route, party size and price from the
 * scanned trip data, creates the order, applies a coupon, and pays. On the first tap of the
 * confirm button the presenter places the order, and doOrderSuc stores the result and opens the
 * payment pop. The pop calls goPay, which sends the payment request. Coupon choices and payment
 * results come in as EventBus events while the activity is registered. A successful payment result
 * leads to a server status check, and paySuc then opens the trip progress screen.
 */
package com.tt.travel_and.face.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tt.travel_and.R;
import com.tt.travel_and.base.manager.UserManager;
import com.tt.travel_and.base.utils.DoubleUtils;
import com.tt.travel_and.base.utils.EventBusUtil;
import com.tt.travel_and.common.mvp.activity.BaseActivity;
import com.tt.travel_and.common.utils.StringUtil;
import com.tt.travel_and.face.bean.ShuttlePayMsgBean;
import com.tt.travel_and.face.pop.ShuttlePayPop;
import com.tt.travel_and.face.presenter.impl.FaceShuttleConfirmPresenterImpl;
import com.tt.travel_and.face.view.FaceShuttleCofirmView;
import com.tt.travel_and.home.bean.ScanBean;
import com.tt.travel_and.pay.bean.CouponBean;
import com.tt.travel_and.pay.bean.PayRequestBean;
import com.tt.travel_and.pay.bean.PayResponseBean;
import com.tt.travel_and.route.activity.RouteProcessPinTrainActivity;
import com.tt.travel_and.route.bean.PinFtTripOrderBean;
import com.tt.travel_and.route.bean.PinTripOrderBean;
import com.tt.travel_and.trip.bean.PinNeedRefreshBean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 班车-确认订单
 */
public class FaceShuttleComfirmActivity extends BaseActivity<FaceShuttleCofirmView, FaceShuttleConfirmPresenterImpl> implements ShuttlePayPop.ConfirmPay, FaceShuttleCofirmView {
    @BindView(R.id.tv_face_shuttle_confirm_start)
    TextView mTvFaceShuttleConfirmStart;
    @BindView(R.id.tv_face_shuttle_confirm_end)
    TextView mTvFaceShuttleConfirmEnd;
    @BindView(R.id.tv_face_shuttle_confirm_pepole_num)
    TextView mTvFaceShuttleConfirmPepoleNum;
    @BindView(R.id.tv_face_shuttle_order_amount)
    TextView mTvFaceShuttleOrderAmount;
    @BindView(R.id.btn_face_shuttle_confirm)
    Button mBtnFaceShuttleConfirm;
    /**
     * Built once in initViews from the scan data and shown only after an order exists; it calls
     * back into goPay through ConfirmPay.
     */
    private ShuttlePayPop shuttlePayPop;
    /**
     * A null value means no discount; onEventCoupon sets it only when the chosen coupon has a
     * non-empty id.
     */
    private CouponBean coupon;
    /**
     * originalAmount is the price before discount and payAmount is what goPay charges; both stay 0
     * until doOrderSuc sets them.
     */
    private double originalAmount, payAmount;
    /**
     * Null until doOrderSuc; whether it is null decides if a button tap places a new order or only
     * reopens the pop.
     */
    private PinTripOrderBean pinTripOrder;
    private PayRequestBean payRequest;
    /**
     * Built from the server's order in doOrderSuc; paySuc reads its piece id to open the trip
     * screen.
     */
    private PinFtTripOrderBean ftTripOrder;
    private ShuttlePayMsgBean shuttlePayMsg;//数据参数

    @Override
    protected int getLayoutId() {
        return R.layout.activity_face_shuttle_confirm;
    }

    @Override
    protected void initView() {
        setPresenter(new FaceShuttleConfirmPresenterImpl());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText2(getString(R.string.face_shuttle_confirm_order));
        initBackButton();
        // Must run before initViews, because initViews reads shuttlePayMsg and passes it to the
        // pop.
        initIntentData();
        initViews();
        // Paired with the unregister in onDestroy, so coupon and payment events only reach a live
        // activity.
        EventBusUtil.register(activity);
    }

    private void initIntentData(){
        // The extra holds a ScanBean whose payload is cast to ShuttlePayMsgBean; a payload of any
        // other type throws ClassCastException here.
        shuttlePayMsg = (ShuttlePayMsgBean) ((ScanBean)getIntent().getSerializableExtra("shttuleMsg")).getData();
    }
    /**
     * 班次信息
     */
    private void initViews() {
        shuttlePayPop = new ShuttlePayPop(activity, shuttlePayMsg, this);
        mTvFaceShuttleConfirmStart.setText(shuttlePayMsg.getMemberStartPointName());
        mTvFaceShuttleConfirmEnd.setText(shuttlePayMsg.getMemberEndPointName());
        mTvFaceShuttleConfirmPepoleNum.setText(shuttlePayMsg.getMemberNum()+"人");
        mTvFaceShuttleOrderAmount.setText("¥"+shuttlePayMsg.getOrderAmount());
    }

    @OnClick(R.id.btn_face_shuttle_confirm)
    public void onViewClicked() {
        // Once an order is stored, later taps reuse it instead of placing a second order.
        if (pinTripOrder == null) {
            presenter.doOrder(shuttlePayMsg);
        } else {
            shuttlePayPop.show();
        }
    }

    //    优惠计算
    private void applyCoupon() {
        if (coupon != null) {
            double amount = originalAmount;
            // Types "1" and "3" are a flat deduction with a threshold, e.g. original 50, condition
            // 30, voucher 10 gives 40; at 25 the price stays 25.
            if (StringUtil.equals(coupon.getCouponType(), "1", "3")) {
                if (amount >= coupon.getFreeCondition()) amount = DoubleUtils.subtract(amount, coupon.getFreeVoucher());
            } else if (StringUtil.equals(coupon.getCouponType(), "2")) {
                // Type "2" treats freeVoucher / 10 as a rate and caps the saving at freeCondition,
                // e.g. 50 at voucher 8 saves 10; with condition 5 that exceeds the cap, so the
                // price is 45; with condition 15 it is 40.
                if (DoubleUtils.subtract(amount, DoubleUtils.mul(amount, coupon.getFreeVoucher() / 10.0)) > coupon.getFreeCondition()) {
                    amount = DoubleUtils.subtract(amount, coupon.getFreeCondition());
                } else {
                    amount = DoubleUtils.mul(amount, coupon.getFreeVoucher() / 10.0);
                }
            }
            // Clamps to 0 so a voucher larger than the price never gives a negative payment. Any
            // other coupon type leaves the price unchanged and does not update the pop.
            payAmount = amount > 0 ? amount : 0;
            if (StringUtil.equals(coupon.getCouponType(), "1", "3"))
                shuttlePayPop.setPrice("¥" + payAmount, "¥" + originalAmount, "优惠" + coupon.getFreeVoucher() + getString(R.string.common_cost_yuan));
            else if (StringUtil.equals(coupon.getCouponType(), "2"))
                shuttlePayPop.setPrice("¥" + payAmount, "¥" + originalAmount, "优惠" + coupon.getFreeVoucher() + getString(R.string.common_cost_zhe));
        } else {
            // With no coupon the full price is charged and the pop clears its discount display.
            payAmount = originalAmount;
            shuttlePayPop.setNoCoupon();
        }
    }


    @Override
    public void doOrderSuc(PinTripOrderBean bean) {
        pinTripOrder = bean;
        // The price comes from the scan data, not from the returned order; the order's own amount
        // goes only into ftTripOrder.
        originalAmount = shuttlePayMsg.getOrderAmount();
        payAmount = originalAmount;
        ftTripOrder = new PinFtTripOrderBean();
        ftTripOrder.setFtOrderAmount(bean.getOrderAmount());
        ftTripOrder.setFtTripId(bean.getTripId());
        ftTripOrder.setFtDriverId(bean.getDriverId());
        ftTripOrder.setFtMemberNum(bean.getMemberNum() + "");
        ftTripOrder.setFtLuggageNum(bean.getLuggageNum() + "");
        ftTripOrder.setFtReSitesOfLine(bean.getSiteIdList());
        ftTripOrder.setFtPieceId(bean.getId());
        ftTripOrder.setFtGetOnType(bean.getGetOnType());
        ftTripOrder.setFtLatestTime(bean.getLatestTime());
        ftTripOrder.setFtEarliestTime(bean.getEarliestTime());
        ftTripOrder.setFtGetOffType(bean.getGetOffType());
        ftTripOrder.setFtGetOnLocationFtSiteId(bean.getGetOnLocationFtSiteId());
        ftTripOrder.setFtGetOffLocationFtSiteId(bean.getGetOffLocationFtSiteId());
        ftTripOrder.setFtMemberStartPointLat(bean.getMemberStartPointLat() + "");
        ftTripOrder.setFtMemberStartPointLon(bean.getMemberStartPointLon() + "");
        ftTripOrder.setFtMemberStartPointName(bean.getMemberStartPointName());
        ftTripOrder.setFtMemberEndPointLat(bean.getMemberEndPointLat() + "");
        ftTripOrder.setFtMemberEndPointLon(bean.getMemberEndPointLon() + "");
        ftTripOrder.setFtMemberEndPointName(bean.getMemberEndPointName());
        ftTripOrder.setIsWalkNavigation(bean.getIsWalkNavigation());
        // Shown only after pinTripOrder is stored, because goPay reads its id.
        shuttlePayPop.show();
    }

    @Override
    public void paySuc() {
        toast(getString(R.string.common_pay_suc));
        // Tells other subscribers to refresh their trip data before this screen goes away.
        EventBusUtil.post(new PinNeedRefreshBean());
        Intent intent = new Intent(activity, RouteProcessPinTrainActivity.class);
        intent.putExtra("routePinTripOrderId", ftTripOrder.getFtPieceId());
        startActivity(intent);
        // Finishing means Back from the trip screen does not return to this paid order.
        finish();
    }

    @Override
    public void goPay(int payType) {
        payRequest = new PayRequestBean();
        payRequest.setPayType(payType);
        // Charges the amount after any discount, as computed by applyCoupon.
        payRequest.setAmount(DoubleUtils.retain(payAmount));
        payRequest.setAppType("tianjin");
        payRequest.setOrderNo(pinTripOrder.getId());
        payRequest.setMemberId(UserManager.getInstance().getMemberId());
        payRequest.setBody("4");
        // Discount fields are sent only when a coupon is chosen.
        if (coupon != null) {
            payRequest.setDiscountId(coupon.getId());
            payRequest.setDiscountMemberId(coupon.getId());
        }
        presenter.onPay(payRequest);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCoupon(CouponBean bean) {
        // A null bean or an empty id is handled the same as clearing the coupon, and both branches
        // recompute the price.
        if(bean!=null&&StringUtil.isNotEmpty(bean.getId())) {
            coupon = bean;
            shuttlePayPop.setCoupon(coupon);
            applyCoupon();
        } else {
            coupon=null;
            shuttlePayPop.setCoupon(null);
            applyCoupon();
        }
    }

    //    支付结果
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPay(PayResponseBean bean) {
        // A successful client result is checked again on the server using the same request; a
        // failed or cancelled payment only shows a toast.
        if (bean.isPaySuc()) {
            presenter.searchPayStatus(payRequest);
        } else {
            toast(getString(R.string.common_pay_cancel));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(activity);
    }
}
