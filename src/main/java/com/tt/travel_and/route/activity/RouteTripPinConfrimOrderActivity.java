/*
 * Shows the confirmation and payment screen for a shared-ride (pin) trip. It reads the addresses,
 * trip list and request from the launching intent, prices the chosen trip and draws start and end
 * markers. On confirm it asks the presenter for a pre-order. Once that returns, company users go
 * straight to the trip progress screen; other users pick a pay type and an optional coupon, then
 * pay. Location and drive-route callbacks redraw the map from the user's position to the boarding
 * point. Payment, coupon and cancel results arrive as main-thread EventBus events that update
 * payPrice or close the screen.
 */
package com.tt.travel_and.route.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.tt.travel_and.R;
import com.tt.travel_and.base.activity.BaseNetChangeReceiverActivity;
import com.tt.travel_and.base.adapter.InfoWinAdapter;
import com.tt.travel_and.base.bean.InfoWinBean;
import com.tt.travel_and.base.manager.UserManager;
import com.tt.travel_and.base.utils.AMapUtil;
import com.tt.travel_and.base.utils.DoubleUtils;
import com.tt.travel_and.base.utils.EventBusUtil;
import com.tt.travel_and.base.utils.GDLocationUtil;
import com.tt.travel_and.base.utils.GDRouteSearchUtil;
import com.tt.travel_and.base.utils.HandlerUtil;
import com.tt.travel_and.base.utils.TimePickUtils;
import com.tt.travel_and.base.widget.NoScrollListView;
import com.tt.travel_and.base.widget.TimerDown;
import com.tt.travel_and.common.utils.CollectionUtil;
import com.tt.travel_and.common.utils.StringUtil;
import com.tt.travel_and.pay.bean.BankPayOrderBean;
import com.tt.travel_and.pay.bean.CouponBean;
import com.tt.travel_and.pay.bean.PayRequestBean;
import com.tt.travel_and.pay.bean.PayResponseBean;
import com.tt.travel_and.route.adapter.RoutePinPayAdapter;
import com.tt.travel_and.route.bean.BehalfBean;
import com.tt.travel_and.route.bean.PinFtTripOrderBean;
import com.tt.travel_and.route.bean.PinRequestBean;
import com.tt.travel_and.route.bean.PinTripBean;
import com.tt.travel_and.route.bean.PinTripOrderBean;
import com.tt.travel_and.route.bean.PinTripSeatBean;
import com.tt.travel_and.route.bean.PinTripSiteBean;
import com.tt.travel_and.route.overlay.DrivingRouteNewOverlay;
import com.tt.travel_and.route.presenter.impl.RouteTripPinPayPresenterImpl;
import com.tt.travel_and.route.view.RouteTripPinPayView;
import com.tt.travel_and.search.bean.AddressBean;
import com.tt.travel_and.trip.activity.PinTripOrderCancelActivity;
import com.tt.travel_and.trip.bean.PinNeedRefreshBean;
import com.tt.travel_and.user.activity.CouponListActivity;
import com.tt.travel_and.user.bean.PayTypeBean;
import com.tt.travel_and.user.util.SelectPayTypeUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the route-search and location listeners so it gets its own search and position
 * callbacks. It also implements the view interface so the presenter can report pre-order, coupon
 * and payment results back here.
 */
