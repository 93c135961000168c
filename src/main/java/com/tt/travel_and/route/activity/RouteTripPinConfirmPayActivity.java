/*
 * Runs the payment step for a shared-ride order passed in the launching Intent. It draws a map
 * route from the user's current location to the pickup point, lets the user pick a pay method, and
 * shows the price after a coupon. The flow runs in order: onCreate reads the order, fills the pay
 * list and map, and requests a location. result() then starts a driving route search, and
 * onDriveRouteSearched draws the markers. Coupon results and coupon-list events feed
 * updatePriceDisplay, which sets payAmount. The confirm button sends payAmount to the presenter,
 * and a later pay event triggers a status query.
 */
package com.tt.travel_and.route.activity;

import android.content.Intent;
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

import com.amap.api.services.core.AMapException;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;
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
import com.tt.travel_and.route.bean.PinFtTripOrderBean;
import com.tt.travel_and.route.bean.PinTripOrderBean;
import com.tt.travel_and.route.bean.PinTripSiteBean;
import com.tt.travel_and.route.fragment.RouteTripPinPayFragment;
import com.tt.travel_and.route.overlay.DrivingRouteNewOverlay;
import com.tt.travel_and.route.presenter.impl.RouteTripPinPayPresenterImpl;
import com.tt.travel_and.route.view.RouteTripPinPayView;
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

public class RouteTripPinConfirmPayActivity extends BaseNetChangeReceiverActivity<RouteTripPinPayView, RouteTripPinPayPresenterImpl> implements RouteSearch.OnRouteSearchListener, GDLocationUtil.MyLocationListener, RouteTripPinPayView {

    @BindView(R.id.mv_route_confirm)
    MapView mMvRouteConfirm;
    @BindView(R.id.ll_trip_pin_confirm)
    LinearLayout mLlTripPinConfirm;
    @BindView(R.id.nls_trip_pay_type)
    NoScrollListView mNlsTripPayType;
    @BindView(R.id.ll_trip_pin_pay_type)
    LinearLayout mLlTripPinPayType;
    @BindView(R.id.tv_trip_pin_cost_night)
    TextView mTvTripPinCostNight;
    @BindView(R.id.tv_trip_pin_cost)
    TextView mTvTripPinCost;
    @BindView(R.id.tv_trip_pin_type_coupon)
    TextView mTvTripPinTypeCoupon;
    @BindView(R.id.tv_trip_pin_pay_time_down)
    TimerDown mTvTripPinPayTimeDown;

    private AMap aMap;
    private View startMarkerView, endMarkerView, homeMarkerView;
    private Viewholder endMarkerHolder, startMarkerHolder, homeMarkerHolder;
    private Polyline routePolyline;
    private DrivingRouteNewOverlay routeOverlay;
    /**
     * getOnPoint stays null when no line site matches the order's boarding site id, and the route
     * search then falls back to startPoint.
     */
    private LatLonPoint myLocationPoint, startPoint, endPoint,getOnPoint;
    private PinFtTripOrderBean tripOrder;
    private PinTripSiteBean getOnSite;

    private InfoWinAdapter infoWinAdapter;
    private RouteTripPinPayFragment payFragment;

    //支付方式相关
    private SelectPayTypeUtil payTypeUtil;
    private RoutePinPayAdapter payTypeAdapter;
    /**
     * Pre-filled in place and shared with payTypeAdapter, so changes to the checked flags are
     * shown only after notifyDataSetChanged.
     */
    private List<PayTypeBean> payTypes = new ArrayList<>();
    private int selectedPayType;

