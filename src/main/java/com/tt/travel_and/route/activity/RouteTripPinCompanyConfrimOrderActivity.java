/*
 * Shows a carpool order-confirmation screen. After a 400 ms delay it reads the search request,
 * candidate trips and saved per-passenger addresses, prices the order and draws start and end
 * markers on the map. Confirming sends the request to the presenter, and getPinPieceSuc then
 * either sends company users straight to a success screen or opens the pay panel. Paying builds a
 * PayRequestBean from payType and payAmount, and a PayResponseBean event triggers a status query.
 * totalPrice is fixed in readIntentData, payAmount is derived from it and the current coupon, and
 * pinFtTripOrder must be set by getPinPieceSuc before paying or cancelling.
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

import com.amap.api.services.core.AMapException;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tt.travel_and.R;
import com.tt.travel_and.base.activity.BaseNetChangeReceiverActivity;
import com.tt.travel_and.base.adapter.InfoWinAdapter;
import com.tt.travel_and.base.manager.UserManager;
import com.tt.travel_and.base.utils.DoubleUtils;
import com.tt.travel_and.base.utils.EventBusUtil;
import com.tt.travel_and.base.utils.GDLocationUtil;
import com.tt.travel_and.base.utils.HandlerUtil;
import com.tt.travel_and.base.utils.TimePickUtils;
import com.tt.travel_and.base.widget.NoScrollListView;
import com.tt.travel_and.base.widget.TimerDown;
import com.tt.travel_and.common.utils.CollectionUtil;
import com.tt.travel_and.common.utils.SPUtils;
import com.tt.travel_and.common.utils.StringUtil;
import com.tt.travel_and.pay.bean.BankPayOrderBean;
import com.tt.travel_and.pay.bean.CouponBean;
import com.tt.travel_and.pay.bean.PayRequestBean;
import com.tt.travel_and.pay.bean.PayResponseBean;
import com.tt.travel_and.route.adapter.RoutePinPayAdapter;
import com.tt.travel_and.route.bean.BehalfAddressBean;
import com.tt.travel_and.route.bean.BehalfBean;
import com.tt.travel_and.route.bean.PinFtTripOrderBean;
import com.tt.travel_and.route.bean.PinRequestBean;
import com.tt.travel_and.route.bean.PinTripBean;
import com.tt.travel_and.route.bean.PinTripOrderBean;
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
 * 行程拼车确认订单页面
 */