public class RouteTripPinConfrimOrderActivity extends BaseNetChangeReceiverActivity<RouteTripPinPayView, RouteTripPinPayPresenterImpl> implements
        RouteSearch.OnRouteSearchListener, GDLocationUtil.MyLocationListener, RouteTripPinPayView {
    @BindView(R.id.mv_route_confirm)
    MapView mMvRouteConfirm;
    @BindView(R.id.ll_trip_pin_pay_type)
    LinearLayout mLlTripPinPayType;
    @BindView(R.id.tv_trip_pin_confirm_msg)
    TextView mTvTripPinConfirmMsg;
    @BindView(R.id.tv_trip_pin_pepole_num)
    TextView mTvTripPinPepoleNum;
    @BindView(R.id.tv_trip_pin_lug)
    TextView mTvTripPinLug;
    @BindView(R.id.tv_trip_pin_coupon)
    TextView mTvTripPinCoupon;
    @BindView(R.id.tv_trip_pin_cost)
    TextView mTvTripPinCost;
    @BindView(R.id.ll_trip_pin_confirm_msg)
    LinearLayout mLlTripPinConfirm;
    @BindView(R.id.tv_trip_pin_confirm_lug)
    TextView mTvTripPinConfirmLug;
    @BindView(R.id.tv_trip_pin_behalf)
    TextView mTvTripPinBehalf;
    @BindView(R.id.tv_trip_pin_pay_time_down)
    TimerDown mTvTripPinPayTimeDown;
    @BindView(R.id.nls_trip_pay_type)
    NoScrollListView mNlsTripPayType;
    @BindView(R.id.tv_trip_pin_price)
    TextView mTvTripPinPrice;
    @BindView(R.id.tv_trip_pin_price_night)
    TextView mTvTripPinPriceNight;
    @BindView(R.id.tv_trip_pin_cost_night)
    TextView mTvTripPinCostNight;
    @BindView(R.id.tv_trip_pin_type_coupon)
    TextView mTvTripPinTypeCoupon;
    @BindView(R.id.tv_trip_pin_coupon_price)
    TextView mTvTripPinCouponPrice;
    private AddressBean departAddress;//上车点位置
    private AddressBean arriveAddress;//下车点位置

    private AMap aMap; // 地图
    /**
     * The caller passes in the candidate trips; selectedTrip is the one that is booked, priced and
     * whose free seats are shown.
     */
    private List<PinTripBean> pinTripList;
    private PinTripBean selectedTrip;
    private BehalfBean behalf;
    private View endMarkerView;// 结束点信息窗口view
    private Viewholder endViewHolder;
    private View startMarkerView;// 开始点信息窗口view
    private Viewholder startViewHolder;
    private View homeMarkerView;// 家信息窗口view
    private Viewholder homeViewHolder;
    /**
     * Set from the pre-order's line sites by matching the get-on site id. It stays null when no
     * site matches, and getOnPoint then stays null too.
     */
    private PinTripSiteBean getOnSite;//上车点
    private LatLonPoint getOnPoint; //上车点坐标
    /**
     * These points are first taken from the depart and arrive addresses, then replaced by the
     * pre-order's member start and end coordinates.
     */
    private LatLonPoint startPoint; // 起点
    private LatLonPoint endPoint; // 终点
    private LatLonPoint myLocation; // 位置
    private DrivingRouteNewOverlay routeOverlay;
    /**
     * pinOrder stays null until getPinPieceSuc. Whether it is null decides if confirm creates an
     * order or opens payment, and which labels the markers show.
     */
    private PinRequestBean pinRequest;
    private PinFtTripOrderBean pinOrder;
    private RoutePinPayAdapter payTypeAdapter;
    private List<PayTypeBean> payTypeList = new ArrayList<PayTypeBean>();
    private InfoWinAdapter infoWinAdapter;
    private SelectPayTypeUtil selectPayTypeUtil;
    /**
     * Pay type code of the checked list entry. It defaults to the first entry left after
     * filtering.
     */
    private int payType;
    /**
     * originalPrice is fixed once initRouteData runs. payPrice is always recomputed from it by
     * updatePriceWithCoupon and never goes below zero.
     */
    private double originalPrice; // 原价
    private double payPrice; // 支付价格
    /**
     * Kept in a field so onEventPay can query the status of this same request after the payment
     * result arrives.
     */
    private PayRequestBean payRequest; // 支付订单
    /**
     * Null means no coupon is applied, and payPrice then equals originalPrice.
     */
    private CouponBean selectedCoupon; // 所选优惠券

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The MapView must receive its lifecycle onCreate with the saved state before getMap is
        // called in initMap.
        mMvRouteConfirm.onCreate(savedInstanceState);
        setMapView(mMvRouteConfirm);
        setTitleText2(getString(R.string.route_trip_ordre_confirm_title));
        initBackButton();
        // Setup runs after a 200 ms delay. The order matters: initRouteData fills pinRequest,
        // selectedTrip and the points, which initPayView and initMap then read.
        new HandlerUtil().handlerForDelayed(200L, new HandlerUtil.MyHandlerListener() {
            @Override
            public void onHandler(int delayedMillis) {
                initRouteData();
                initPayView();
                initMap();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_route_trip_pin_confrim_order;
    }

    private void initPayView() {
        payTypeAdapter = new RoutePinPayAdapter(activity, R.layout.item_route_process_pin_pay, payTypeList);
        mNlsTripPayType.setAdapter(payTypeAdapter);
        // Single selection: every entry is unchecked, then only the tapped one is checked and its
        // code becomes payType before the list redraws.
        mNlsTripPayType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < payTypeList.size(); i++) {
                    payTypeList.get(i).setChecked(false);
                }
                payTypeList.get(position).setChecked(true);
                payType = payTypeList.get(position).getPayType();
                payTypeAdapter.notifyDataSetChanged();
            }
        });
        // Without a flight number the message is built from the depart address. With one, it shows
        // the flight number and the planned arrival time formatted by TimePickUtils.
        if (StringUtil.isEmpty(pinRequest.getFlightNo())) {
            mTvTripPinConfirmMsg.setText(getString(R.string.route_trip_ordre_follow) + departAddress.getAddress() + getString(R.string.route_trip_ordre_set_out));
        } else {
            mTvTripPinConfirmMsg.setText(getString(R.string.route_trip_order_flight) + pinRequest.getFlightNo() + " " + TimePickUtils.timeStamp2Date(pinRequest.getFlightArrtimePlanDate(), getString(R.string.common_format_mm_dd_mm)) +
                    getString(R.string.route_trip_order_meet_flight));
        }
        // Shows the free seats of the trip chosen in initRouteData.
        mTvTripPinConfirmLug.setText(getString(R.string.route_trip_order_surplus) + selectedTrip.getIdleSeat() + getString(R.string.route_trip_order_seat));
    }

    private void initRouteData() {
        // Each intent extra is read without a null check, so the caller must supply all of them,
        // including a non-empty routePinTripList.
        departAddress = getIntent().getParcelableExtra("departAddress");
        arriveAddress = getIntent().getParcelableExtra("arriveAddress");
        behalf = (BehalfBean) getIntent().getSerializableExtra("behalf");
        pinTripList = (List<PinTripBean>) getIntent().getSerializableExtra("routePinTripList");
        pinRequest = (PinRequestBean) getIntent().getParcelableExtra("routePinTrip");
        startPoint = departAddress.getLatLonPoint();
        endPoint = arriveAddress.getLatLonPoint();
        // With a single trip, that trip is taken directly. Otherwise the trip with the fewest free
        // seats is chosen, the earliest one on a tie.
        if (pinTripList.size() == 1) {
            selectedTrip = pinTripList.get(0);
        } else {
            for (int i = 0; i < pinTripList.size(); i++) {
                if (i >= 1) {
                    if (pinTripList.get(i).getIdleSeat() < selectedTrip.getIdleSeat()) {
                        selectedTrip = pinTripList.get(i);
                    }
                } else {
                    selectedTrip = pinTripList.get(0);
                }
            }
        }
        // If IsChartered is "0", the price is per seat times member count; otherwise the first
        // price entry is used as is. For example, a seat price of 30 and 3 members gives 90 in the
        // first case and 30 in the second.
        if (StringUtil.equals(pinRequest.getIsChartered(), "0")) {
            originalPrice = DoubleUtils.retain(selectedTrip.getFtTripOrderlistPriceList().get(0).getReSeatPrice() * pinRequest.getMemberNum(), 2);
        } else {
            originalPrice = DoubleUtils.retain(selectedTrip.getFtTripOrderlistPriceList().get(0).getReSeatPrice(), 2);
        }
        // No coupon is applied yet, so the amount to pay starts equal to the original price.
        payPrice = originalPrice;
        // Falls back to parsing the address's latitude and longitude strings when no point object
        // was supplied. A non-numeric string makes parseDouble throw.
        if (startPoint == null) {
            startPoint = new LatLonPoint(Double.parseDouble(departAddress.getLatitude()), Double.parseDouble(departAddress.getLongitude()));
        }
        if (endPoint == null) {
            endPoint = new LatLonPoint(Double.parseDouble(arriveAddress.getLatitude()), Double.parseDouble(arriveAddress.getLongitude()));
        }
        selectPayTypeUtil = new SelectPayTypeUtil();
        // Takes the stored pay type history, then drops the first entry whose code is 2, so that
        // pay type is never offered here.
        payTypeList.addAll(selectPayTypeUtil.getHistoryForBlueNewIcon());
        for (int i = 0; i < payTypeList.size(); i++) {
            if (2 == payTypeList.get(i).getPayType()) {
                payTypeList.remove(i);
                break;
            }
        }
        // At least one pay type must remain after the removal, because index 0 is read without a
        // check.
        payTypeList.get(0).setChecked(true);
        payType = payTypeList.get(0).getPayType();
        mTvTripPinPrice.setText("¥" + originalPrice); // 拼车订单原价显示
        // Strike-through styling marks this text as the undiscounted price.
        mTvTripPinPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The night surcharge label and multiplier are taken from the selected trip.
        if (selectedTrip.isNight()) {
            mTvTripPinPriceNight.setVisibility(View.VISIBLE);
            mTvTripPinCostNight.setVisibility(View.VISIBLE);
            mTvTripPinPriceNight.setText("(" + getString(R.string.route_trip_order_contain) + selectedTrip.getPriceMultiplier() + getString(R.string.route_trip_order_night) + ")");
            mTvTripPinCostNight.setText("(" + getString(R.string.route_trip_order_contain) + selectedTrip.getPriceMultiplier() + getString(R.string.route_trip_order_night) + ")");
        } else {
            mTvTripPinPriceNight.setVisibility(View.GONE);
            mTvTripPinCostNight.setVisibility(View.GONE);
        }
        showProgressForView();
        // After a short spinner the coupon rows are hidden for company users (IsCompany "1"), both
        // price rows show the original price, and the confirm panel appears.
        new HandlerUtil().handlerForDelayed(200L, new HandlerUtil.MyHandlerListener() {
            @Override
            public void onHandler(int delayedMillis) {
                hideProgressForView();
                // 如果是企业用戶,隐藏优惠券
                if (StringUtil.equals(UserManager.getInstance().getCurrentLoginUser().getIsCompany(), "1")) {
                    mTvTripPinCoupon.setVisibility(View.GONE);
                    mTvTripPinTypeCoupon.setVisibility(View.GONE);
                } else {
                    mTvTripPinCoupon.setVisibility(View.VISIBLE);
                    mTvTripPinTypeCoupon.setVisibility(View.VISIBLE);
                }
                mTvTripPinCouponPrice.setText("¥" + DoubleUtils.retain(originalPrice));
                mTvTripPinCost.setText("¥" + DoubleUtils.retain(originalPrice));
                // The struck-through original price is cleared once the cost rows are filled.
                mTvTripPinPrice.setText("");
                mLlTripPinConfirm.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void createPresenter() {
        setPresenter(new RouteTripPinPayPresenterImpl());
    }

    private void initMap() {
        if (mMvRouteConfirm != null) {
            // If the MapView is null, aMap stays null and the calls below would fail, so the
            // binding must succeed first.
            aMap = mMvRouteConfirm.getMap();
        }
        infoWinAdapter = new InfoWinAdapter();
        aMap.setInfoWindowAdapter(infoWinAdapter);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // The custom map style is loaded from style.data inside the public external "data"
        // directory.
        String sdcardPath = Environment.getExternalStoragePublicDirectory("data").getPath();
        String filePath = sdcardPath + "/style.data";
        aMap.setCustomMapStylePath(filePath);
        aMap.setMapCustomEnable(true);
        // Returning true consumes marker taps, so the map's default marker handling never runs.
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                return true;
            }
        });
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {

            @Override
            public boolean onMarkerClick(Marker marker) {
                return true;
            }
        });
        // Before any order exists, the overlay is built without a drive path and only places the
        // start and end markers, then zooms to fit both.
        routeOverlay = new DrivingRouteNewOverlay(activity, aMap,
                null, startPoint, endPoint);
        routeOverlay.addOnlyStartAndEnd(BitmapDescriptorFactory.fromView(getStartMarkerView()),
                BitmapDescriptorFactory.fromView(getEndMarkerView()));
        routeOverlay.zoomToSpan(); // 移动镜头到当前的视角
    }

    /**
     * The inflated view is cached with its holder in the tag and re-labelled on every call. Before
     * an order it shows the depart address. After an order, get-on types "0" and "2" show the
     * matched site name when a site was found; otherwise the member start point name is shown.
     */
    private View getStartMarkerView() {
        if (startMarkerView == null) {
            startMarkerView = LayoutInflater.from(activity).inflate(R.layout.item_amap_new_marker, null);
            startViewHolder = new Viewholder(startMarkerView);
            startMarkerView.setTag(startViewHolder);
        } else {
            startViewHolder = (RouteTripPinConfrimOrderActivity.Viewholder) startMarkerView.getTag();
        }
        if (pinOrder == null) {
            startViewHolder.mTvMarkerAddress.setText(departAddress.getAddress());
        } else {
            if (StringUtil.equals(pinOrder.getFtGetOnType(), "0", "2") && getOnSite != null) {
                startViewHolder.mTvMarkerAddress.setText(getOnSite.getSiteName());
            } else {
                startViewHolder.mTvMarkerAddress.setText(pinOrder.getFtMemberStartPointName());
            }
        }
        startViewHolder.mIvMarkerIcon.setImageResource(R.mipmap.amap_start_new);
        return startMarkerView;
    }

    /**
     * Uses the same caching as the start marker. It shows the arrive address before an order and
     * the member end point name after one.
     */
    private View getEndMarkerView() {
        if (endMarkerView == null) {
            endMarkerView = LayoutInflater.from(activity).inflate(R.layout.item_amap_new_marker, null);
            endViewHolder = new Viewholder(endMarkerView);
            endMarkerView.setTag(endViewHolder);
        } else {
            endViewHolder = (RouteTripPinConfrimOrderActivity.Viewholder) endMarkerView.getTag();
        }
        if (pinOrder == null) {
            endViewHolder.mTvMarkerAddress.setText(arriveAddress.getAddress());
        } else {
            endViewHolder.mTvMarkerAddress.setText(pinOrder.getFtMemberEndPointName());
        }
        endViewHolder.mIvMarkerIcon.setImageResource(R.mipmap.amap_end_new);
        return endMarkerView;
    }

    /**
     * 家的位置标记view
     */
    private View getHomeMarkerView() {
        // Reuses the same marker layout; only the icon changes, and the address text is left as
        // inflated.
        if (homeMarkerView == null) {
            homeMarkerView = LayoutInflater.from(activity).inflate(R.layout.item_amap_new_marker, null);
            homeViewHolder = new Viewholder(homeMarkerView);
            homeMarkerView.setTag(homeViewHolder);
        } else {
            homeViewHolder = (RouteTripPinConfrimOrderActivity.Viewholder) homeMarkerView.getTag();
        }
        homeViewHolder.mIvMarkerIcon.setImageResource(R.mipmap.icon_home_posi);
        return homeMarkerView;
    }

    /**
     * Holds the icon and address views of one inflated marker layout, bound by ButterKnife when
     * the holder is constructed.
     */
    class Viewholder {
        @BindView(R.id.iv_amap_item_marker_icon)
        ImageView mIvMarkerIcon;
        @BindView(R.id.tv_amap_item_marker_place)
        TextView mTvMarkerAddress;

        public Viewholder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Handles taps on the annotated views; ids that do not match a case fall through to default
     * and do nothing.
     */
    @OnClick({2131297296, 2131297303, 2131296762, 2131296756, 2131296760, 2131296383, 2131296624, 2131296384})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_trip_pin_confirm:
                if (pinOrder == null) { // 拼车乘客预下单
                    mLlTripPinConfirm.setVisibility(View.GONE);
                    // The request is sent with the selected trip's id. When a behalf entry was
                    // passed in, its phone is set as the passenger phone.
                    pinRequest.setTripId(selectedTrip.getId());
                    if (behalf != null) {
                        pinRequest.setPassengerPhone(behalf.getBehalfPhone());
                    }
                    presenter.getPinPiece(pinRequest);
                } else { // 拼车乘客支付拼车单
                    mLlTripPinConfirm.setVisibility(View.GONE);
                    showProgressForView();
                    new HandlerUtil().handlerForDelayed(400L, new HandlerUtil.MyHandlerListener() {
                        @Override
                        public void onHandler(int delayedMillis) {
                            hideProgressForView();
                            mLlTripPinPayType.setVisibility(View.VISIBLE);
                            mTvTripPinCost.setText("¥" + DoubleUtils.retain(payPrice));
                        }
                    });
                }
                break;
            // Only the panels are swapped; pinOrder is kept, so the next confirm goes straight to
            // payment.
            case R.id.iv_trip_pin_pay_close: // 取消支付
                mLlTripPinPayType.setVisibility(View.GONE);
                mLlTripPinConfirm.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_trip_pin_pay_confirm:  // 提交并支付
                // This path requires pinOrder, which is only set after the pre-order succeeded.
                // The amount is the coupon-adjusted payPrice, and the order number is the piece
                // id.
                payRequest = new PayRequestBean();
                payRequest.setPayType(payType);
                payRequest.setAmount(DoubleUtils.retain(payPrice));
                payRequest.setAppType("tianjin");
                payRequest.setOrderNo(pinOrder.getFtPieceId());
                payRequest.setMemberId(UserManager.getInstance().getMemberId());
                payRequest.setBody("4");
                if (selectedCoupon != null) { // 所选优惠券id
                    payRequest.setDiscountId(selectedCoupon.getId());
                    payRequest.setDiscountMemberId(selectedCoupon.getId());
                }
                presenter.onPay(payRequest);
                break;
            case R.id.tv_trip_pin_coupon: // 请选择优惠券
            case R.id.tv_trip_pin_type_coupon:// 请选择优惠券
                // The coupon list is given the original price, not payPrice, so coupon eligibility
                // is judged on the undiscounted amount. The choice comes back through
                // onEventCoupon.
                Intent intent = new Intent(activity, CouponListActivity.class);
                if (selectedCoupon != null) {
                    intent.putExtra("selectCouponId", selectedCoupon.getId());
                }
                intent.putExtra("needPayOrderAmount", originalPrice);
                intent.putExtra("couponCallType", 7);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void getCouponSuc(List<CouponBean> couponList) {
        // The iterator removes coupons with WebappType "2" from the passed list in place.
        if (CollectionUtil.isNotEmpty(couponList)) {
            Iterator<CouponBean> iterator = couponList.iterator();
            while (iterator.hasNext()) {
                if (StringUtil.equals(iterator.next().getWebappType(), "2")) {
                    iterator.remove();
                }
            }
            if (!couponList.isEmpty()) {
                // Starts from the first coupon. Among types "1" and "3" whose threshold the
                // original price reaches, the one with the highest face value replaces it.
                selectedCoupon = couponList.get(0);
                for (int i = 0; i < couponList.size(); i++) {
                    CouponBean item = couponList.get(i);
                    if (StringUtil.equals(item.getCouponType(), "1", "3")) { // 用户优惠券
                        if (originalPrice >= item.getFreeCondition()) {
                            if (item.getFreeVoucher() > selectedCoupon.getFreeVoucher() || !StringUtil.equals(selectedCoupon.getCouponType(), "1", "3") || originalPrice < selectedCoupon.getFreeCondition()) { // 取面额最大的优惠券
                                selectedCoupon = item;
                            }
                        }
                    }
                }
                // The final pick is kept only if it is type "1" or "3" and its threshold is met;
                // anything else clears it. updatePriceWithCoupon runs either way, even for an
                // empty list.
                if (StringUtil.equals(selectedCoupon.getCouponType(), "1", "3")) {
                    if (originalPrice < selectedCoupon.getFreeCondition()) { // 未达到优惠券使用条件
                        selectedCoupon = null;
                    }
                } else {
                    selectedCoupon = null;
                }
            }
        }
        updatePriceWithCoupon();
    }

    /**
     * Recomputes payPrice from originalPrice and refreshes both coupon labels and both cost rows.
     */
    private void updatePriceWithCoupon() {
        if (selectedCoupon != null) {
            double costPrice = originalPrice;
            if (StringUtil.equals(selectedCoupon.getCouponType(), "1", "3")) { // 用户优惠券
                // Types "1" and "3" subtract a fixed amount once the threshold is reached. For
                // example, a price of 50 with threshold 30 and a 10 coupon gives 40; a price of 20
                // stays 20.
                if (costPrice >= selectedCoupon.getFreeCondition()) { // 达到优惠券使用条件
                    costPrice = DoubleUtils.subtract(costPrice, selectedCoupon.getFreeVoucher());
                }
            } else if (StringUtil.equals(selectedCoupon.getCouponType(), "2")) { // 折扣券
                // For type "2", FreeVoucher over 10 is the rate and FreeCondition caps the saving.
                // With a price of 100, voucher 8 and cap 15, the saving is 100 − 80 = 20 > 15, so
                // the cost is 85. With a cap of 30, the saving stays uncapped and the cost is 80.
                if (DoubleUtils.subtract(costPrice, DoubleUtils.mul(costPrice, (selectedCoupon.getFreeVoucher() / 10.0))) > selectedCoupon.getFreeCondition()) {//折扣优惠封顶
                    costPrice = DoubleUtils.subtract(costPrice, selectedCoupon.getFreeCondition());
                } else {//折扣低于封顶
                    costPrice = DoubleUtils.mul(costPrice, (selectedCoupon.getFreeVoucher() / 10.0));
                }
            }
            // A coupon larger than the price would make the cost negative, so it is clamped to 0.
            payPrice = costPrice > 0 ? costPrice : 0; // 原价-优惠券
            if (StringUtil.equals(selectedCoupon.getCouponType(), "1", "3")) {
                mTvTripPinCoupon.setText(getString(R.string.route_trip_order_preferential) + selectedCoupon.getFreeVoucher() + getString(R.string.common_cost_yuan));
                mTvTripPinTypeCoupon.setText(getString(R.string.route_trip_order_preferential) + selectedCoupon.getFreeVoucher() + getString(R.string.common_cost_yuan));
            } else if (StringUtil.equals(selectedCoupon.getCouponType(), "2")) {
                mTvTripPinCoupon.setText(getString(R.string.route_trip_order_preferential) + selectedCoupon.getFreeVoucher() + getString(R.string.common_cost_zhe));
                mTvTripPinTypeCoupon.setText(getString(R.string.route_trip_order_preferential) + selectedCoupon.getFreeVoucher() + getString(R.string.common_cost_zhe));
            }
        } else {
            mTvTripPinCoupon.setText(getString(R.string.route_trip_order_coupon));
            mTvTripPinTypeCoupon.setText(getString(R.string.route_trip_order_coupon));
            payPrice = originalPrice;
        }
        mTvTripPinCouponPrice.setText("¥" + DoubleUtils.retain(payPrice));
        mTvTripPinCost.setText("¥" + DoubleUtils.retain(payPrice));
    }

    @Override
    public void paySuc() {
        // The refresh event is posted before opening the progress screen with the piece id; this
        // screen then finishes.
        toast(getString(R.string.common_pay_suc));
        EventBusUtil.post(new PinNeedRefreshBean());
        Intent intent = new Intent(activity, RouteProcessPinTrainActivity.class);
        intent.putExtra("routePinTripOrderId", pinOrder.getFtPieceId());
        startActivity(intent);
        finish();
    }

    @Override
    public void getPinPieceSuc(PinTripOrderBean result) {
        // Copies the pre-order into a PinFtTripOrderBean. Numeric coordinates and counts are
        // stored as strings and parsed back later with parseDouble.
        pinOrder = new PinFtTripOrderBean();
        pinOrder.setFtOrderAmount(result.getOrderAmount());
        pinOrder.setFtTripId(result.getTripId());
        pinOrder.setFtDriverId(result.getDriverId());
        pinOrder.setFtMemberNum("" + result.getMemberNum());
        pinOrder.setFtLuggageNum("" + result.getLuggageNum());
        pinOrder.setFtReSitesOfLine(result.getSiteIdList());
        pinOrder.setFtPieceId(result.getId());
        pinOrder.setFtGetOnType(result.getGetOnType());
        pinOrder.setFtLatestTime(result.getLatestTime());
        pinOrder.setFtEarliestTime(result.getEarliestTime());
        pinOrder.setFtGetOffType(result.getGetOffType());
        pinOrder.setFtGetOnLocationFtSiteId(result.getGetOnLocationFtSiteId());
        pinOrder.setFtGetOffLocationFtSiteId(result.getGetOffLocationFtSiteId());
        pinOrder.setFtMemberStartPointLat("" + result.getMemberStartPointLat());
        pinOrder.setFtMemberStartPointLon("" + result.getMemberStartPointLon());
        pinOrder.setFtMemberStartPointName(result.getMemberStartPointName());
        pinOrder.setFtMemberEndPointLat("" + result.getMemberEndPointLat());
        pinOrder.setFtMemberEndPointLon("" + result.getMemberEndPointLon());
        pinOrder.setFtMemberEndPointName(result.getMemberEndPointName());
        pinOrder.setIsWalkNavigation(result.getIsWalkNavigation());
        pinOrder.setOtherPieceInfo(result.getOtherPieceInfo());
        // Company users skip payment: a refresh event is posted and the progress screen opens
        // immediately.
        if (StringUtil.equals(UserManager.getInstance().getCurrentLoginUser().getIsCompany(), "1")) {
            EventBusUtil.post(new PinNeedRefreshBean());
            Intent intentPay = new Intent(activity, RouteProcessPinTrainActivity.class);
            intentPay.putExtra("routePinTripOrderId", pinOrder.getFtPieceId());
            startActivity(intentPay);
            finish();
        } else {
            mLlTripPinPayType.setVisibility(View.VISIBLE);
            mTvTripPinCost.setText("¥" + DoubleUtils.retain(payPrice));
            // The title bar gains a cancel button that opens the cancel screen for this piece. A
            // cancel result returns through onEventPinTripCancel.
            setRightButton(getString(R.string.common_cancel), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intentPay = new Intent(activity, PinTripOrderCancelActivity.class);
                    intentPay.putExtra("routePinTripOrderId", pinOrder.getFtPieceId());
                    startActivity(intentPay);
                }
            });
            // Looks for the line site whose id equals the get-on site id and stops at the first
            // match. If none matches, getOnPoint stays null and result falls back to startPoint.
            if (CollectionUtil.isNotEmpty(pinOrder.getFtReSitesOfLine())) {
                for (int i = 0; i < pinOrder.getFtReSitesOfLine().size(); i++) {
                    if (StringUtil.equals(pinOrder.getFtReSitesOfLine().get(i).getSiteId(), pinOrder.getFtGetOnLocationFtSiteId())) {
                        getOnSite = pinOrder.getFtReSitesOfLine().get(i);
                        break;
                    }
                }
                if (getOnSite != null) {
                    getOnPoint = new LatLonPoint(getOnSite.getSiteLat(), getOnSite.getSiteLon());
                }
            }
            startPoint = new LatLonPoint(Double.parseDouble(pinOrder.getFtMemberStartPointLat()), Double.parseDouble(pinOrder.getFtMemberStartPointLon()));
            endPoint = new LatLonPoint(Double.parseDouble(pinOrder.getFtMemberEndPointLat()), Double.parseDouble(pinOrder.getFtMemberEndPointLon()));
            // Requests the current position; the route is drawn later from result and
            // onDriveRouteSearched.
            GDLocationUtil.getCurrentLocation(this);
            // Tells the launching screen an order was created.
            setResult(RESULT_OK);
        }
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    /**
     * Only a successful search with at least one path is drawn, and the first path is used. The
     * home marker sits at the search start (the user's position) and the start marker at its
     * target (the boarding point).
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
        if (i == AMapException.CODE_AMAP_SUCCESS) {
            if (driveRouteResult != null && CollectionUtil.isNotEmpty(driveRouteResult.getPaths())) {
                final DrivePath drivePath = driveRouteResult.getPaths()
                        .get(0);
                routeOverlay.removeFromMap();
                routeOverlay = new DrivingRouteNewOverlay(activity, aMap,
                        drivePath, driveRouteResult.getStartPos(),
                        driveRouteResult.getTargetPos());
                // Clearing the cached views makes the getters inflate fresh marker views for this
                // drawing.
                startMarkerView = null;
                endMarkerView = null;
                // For get-on types "0" and "2" the full path is drawn; otherwise only its two end
                // markers are drawn.
                if (StringUtil.equals(pinOrder.getFtGetOnType(), "0", "2")) {
                    routeOverlay.addToMap(BitmapDescriptorFactory.fromView(getHomeMarkerView()), BitmapDescriptorFactory.fromView(getStartMarkerView()));
                } else {
                    routeOverlay.addOnlyStartAndEnd(BitmapDescriptorFactory.fromView(getHomeMarkerView()), BitmapDescriptorFactory.fromView(getStartMarkerView()));
                }
                // The trip's end point gets its own marker, and the zoom also includes it.
                routeOverlay.addMarker(BitmapDescriptorFactory.fromView(getEndMarkerView()), AMapUtil.convertToLatLng(endPoint));
                showEndMarkerInfo();
                routeOverlay.zoomToSpan(true, AMapUtil.convertToLatLng(endPoint));
            }
        }
    }

    private void showEndMarkerInfo() {
        // Marks the overlay's end marker with InfoWinBean "1" for the info window adapter. Its
        // snippet shows the order's latest time, and the window is opened right away.
        Marker marker = routeOverlay.getEndMarker();
        marker.setObject(new InfoWinBean("1"));
        marker.setSnippet(getString(R.string.route_trip_order_driver_time) + TimePickUtils.timeStamp2Date(pinOrder.getFtLatestTime() + "", getString(R.string.common_format_mm_dd_mm)));
        marker.showInfoWindow();
    }

    /**
     * Needs pinOrder, since location is only requested after the pre-order. For get-on types "0"
     * and "2" the route goes to the boarding site if one was found, else to the start point; other
     * types go to the start point.
     */
    @Override
    public void result(AMapLocation myLocation) {
        this.myLocation = new LatLonPoint(myLocation.getLatitude(), myLocation.getLongitude());
        if (StringUtil.equals(pinOrder.getFtGetOnType(), "0", "2")) {
            GDRouteSearchUtil.doRouteSearch(this.myLocation, getOnPoint == null ? startPoint : getOnPoint, RouteTripPinConfrimOrderActivity.this);
        } else {
            GDRouteSearchUtil.doRouteSearch(this.myLocation, startPoint, RouteTripPinConfrimOrderActivity.this);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBehalf(BehalfBean behalfBean) {
    }

    /**
     * A coupon without an id is treated as deselection, so the price reverts to the original.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCoupon(CouponBean couponBean) {
        if (couponBean != null && StringUtil.isNotEmpty(couponBean.getId())) {
            selectedCoupon = couponBean;
            updatePriceWithCoupon();
        } else {
            selectedCoupon = null;
            updatePriceWithCoupon();
        }
    }

    /**
     * Any cancel event closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPinTripCancel(PinTripOrderBean tripOrderBean) {
        finish();
    }

    /**
     * On success the payment status is queried with the stored payRequest, which leads to paySuc;
     * otherwise a cancel toast is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPay(PayResponseBean payResponseBean) {
        if (payResponseBean.isPaySuc())
            presenter.searchPayStatus(payRequest);
        else
            toast(getString(R.string.common_pay_cancel));
    }

    @Override
    public void getBankOrderSuc(BankPayOrderBean bankOrderBean) {

    }
}