    private CouponBean selectedCoupon;
    private PayRequestBean payRequest;
    /**
     * orderAmount is the undiscounted order price; payAmount starts at orderAmount, is then written
     * by updatePriceDisplay, and is what the confirm button sends.
     */
    private double orderAmount,payAmount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_route_trip_pin_confrim_pay;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MapView needs its own onCreate with the saved state before getMap or any drawing.
        mMvRouteConfirm.onCreate(savedInstanceState);
        setMapView(mMvRouteConfirm);
        setTitleText2(getString(R.string.route_pin_order_title));
        initBackButton();
        // Order data must load first, since initViews and initMap both read tripOrder and
        // payTypes.
        initOrderData();
        initViews();
        initMap();
    }

    @Override
    protected void initPresenter() {
        setPresenter(new RouteTripPinPayPresenterImpl());
    }

    private void initOrderData() {
        // Precondition: the Intent carries a serialized order under this key; a missing extra
        // makes the next line throw.
        tripOrder = (PinFtTripOrderBean) getIntent().getSerializableExtra("routePinFtTripOrder");
        getOnSite=null;
        if (CollectionUtil.isNotEmpty(tripOrder.getFtReSitesOfLine())){
            // Linear scan that keeps the first site whose id equals the order's boarding site id.
            for (int i=0;i<tripOrder.getFtReSitesOfLine().size();i++){
                if (StringUtil.equals(tripOrder.getFtReSitesOfLine().get(i).getSiteId(),tripOrder.getFtGetOnLocationFtSiteId())){
                    getOnSite=tripOrder.getFtReSitesOfLine().get(i);
                    break;
                }
            }
            if (getOnSite!=null)
                getOnPoint=new LatLonPoint(getOnSite.getSiteLat(),getOnSite.getSiteLon());
        }
        // Coordinates arrive as strings; a malformed or null value makes parseDouble throw and
        // stops onCreate.
        startPoint = new LatLonPoint(Double.parseDouble(tripOrder.getFtMemberStartPointLat()), Double.parseDouble(tripOrder.getFtMemberStartPointLon()));
        endPoint = new LatLonPoint(Double.parseDouble(tripOrder.getFtMemberEndPointLat()), Double.parseDouble(tripOrder.getFtMemberEndPointLon()));
        payTypeUtil = new SelectPayTypeUtil();
        payTypes.addAll(payTypeUtil.getHistoryForBlueNewIcon());

        // Removes only the first entry with pay type 2 and then stops, so the loop does not skip
        // elements after remove shifts the indices.
        for (int i = 0; i < payTypes.size(); i++) {
            if (2 == (payTypes.get(i).getPayType())) {
                payTypes.remove(i);
                break;
            }
        }

        // Precondition: at least one pay type remains, else get(0) throws; the first entry starts
        // as the checked default.
        payTypes.get(0).setChecked(true);
        selectedPayType=payTypes.get(0).getPayType();

        orderAmount = tripOrder.getFtOrderAmount();
        payAmount = orderAmount;
    }

    private void initViews() {
        payTypeAdapter = new RoutePinPayAdapter(activity, R.layout.item_route_process_pin_pay, payTypes);
        mNlsTripPayType.setAdapter(payTypeAdapter);
        mNlsTripPayType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clears every flag before setting the tapped one, so exactly one pay type is
                // checked.
                for (int i = 0; i < payTypes.size(); i++) {
                    payTypes.get(i).setChecked(false);
                }
                payTypes.get(position).setChecked(true);
                selectedPayType = payTypes.get(position).getPayType();
                payTypeAdapter.notifyDataSetChanged();
            }
        });

        // Night orders show the price multiplier inside the surcharge label, for example "(" +
        // contain text + 1.2 + night text + ")".
        if (tripOrder.isNight()) {
            mTvTripPinCostNight.setVisibility(View.VISIBLE);
            mTvTripPinCostNight.setText("(" + getString(R.string.route_trip_order_contain) + tripOrder.getPriceMultiplier() + getString(R.string.route_trip_order_night) + ")");
        } else {
            mTvTripPinCostNight.setVisibility(View.GONE);
        }

        setRightButton(getString(R.string.common_cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent toRouteTripCancel = new Intent(activity, PinTripOrderCancelActivity.class);
                toRouteTripCancel.putExtra("routePinTripOrderId", tripOrder.getFtPieceId());
                startActivity(toRouteTripCancel);
            }
        });

        // The confirm and pay panels are revealed only after this 200 ms delay, together with the
        // base order price.
        showProgressForView();
        new HandlerUtil().handlerForDelayed(200, new HandlerUtil.MyHandlerListener() {
            @Override
            public void onHandler(int msg) {
                hideProgressForView();
                // Users whose isCompany flag is "1" get no coupon entry, so they can only pay
                // orderAmount unless a coupon arrives by another path.
                if (StringUtil.equals(UserManager.getInstance().getCurrentLoginUser().getIsCompany(), "1")) {
                    mTvTripPinTypeCoupon.setVisibility(View.GONE);
                } else {
                    mTvTripPinTypeCoupon.setVisibility(View.VISIBLE);
                }
                mTvTripPinCost.setText("¥" + DoubleUtils.retain(orderAmount));
                mLlTripPinConfirm.setVisibility(View.VISIBLE);
                mLlTripPinPayType.setVisibility(View.VISIBLE);
            }
        });
    }

    private void initMap() {
        if (mMvRouteConfirm != null) {
            // If the view is missing, aMap stays null and the following calls on it cannot run.
            aMap = mMvRouteConfirm.getMap();
        }
        infoWinAdapter = new InfoWinAdapter();
        aMap.setInfoWindowAdapter(infoWinAdapter);
        UiSettings uiSetting = aMap.getUiSettings();
        uiSetting.setZoomControlsEnabled(false);

        String styleName = "style.data";
        // Loads a custom map style file from the public "data" folder of external storage.
        String filePath = Environment.getExternalStoragePublicDirectory("data").getPath() + "/" + styleName;
        aMap.setCustomMapStylePath(filePath);
        aMap.setMapCustomEnable(true);
        // Returning true marks every marker click as handled, so the map's default click behaviour
        // never runs.
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                return true;
            }
        });
        // The location callback, result(), is what starts the route search.
        GDLocationUtil.getCurrentLocation(this);
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {
        // Only the AMap success code 1000 with at least one path draws anything; failures leave
        // the map without a route.
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (driveRouteResult != null && CollectionUtil.isNotEmpty(driveRouteResult.getPaths())) {
                DrivePath drivePath = driveRouteResult.getPaths().get(0);
                // The route goes from the current location to the pickup point, so the home icon
                // sits at the route start and the start icon at the route target.
                routeOverlay = new DrivingRouteNewOverlay(activity, aMap, drivePath, driveRouteResult.getStartPos(), driveRouteResult.getTargetPos());
                routeOverlay.removeFromMap();
                // Nulling these forces the getters to inflate fresh views, so the descriptors
                // built from them carry the current label text.
                startMarkerView=null;
                endMarkerView=null;
                // Get-on types "0" and "2" call addToMap; other types call addOnlyStartAndEnd with
                // the same two icons.
                if (StringUtil.equals(tripOrder.getFtGetOnType(),"0","2"))
                    routeOverlay.addToMap(BitmapDescriptorFactory.fromView(getHomeMarkerView()),BitmapDescriptorFactory.fromView(getStartMarkerView()));
                else
                    routeOverlay.addOnlyStartAndEnd(BitmapDescriptorFactory.fromView(getHomeMarkerView()), BitmapDescriptorFactory.fromView(getStartMarkerView()));
                // The trip destination is not on the searched route, so its marker is added on its
                // own at endPoint.
                routeOverlay.addMarker(BitmapDescriptorFactory.fromView(getEndMarkerView()), AMapUtil.convertToLatLng(endPoint));
                showEndMarkerInfo();
                // Zooms to fit the route and also endPoint, so the destination stays in view.
                routeOverlay.zoomToSpan(true, AMapUtil.convertToLatLng(endPoint));
            }
        }
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void result(AMapLocation aMapLocation) {
        myLocationPoint = new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude());
        // For get-on types "0" and "2" the route target is the matched boarding site when one
        // exists; otherwise it is the member's own start point.
        if (StringUtil.equals(tripOrder.getFtGetOnType(),"0","2"))
            GDRouteSearchUtil.doRouteSearch(myLocationPoint, getOnPoint==null?startPoint:getOnPoint, this);
        else
            GDRouteSearchUtil.doRouteSearch(myLocationPoint, startPoint, this);
    }

    @Override
    public void getPinPieceSuc(PinTripOrderBean pinTripOrder) {

    }

    @Override
    public void getCouponSuc(List<CouponBean> couponBeans) {
        // Auto-picks the best coupon. Entries with webappType "2" are dropped first, and among
        // types "1" and "3" whose threshold orderAmount meets, the one with the largest
        // freeVoucher wins. For example, with an order of 30, coupon A (type 1, threshold 20,
        // voucher 5) and coupon B (type 3, threshold 40, voucher 10), B fails the threshold, A is
        // kept and the price becomes 25.
        if (CollectionUtil.isNotEmpty(couponBeans)) {
            Iterator<CouponBean> iterator = couponBeans.iterator();
            // Iterator.remove is used so the list can shrink during the loop without a
            // ConcurrentModificationException.
            while (iterator.hasNext()) {
                if (StringUtil.equals(iterator.next().getWebappType(), "2"))
                    iterator.remove();
            }
            // nothing usable left after filtering
            if (couponBeans.isEmpty()) {
                updatePriceDisplay();
                return;
            }
            // The scan starts with no choice, takes the first qualifying coupon, and only a
            // strictly larger freeVoucher replaces it, so ties keep the earlier coupon.
            selectedCoupon = null;
            for (int i = 0; i < couponBeans.size(); i++) {
                if (StringUtil.equals(couponBeans.get(i).getCouponType(), "1", "3")) {
                    if (orderAmount >= couponBeans.get(i).getFreeCondition() && (selectedCoupon == null || couponBeans.get(i).getFreeVoucher() > selectedCoupon.getFreeVoucher())) {
                        selectedCoupon = couponBeans.get(i);
                    }
                }
            }
            // The final choice is kept only if it is type "1" or "3" and its threshold is met, so
            // a type "2" coupon is never auto-selected.
            if (selectedCoupon != null && StringUtil.equals(selectedCoupon.getCouponType(), "1", "3")) {
                if (orderAmount < selectedCoupon.getFreeCondition()) {
                    selectedCoupon = null;
                }
            } else {
                selectedCoupon = null;
            }
        }
        updatePriceDisplay();
    }


    private void updatePriceDisplay() {
        if (selectedCoupon != null) {
            // Type "1" or "3" subtracts freeVoucher once orderAmount reaches freeCondition. Type
            // "2" treats freeVoucher/10 as a price factor and caps the saving at freeCondition.
            // For example, at 50 with voucher 8 the factored price is 40, a saving of 10. With a
            // cap of 5 the payment is 45; with a cap of 20 it is 40.
            double couponThree = orderAmount;
            if (StringUtil.equals(selectedCoupon.getCouponType(), "1", "3")) {
                if (couponThree >= selectedCoupon.getFreeCondition())
                    couponThree = DoubleUtils.subtract(couponThree, selectedCoupon.getFreeVoucher());
            } else if (StringUtil.equals(selectedCoupon.getCouponType(), "2")) {
                if (DoubleUtils.subtract(couponThree, DoubleUtils.mul(couponThree, (selectedCoupon.getFreeVoucher() / 10.0))) > selectedCoupon.getFreeCondition()) {
                    couponThree = DoubleUtils.subtract(couponThree, selectedCoupon.getFreeCondition());
                } else {
                    couponThree = DoubleUtils.mul(couponThree, (selectedCoupon.getFreeVoucher() / 10.0));
                }
            }
            // Clamped at zero so a voucher larger than the order never yields a negative amount.
            payAmount = couponThree > 0 ? couponThree : 0;
            if (StringUtil.equals(selectedCoupon.getCouponType(), "1", "3")) {
                mTvTripPinTypeCoupon.setText(getString(R.string.route_trip_order_preferential) + selectedCoupon.getFreeVoucher() + getString(R.string.common_cost_yuan));
            } else if (StringUtil.equals(selectedCoupon.getCouponType(), "2")) {
                mTvTripPinTypeCoupon.setText(getString(R.string.route_trip_order_preferential) + selectedCoupon.getFreeVoucher() + getString(R.string.common_cost_zhe));
            }
        } else {
            // With no coupon the label returns to its default text and the full orderAmount is
            // charged.
            mTvTripPinTypeCoupon.setText(getString(R.string.route_trip_order_coupon));
            payAmount = orderAmount;
        }
        mTvTripPinCost.setText("¥" + DoubleUtils.retain(payAmount));
    }

    @Override
    public void paySuc() {
        toast(getString(R.string.common_pay_suc));
        // Tells subscribers to refresh before this screen opens the in-trip screen for the same
        // piece id and closes.
        EventBusUtil.post(new PinNeedRefreshBean());
        Intent toRouteProcess = new Intent(activity, RouteProcessPinTrainActivity.class);
        toRouteProcess.putExtra("routePinTripOrderId", tripOrder.getFtPieceId());
        startActivity(toRouteProcess);
        finish();
    }

    @Override
    public void getBankOrderSuc(BankPayOrderBean bankPayOrder) {

    }

    private View getStartMarkerView() {
        // Inflated once and reused through the view tag; text and icon are reset on every call
        // because fromView takes a snapshot of the view's current state.
        if (startMarkerView == null) {
            startMarkerView = LayoutInflater.from(activity).inflate(R.layout.item_amap_new_marker, null);
            startMarkerHolder = new Viewholder(startMarkerView);
            startMarkerView.setTag(startMarkerHolder);
        } else {
            startMarkerHolder = (Viewholder) startMarkerView.getTag();
        }
        // For get-on types "0" and "2" with a matched site, the label shows the site name;
        // otherwise it shows the member's start point name.
        if (StringUtil.equals(tripOrder.getFtGetOnType(),"0","2") && getOnSite != null)
            startMarkerHolder.mTvMarkerAddress.setText(getOnSite.getSiteName());
        else
            startMarkerHolder.mTvMarkerAddress.setText(tripOrder.getFtMemberStartPointName());
        startMarkerHolder.mIvMarkerIcon.setImageResource(R.mipmap.amap_start_new);
        return startMarkerView;
    }

    private View getHomeMarkerView() {
        if (homeMarkerView == null) {
            homeMarkerView = LayoutInflater.from(activity).inflate(R.layout.item_amap_new_marker, null);
            homeMarkerHolder = new Viewholder(homeMarkerView);
            homeMarkerView.setTag(homeMarkerHolder);
        } else {
            homeMarkerHolder = (Viewholder) homeMarkerView.getTag();
        }
        // The home marker gets only an icon, so any address text keeps the layout's default.
        homeMarkerHolder.mIvMarkerIcon.setImageResource(R.mipmap.icon_home_posi);
        return homeMarkerView;
    }

    private View getEndMarkerView() {
        if (endMarkerView == null) {
            endMarkerView = LayoutInflater.from(activity).inflate(R.layout.item_amap_new_marker, null);
            endMarkerHolder = new Viewholder(endMarkerView);
            endMarkerView.setTag(endMarkerHolder);
        } else {
            endMarkerHolder = (Viewholder) endMarkerView.getTag();
        }
        endMarkerHolder.mTvMarkerAddress.setText(tripOrder.getFtMemberEndPointName());
        endMarkerHolder.mIvMarkerIcon.setImageResource(R.mipmap.amap_end_new);
        return endMarkerView;
    }

    private void showEndMarkerInfo() {
        // Uses the marker the overlay reports as its end. It must run after the overlay is drawn,
        // or that marker may not exist.
        Marker endMarker = routeOverlay.getEndMarker();
        // The InfoWinBean tag is set before showInfoWindow so the InfoWinAdapter can choose its
        // layout from it.
        endMarker.setObject(new InfoWinBean("1"));
        // The snippet shows the order's latest time, formatted from its timestamp with the
        // month-day pattern string.
        endMarker.setSnippet(getString(R.string.route_trip_order_driver_time) + TimePickUtils.timeStamp2Date(tripOrder.getFtLatestTime() + "", getString(R.string.common_format_mm_dd_mm)));
        endMarker.showInfoWindow();
    }

    class Viewholder {
        @BindView(R.id.iv_amap_item_marker_icon)
        ImageView mIvMarkerIcon;
        @BindView(R.id.tv_amap_item_marker_place)
        TextView mTvMarkerAddress;

        public Viewholder(View view) {
            // ButterKnife binds the two marker views through the generated Viewholder binding
            // class.
            ButterKnife.bind(this, view);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPinTripCancel(PinTripOrderBean pinTripOrderBean) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCoupon(CouponBean couponBean) {
        // A null coupon or one with an empty id clears the selection, and the full order price is
        // shown again.
        if (couponBean != null && StringUtil.isNotEmpty(couponBean.getId())) {
            selectedCoupon = couponBean;
            updatePriceDisplay();
        } else {
            selectedCoupon = null;
            updatePriceDisplay();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPay(PayResponseBean event) {
        // A successful pay callback is followed by a status query with the request built at
        // confirm time; a failure only shows a cancel toast.
        if (event.isPaySuc()) {
            presenter.searchPayStatus(payRequest);
        } else {
            toast(getString(R.string.common_pay_cancel));
        }
    }

    @OnClick({R.id.iv_trip_pin_pay_close, R.id.tv_trip_pin_type_coupon, R.id.btn_trip_pin_pay_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_trip_pin_pay_close:
                Intent toRouteTripCancel = new Intent(activity, PinTripOrderCancelActivity.class);
                toRouteTripCancel.putExtra("routePinTripOrderId", tripOrder.getFtPieceId());
                startActivity(toRouteTripCancel);
                break;
            case R.id.tv_trip_pin_type_coupon:
                Intent toCouponList = new Intent(activity, CouponListActivity.class);
                // Passes the current coupon id so the list can mark it, plus the undiscounted
                // amount for its threshold checks.
                if (selectedCoupon != null)
                    toCouponList.putExtra("selectCouponId", selectedCoupon.getId());
                toCouponList.putExtra("needPayOrderAmount", orderAmount);
                toCouponList.putExtra("couponCallType", 7);
                startActivity(toCouponList);
                break;
            case R.id.btn_trip_pin_pay_confirm:
                // Builds a new request on every tap from the selected pay type and the last
                // computed payAmount, formatted by DoubleUtils.retain.
                payRequest = new PayRequestBean();
                payRequest.setPayType(selectedPayType);
                payRequest.setAmount(DoubleUtils.retain(payAmount));
                payRequest.setAppType("tianjin");
                payRequest.setOrderNo(tripOrder.getFtPieceId());
                payRequest.setMemberId(UserManager.getInstance().getMemberId());
                payRequest.setBody("4");
                // With no coupon the discount fields are left unset.
                if (selectedCoupon != null) {
                    payRequest.setDiscountId(selectedCoupon.getId());
                    payRequest.setDiscountMemberId(selectedCoupon.getId());
                }
                presenter.onPay(payRequest);
                break;
        }
    }
}