public class RouteTripPinCompanyConfrimOrderActivity extends BaseNetChangeReceiverActivity<RouteTripPinPayView,RouteTripPinPayPresenterImpl>
        implements RouteSearch.OnRouteSearchListener, GDLocationUtil.MyLocationListener, RouteTripPinPayView {
    @BindView(R.id.mv_route_confirm)
    MapView mMvRouteConfirm;
    @BindView(R.id.tv_trip_pin_confirm_msg)
    TextView mTvTripPinConfirmMsg;
    @BindView(R.id.tv_trip_pin_confirm_lug)
    TextView mTvTripPinConfirmLug;
    @BindView(R.id.tv_trip_pin_lug)
    TextView mTvTripPinLug;
    @BindView(R.id.tv_trip_pin_pepole_num)
    TextView mTvTripPinPepoleNum;
    @BindView(R.id.tv_trip_pin_coupon)
    TextView mTvTripPinCoupon;
    @BindView(R.id.ll_trip_pin_confirm_msg)
    LinearLayout mLlTripPinConfirm;
    @BindView(R.id.tv_trip_pin_price)
    TextView mTvTripPinPrice;
    @BindView(R.id.tv_trip_pin_coupon_price)
    TextView mTvTripPinCouponPrice;
    @BindView(R.id.tv_trip_pin_type_coupon)
    TextView mTvTripPinTypeCoupon;
    @BindView(R.id.tv_trip_pin_cost)
    TextView mTvTripPinCost;
    @BindView(R.id.nls_trip_pay_type)
    NoScrollListView mNlsTripPayType;
    @BindView(R.id.tv_trip_pin_pay_time_down)
    TimerDown mTvTripPinPayTimeDown;
    @BindView(R.id.ll_trip_pin_pay_type)
    LinearLayout mLlTripPinPayType;
    @BindView(R.id.tv_trip_pin_behalf)
    TextView mTvTripPinBehalf;

    /**
     * Kept after the pay click so onEventPay can query the status of the same request.
     */
    private PayRequestBean payRequest;
    /**
     * Null until getPinPieceSuc runs; the pay button, the cancel button and paySuc all read its
     * piece id.
     */
    private PinFtTripOrderBean pinFtTripOrder;
    private PinTripSiteBean getOnSite;
    private LatLonPoint siteLatLon;
    private View homeMarkerView;
    private Viewholder homeMarkerHolder;
    private LatLonPoint tempPoint;
    private InfoWinAdapter infoWinAdapter;
    private AMap aMap;
    private DrivingRouteNewOverlay routeOverlay;
    private AddressBean departAddress;
    private AddressBean arriveAddress;
    private LatLonPoint startPoint;
    private LatLonPoint endPoint;
    private RoutePinPayAdapter payTypeAdapter;
    private List<PayTypeBean> payTypes = new ArrayList<>();
    /**
     * Pay method code of the checked row, kept in step with the list's checked flags by the item
     * click listener.
     */
    private int payType;
    private SelectPayTypeUtil selectPayTypeUtil;
    private List<PinTripBean> tripList;
    private PinTripBean pinTrip;
    private PinRequestBean request;
    private CouponBean coupon;
    /**
     * Equals totalPrice, or totalPrice after the current coupon, floored at 0 by
     * refreshPriceDisplay.
     */
    private double payAmount;//实际支付金额
    private double totalPrice;//总额
    /**
     * 0 draws one shared arrival with many passenger start points; any other value draws one
     * departure with many end points. It also picks the SharedPreferences key suffix.
     */
    private int behalfAddressType = 0;
    /**
     * Parsed from the JSON saved under "behalfAddressList" plus behalfAddressType; stays empty if
     * nothing was saved.
     */
    private List<BehalfAddressBean> behalfAddressList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_route_trip_pin_company_confrim_order;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The MapView must be given the activity's onCreate before its map is used in initMap.
        mMvRouteConfirm.onCreate(savedInstanceState);
        bindMapView(mMvRouteConfirm);
        setTitleText2(getString(R.string.route_trip_order_confirm_title));
        initBackButton();

        // All three steps run together after 400 ms, in this order: showOrderInfo reads request
        // and pinTrip, and initMap reads startPoint, endPoint and behalfAddressList, all of which
        // readIntentData sets first.
        new HandlerUtil().handlerForDelayed(400L,new HandlerUtil.MyHandlerListener() {
            @Override
            public void onHandler(int what) {
                readIntentData();
                showOrderInfo();
                initMap();
            }
        });
    }

    private void showOrderInfo() {
        // The adapter wraps the same payTypes list that readIntentData filled, so its default
        // checked row is already set.
        payTypeAdapter = new RoutePinPayAdapter(activity,R.layout.item_route_process_pin_pay,payTypes);
        mNlsTripPayType.setAdapter(payTypeAdapter);
        // Single-select: clears every checked flag, checks the tapped row, and copies its pay code
        // into payType for the pay request.
        mNlsTripPayType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < payTypes.size(); i++) {
                    payTypes.get(i).setChecked(false);
                }
                payTypes.get(position).setChecked(true);
                payType = payTypes.get(position).getPayType();
                payTypeAdapter.notifyDataSetChanged();
            }
        });

        // With no flight number the line shows the trip's latest departure time; with one it shows
        // the flight number and its planned arrival time, both formatted by the same pattern.
        if (StringUtil.isEmpty(request.getFlightNo())) {//不是接机/送机
            mTvTripPinConfirmMsg.setText(getString(R.string.route_trip_order_order)
                    +TimePickUtils.timeStamp2Date(pinTrip.getLatestTime()+"",getString(R.string.common_format_mm_dd_mm))
                    + getString(R.string.route_trip_ordre_set_out));
        } else {
            mTvTripPinConfirmMsg.setText(getString(R.string.route_trip_order_flight)+request.getFlightNo()+" "
                    +TimePickUtils.timeStamp2Date(request.getFlightArrtimePlanDate(),getString(R.string.common_format_mm_dd_mm))
                    + getString(R.string.route_trip_order_meet_flight));
        }
        // Shows the chosen trip's idle seat count between two label strings.
        mTvTripPinConfirmLug.setText(getString(R.string.route_trip_order_surplus)+pinTrip.getIdleSeat()+getString(R.string.route_trip_order_seat));
    }

    //解析数据
    private void readIntentData() {
        // The type defaults to 0 when the extra is absent, which selects the key
        // "behalfAddressList0".
        behalfAddressType = getIntent().getIntExtra("behalfAddressType",0);
        departAddress = getIntent().getParcelableExtra("departAddress");
        arriveAddress = getIntent().getParcelableExtra("arriveAddress");
        tripList = (List<PinTripBean>) getIntent().getSerializableExtra("routePinTripList");
        request = getIntent().getParcelableExtra("routePinTrip");
        String behalfAddress = SPUtils.getString("behalfAddressList"+behalfAddressType,"");
        if(StringUtil.isNotEmpty(behalfAddress)){
            behalfAddressList = new Gson().fromJson(behalfAddress,new TypeToken<List<BehalfAddressBean>>() { }.getType());
        }
        // Both points come from the first saved address, so at least one must be stored; get(0) on
        // an empty list throws IndexOutOfBoundsException.
        if(startPoint==null){
            startPoint = new LatLonPoint(Double.parseDouble(behalfAddressList.get(0).getMemberStartPointLat()),Double.parseDouble(behalfAddressList.get(0).getMemberStartPointLon()));
        }
        if(endPoint==null){
            endPoint = new LatLonPoint(Double.parseDouble(behalfAddressList.get(0).getMemberEndPointLat()),Double.parseDouble(behalfAddressList.get(0).getMemberEndPointLon()));
        }

        // With several trips the one with the fewest idle seats is kept. For idle seats [3, 2, 4],
        // i=1 picks index 1 (2 < 3), then i=2 keeps index 1 (4 is not < 2). Ties keep the earlier
        // trip.
        if (tripList.size() == 1) {
            pinTrip = tripList.get(0);
        } else {
            for (int i = 0; i < tripList.size(); i++) {
                if (i < 1) {
                    pinTrip = tripList.get(0);
                } else {
                    if (tripList.get(i).getIdleSeat() < pinTrip.getIdleSeat()) {
                        pinTrip = tripList.get(i);
                    }
                }
            }
        }

        // isChartered "0" charges the first seat price per passenger, for example 35.5 × 3 =
        // 106.5, rounded to 2 decimals. Any other value charges that price once.
        if(StringUtil.equals(request.getIsChartered(),"0")){
            totalPrice = DoubleUtils.retain(pinTrip.getFtTripOrderlistPriceList().get(0).getReSeatPrice() * request.getMemberNum(),2);//切记这里是两个double之间的运算，如果是float结果相会省略
        }else {
            totalPrice = DoubleUtils.retain(pinTrip.getFtTripOrderlistPriceList().get(0).getReSeatPrice(),2);//切记这里是两个double之间的运算，如果是float结果相会省略
        }
        payAmount = totalPrice;
        selectPayTypeUtil = new SelectPayTypeUtil();
        // Removes only the first entry whose pay type is 2; the break stops the loop right after
        // the removal, so the index shift is never reached.
        payTypes.addAll(selectPayTypeUtil.getHistoryForBlueNewIcon());
        for (int i = 0; i < payTypes.size(); i++) {
            if (2 == payTypes.get(i).getPayType()) {
                payTypes.remove(i);
                break;
            }
        }
        // The first remaining method is checked by default, so the list must not be empty after
        // the removal.
        payTypes.get(0).setChecked(true);
        payType = payTypes.get(0).getPayType();

        // The full price is shown struck through, then cleared 200 ms later once the coupon rows
        // are hidden.
        mTvTripPinPrice.setText("¥" + totalPrice);
        mTvTripPinPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
        showProgressForView();
        // After 200 ms the spinner closes, the coupon rows are hidden, both totals show the
        // undiscounted price, and the confirm panel becomes visible.
        new HandlerUtil().handlerForDelayed(200L, new HandlerUtil.MyHandlerListener() {
            @Override
            public void onHandler(int what) {
                hideProgressForView();
                //设置优惠方式----暂时不做优惠处理
                mTvTripPinCoupon.setVisibility(View.GONE);
                mTvTripPinTypeCoupon.setVisibility(View.GONE);

                mTvTripPinCouponPrice.setText("¥" + DoubleUtils.retain(totalPrice));
                mTvTripPinCost.setText("¥" + DoubleUtils.retain(totalPrice));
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
        // aMap is only assigned when the view is bound; every later call assumes it is.
        if (mMvRouteConfirm != null) {
            aMap = mMvRouteConfirm.getMap();
        }
        infoWinAdapter = new InfoWinAdapter();
        aMap.setInfoWindowAdapter(infoWinAdapter);
        UiSettings settings = aMap.getUiSettings();
        settings.setZoomControlsEnabled(false);
        // Loads a custom style file from the public "data" directory on external storage.
        String filePath = Environment.getExternalStoragePublicDirectory("data").getPath() + "/style.data";
        aMap.setCustomMapStylePath(filePath);
        aMap.setMapCustomEnable(true);
        // Returning true marks every marker click as handled, so the map's default click handling
        // does not run.
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                return true;
            }
        });

        // Built with a null drive path, so this overlay only carries markers for the two points
        // until onDriveRouteSearched builds one with a path.
        routeOverlay = new DrivingRouteNewOverlay(activity, aMap, null, startPoint, endPoint);
        // Each saved address becomes its own marker, so N passengers give N + 1 markers. The same
        // layout is rebuilt in onDriveRouteSearched.
        if(behalfAddressType==0){
            //终点
            routeOverlay.addMarker(BitmapDescriptorFactory.fromView(createEndMarkerView(arriveAddress.getAddress()))
                    , new LatLng(Double.parseDouble(arriveAddress.getLatitude()), Double.parseDouble(arriveAddress.getLongitude())));
            //添加起点
            for (int i = 0; i < behalfAddressList.size(); i++) {
                routeOverlay.addMarker(BitmapDescriptorFactory.fromView(createStartMarkerView(behalfAddressList.get(i).getMemberStartPointName()))
                        , new LatLng(Double.parseDouble(behalfAddressList.get(i).getMemberStartPointLat()), Double.parseDouble(behalfAddressList.get(i).getMemberStartPointLon())));
            }
        }else {
            //起点
            routeOverlay.addMarker(BitmapDescriptorFactory.fromView(createStartMarkerView(departAddress.getAddress()))
                    , new LatLng(Double.parseDouble(departAddress.getLatitude()), Double.parseDouble(departAddress.getLongitude())));
            //添加终点
            for (int i = 0; i < behalfAddressList.size(); i++) {
                routeOverlay.addMarker(BitmapDescriptorFactory.fromView(createEndMarkerView(behalfAddressList.get(i).getMemberEndPointName()))
                        , new LatLng(Double.parseDouble(behalfAddressList.get(i).getMemberEndPointLat()), Double.parseDouble(behalfAddressList.get(i).getMemberEndPointLon())));
            }
        }
        // Fits the camera to the overlay's markers.
        routeOverlay.zoomToSpan();
    }

    /**
     * Inflates a fresh marker layout on every call, so each marker gets its own bitmap source.
     */
    private View createStartMarkerView(String title) {
        View markerView = LayoutInflater.from(activity).inflate(R.layout.item_amap_new_marker, null);
        Viewholder holder = new Viewholder(markerView);
        holder.mTvMarkerAddress.setText(title);
        holder.mIvMarkerIcon.setImageResource(R.mipmap.amap_start_new);
        return markerView;
    }

    private View createEndMarkerView(String title) {
        View markerView = LayoutInflater.from(activity).inflate(R.layout.item_amap_new_marker, null);
        Viewholder holder = new Viewholder(markerView);
        holder.mTvMarkerAddress.setText(title);
        holder.mIvMarkerIcon.setImageResource(R.mipmap.amap_end_new);
        return markerView;
    }

    /**
     * Inflates once and then reuses the cached view and its holder through the view tag; only the
     * icon is reset on each call.
     */
    private View getHomeMarkerView() {
        if (homeMarkerView == null) {
            homeMarkerView = LayoutInflater.from(activity).inflate(R.layout.item_amap_new_marker, null);
            homeMarkerHolder = new Viewholder(homeMarkerView);
            homeMarkerView.setTag(homeMarkerHolder);
        } else {
            homeMarkerHolder = (Viewholder) homeMarkerView.getTag();
        }
        homeMarkerHolder.mIvMarkerIcon.setImageResource(R.mipmap.icon_home_posi);
        return homeMarkerView;
    }

    /**
     * Location updates are accepted and ignored.
     */
    @Override
    public void result(AMapLocation location) {

    }


    /**
     * Binds the marker layout's icon and label through the generated Viewholder binding class when
     * it is constructed.
     */
    class Viewholder  {
        @BindView(R.id.iv_amap_item_marker_icon)
        ImageView mIvMarkerIcon;
        @BindView(R.id.tv_amap_item_marker_place)
        TextView mTvMarkerAddress;

        public Viewholder(View v) {
            ButterKnife.bind(this,v);
        }
    }


    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @OnClick({2131297296, 2131297303, 2131296762, 2131296756, 2131296760, 2131296383, 2131296624, 2131296384})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the coupon list with the current selection and the undiscounted total. The
            // chosen coupon comes back through onEventCoupon.
            case R.id.tv_trip_pin_coupon:
            case R.id.tv_trip_pin_type_coupon:
                Intent intent = new Intent(activity, CouponListActivity.class);
                if (coupon != null) {
                    intent.putExtra("selectCouponId", coupon.getId());
                }
                intent.putExtra("needPayOrderAmount", totalPrice);//需要支付的总额
                intent.putExtra("couponCallType", 7);
                startActivity(intent);
                break;
            // Hides the confirm panel while the request goes out. The chosen trip id is set on the
            // request just before it is sent.
            case R.id.btn_trip_pin_confirm://对所有内容确认后去选择支付方式
                mLlTripPinConfirm.setVisibility(View.GONE);
                request.setTripId(pinTrip.getId());//单独添加
                presenter.getCompnayPinPiece(request);
                break;
            // Amount is payAmount rounded by DoubleUtils, and the order number is the piece id
            // from getPinPieceSuc, which must already have run.
            case R.id.btn_trip_pin_pay_confirm://支付
                payRequest = new PayRequestBean();
                payRequest.setPayType(payType);
                payRequest.setAmount(DoubleUtils.retain(payAmount));
                payRequest.setAppType("tianjin");
                payRequest.setOrderNo(pinFtTripOrder.getFtPieceId());
                payRequest.setMemberId(UserManager.getInstance().getMemberId());
                payRequest.setBody("4");
                if(coupon!=null){
                    payRequest.setDiscountId(coupon.getId());
                    payRequest.setDiscountMemberId(coupon.getId());
                }
                presenter.onPay(payRequest);
                break;
            // Goes back from the pay panel to the confirm panel without cancelling the order.
            case R.id.iv_trip_pin_pay_close://返回到第一个界面
                mLlTripPinPayType.setVisibility(View.GONE);
                mLlTripPinConfirm.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Drops coupons whose webapp type is "2" and keeps the type "1" or "3" coupon whose threshold
     * totalPrice meets and whose voucher is largest. For total 50 with [A: type 1, threshold 60,
     * 20] and [B: type 3, threshold 30, 10], B is kept because A's threshold is not met.
     */
    @Override
    public void getCouponSuc(List<CouponBean> couponList) {
        //查询出优惠券，这里需要选择出当前订单最优惠的优惠券
        if (CollectionUtil.isNotEmpty(couponList)) {
            Iterator sListIterator = couponList.iterator();
            while (sListIterator.hasNext()) {
                CouponBean coupon = (CouponBean) sListIterator.next();
                if (StringUtil.equals(coupon.getWebappType(),"2")) {//如果该优惠券不在当前平台使用 则删除
                    sListIterator.remove();
                }
            }

            // The pick is kept only if it is type "1" or "3" and its threshold is met; any other
            // result, or an empty list, leaves no coupon.
            if (couponList.isEmpty()) {
                coupon = null;
            } else {
                coupon = null;
                for (int i = 0; i < couponList.size(); i++) {
                    if (StringUtil.equals(couponList.get(i).getCouponType(), "1", "3")) {
                        if (totalPrice >= couponList.get(i).getFreeCondition() && (coupon == null || couponList.get(i).getFreeVoucher() > coupon.getFreeVoucher())) {
                            coupon = couponList.get(i);
                        }
                        continue;
                    }
                }
                if (coupon != null && StringUtil.equals(coupon.getCouponType(), "1", "3")) {//满减
                    if (totalPrice >= coupon.getFreeCondition()) {
                    } else {
                        coupon = null;//如果优惠卷的条件不满足则另coupon = null;
                    }
                } else {
                    coupon = null;
                }
            }
        }

        // Runs even when the list was null or empty, so the totals always refresh.
        refreshPriceDisplay();
    }

    //设置已优惠券的显示
    private void refreshPriceDisplay() {
        // Type "1"/"3" subtracts the voucher once totalPrice reaches the threshold. Type "2"
        // treats the voucher as tenths and the threshold as a cap. For total 100 and voucher 8 the
        // saving is 100 − 80 = 20; with threshold 15 the cap applies and the result is 85, with
        // threshold 25 it is 80.
        if (coupon != null) {
            double tempTotal = totalPrice;
            if (StringUtil.equals(coupon.getCouponType(), "1", "3")) {//满减
                if (tempTotal >= coupon.getFreeCondition()) {
                    tempTotal = DoubleUtils.subtract(tempTotal, coupon.getFreeVoucher());
                }
            } else if (StringUtil.equals(coupon.getCouponType(), "2")) {//折扣优惠
                //如果（自己的折扣）得到的结果大于优惠条件
                if (DoubleUtils.subtract(tempTotal, DoubleUtils.mul(tempTotal, coupon.getFreeVoucher() / 10.0))
                        > coupon.getFreeCondition()) {
                    tempTotal = DoubleUtils.subtract(tempTotal, coupon.getFreeCondition());
                } else {//否则就使用结果
                    tempTotal = DoubleUtils.mul(tempTotal, coupon.getFreeVoucher() / 10.0);
                }
            }
            // Negative results become 0, so a voucher larger than the price pays nothing.
            payAmount = tempTotal > 0 ? tempTotal : 0;

            // Voucher label uses the yuan suffix for "1"/"3" and the discount suffix for "2";
            // other types leave the labels unchanged.
            if (StringUtil.equals(coupon.getCouponType(), "1", "3")) {//满减
                mTvTripPinCoupon.setText(getString(R.string.route_trip_order_preferential)+coupon.getFreeVoucher()+getString(R.string.common_cost_yuan));
                mTvTripPinTypeCoupon.setText(getString(R.string.route_trip_order_preferential)+coupon.getFreeVoucher()+getString(R.string.common_cost_yuan));
            } else if (StringUtil.equals(coupon.getCouponType(), "2")) {//折扣优惠
                mTvTripPinCoupon.setText(getString(R.string.route_trip_order_preferential)+coupon.getFreeVoucher()+getString(R.string.common_cost_zhe));
                mTvTripPinTypeCoupon.setText(getString(R.string.route_trip_order_preferential)+coupon.getFreeVoucher()+getString(R.string.common_cost_zhe));
            }
        } else {
            mTvTripPinCoupon.setText(getString(R.string.route_trip_order_coupon));
            mTvTripPinTypeCoupon.setText(getString(R.string.route_trip_order_coupon));
            payAmount = totalPrice;
        }

        mTvTripPinCouponPrice.setText("¥" + DoubleUtils.retain(payAmount));
        mTvTripPinCost.setText("¥" + DoubleUtils.retain(payAmount));
        // Every refresh re-shows the confirm panel, even if the pay panel is open.
        mLlTripPinConfirm.setVisibility(View.VISIBLE);
    }

    @Override
    public void getBankOrderSuc(BankPayOrderBean bean) {

    }

    /**
     * Posts a refresh event, opens the trip process screen for this piece id, and closes this
     * screen.
     */
    @Override
    public void paySuc() {
        toast(getString(R.string.common_pay_suc));
        EventBusUtil.post(new PinNeedRefreshBean());
        Intent intent = new Intent(activity, RouteProcessPinTrainActivity.class);
        intent.putExtra("routePinTripOrderId", pinFtTripOrder.getFtPieceId());
        startActivity(intent);
        finish();
    }

    @Override
    public void getPinPieceSuc(PinTripOrderBean order) {
        // Copies the server order into the local order bean; numeric counts and coordinates are
        // turned into strings by appending "".
        pinFtTripOrder = new PinFtTripOrderBean();
        pinFtTripOrder.setFtOrderAmount(order.getOrderAmount());
        pinFtTripOrder.setFtTripId(order.getTripId());
        pinFtTripOrder.setFtDriverId(order.getDriverId());
        pinFtTripOrder.setFtMemberNum(order.getMemberNum()+"");
        pinFtTripOrder.setFtLuggageNum(order.getLuggageNum()+"");
        pinFtTripOrder.setFtReSitesOfLine(order.getSiteIdList());
        pinFtTripOrder.setFtPieceId(order.getId());
        pinFtTripOrder.setFtGetOnType(order.getGetOnType());
        pinFtTripOrder.setFtLatestTime(order.getLatestTime());
        pinFtTripOrder.setFtEarliestTime(order.getEarliestTime());
        pinFtTripOrder.setFtGetOffType(order.getGetOffType());
        pinFtTripOrder.setFtGetOnLocationFtSiteId(order.getGetOnLocationFtSiteId());
        pinFtTripOrder.setFtGetOffLocationFtSiteId(order.getGetOffLocationFtSiteId());
        pinFtTripOrder.setFtMemberStartPointLat(order.getMemberStartPointLat()+"");
        pinFtTripOrder.setFtMemberStartPointLon(order.getMemberStartPointLon()+"");
        pinFtTripOrder.setFtMemberStartPointName(order.getMemberStartPointName());
        pinFtTripOrder.setFtMemberEndPointLat(order.getMemberEndPointLat()+"");
        pinFtTripOrder.setFtMemberEndPointLon(order.getMemberEndPointLon()+"");
        pinFtTripOrder.setFtMemberEndPointName(order.getMemberEndPointName());
        pinFtTripOrder.setIsWalkNavigation(order.getIsWalkNavigation());
        pinFtTripOrder.setFtIsChartered(order.getIsChartered());

        // Company users with "1" skip payment. Each passenger order is copied the same way, all
        // four saved behalf-address keys are reset so the next order starts empty, and the success
        // screen gets the whole order.
        if(StringUtil.equals(UserManager.getInstance().getCurrentLoginUser().getIsCompany(),"1")){
            List<PinFtTripOrderBean> orders = new ArrayList<>();
            for (int i = 0; i < order.getFtPieceOrderlists().size(); i++) {
                PinFtTripOrderBean ftTripOrder = new PinFtTripOrderBean();
                ftTripOrder.setFtOrderAmount(order.getFtPieceOrderlists().get(i).getOrderAmount());
                ftTripOrder.setFtTripId(order.getFtPieceOrderlists().get(i).getTripId());
                ftTripOrder.setFtDriverId(order.getFtPieceOrderlists().get(i).getDriverId());
                ftTripOrder.setFtMemberNum(order.getFtPieceOrderlists().get(i).getMemberNum()+"");
                ftTripOrder.setFtLuggageNum(order.getFtPieceOrderlists().get(i).getLuggageNum()+"");
                ftTripOrder.setFtReSitesOfLine(order.getFtPieceOrderlists().get(i).getSiteIdList());
                ftTripOrder.setFtPieceId(order.getFtPieceOrderlists().get(i).getId());
                ftTripOrder.setFtGetOnType(order.getFtPieceOrderlists().get(i).getGetOnType());
                ftTripOrder.setFtLatestTime(order.getFtPieceOrderlists().get(i).getLatestTime());
                ftTripOrder.setFtEarliestTime(order.getFtPieceOrderlists().get(i).getEarliestTime());
                ftTripOrder.setFtGetOffType(order.getFtPieceOrderlists().get(i).getGetOffType());
                ftTripOrder.setFtGetOnLocationFtSiteId(order.getFtPieceOrderlists().get(i).getGetOnLocationFtSiteId());
                ftTripOrder.setFtGetOffLocationFtSiteId(order.getFtPieceOrderlists().get(i).getGetOffLocationFtSiteId());
                ftTripOrder.setFtMemberStartPointLat(order.getFtPieceOrderlists().get(i).getMemberStartPointLat()+"");
                ftTripOrder.setFtMemberStartPointLon(order.getFtPieceOrderlists().get(i).getMemberStartPointLon()+"");
                ftTripOrder.setFtMemberStartPointName(order.getFtPieceOrderlists().get(i).getMemberStartPointName());
                ftTripOrder.setFtMemberEndPointLat(order.getFtPieceOrderlists().get(i).getMemberEndPointLat()+"");
                ftTripOrder.setFtMemberEndPointLon(order.getFtPieceOrderlists().get(i).getMemberEndPointLon()+"");
                ftTripOrder.setFtMemberEndPointName(order.getFtPieceOrderlists().get(i).getMemberEndPointName());
                ftTripOrder.setFtReservationTime(order.getFtPieceOrderlists().get(i).getReservationTime()+"");
                ftTripOrder.setFtOrderStatus(order.getFtPieceOrderlists().get(i).getOrderStatus());
                ftTripOrder.setFtPhoneNumber(order.getFtPieceOrderlists().get(i).getPassengerPhone());
                ftTripOrder.setFtIsChartered(order.getFtPieceOrderlists().get(i).getIsChartered());
                orders.add(ftTripOrder);
            }
            pinFtTripOrder.setFtPieceOrderlists(orders);
            EventBusUtil.post(new PinNeedRefreshBean());
            //清空异地到达地址的记录
            SPUtils.putString("behalfAddressList0","");
            SPUtils.putString("behalfAddressList1","");
            SPUtils.putInt("behalfAddressIsChared0",0);
            SPUtils.putInt("behalfAddressIsChared1",0);
            Intent intent = new Intent(activity, RouteTripCompanyOrderSucActivity.class);
            intent.putExtra("routePinFtTripOrder", pinFtTripOrder);
            startActivity(intent);
            finish();
        }else {
            //显示需要的内容
            mLlTripPinPayType.setVisibility(View.VISIBLE);
            mTvTripPinCost.setText("¥" + DoubleUtils.retain(payAmount));

            setRightButton(getString(R.string.common_cancel), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, PinTripOrderCancelActivity.class);
                    intent.putExtra("routePinTripOrderId", pinFtTripOrder.getFtPieceId());
                    startActivity(intent);
                }
            });

            // Finds the site whose id equals the order's get-on site id; the first match wins.
            if (CollectionUtil.isNotEmpty(pinFtTripOrder.getFtReSitesOfLine())) {
                for (int i = 0; i < pinFtTripOrder.getFtReSitesOfLine().size(); i++) {
                    if(StringUtil.equals(pinFtTripOrder.getFtReSitesOfLine().get(i).getSiteId(),pinFtTripOrder.getFtGetOnLocationFtSiteId())){
                        getOnSite = pinFtTripOrder.getFtReSitesOfLine().get(i);
                        break;
                    }
                }
                if (getOnSite != null) {
                    siteLatLon = new LatLonPoint(getOnSite.getSiteLat(), getOnSite.getSiteLon());
                }
            }
        }
    }

    /**
     * Only rCode 1000 with at least one path is drawn, and only the first path is used. All
     * markers are added again to the new overlay, following the same behalfAddressType branches as
     * initMap.
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int rCode) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && CollectionUtil.isNotEmpty(result.getPaths())) {
                List<DrivePath> drivePaths = result.getPaths();
                DrivePath drivePath = drivePaths.get(0);
                routeOverlay = new DrivingRouteNewOverlay(activity, aMap, drivePath, result.getStartPos(),
                        result.getTargetPos());
                routeOverlay.removeFromMap();
                if(behalfAddressType==0){
                    //终点
                    routeOverlay.addMarker(BitmapDescriptorFactory.fromView(createEndMarkerView(arriveAddress.getAddress()))
                            , new LatLng(Double.parseDouble(arriveAddress.getLatitude()), Double.parseDouble(arriveAddress.getLongitude())));
                    //添加起点
                    for (int i = 0; i < behalfAddressList.size(); i++) {
                        routeOverlay.addMarker(BitmapDescriptorFactory.fromView(createStartMarkerView(behalfAddressList.get(i).getMemberStartPointName()))
                                , new LatLng(Double.parseDouble(behalfAddressList.get(i).getMemberStartPointLat()), Double.parseDouble(behalfAddressList.get(i).getMemberStartPointLon())));
                    }
                }else {
                    //起点
                    routeOverlay.addMarker(BitmapDescriptorFactory.fromView(createStartMarkerView(departAddress.getAddress()))
                            , new LatLng(Double.parseDouble(departAddress.getLatitude()), Double.parseDouble(departAddress.getLongitude())));
                    //添加终点
                    for (int i = 0; i < behalfAddressList.size(); i++) {
                        routeOverlay.addMarker(BitmapDescriptorFactory.fromView(createEndMarkerView(behalfAddressList.get(i).getMemberEndPointName()))
                                , new LatLng(Double.parseDouble(behalfAddressList.get(i).getMemberEndPointLat()), Double.parseDouble(behalfAddressList.get(i).getMemberEndPointLon())));
                    }
                }
                routeOverlay.zoomToSpan(true);
            }
        }
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    /**
     * An event with a non-empty id becomes the coupon; anything else clears it. Both paths
     * recompute payAmount and the labels.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCoupon(CouponBean event) {
        if (event != null && StringUtil.isNotEmpty(event.getId())) {
            coupon = event;
            //设置已优惠券的显示
            refreshPriceDisplay();
        } else {
            coupon = null;
            refreshPriceDisplay();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBehalf(BehalfBean event) {
    }

    /**
     * Any PinTripOrderBean event closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPinTripCancel(PinTripOrderBean event) {
        finish();
    }

    /**
     * A successful pay result queries the status with the stored payRequest; otherwise a cancel
     * toast is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPay(PayResponseBean event) {
        if (event.isPaySuc()) {
            presenter.searchPayStatus(payRequest);
        } else {
            toast(getString(R.string.common_pay_cancel));
        }
    }

}
