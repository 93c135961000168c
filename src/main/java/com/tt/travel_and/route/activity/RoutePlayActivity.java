/*
 * Shows a map of the chosen start and end points, prices the driving route for the current ride
 * type, and lets the user place an instant or scheduled order or look up shared trips. Loading
 * runs as a chain of callbacks. The addresses are set up and the map is drawn, then after 400 ms
 * the route menu list is fetched, then the city price rule, then an AMap driving search. The first
 * path of that search is priced, written into the list, and the panel for driverType is shown.
 * Pressing call checks the area and the time, then either searches shared trips, sends an order
 * directly, or first fetches the member's open orders so that an existing order blocks a new one.
 * The radio buttons, updateRouteView and onGetOrderListSuc all read driverType, orderType,
 * selectedTime, nowOrder and appointOrder to switch the call and existing-order buttons.
 */
package com.tt.travel_and.route.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.amap.api.services.core.AMapException;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.tt.travel_and.R;
import com.tt.travel_and.base.activity.BaseNetChangeReceiverActivity;
import com.tt.travel_and.base.bean.CommonPickBean;
import com.tt.travel_and.base.config.BaseVariable;
import com.tt.travel_and.base.manager.UserManager;
import com.tt.travel_and.base.utils.AMapUtil;
import com.tt.travel_and.base.utils.ButtonUtils;
import com.tt.travel_and.base.utils.DoubleUtils;
import com.tt.travel_and.base.utils.GDRouteSearchUtil;
import com.tt.travel_and.base.utils.GDSearchUtil;
import com.tt.travel_and.base.utils.HandlerUtil;
import com.tt.travel_and.base.utils.TimePickUtils;
import com.tt.travel_and.base.widget.TimePickView;
import com.tt.travel_and.common.utils.CollectionUtil;
import com.tt.travel_and.common.utils.LogUtils;
import com.tt.travel_and.common.utils.StringUtil;
import com.tt.travel_and.home.activity.HomeActivity;
import com.tt.travel_and.route.bean.BehalfBean;
import com.tt.travel_and.route.bean.PinRequestBean;
import com.tt.travel_and.route.bean.PinTripBean;
import com.tt.travel_and.route.bean.PriceRuleBean;
import com.tt.travel_and.route.bean.RouteBean;
import com.tt.travel_and.route.bean.RouteRequestBean;
import com.tt.travel_and.route.overlay.DrivingRouteNewOverlay;
import com.tt.travel_and.route.presenter.impl.RoutePlayPresenterImpl;
import com.tt.travel_and.route.view.RoutePlayView;
import com.tt.travel_and.search.bean.AddressBean;
import com.tt.travel_and.trip.bean.OrderBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the AMap route search listener, the time picker listener and the presenter's view;
 * every step after the map is ready is started from one of the presenter success callbacks below.
 */
