/*
 * Runs the payment screen for a pooled trip order. initData reads the order from the arguments,
 * builds a pay-type list that can collapse to one entry, and shows a boarding-station prompt.
 * After a delay it asks the presenter for coupons. getCouponSuc then picks a default coupon, and
 * refreshPriceView turns the order amount and coupon into payAmount, enables the pay button and
 * shows the details panel. A pay click builds payRequest and hands it to the presenter. EventBus
 * events, registered in onCreate and unregistered in onDestroy, bring back the payment result
 * (which starts a status query on that same payRequest) and any coupon picked on the coupon list
 * screen.
 */
package com.tt.travel_and.route.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.dfqin.grantor.PermissionListener;
import com.tt.travel_and.R;
import com.tt.travel_and.base.activity.BaseNetChangeReceiverFragment;
import com.tt.travel_and.base.manager.UserManager;
import com.tt.travel_and.base.utils.DoubleUtils;
import com.tt.travel_and.base.utils.EventBusUtil;
import com.tt.travel_and.base.utils.HandlerUtil;
import com.tt.travel_and.base.widget.NoScrollListView;
import com.tt.travel_and.common.utils.CollectionUtil;
import com.tt.travel_and.common.utils.StringUtil;
import com.tt.travel_and.pay.bean.BankPayOrderBean;
import com.tt.travel_and.pay.bean.CouponBean;
import com.tt.travel_and.pay.bean.PayRequestBean;
import com.tt.travel_and.pay.bean.PayResponseBean;
import com.tt.travel_and.route.activity.RouteProcessPinTrainActivity;
import com.tt.travel_and.route.adapter.RoutePinPayAdapter;
import com.tt.travel_and.route.bean.DriverInfoBean;
import com.tt.travel_and.route.bean.PinFtTripOrderBean;
import com.tt.travel_and.route.bean.PinTripOrderBean;
import com.tt.travel_and.route.bean.PinTripSiteBean;
import com.tt.travel_and.route.presenter.impl.RouteTripPinPayPresenterImpl;
import com.tt.travel_and.route.view.RouteTripPinPayView;
import com.tt.travel_and.trip.bean.PinNeedRefreshBean;
import com.tt.travel_and.user.activity.CouponListActivity;
import com.tt.travel_and.user.bean.PayTypeBean;
import com.tt.travel_and.user.util.SelectPayTypeUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RouteTripPinPayFragment extends BaseNetChangeReceiverFragment<RouteTripPinPayView, RouteTripPinPayPresenterImpl>
        implements PermissionListener,RouteTripPinPayView {

    @BindView(R.id.btn_route_pin_pay_do)
    Button mBtnPay;
    @BindView(R.id.tv_route_pin_pay_price)
    TextView mTvRoutePayPrice;
    @BindView(R.id.tv_route_pin_pay_coupon_money)
    TextView mTvRoutePayCouponMoney;
    @BindView(R.id.rl_route_pin_pay_coupon)
    ViewGroup mRlRoutePayCoupon;
    @BindView(R.id.nls_route_pin_pay_type)
    NoScrollListView mNlsRoutePayType;
    @BindView(R.id.ll_route_pin_pay_msg_all)
    LinearLayout mLlRoutePayMsgAll;
    @BindView(R.id.cb_route_pin_pay_type)
    CheckBox mCbRoutePayMoreType;
    @BindView(R.id.ll_route_pin_pay_prompt)
    LinearLayout mLlRoutePinPayPrompt;
    @BindView(R.id.tv_route_pin_pay_station_prompt)
    TextView mTvRoutePinPayStationPrompt;
    @BindView(R.id.ll_route_pin_pay_station_prompt)
    LinearLayout mLlRoutePinPayStationPrompt;

    /**
     * Takes the same payTypes list, so every rebuild below clears and refills that list in place
     * and then calls notifyDataSetChanged instead of replacing it.
     */
    private RoutePinPayAdapter payTypeAdapter;
    private List<PayTypeBean> payTypes = new ArrayList<>();
    //支付参数
    private PinFtTripOrderBean tripOrder;
    private PayRequestBean payRequest;
    private DriverInfoBean driverInfo;
    private double payAmount;
    private int pageIndex;
    private boolean needRefresh;
    private CouponBean selectedCoupon;//优惠券信息
    private boolean needBackHome;//是否需要返回首页
    /**
     * Pay type chosen by the user. It is read when the pay request is built and keeps its value
     * even when the collapsed list no longer shows that type.
     */
    private int payType;
    private SelectPayTypeUtil payTypeUtil;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_route_pin_pay;
    }

    @Override
    protected void initPresenter() {
        setPresenter(new RouteTripPinPayPresenterImpl());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initData() {
        loadArguments();
        initPayView();
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
    }

    /**
     * Requires a history entry whose pay type is not 2, because otherwise payTypes is empty and
     * get(0) throws IndexOutOfBoundsException.
     */
    private void loadArguments() {
        Bundle bundle = getArguments();
        tripOrder = (PinFtTripOrderBean) bundle.getSerializable("routePinFtTripOrder");
        needBackHome = bundle.getBoolean("routePinFtIsNeedBackHome", false);
        payTypeUtil = new SelectPayTypeUtil();
        // The list starts collapsed to the first history entry that is not pay type 2. Pay type 2
        // is removed wherever this screen builds the list.
        for (PayTypeBean bean : payTypeUtil.getHistoryForBlueIcon()) {
            if (2 != bean.getPayType()) {
                payTypes.add(bean);
                break;
            }
        }
        for (int i = 0; i < payTypes.size(); i++) {
            if (2 == payTypes.get(i).getPayType()) {
                payTypes.remove(i);
                break;
            }
        }
        //初始化默认支付方式
        payTypes.get(0).setChecked(true);
        payType = payTypes.get(0).getPayType();
    }


    private void initPayView() {
        // The adapter shares payTypes with this fragment, and the click handler below keeps
        // exactly one entry checked.
        payTypeAdapter = new RoutePinPayAdapter(mActivity, R.layout.item_route_process_pin_pay, payTypes);
        mNlsRoutePayType.setAdapter(payTypeAdapter);
        mNlsRoutePayType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                for (int i = 0; i < payTypes.size(); i++) {
                    payTypes.get(i).setChecked(false);
                }
                payTypes.get(position).setChecked(true);
                payType = payTypes.get(position).getPayType();
                payTypeAdapter.notifyDataSetChanged();
            }
        });

        //上车方式为0或2且线路有站点时，显示上车站点提示
        if (StringUtil.equals(tripOrder.getFtGetOnType(), "0", "2") && CollectionUtil.isNotEmpty(tripOrder.getFtReSitesOfLine())) {
            PinTripSiteBean siteBean = null;
            for (int i = 0; i < tripOrder.getFtReSitesOfLine().size(); i++) {
                String siteId = tripOrder.getFtReSitesOfLine().get(i).getSiteId();
                if (StringUtil.equals(siteId, tripOrder.getFtGetOnLocationFtSiteId())) {
                    siteBean = tripOrder.getFtReSitesOfLine().get(i);
                    break;
                }
            }
            if (siteBean != null) {
                String promptStr = String.format(getString(R.string.route_pin_pay_station_prompt), siteBean.getSiteName());
                mLlRoutePinPayStationPrompt.setVisibility(View.VISIBLE);
                mTvRoutePinPayStationPrompt.setText(Html.fromHtml(promptStr));
            }
        } else {
            mLlRoutePinPayStationPrompt.setVisibility(View.GONE);
        }
        //延时获取优惠券列表
        showProgressForView();
        new HandlerUtil().handlerForDelayed(400L, new HandlerUtil.MyHandlerListener() {
            @Override
            public void onHandler(int msgTag) {
                // The coupon query runs 400 ms after the progress view appears. Its "7" matches
                // the couponCallType 7 sent to CouponListActivity.
                mPresenter.getCoupon(UserManager.getInstance().getMemberId(), "7");
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPay(PayResponseBean payResponse) {
        if (payResponse.isPaySuc()) {
            mPresenter.searchPayStatus(payRequest);
        } else {
            toast(getString(R.string.common_pay_cancel));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCoupon(CouponBean couponBean) {
        if (couponBean != null && StringUtil.isNotEmpty(couponBean.getId())) {
            selectedCoupon=couponBean;
            refreshPriceView();
        }else{
            selectedCoupon=null;
            refreshPriceView();
        }
    }

    /**
     * Drops coupons whose webappType is "2". It then keeps the type "1"/"3" coupon with the
     * largest freeVoucher whose freeCondition the order amount meets; the strict > keeps the
     * earlier one on a tie, and type "2" coupons are never chosen here. Example with an order of
     * 30: A(voucher 5, condition 20), B(10, 50) and C(8, 0) give C, because B's threshold is not
     * met and 8 > 5.
     */
    @Override
    public void getCouponSuc(List<CouponBean> couponBeans) {
        if (CollectionUtil.isNotEmpty(couponBeans)) {
            //去掉webappType为2的优惠券
            Iterator iterator = couponBeans.iterator();
            while (iterator.hasNext()) {
                CouponBean coupon = (CouponBean) iterator.next();
                if (StringUtil.equals(coupon.getWebappType(), "2")) {
                    iterator.remove();
                }
            }
            if (couponBeans.isEmpty()) {
                selectedCoupon = null;
            } else {
                //默认则选择一个面值最大的优惠券
                selectedCoupon = null;
                for (int i = 0; i < couponBeans.size(); i++) {
                    if ((StringUtil.equals(couponBeans.get(i).getCouponType(), "1", "3"))
                            && (tripOrder.getFtOrderAmount() >= couponBeans.get(i).getFreeCondition())
                            && (selectedCoupon == null || couponBeans.get(i).getFreeVoucher() > selectedCoupon.getFreeVoucher())) {
                        selectedCoupon = couponBeans.get(i);
                    }
                }
                //校验是否满足使用
                if (selectedCoupon != null && StringUtil.equals(selectedCoupon.getCouponType(), "1", "3")) {
                    if (tripOrder.getFtOrderAmount() < selectedCoupon.getFreeCondition()) {
                        selectedCoupon = null;
                    }
                } else {
                    selectedCoupon = null;
                }
            }
        }
        // Runs even for a null or empty list, so the pay button and panel still appear, at full
        // price.
        refreshPriceView();
    }

    /**
     * 刷新支付金额
     */
    private void refreshPriceView() {
        if (selectedCoupon != null) {
            double  price = tripOrder.getFtOrderAmount();
            if (StringUtil.equals(selectedCoupon.getCouponType(), "1", "3")) {
                if (price >= selectedCoupon.getFreeCondition()) {
                    price = DoubleUtils.subtract(price, selectedCoupon.getFreeVoucher());
                }
            } else if (StringUtil.equals(selectedCoupon.getCouponType(), "2")) {
                double discountPrice = DoubleUtils.mul(price, selectedCoupon.getFreeVoucher() / 10.0);
                double discountAmount = DoubleUtils.subtract(price, discountPrice);
                if (discountAmount > selectedCoupon.getFreeCondition()) {
                    price = DoubleUtils.subtract(price, selectedCoupon.getFreeCondition());
                } else {
                    price = DoubleUtils.mul(price, selectedCoupon.getFreeVoucher() / 10.0);
                }
            }
            payAmount = price > 0 ? price : 0;
            if (StringUtil.equals(selectedCoupon.getCouponType(), "1", "3")) {
                mTvRoutePayCouponMoney.setText(selectedCoupon.getFreeVoucher() + getString(R.string.common_cost_yuan));
            } else if (StringUtil.equals(selectedCoupon.getCouponType(), "2")) {
                mTvRoutePayCouponMoney.setText(selectedCoupon.getFreeVoucher() + getString(R.string.common_cost_zhe));
            }
        } else {
            mTvRoutePayCouponMoney.setText(0 + getString(R.string.common_cost_yuan));
            payAmount = tripOrder.getFtOrderAmount();
        }
        // Besides the price, this is where the pay button is enabled and the detail panel shown,
        // so payment is only possible after a price has been computed.
        mTvRoutePayPrice.setText("" + DoubleUtils.retain(payAmount));
        hideProgressForView();
        mBtnPay.setEnabled(true);
        mLlRoutePayMsgAll.setVisibility(View.VISIBLE);
    }

    @Override
    public void getBankOrderSuc(final BankPayOrderBean bankOrder) {
        
    }

    @Override
    public void paySuc() {
        toast(getString(R.string.common_pay_suc));
        //刷新上一个界面
        EventBusUtil.post(new PinNeedRefreshBean());
        //进入行程进度界面
        Intent intent = new Intent(mActivity, RouteProcessPinTrainActivity.class);
        intent.putExtra("routePinTripOrderId", tripOrder.getFtPieceId());
        startActivity(intent);
        mActivity.finish();
    }


    @Override
    public void getPinPieceSuc(PinTripOrderBean order) {
        
    }


    @OnClick({R.id.rl_route_pin_pay_more_type, R.id.btn_route_pin_pay_do, R.id.rl_route_pin_pay_coupon})
    public void onViewClicked(View v) {
        // One handler for three views: the pay-type toggle, the coupon row and the pay button.
        switch (v.getId()) {
            //点击其他支付方式
            case R.id.rl_route_pin_pay_more_type:
                // A one-entry list is the collapsed state, so this expands to the full history
                // minus the first pay type 2 entry. Otherwise it collapses back to the first
                // remaining entry. Afterwards entries matching payType are re-checked and the
                // checkbox is flipped to mirror the new state.
                if (payTypes.size() == 1) {
                    payTypes.clear();
                    payTypes.addAll(payTypeUtil.getHistoryForBlueIcon());
                    for (int i = 0; i < payTypes.size(); i++) {
                        if (2 == payTypes.get(i).getPayType()) {
                            payTypes.remove(i);
                            break;
                        }
                    }
                } else {
                    payTypes.clear();
                    List<PayTypeBean> tempTypes = new ArrayList<>();
                    tempTypes.addAll(payTypeUtil.getHistoryForBlueIcon());
                    for (int i = 0; i < tempTypes.size(); i++) {
                        if (2 == tempTypes.get(i).getPayType()) {
                            tempTypes.remove(i);
                            break;
                        }
                    }
                    payTypes.add(tempTypes.get(0));
                }
                for (int i = 0; i < payTypes.size(); i++) {
                    if (payType == payTypes.get(i).getPayType()) {
                        payTypes.get(i).setChecked(true);
                    }
                }
                mCbRoutePayMoreType.setChecked(!mCbRoutePayMoreType.isChecked());
                payTypeAdapter.notifyDataSetChanged();
                break;
            //优惠券选择
            case R.id.rl_route_pin_pay_coupon:
                // The coupon screen gets the current selection and the order amount; its choice
                // comes back through onEventCoupon.
                Intent intent = new Intent(mActivity, CouponListActivity.class);
                if (selectedCoupon != null) {
                    intent.putExtra("selectCouponId", selectedCoupon.getId());
                }
                intent.putExtra("needPayOrderAmount", tripOrder.getFtOrderAmount());
                intent.putExtra("couponCallType", 7);
                mActivity.startActivity(intent);
                break;
            //立即支付
            case R.id.btn_route_pin_pay_do:
                // A new request is built on each click and kept in payRequest for the status query
                // in onEventPay. The amount is payAmount rounded by DoubleUtils.retain, the order
                // number is the piece id, and the coupon id fills both discount fields.
                payRequest = new PayRequestBean();
                payRequest.setPayType(payType);
                payRequest.setAmount(DoubleUtils.retain(payAmount));
                payRequest.setAppType("tianjin");
                payRequest.setOrderNo(tripOrder.getFtPieceId());
                payRequest.setMemberId(UserManager.getInstance().getMemberId());
                payRequest.setBody("4");
                if (selectedCoupon != null) {
                    payRequest.setDiscountId(selectedCoupon.getId());
                    payRequest.setDiscountMemberId(selectedCoupon.getId());
                }
                //拉取支付参数信息
                mPresenter.onPay(payRequest);
                break;
        }
    }

    @Override
    @SuppressLint("MissingPermission")
    public void permissionGranted(@NonNull String[] permissions) {

    }

    @Override
    public void permissionDenied(@NonNull String[] permissions) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hideProgress();
        EventBusUtil.unregister(this);
    }
}