public class RoutePlayActivity extends BaseNetChangeReceiverActivity<RoutePlayView, RoutePlayPresenterImpl>
        implements RouteSearch.OnRouteSearchListener, TimePickView.MyTimePickListener, RoutePlayView {

    @BindView(R.id.mv_route)
    MapView mMvRoute;
    @BindView(R.id.v_route_play_empty)
    View mEmptyView;
    @BindView(R.id.rb_route_play_now)
    RadioButton mRbRoutePlayNow;
    @BindView(R.id.rb_route_play_order)
    RadioButton mRbRoutePlayOrder;
    @BindView(R.id.ll_route_play_use)
    LinearLayout mLlRoutePlayUse;
    /**
     * This group holds the passenger and baggage counts and is shown only for menu value "7" in
     * updateRouteView.
     */
    @BindView(R.id.rl_route_play_pin_msg)
    ViewGroup mVpRoutePlayPinMsg;
    @BindView(R.id.ll_route_play_msg)
    LinearLayout mLlRoutePlayMsg;
    @BindView(R.id.tv_route_play_time)
    TextView mTvRoutePlayTime;
    @BindView(R.id.rl_route_play_time)
    ViewGroup mRlRoutePlayTime;
    @BindView(R.id.tv_route_play_behalf)
    TextView mTvRoutePlayBehalf;
    @BindView(R.id.rl_route_play_behalf)
    ViewGroup mLlRoutePlayBehalf;
    @BindView(R.id.tv_route_play_money)
    TextView mTvRoutePlayMoney;
    @BindView(R.id.rl_route_play_money)
    ViewGroup mRlRoutePlayMoney;
    @BindView(R.id.btn_route_play_order)
    Button mBtnRoutePlayOrder;
    @BindView(R.id.btn_route_call)
    Button mBtnRouteCall;
    @BindView(R.id.tv_route_play_pin_num)
    TextView mTvRoutePlayPinNum;
    @BindView(R.id.tv_route_play_pin_baggage_num)
    TextView mTvRoutePlayPinBaggageNum;
    /**
     * Shown instead of the booking panel when the matching route entry has status "0".
     */
    @BindView(R.id.rl_route_play_not_use)
    RelativeLayout mRlRoutePlayNotUse;

    /**
     * Taken from mMvRoute in initMap. For type "7" it stays null until the address search returns.
     */
    private AMap aMap;
    /**
     * Built with a null path, so it places only the start and end markers and frames them; the
     * priced route line is not drawn here.
     */
    private DrivingRouteNewOverlay routeOverlay;
    private Viewholder startMarkerHolder, endMarkerHolder;
    private View startMarkerView, endMarkerView;
    /**
     * Menu entries from the route list request. loadRouteList fetches only while this list is
     * empty, so a filled list is never requested again.
     */
    private List<RouteBean> routeList = new ArrayList<>();

    private AddressBean departAddress, arriveAddress;//出发地，目的地地址
    private LatLonPoint departPoint, arrivePoint;
    private PriceRuleBean priceRule;
    private TimePickView timePickView;
    /**
     * Set only by onGetOrderListSuc, which clears both before reading each new order list.
     */
    private OrderBean nowOrder, appointOrder;//正在运行的立即和预约订单
    private PinRequestBean pinRequest;

    private String driverType;//乘车类型
    /**
     * Holds "1" or "2". It starts as "2" in initAddressData and is switched by the radio buttons.
     */
    private String orderType;//订单类型
    /**
     * Stays empty until getTimePickStr runs. The appointment checks in clickRouteCall reject an
     * empty value.
     */
    private String selectedTime;//用户选择的下单时间
    private BehalfBean behalfBean;//当前代打车数据
    private RouteRequestBean requestBean;//发单请求

    OptionsPickerView<CommonPickBean> pinNumPicker;//拼趟人数
    private List<CommonPickBean> pinNumOptions = new ArrayList<>();
    OptionsPickerView<CommonPickBean> baggageNumPicker;//行李数
    private List<CommonPickBean> baggageNumOptions = new ArrayList<>();
    /**
     * pinNum keeps its last value when chartered is picked, because only isChartered changes then;
     * both values go into the pin request.
     */
    private int pinNum = 1, baggageNum = 0;//拼趟人数 行李数
    private int isChartered = 0;//是否包车

    @Override
    protected int getLayoutId() {
        return R.layout.activity_route_play;
    }

    @Override
    protected void createPresenter() {
        this.setPresenter(new RoutePlayPresenterImpl());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The MapView has to receive onCreate with the saved state before initMap calls getMap on
        // it.
        mMvRoute.onCreate(savedInstanceState);
        setMapView(mMvRoute);
        initBackButton();
        initAddressData();
        initViews();
        initPickers();
    }

    @Override
    protected void refreshData() {
        // loadRouteList refetches the list while routeList is empty, and the price rule while no
        // rule is held, so after a successful load a refresh only hides the dialog.
        super.refreshData();
        hideDialog();
        loadRouteList();
    }

    /**
     * 初始化地址数据
     */
    private void initAddressData() {
        // Both addresses are read as required extras; if either is missing, getLatLonPoint below
        // throws.
        departAddress = getIntent().getParcelableExtra("departAddress");
        arriveAddress = getIntent().getParcelableExtra("arriveAddress");
        departPoint = departAddress.getLatLonPoint();
        arrivePoint = arriveAddress.getLatLonPoint();
        // Falls back to the latitude and longitude strings. Double.parseDouble throws if either
        // string is null or not numeric.
        if (departPoint == null) {
            departPoint = new LatLonPoint(Double.parseDouble(departAddress.getLatitude()), Double.parseDouble(departAddress.getLongitude()));
        }
        if (arrivePoint == null) {
            arrivePoint = new LatLonPoint(Double.parseDouble(arriveAddress.getLatitude()), Double.parseDouble(arriveAddress.getLongitude()));
        }
        // The ride type is copied from the static HomeActivity.menuValue, so it holds whatever
        // menu was selected when this screen opened.
        driverType = HomeActivity.menuValue;
        orderType = "2";
        selectedTime = "";
        // For type "7" the first search result replaces the departure address and point before the
        // map is built. The markers, the price rule and the pin request then all use it. An empty
        // result keeps the original address.
        if (StringUtil.equals(driverType, "7")) {
            GDSearchUtil.doSearchQueryBound(departPoint, departAddress.getCitycode(), 1208, new GDSearchUtil.MySearchListener() {
                @Override
                public void onSearchResult(List<AddressBean> addressBeanList, int total, String query) {
                    if (CollectionUtil.isNotEmpty(addressBeanList)) {
                        departAddress = addressBeanList.get(0);
                        departPoint = departAddress.getLatLonPoint();
                    }
                    initMap();
                }

                @Override
                public void onSearchError(int errorCode) {
                    initMap();
                }
            });
        } else {
            initMap();
        }
    }

    /**
     * 加载路线请求
     */
    private void loadRouteList() {
        // Disables calling until pricing finishes. Only the paths that lead to applyPriceToRoutes
        // or to a radio change enable the button again.
        if (CollectionUtil.isEmpty(routeList)) {
            mBtnRouteCall.setEnabled(false);
            presenter.getRouteList(BaseVariable.routeListKey, "1");
        } else if (priceRule == null) {
            mBtnRouteCall.setEnabled(false);
            presenter.getPriceRule(departAddress.getCitycode(), driverType, "" + departPoint.getLatitude(), "" + departPoint.getLongitude());
        }
    }

    /**
     * 创建人数等数据
     */
    @SuppressWarnings("all")
    private void initPickers() {
        // Picked times come back through getTimePickStr, which fills selectedTime and the time
        // label.
        timePickView = new TimePickView(activity);
        timePickView.setTimePickListener(this);
        pinNumOptions.add(new CommonPickBean(1, "人"));
        pinNumOptions.add(new CommonPickBean(2, "人"));
        pinNumOptions.add(new CommonPickBean(3, "人"));
        pinNumOptions.add(new CommonPickBean(4, "人"));
        pinNumOptions.add(new CommonPickBean(5, "人"));
        pinNumOptions.add(new CommonPickBean(6, "人"));
        // -1 marks the chartered choice. The listener checks for it instead of treating it as a
        // passenger count.
        pinNumOptions.add(new CommonPickBean(-1, "包车"));
        PickerOptions pinPickerOptions = new PickerOptions(1);
        pinPickerOptions.context = activity;
        pinPickerOptions.W = getResources().getColor(R.color.commonBlue);
        pinPickerOptions.X = getResources().getColor(R.color.dark);
        pinPickerOptions.lineSpacingMultiplier = 2;
        pinPickerOptions.V = "人数";
        pinPickerOptions.optionsSelectListener = new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (pinNumOptions.get(options1).getNum() != -1) {
                    isChartered = 0;
                    pinNum = pinNumOptions.get(options1).getNum();
                    mTvRoutePlayPinNum.setText("" + pinNum + getString(R.string.route_play_pin_num));
                } else {
                    isChartered = 1;
                    mTvRoutePlayPinNum.setText("包车");
                }
            }
        };
        pinNumPicker = new OptionsPickerView(pinPickerOptions);
        pinNumPicker.setPicker(pinNumOptions);
        // Baggage choices run from 0 to 2, and the selected number is stored directly in
        // baggageNum.
        baggageNumOptions.add(new CommonPickBean(0, "个"));
        baggageNumOptions.add(new CommonPickBean(1, "个"));
        baggageNumOptions.add(new CommonPickBean(2, "个"));
        PickerOptions baggagePickerOptions = new PickerOptions(1);
        baggagePickerOptions.context = activity;
        baggagePickerOptions.W = getResources().getColor(R.color.commonBlue);
        baggagePickerOptions.X = getResources().getColor(R.color.dark);
        baggagePickerOptions.lineSpacingMultiplier = 2;
        baggagePickerOptions.V = "行李数";
        baggagePickerOptions.optionsSelectListener = new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                baggageNum = baggageNumOptions.get(options1).getNum();
                mTvRoutePlayPinBaggageNum.setText("" + baggageNum + getString(R.string.route_play_pin_baggage_num));
            }
        };
        baggageNumPicker = new OptionsPickerView(baggagePickerOptions);
        baggageNumPicker.setPicker(baggageNumOptions);
    }

    /**
     * 创建地图
     */
    private void initMap() {
        if (mMvRoute != null) {
            aMap = mMvRoute.getMap();
        }
        aMap.getUiSettings().setZoomControlsEnabled(false);//隐藏缩放按钮
        // The custom style is read from a style.data file in the public external "data" directory
        // and is turned on by setMapCustomEnable.
        String styleFilePath = Environment.getExternalStoragePublicDirectory("data").getPath() + "/style.data";
        aMap.setCustomMapStylePath(styleFilePath);
        aMap.setMapCustomEnable(true);
        // Returning true consumes every marker tap, so tapping the start or end marker triggers no
        // default map behaviour.
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                return true;
            }
        });
        routeOverlay = new DrivingRouteNewOverlay(activity, aMap, null, departPoint, arrivePoint);
        // BitmapDescriptorFactory.fromView turns the inflated marker layouts into marker bitmaps,
        // so the address text has to be set before this call.
        routeOverlay.addOnlyStartAndEnd(BitmapDescriptorFactory.fromView(createStartMarkerView()), BitmapDescriptorFactory.fromView(createEndMarkerView()));
        routeOverlay.zoomToSpan();
        // The route list is loaded 400 ms after the map is set up, and its result starts the price
        // rule and route search chain.
        new HandlerUtil().handlerForDelayed(400, new HandlerUtil.MyHandlerListener() {
            @Override
            public void onHandler(int msg) {
                loadRouteList();
            }
        });
    }

    private void initViews() {

    }

    @OnCheckedChanged({R.id.rb_route_play_order, R.id.rb_route_play_now})
    public void checckChangedRoutePlay(CompoundButton checkBox, boolean isChecked) {
        switch (checkBox.getId()) {
            case R.id.rb_route_play_now: {
                if (isChecked) {
                    // Instant mode hides the time row and lets an open instant order block
                    // calling.
                    orderType = "1";
                    mRlRoutePlayTime.setVisibility(View.GONE);
                    if (nowOrder != null) {
                        mBtnRoutePlayOrder.setVisibility(View.VISIBLE);
                        mBtnRoutePlayOrder.setText(getString(R.string.route_play_has_now));
                        mBtnRouteCall.setEnabled(false);
                    } else {
                        mBtnRoutePlayOrder.setVisibility(View.GONE);
                        mBtnRouteCall.setEnabled(true);
                    }
                }
            }
            break;
            case R.id.rb_route_play_order: {
                if (isChecked) {
                    // Appointment mode shows the time row and lets an open appointment order block
                    // calling.
                    orderType = "2";
                    mRlRoutePlayTime.setVisibility(View.VISIBLE);
                    if (appointOrder != null) {
                        mBtnRoutePlayOrder.setVisibility(View.VISIBLE);
                        mBtnRoutePlayOrder.setText(getString(R.string.route_play_has_order));
                        mBtnRouteCall.setEnabled(false);
                    } else {
                        mBtnRoutePlayOrder.setVisibility(View.GONE);
                        mBtnRouteCall.setEnabled(true);
                    }
                }
            }
            break;
        }
        // Taxi type "2" overrides both cases. Any open order of either kind replaces the button
        // text and blocks calling.
        if (StringUtil.equals(driverType, "2") && (nowOrder != null || appointOrder != null)) {
            mBtnRoutePlayOrder.setText(getString(R.string.route_play_has_order_for_taxi));
            mBtnRoutePlayOrder.setVisibility(View.VISIBLE);
            mBtnRouteCall.setEnabled(false);
        }
    }

    @OnClick(R.id.rl_route_play_time)
    public void clickRoutePlayTime(View view) {
        timePickView.show();
    }

    @OnClick(R.id.rl_route_play_behalf)
    public void clickRoutePlayBehalf(View view) {
        // The current behalf data, if any, is passed on so it can be edited. onEventBehalf stores
        // any BehalfBean posted on the event bus.
        Intent intent = new Intent(activity, BehalfActivity.class);
        if (behalfBean != null) {
            intent.putExtra("behalf", behalfBean);
        }
        startActivity(intent);
    }

    @OnClick({R.id.tv_route_play_pin_num, R.id.tv_route_play_pin_baggage_num})
    public void clickRoutePin(View view) {
        switch (view.getId()) {
            case R.id.tv_route_play_pin_num:
                pinNumPicker.show();
                break;
            case R.id.tv_route_play_pin_baggage_num:
                baggageNumPicker.show();
                break;
        }
    }

    @OnClick(R.id.btn_route_play_order)
    public void clickRoutePlayOrder(View view) {
        // The default target is the trip progress screen. It is swapped for RouteFaceActivty only
        // when the order has operation type "2" and status "1", which are the values
        // requestPromptlyOrder sends.
        Intent intentOrder = new Intent(activity, RouteProcessFastTrainActivity.class);
        if (!StringUtil.equals(driverType, "2")) {
            // For non-taxi types the instant order is used when instant mode is selected or the
            // type is "6". Otherwise the appointment order is used in appointment mode.
            if ((nowOrder != null && StringUtil.equals(orderType, "1"))
                    || (nowOrder != null && StringUtil.equals(driverType, "6"))) {
                if (StringUtil.equals(nowOrder.getOperationType(), "2") && StringUtil.equals(nowOrder.getOrderStatus(), "1")) {
                    intentOrder = new Intent(activity, RouteFaceActivty.class);
                }
                intentOrder.putExtra("routeOrder", nowOrder);
            } else if (appointOrder != null && StringUtil.equals(orderType, "2")) {
                intentOrder.putExtra("routeOrder", appointOrder);
            }
        } else {
            // For taxi the instant order takes priority over the appointment order, whatever mode
            // is selected.
            if (nowOrder != null) {
                if (StringUtil.equals(nowOrder.getOperationType(), "2") && StringUtil.equals(nowOrder.getOrderStatus(), "1")) {
                    intentOrder = new Intent(activity, RouteFaceActivty.class);
                }
                intentOrder.putExtra("routeOrder", nowOrder);
            } else if (appointOrder != null) {
                intentOrder.putExtra("routeOrder", appointOrder);
            }
        }
        // If no order matched, the intent goes out without a routeOrder extra. This screen
        // finishes in every case.
        intentOrder.putExtra("isNeedLoadDataForNet", true);
        startActivity(intentOrder);
        finish();
    }

    @OnClick(R.id.btn_route_call)
    public void clickRouteCall(View view) {
        // Repeated taps on the call button are filtered out by ButtonUtils.isFastDoubleClick.
        if (!ButtonUtils.isFastDoubleClick(R.id.btn_route_call)) {
            // The area check is skipped when the static menu value is "7". That value is read
            // again here, not taken from driverType.
            if (AMapUtil.isInCanUseArea(departAddress) || StringUtil.equals(HomeActivity.menuValue, "7")) {
                if (StringUtil.equals(driverType, "7")) {
                    if (StringUtil.equals(orderType, "2")) {
                        if (StringUtil.isEmpty(selectedTime)) {
                            toast(getString(R.string.route_play_no_time));
                            return;
                        }
                        // The picked time must be at least 30 minutes ahead. A time 20 minutes
                        // from now gives a diffTime of 20, which is rejected with a toast.
                        long diffTime = TimePickUtils.diffNowMinute(Long.parseLong(TimePickUtils.date2TimeStampe(selectedTime)));
                        if (diffTime < 30) {
                            toast(getString(R.string.route_play_need_after_threewen));
                            return;
                        }
                    }
                    submitPinTrip();
                } else {
                    // Types "6" and "4" skip the time checks entirely, even when appointment mode
                    // is selected.
                    if (!StringUtil.equals(driverType, "6", "4")) {
                        if (StringUtil.equals(orderType, "2")) {
                            if (StringUtil.isEmpty(selectedTime)) {
                                toast(getString(R.string.route_play_no_time));
                                return;
                            }
                            long diffTime = TimePickUtils.diffNowMinute(Long.parseLong(TimePickUtils.date2TimeStampe(selectedTime)));
                            if (diffTime < 30) {
                                toast(getString(R.string.route_play_need_after_threewen));
                                return;
                            }
                        }
                    }
                    // Members whose order-white flag is "1" send the order at once. Everyone else
                    // first fetches open orders, and onGetOrderListSuc then decides whether to
                    // send.
                    if (StringUtil.isNotEmpty(UserManager.getInstance().getCurrentLoginUser().getMemberOrderWhite())
                            && StringUtil.equals(UserManager.getInstance().getCurrentLoginUser().getMemberOrderWhite(), "1")) {
                        if (StringUtil.equals(driverType, "6")) {
                            requestPromptlyOrder();
                        } else {
                            requestOrder();
                        }
                    } else {
                        // The comma-separated status list and the member id go to the presenter,
                        // and the result arrives in onGetOrderListSuc.
                        presenter.getOrderList("1,2,2.2,2.5,3,3.5,4", "" + UserManager.getInstance().getMemberId());
                    }
                }
            } else {
                toast(getString(R.string.common_no_can_use_ares));
            }
        }
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        // Only error code 1000, AMap's success code, with paths is priced. Otherwise the call
        // button stays as loadRouteList set it and the rule is cleared so a refresh retries.
        if (AMapException.CODE_AMAP_SUCCESS == errorCode) {
            if (result != null && CollectionUtil.isNotEmpty(result.getPaths())) {
                // Only the first path is priced: its distance in metres becomes km, and its
                // duration in seconds becomes minutes.
                DrivePath drivePath = result.getPaths().get(0);
                double km = DoubleUtils.retain(drivePath.getDistance() / 1000.0);
                double minute = DoubleUtils.retain(drivePath.getDuration() / 60.0);
                //超出长途里程的距离
                double juli = DoubleUtils.retain(km - priceRule.getLongMile());
                //远途费
                double juliPay = 0.0;
                //里程费
                double pay = 0.0;
                //时长费
                double timePay = 0.0;
                if (juli > 0) {
                    juliPay = DoubleUtils.retain(priceRule.getDistanceFee() * juli);
                    pay = DoubleUtils.retain(priceRule.getMileFee() * km);
                    timePay = DoubleUtils.retain(priceRule.getTimeFee() * minute);
                } else {
                    pay = DoubleUtils.retain(priceRule.getMileFee() * km);
                    timePay = DoubleUtils.retain(priceRule.getTimeFee() * minute);
                }
                double totalPay = pay + juliPay + timePay;
                // The low fee is a floor. With a low fee of 100, a computed 90 becomes 100.
                if (totalPay < priceRule.getLowFee()) {
                    totalPay = priceRule.getLowFee();
                }
                applyPriceToRoutes(totalPay, km, minute, Math.max(juli, 0));
            } else {
                onRouteSearchFailed();
            }
        } else {
            onRouteSearchFailed();
        }
    }

    private void onRouteSearchFailed() {
        priceRule = null;
        toast("路线规划失败");
    }

    /**
     * 设置价格和路线
     */
    private void applyPriceToRoutes(double totalPay, double km, double minute, double juli) {
        for (int i = 0; i < routeList.size(); i++) {
            RouteBean routeBean = routeList.get(i);
            // Every entry gets its display name and driver type copied from its menu fields, but
            // only menu value "1" receives the computed fees.
            routeBean.setRouteTypeName(routeBean.getMenu());
            routeBean.setRouteDriverType(routeBean.getMenu_value());
            if (StringUtil.equals(routeBean.getMenu_value(), "1")) {
                routeBean.setRouteCost("" + DoubleUtils.retain(totalPay));
                routeBean.setRouteMileFee("" + DoubleUtils.retain(DoubleUtils.mul(km, priceRule.getMileFee())));
                routeBean.setRouteDurationFee("" + DoubleUtils.retain(DoubleUtils.mul(minute, priceRule.getTimeFee())));
                routeBean.setRouteDistanceFee("" + DoubleUtils.retain(DoubleUtils.mul(juli, priceRule.getDistanceFee())));
                // The night fee line is computed as minutes multiplied by the rule's night fee.
                routeBean.setRouteNightFee("" + DoubleUtils.retain(DoubleUtils.mul(minute, priceRule.getNightFee())));
                routeBean.setRouteMile(km);
                routeBean.setRouteDistance(juli);
                routeBean.setRouteDuration(minute);
                routeBean.setPriceRuleBean(priceRule);
                routeBean.setSelected(true);
            }
        }
        // The call button is enabled before the view update, and updateRouteView may disable it
        // again for status "0" or open orders.
        mBtnRouteCall.setEnabled(true);
        mLlRoutePlayMsg.setVisibility(View.VISIBLE);
        // Only the first entry whose menu value equals driverType updates the panels. If none
        // matches, the panels keep their state.
        for (int i = 0; i < routeList.size(); i++) {
            if (!routeList.get(i).getMenu_value().equals(driverType)) {
                continue;
            } else {
                updateRouteView(routeList.get(i));
                return;
            }
        }
    }

    /**
     * 更新菜单数据
     */
    private void updateRouteView(RouteBean routeBean) {
        if (routeBean != null) {
            // Status "0" marks the selected ride type as unavailable; the booking panel is
            // replaced with the not-usable notice and calling is blocked.
            if (StringUtil.equals(routeBean.getStatus(), "0")) {
                mBtnRouteCall.setEnabled(false);
                mLlRoutePlayUse.setVisibility(View.GONE);
                mEmptyView.setVisibility(View.GONE);
                mRlRoutePlayNotUse.setVisibility(View.VISIBLE);
                mBtnRoutePlayOrder.setVisibility(View.GONE);
            } else {
                // Types "1" and "2" show the booking panel with the behalf row and without pin
                // counts.
                if (StringUtil.equals(routeBean.getMenu_value(), "1", "2")) {
                    mBtnRouteCall.setEnabled(true);
                    mEmptyView.setVisibility(View.GONE);
                    mLlRoutePlayUse.setVisibility(View.VISIBLE);
                    mVpRoutePlayPinMsg.setVisibility(View.GONE);
                    mLlRoutePlayBehalf.setVisibility(View.VISIBLE);
                    mRlRoutePlayNotUse.setVisibility(View.GONE);
                    // Only type "1" has a computed cost to show, because applyPriceToRoutes prices
                    // only that entry.
                    if (routeBean.getMenu_value().equals("1")) {
                        mRlRoutePlayMoney.setVisibility(View.VISIBLE);
                        mTvRoutePlayMoney.setText("预计" + routeBean.getRouteCost() + "元");
                    }
                    // These are the same open-order rules as the radio button handler, applied to
                    // whichever mode is currently selected.
                    if (nowOrder != null && StringUtil.equals(orderType, "1")) {
                        mBtnRoutePlayOrder.setVisibility(View.VISIBLE);
                        mBtnRoutePlayOrder.setText(getString(R.string.route_play_has_now));
                        mBtnRouteCall.setEnabled(false);
                    } else if (appointOrder != null && StringUtil.equals(orderType, "2")) {
                        mBtnRoutePlayOrder.setVisibility(View.VISIBLE);
                        mBtnRoutePlayOrder.setText(getString(R.string.route_play_has_order));
                        mBtnRouteCall.setEnabled(false);
                    } else {
                        mBtnRoutePlayOrder.setVisibility(View.GONE);
                        mBtnRouteCall.setEnabled(true);
                    }
                    if (StringUtil.equals(routeBean.getMenu_value(), "2") && (nowOrder != null || appointOrder != null)) {
                        mBtnRoutePlayOrder.setText(getString(R.string.route_play_has_order_for_taxi));
                        mBtnRoutePlayOrder.setVisibility(View.VISIBLE);
                        mBtnRouteCall.setEnabled(false);
                    }
                } else if (StringUtil.equals(routeBean.getMenu_value(), "7")) {
                    mBtnRouteCall.setEnabled(true);
                    mEmptyView.setVisibility(View.GONE);
                    mLlRoutePlayUse.setVisibility(View.VISIBLE);
                    mRlRoutePlayNotUse.setVisibility(View.GONE);
                    mLlRoutePlayBehalf.setVisibility(View.GONE);
                    mVpRoutePlayPinMsg.setVisibility(View.VISIBLE);
                    mLlRoutePlayBehalf.setVisibility(View.GONE);
                } else if (StringUtil.equals(routeBean.getMenu_value(), "6")) {
                    mBtnRouteCall.setEnabled(true);
                    mEmptyView.setVisibility(View.VISIBLE);
                    mLlRoutePlayUse.setVisibility(View.GONE);
                    mRlRoutePlayNotUse.setVisibility(View.GONE);
                    if (nowOrder == null) {
                        mBtnRoutePlayOrder.setVisibility(View.GONE);
                    } else {
                        mBtnRoutePlayOrder.setVisibility(View.VISIBLE);
                        mBtnRoutePlayOrder.setText(getString(R.string.route_play_has_now));
                        mBtnRouteCall.setEnabled(false);
                    }
                }
            }
        }
    }

    /**
     * Only driving results are used; bus, ride and walk results are ignored.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult result, int errorCode) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult result, int errorCode) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {

    }

    /**
     * 创建出发地址视图
     */
    private View createStartMarkerView() {
        // The inflated view and its holder are kept in the tag and reused, so repeated calls only
        // refresh the text and icon.
        if (startMarkerView == null) {
            startMarkerView = LayoutInflater.from(activity).inflate(R.layout.item_amap_marker, null);
            startMarkerHolder = new Viewholder(startMarkerView);
            startMarkerView.setTag(startMarkerHolder);
        } else {
            startMarkerHolder = (Viewholder) startMarkerView.getTag();
        }
        startMarkerHolder.mTvMarkerAddress.setText(departAddress.getAddress());
        startMarkerHolder.mIvMarkerIcon.setImageResource(R.mipmap.amap_start);
        return startMarkerView;
    }

    /**
     * 创建目的地址视图
     */
    private View createEndMarkerView() {
        if (endMarkerView == null) {
            endMarkerView = LayoutInflater.from(activity).inflate(R.layout.item_amap_marker, null);
            endMarkerHolder = new Viewholder(endMarkerView);
            endMarkerView.setTag(endMarkerHolder);
        } else {
            endMarkerHolder = (Viewholder) endMarkerView.getTag();
        }
        endMarkerHolder.mTvMarkerAddress.setText(arriveAddress.getAddress());
        endMarkerHolder.mIvMarkerIcon.setImageResource(R.mipmap.amap_end);
        return endMarkerView;
    }

    @Override
    public void getTimePickStr(String appTimeStr, String month, String hour, String minSecond) {
        // The day string comes from getPickDataDayStr, and the hour and minute suffixes are
        // stripped. For example, "14点" and "30分" become "14:30:00" after the day string.
        selectedTime = TimePickUtils.getPickDataDayStr(month) + " " + hour.replace("点", "") + ":" + minSecond.replace("分", "") + ":00";
        mTvRoutePlayTime.setText(appTimeStr);
        LogUtils.e("获取到的日期是" + selectedTime);
    }

    /**
     * Binds the marker layout; only the icon and address views are filled on this screen.
     */
    class Viewholder {
        @BindView(R.id.iv_amap_item_marker_icon)
        ImageView mIvMarkerIcon;
        @BindView(R.id.tv_amap_item_marker_place)
        TextView mTvMarkerAddress;
        @BindView(R.id.ll_amap_item_route)
        ViewGroup mVpMarkerCountDown;
        @BindView(R.id.tv_amap_item_route_msg)
        TextView mTvMarkerCountDown;

        public Viewholder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBehalf(BehalfBean behalfBean) {
        // Stores the latest behalf data, which requestOrder copies into the order request.
        this.behalfBean = behalfBean;
        mTvRoutePlayBehalf.setText(behalfBean.getBehalfName());
        LogUtils.e("代打车信息是" + behalfBean.toString());
    }

    @Override
    public void getPriceRuleSuc(PriceRuleBean ruleBean) {
        // The rule is stored before the route search starts, so onDriveRouteSearched always has it
        // when pricing.
        this.priceRule = ruleBean;
        GDRouteSearchUtil.doRouteSearch(departPoint, arrivePoint, this);
    }

    @Override
    public void doPromptlyOrderSuc(OrderBean orderBean) {
        // Type "6" goes straight to RouteFaceActivty with the new order; other types go to the
        // trip progress screen. Both then close this screen.
        if (StringUtil.equals(driverType, "6")) {
            Intent intentFace = new Intent(activity, RouteFaceActivty.class);
            intentFace.putExtra("routeOrder", orderBean);
            startActivity(intentFace);
            finish();
        } else {
            Intent intent = new Intent(activity, RouteProcessFastTrainActivity.class);
            intent.putExtra("routeOrder", orderBean);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void doAppointmentOrderSuc(OrderBean orderBean) {
        Intent intent = new Intent(activity, RouteProcessFastTrainActivity.class);
        intent.putExtra("routeOrder", orderBean);
        startActivity(intent);
        finish();
    }

    @Override
    public void onGetOrderListSuc(List<OrderBean> orderBeanList) {
        nowOrder = null;
        appointOrder = null;
        if (CollectionUtil.isNotEmpty(orderBeanList)) {
            // Types "1" and "4" count as instant and "2" and "5" as appointment. A later bean of
            // the same kind overwrites an earlier one.
            for (OrderBean bean : orderBeanList) {
                String ordertype = bean.getOrderType();
                if (StringUtil.isNotEmpty(ordertype)) {
                    if (StringUtil.equals(ordertype, "1", "4")) {
                        nowOrder = bean;
                    } else if (StringUtil.equals(ordertype, "2", "5")) {
                        appointOrder = bean;
                    }
                }
            }
        }
        // For taxi, any open order blocks a new one; with none, the order is sent at once.
        if (StringUtil.equals(driverType, "2")) {
            if (nowOrder != null || appointOrder != null) {
                mBtnRoutePlayOrder.setText(getString(R.string.route_play_has_order_for_taxi));
                mBtnRoutePlayOrder.setVisibility(View.VISIBLE);
                mBtnRouteCall.setEnabled(false);
            } else {
                requestOrder();
            }
        } else {
            // Type "6" is blocked by an open instant order whatever mode is selected.
            if ((nowOrder != null && StringUtil.equals(orderType, "1"))
                    || (nowOrder != null && StringUtil.equals(driverType, "6"))) {
                mBtnRoutePlayOrder.setVisibility(View.VISIBLE);
                mBtnRoutePlayOrder.setText(getString(R.string.route_play_has_now));
                mBtnRouteCall.setEnabled(false);
            } else if (appointOrder != null && StringUtil.equals(orderType, "2")) {
                // For type "6" an open appointment does not block, and an instant order is sent
                // instead.
                if (!StringUtil.equals(driverType, "6")) {
                    mBtnRoutePlayOrder.setVisibility(View.VISIBLE);
                    mBtnRoutePlayOrder.setText(getString(R.string.route_play_has_order));
                    mBtnRouteCall.setEnabled(false);
                } else {
                    requestPromptlyOrder();
                }
            } else {
                // With no blocking order, the existing-order button is hidden and the request
                // matching the type is sent.
                mBtnRoutePlayOrder.setVisibility(View.GONE);
                if (StringUtil.equals(driverType, "6")) {
                    requestPromptlyOrder();
                } else {
                    requestOrder();
                }
            }
        }
    }

    @Override
    public void onGetRouteListSuc(List<RouteBean> beanList) {
        // The list is replaced, not appended, and the price rule request follows for the departure
        // city and point.
        routeList.clear();
        routeList.addAll(beanList);
        presenter.getPriceRule(departAddress.getCitycode(), driverType, "" + departPoint.getLatitude(), "" + departPoint.getLongitude());
    }

    @Override
    public void onGetavailabletripSuc(List<PinTripBean> pinTripBeanList) {
        // The request built in submitPinTrip is passed along with the trips, so the choice screen
        // has the same search data.
        if (CollectionUtil.isNotEmpty(pinTripBeanList)) {
            Intent intentChoose = new Intent(activity, RouteChoosePinActivity.class);
            intentChoose.putExtra("routePinTripList", (Serializable) pinTripBeanList);
            intentChoose.putExtra("routePinTrip", pinRequest);
            startActivity(intentChoose);
        } else {
            toast("没有可用的穿梭快线行程");
        }
    }

    /**
     * 查询可用的拼趟行程
     */
    private void submitPinTrip() {
        // Coordinates come from the address strings, not from departPoint, and go into a fresh
        // request each time.
        pinRequest = new PinRequestBean();
        pinRequest.setMemberStartPointName(departAddress.getAddress());
        pinRequest.setMemberStartPointLon(Double.parseDouble(departAddress.getLongitude()));
        pinRequest.setMemberStartPointLat(Double.parseDouble(departAddress.getLatitude()));
        pinRequest.setMemberEndPointName(arriveAddress.getAddress());
        pinRequest.setMemberEndPointLon(Double.parseDouble(arriveAddress.getLongitude()));
        pinRequest.setMemberEndPointLat(Double.parseDouble(arriveAddress.getLatitude()));
        // isReservation is "0" only in instant mode; appointment mode sends "1".
        pinRequest.setIsReservation(StringUtil.equals(orderType, "1") ? "0" : "1");
        String timeNow = "" + Calendar.getInstance().getTimeInMillis();
        // This local variable hides the field. The picked time is converted to a timestamp only in
        // appointment mode when a time was picked; otherwise the current time in milliseconds is
        // sent.
        String selectedTime = (StringUtil.isNotEmpty(this.selectedTime) && StringUtil.equals(orderType, "2"))
                ? TimePickUtils.date2TimeStampe(this.selectedTime) : timeNow;
        pinRequest.setReservationTime(selectedTime);
        pinRequest.setMemberNum(pinNum);
        pinRequest.setLuggageNum(baggageNum);
        pinRequest.setFtVehicleTypeId("1");
        pinRequest.setIsChartered("" + isChartered);//0:拼车 1:包车
        presenter.getAvailabletrip(pinRequest);
    }

    /**
     * 订单请求
     */
    private void requestPromptlyOrder() {
        // Sends a fixed instant order with driver type "1" and operation type "2", whatever the
        // current driverType. Unlike requestOrder, it sets no test or behalf fields.
        requestBean = new RouteRequestBean();
        requestBean.setMemberId(UserManager.getInstance().getMemberId());
        requestBean.setMemberOrderWhite(UserManager.getInstance().getCurrentLoginUser().getMemberOrderWhite());
        requestBean.setStartPosition(departAddress.getAddress());
        requestBean.setEndPosition(arriveAddress.getAddress());
        requestBean.setStartLat(departAddress.getLatitude());
        requestBean.setStartLon(departAddress.getLongitude());
        requestBean.setEndLat(arriveAddress.getLatitude());
        requestBean.setEndLon(arriveAddress.getLongitude());
        requestBean.setEncrypt("3");
        requestBean.setCityCode(departAddress.getCitycode());
        requestBean.setDriverType("1");
        // selectedTime may still be empty here, because instant mode never requires a picked time.
        requestBean.setOrderCalltime(TimePickUtils.date2TimeStampe(selectedTime));
        requestBean.setMeteredFlag("2");
        requestBean.setOrderStatus("1");
        requestBean.setOrderType("1");//订单类型 1 即时订单 2 预约用车
        requestBean.setOperationType("2");
        presenter.doPromptlyOrder(requestBean);
    }

    /**
     * 订单请求
     */
    private void requestOrder() {
        // Uses the current driverType and orderType, plus the test flag and behalf data when
        // present.
        requestBean = new RouteRequestBean();
        requestBean.setMemberId(UserManager.getInstance().getMemberId());
        requestBean.setMemberOrderWhite(UserManager.getInstance().getCurrentLoginUser().getMemberOrderWhite());
        requestBean.setIsTest(UserManager.getInstance().getCurrentLoginUser().getIsTest());
        requestBean.setStartPosition(departAddress.getAddress());
        requestBean.setEndPosition(arriveAddress.getAddress());
        requestBean.setStartLat(departAddress.getLatitude());
        requestBean.setStartLon(departAddress.getLongitude());
        requestBean.setEndLat(arriveAddress.getLatitude());
        requestBean.setEndLon(arriveAddress.getLongitude());
        requestBean.setEncrypt("3");
        requestBean.setCityCode(departAddress.getCitycode());
        requestBean.setDriverType(driverType);
        requestBean.setOrderCalltime(TimePickUtils.date2TimeStampe(selectedTime));
        requestBean.setMeteredFlag("2");
        requestBean.setOrderStatus("1");
        requestBean.setOrderType(orderType);//订单类型 1 即时订单 2 预约用车
        if (behalfBean != null) {
            requestBean.setBehalfName(behalfBean.getBehalfName());
            requestBean.setBehalfPhone(behalfBean.getBehalfPhone());
        }
        // orderType picks the endpoint; a value other than "1" or "2" sends nothing.
        if (TextUtils.equals(orderType, "1")) {
            presenter.doPromptlyOrder(requestBean);
        } else if (TextUtils.equals(orderType, "2")) {
            presenter.doAppointmentOrder(requestBean);
        }
    }

}
