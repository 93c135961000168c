/*
 * Shows one carpool order on an AMap map and swaps the fragment below it as the order status
 * changes. A delayed detail request leads to getRouteTripDetailSuc, which derives the pickup and
 * drop-off points. It then calls handleOrder, which stores ids and status, subscribes MQTT topics,
 * shows the matching fragment and starts route and distance searches. MQTT messages change the
 * status, the pickup times or driverLocation. A driver position either moves the car marker along
 * the remaining routePoints or starts a new route search, whose result onDriveRouteSearched draws
 * from the state current when it arrives.
 */
package com.tt.travel_and.route.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.core.AMapException;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.utils.SpatialRelationUtil;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DistanceItem;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.tt.travel_and.R;
import com.tt.travel_and.base.MyApplication;
import com.tt.travel_and.base.activity.BaseNetChangeReceiverActivity;
import com.tt.travel_and.base.adapter.InfoWinAdapter;
import com.tt.travel_and.base.bean.InfoWinBean;
import com.tt.travel_and.base.utils.AMapUtil;
import com.tt.travel_and.base.utils.DoubleUtils;
import com.tt.travel_and.base.utils.EventBusUtil;
import com.tt.travel_and.base.utils.GDDistanceUtil;
import com.tt.travel_and.base.utils.GDRouteSearchUtil;
import com.tt.travel_and.base.utils.HandlerUtil;
import com.tt.travel_and.base.utils.TimePickUtils;
import com.tt.travel_and.common.utils.CollectionUtil;
import com.tt.travel_and.common.utils.LogUtils;
import com.tt.travel_and.common.utils.StringUtil;
import com.tt.travel_and.home.activity.HomeActivity;
import com.tt.travel_and.mqtt.bean.MqttBean;
import com.tt.travel_and.mqtt.bean.MqttConnectBean;
import com.tt.travel_and.mqtt.manager.MqttClientManager;
import com.tt.travel_and.route.bean.MarkerBean;
import com.tt.travel_and.route.bean.PinFtTripOrderBean;
import com.tt.travel_and.route.bean.PinTripOrderBean;
import com.tt.travel_and.route.bean.PinTripSiteBean;
import com.tt.travel_and.route.fragment.RouteTripPinCompleteFragment;
import com.tt.travel_and.route.fragment.RouteTripPinEvaluationFragment;
import com.tt.travel_and.route.fragment.RouteTripPinTripFragment;
import com.tt.travel_and.route.fragment.RouteTripPinWaitFragment;
import com.tt.travel_and.route.overlay.DrivingRouteNewOverlay;
import com.tt.travel_and.route.presenter.impl.RouteTripPinPresenterImpl;
import com.tt.travel_and.route.view.RouteTripPinView;
import com.tt.travel_and.trip.bean.PinNeedRefreshBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 拼车-Train 模式路线，根据订单状态切换不同的fragment
 */
public class RouteProcessPinTrainActivity extends BaseNetChangeReceiverActivity<RouteTripPinView, RouteTripPinPresenterImpl> implements DistanceSearch.OnDistanceSearchListener, RouteSearch.OnRouteSearchListener, RouteTripPinView {


    /************************** fragments **********************/
    private RouteTripPinWaitFragment waitFragment;
    /**
     * Same fragment class as waitFragment but a separate instance, shown once a driver id is
     * present, so the change from unassigned to assigned replaces the fragment one time.
     */
    private RouteTripPinWaitFragment driverWaitFragment;
    private RouteTripPinTripFragment tripFragment;
    private RouteTripPinEvaluationFragment evaluationFragment;
    private RouteTripPinCompleteFragment completeFragment;

    /**
     * Cached pickup and drop-off marker views, inflated once and reused until onDriveRouteSearched
     * nulls them for the next route.
     */
    private View startMarkerView;
    private View endMarkerView;

    private Viewholder endViewHolder;
    private Viewholder startViewHolder;
    /**
     * Begin as empty beans from initIntentData, so marker code has a name source before any line
     * site matches in getRouteTripDetailSuc.
     */
    private PinTripSiteBean startSite;
    private PinTripSiteBean endSite;

    /**
     * Taken from the intent; decides whether the back listener opens HomeActivity and is handed on
     * to the evaluation fragment.
     */
    private boolean needBackHome;
    /**
     * Pickup time window, first from the order and later replaced by pick-time MQTT messages; only
     * the latest time is formatted into marker labels.
     */
    private String pickUpLatestTime;
    private String pickUpEarliestTime;
    /**
     * pieceId starts as the intent's order id; pieceId, tripId and vehicleId are then refreshed
     * from each order in handleOrder and used as MQTT topic ids.
     */
    private String tripId;
    private PinFtTripOrderBean orderBean;
    private String pieceId;
    //地图相关
    @BindView(R.id.mv_route_process_now)
    MapView mMvRouteProcessNow;
    /**
     * Pickup and drop-off coordinates set in getRouteTripDetailSuc; searchRoute and searchDistance
     * read them, so the detail must arrive before any search runs.
     */
    private LatLonPoint startPoint;
    private LatLonPoint endPoint;
    private LatLonPoint lastPoint;
    private AMap aMap;
    /**
     * Car marker animated along the route; created only in setupSmoothMove, and onDistanceSearched
     * writes its info window.
     */
    private SmoothMoveMarker smoothMoveMarker;
    /**
     * Overlay of the latest drive route; onEventMqtt removes it and sets it to null to force a
     * fresh plan from the driver's first position.
     */
    private DrivingRouteNewOverlay routeOverlay;
    private DistanceItem distanceItem;
    /**
     * Null until a stored vehicle position arrives; while null, searchRoute and
     * onDriveRouteSearched plan and draw from the passenger side instead of from the car.
     */
    private LatLonPoint driverLocation;
    /**
     * Points of the current route still ahead of the car, filled by setupSmoothMove and consumed
     * from the front by moveMarkerAlongRoute; when empty, the next vehicle update plans a new
     * route.
     */
    private List<LatLonPoint> routePoints = new ArrayList<>();
    private List<LatLonPoint> passedPoints = new ArrayList<>();
    private InfoWinAdapter infoWinAdapter;
    private String pendingText;
    /**
     * Starts as "1", which matches none of the status branches, so before the detail arrives
     * vehicle messages are ignored and searchRoute plans start to end.
     */
    private String orderStatus = "1";
    /**
     * Pickup points of the other passengers in the same piece, rebuilt on every order update and
     * drawn as extra site markers.
     */
    private List<MarkerBean> markerBeans = new ArrayList();
    private String vehicleId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The MapView gets its lifecycle call before initMap reads the map from it.
        mMvRouteProcessNow.onCreate(savedInstanceState);
        setMapView(mMvRouteProcessNow);
        setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this listener applies the home rule: with needBackHome set and a status
                // other than 20 or 25, HomeActivity is opened before finishing; onBackPressed
                // below just defers to the superclass.
                if (needBackHome && !StringUtil.equals(orderStatus, "20", "25")) {
                    goActivity(HomeActivity.class);
                    finish();
                } else {
                    finish();
                }
            }
        });
        // Order matters: the intent supplies pieceId for the detail request, and initAdapter must
        // create infoWinAdapter before initMap installs it.
        initIntentData();
        initAdapter();
        initMap();
        requestRouteDetail();

    }

    @Override
    protected void createPresenter() {
        setPresenter(new RouteTripPinPresenterImpl());
    }

    @Override
    protected void onNetReconnected() {
        // After connectivity returns, the detail is fetched again, which re-runs handleOrder and
        // its MQTT subscriptions.
        requestRouteDetail();
    }

    private void initIntentData() {
        // Used as the piece id until handleOrder replaces it with the order's own piece id.
        pieceId = getIntent().getStringExtra("routePinTripOrderId");
        needBackHome = getIntent().getBooleanExtra("routePinFtIsNeedBackHome", false);
        startSite = new PinTripSiteBean();
        endSite = new PinTripSiteBean();
    }

    private void initAdapter() {
        infoWinAdapter = new InfoWinAdapter();
    }

    /**
     * Serves both the first load and reconnects; pieceId is read when the timer fires, so a newer
     * id set by handleOrder in the meantime is used.
     */
    private void requestRouteDetail() {
        //延时0.8秒后请求订单详情
        new HandlerUtil().handlerForDelayed(800L, new HandlerUtil.MyHandlerListener() {
            @Override
            public void onHandler(int what) {
                mPresenter.getRouteTripPinDetail(pieceId);
            }
        });
    }

    private void initMap() {
        if (mMvRouteProcessNow != null) {
            aMap = mMvRouteProcessNow.getMap();
        }
        // Zoom buttons are hidden and a style file at a fixed path under shared external storage
        // is applied as the custom map style.
        aMap.getUiSettings().setZoomControlsEnabled(false);
        String file_path = Environment.getExternalStoragePublicDirectory("data").getPath() + "/style.data";
        aMap.setCustomMapStylePath(file_path);
        aMap.setMapCustomEnable(true);
        aMap.setInfoWindowAdapter(infoWinAdapter);
        // Returning true consumes marker taps, so the map's default marker click behaviour does
        // not run and info windows open only from code.
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                return true;
            }
        });
    }

    /**
     * 显示不同的fragment
     */
    private void showFragment(Fragment fragment) {
        try {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // replace swaps whatever fragment is in the container. commitAllowingStateLoss lets
            // this run after state is saved. Any exception is printed and swallowed, leaving the
            // previous fragment visible.
            transaction.replace(R.id.ll_route_fragment_container, fragment);
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Mqtt连接后订阅有关报文
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMqttConnect(MqttConnectBean event) {
        // A new MQTT connection re-subscribes with the last ids known from handleOrder; ids not
        // yet known are skipped by the empty checks in subscribeTopics.
        subscribeTopics(vehicleId, pieceId, tripId);
    }

    /**
     * 已取消订单消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPinTripCancel(PinTripOrderBean event) {
        // Any cancelled-order event closes the screen; its contents are not compared with this
        // order.
        finish();
    }

    /**
     * Mqtt消息处理（订单状态、行程状态、预估时间、车辆位置）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMqtt(MqttBean event) {
        LogUtils.e("mqtt信息是" + event.toString());
        // Topics are told apart by a substring match on their prefixes and tested in this order,
        // so one message runs only the first branch it matches.
        if (StringUtil.isNotEmpty(event.getMqttTopic()) && event.getMqttTopic().contains(MqttClientManager.pieceStatusTopicPrefix)) {
            // orderStatus is taken from the message before the refetch, so vehicle updates
            // arriving before the detail reply already use the new status; PinNeedRefreshBean
            // tells other subscribers to refresh.
            EventBusUtil.post(new PinNeedRefreshBean());
            orderStatus = event.getOrderStatus();
            mPresenter.getRouteTripPinDetail(pieceId);
        } else if (StringUtil.isNotEmpty(event.getMqttTopic()) && event.getMqttTopic().contains(MqttClientManager.tripStatusTopicPrefix)) {
            //行程状态变动
            mPresenter.getRouteTripPinDetail(pieceId);
        } else if (StringUtil.isNotEmpty(event.getMqttTopic()) && event.getMqttTopic().contains(MqttClientManager.pickTimeTopicPrefix)) {
            // Only stored here; the new times appear the next time a start marker or info window
            // is built.
            pickUpLatestTime = event.getFtEstimatePickUpLatestTime();
            pickUpEarliestTime = event.getFtEstimatePickUpEarliestTime();
        } else if (StringUtil.isNotEmpty(event.getMqttTopic()) && event.getMqttTopic().contains(MqttClientManager.vehicleTopicPrefix)
                && StringUtil.equals(orderStatus, "20", "25", "30")) { //车辆位置
            // On the first position since driverLocation was cleared, the old overlay is dropped
            // so the code below plans a route starting at the car.
            if (driverLocation == null) {
                //初始化第一点，重新规划路线
                if (routeOverlay != null) {
                    routeOverlay.removeFromMap();
                }
                routeOverlay = null;
            }
            // For station or airport boarding during pickup, the position is not stored, so
            // driverLocation stays null and routes keep running from the passenger point to the
            // station.
            if (StringUtil.equals(orderBean.getFtGetOnType(), "0", "2") && StringUtil.equals(orderStatus, "20", "25")) {
                return;
            }
            driverLocation = new LatLonPoint(event.getLatitude(), event.getLongitude());
            if (routeOverlay != null && CollectionUtil.isNotEmpty(routePoints)) {
                // The static start marker is hidden because the moving car marker now shows the
                // driver.
                routeOverlay.setStartMarerVisiable(false);
                // Worked case: a car 320 m from the first remaining route point gets a distance
                // query and is animated along the route; at 650 m the route is planned again from
                // the car.
                float distance = AMapUtils.calculateLineDistance(AMapUtil.convertToLatLng(driverLocation), AMapUtil.convertToLatLng(routePoints.get(0)));
                if (distance <= 500) {
                    //距离计算外包接口
                    searchDistance();
                    moveMarkerAlongRoute(driverLocation);
                } else {
                    //重新规划路线
                    searchRoute();
                }
            } else {
                //重新规划路线
                searchRoute();
            }
        }
    }

    /*********************************************** 地图有关接口的回调 *******************************************/

    /**
     * 规划路线结果
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {
        // Only the first returned path is drawn; a failed or empty search leaves the current
        // overlay in place.
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (driveRouteResult != null && CollectionUtil.isNotEmpty(driveRouteResult.getPaths())) {
                DrivePath drivePath = driveRouteResult.getPaths()
                        .get(0);
                if (routeOverlay != null) {
                    routeOverlay.removeFromMap();
                }
                routeOverlay = new DrivingRouteNewOverlay(mContext, aMap, drivePath,
                        driveRouteResult.getStartPos(),
                        driveRouteResult.getTargetPos());
                routeOverlay.setRouteColor(getResources().getColor(R.color.transparent)); //路线隐藏，改为自定义路线
                // Emptied before setupSmoothMove appends this path's points; otherwise the old
                // route's points would stay in front of them.
                routePoints.clear();
                // Dropping the cached views makes createStartMarker and createEndMarkerView
                // inflate new ones for this overlay.
                endMarkerView = null;
                startMarkerView = null;
                LogUtils.e("进入这里边了1111");
                // Branches mirror searchRoute: status, boarding type and driverLocation, as read
                // when the result arrives, choose the descriptors so markers fit the endpoints
                // searched.
                if (StringUtil.equals(orderStatus, "20", "25")) {
                    //接车中，已获取到司机位置
                    if (driverLocation != null) {
                        if (StringUtil.equals(orderBean.getFtGetOnType(), "1")) { //上车点不是站点
                            LogUtils.e("进入这里边了2222");
                            // Here the route runs from the car to the passenger's own point, so
                            // the car icon marks the route start. The passenger marker, with its
                            // message row shown and the formatted latest pickup time, marks the
                            // end.
                            routeOverlay.addToMap(BitmapDescriptorFactory.fromResource(R.mipmap.icon_common_car),
                                    BitmapDescriptorFactory.fromView(createStartMarker(View.VISIBLE, String.format(MyApplication.getInstance().getString(R.string.route_trip_wait_marker_common_start), TimePickUtils.timeStamp2Date(pickUpLatestTime, getString(R.string.common_format_mm_dd_mm))))));
                            //设置自定义路线
                            setupSmoothMove(drivePath);
                            // Each other passenger's pickup gets a freshly inflated site view,
                            // turned into a bitmap before addMarkers draws the whole set.
                            if (CollectionUtil.isNotEmpty(markerBeans)) {
                                for (MarkerBean bean : markerBeans) {
                                    bean.setBitmapDescriptor(BitmapDescriptorFactory.fromView(createSiteMarkerView(bean.getSiteName())));
                                }
                                routeOverlay.addMarkers(markerBeans);
                            }
                        } else { //有车任务中，个人上车点是站点
                            LogUtils.e("进入这里边了3333");
                            // The route runs from the passenger point to the boarding station, so
                            // the home icon marks the passenger and the start-site view marks the
                            // station.
                            routeOverlay.addToMap(BitmapDescriptorFactory.fromResource(R.mipmap.icon_home_posi),
                                    BitmapDescriptorFactory.fromView(createStartMarkerView()));
                            setupSmoothMove(drivePath);
                        }
                    } else { //车辆未获取到,进入这里边
                        if (StringUtil.equals(orderBean.getFtGetOnType(), "0", "2")) {  //乘客站点上车或机场上车
                            //车辆未获取到，上车点是站点
                            LogUtils.e("进入这里边了4444");
                            routeOverlay.addToMap(BitmapDescriptorFactory.fromResource(R.mipmap.icon_home_posi),
                                    BitmapDescriptorFactory.fromView(createStartMarkerView()));
                            setupSmoothMove(drivePath);
                            // The overlay's start marker sits on the passenger point; its info
                            // window gets type "3" with the latest pickup time as snippet.
                            Marker startMarker = routeOverlay.getStartMarker();
                            startMarker.setObject(new InfoWinBean("3"));
                            startMarker.setSnippet(TimePickUtils.timeStamp2Date(pickUpLatestTime, getString(R.string.common_format_mm_dd_mm)));
                            startMarker.showInfoWindow();

                        } else { //对应乘客位置，上车点不是站点
                            LogUtils.e("进入这里边了5555");
                            routeOverlay.addToMap(BitmapDescriptorFactory
                                            .fromView(createStartMarkerView()),
                                    BitmapDescriptorFactory
                                            .fromView(createEndMarkerView()));
                            Marker startMarker = routeOverlay.getStartMarker();
                            // Without a driver id, the info window uses type "2" and no snippet;
                            // with one, it uses type "3" plus the latest pickup time.
                            if (StringUtil.isEmpty(orderBean.getFtDriverId())) {
                                //司机未指派
                                startMarker.setObject(new InfoWinBean("2"));
                            } else {
                                //起点提示：乘客上车时间
                                LogUtils.e("进入这里666");
                                startMarker.setSnippet(TimePickUtils.timeStamp2Date(pickUpLatestTime, getString(R.string.common_format_mm_dd_mm)));
                                startMarker.setObject(new InfoWinBean("3"));
                            }
                            startMarker.showInfoWindow();

                            if (CollectionUtil.isNotEmpty(markerBeans)) {
                                for (MarkerBean bean : markerBeans) {
                                    bean.setBitmapDescriptor(BitmapDescriptorFactory.fromView(createSiteMarkerView(bean.getSiteName())));
                                }
                                routeOverlay.addMarkers(markerBeans);
                            }
                        }
                    }
                } else if (StringUtil.equals(orderStatus, "30")) { //行程中,重新规划从司机到终点的路线
                    // With a live position, the route runs from car to drop-off and the car icon
                    // marks its start; without one, it runs from pickup to drop-off with both site
                    // views.
                    if (driverLocation != null) {
                        //有实时司机位置
                        routeOverlay.addToMap(BitmapDescriptorFactory.fromResource(R.mipmap.icon_common_car),
                                BitmapDescriptorFactory.fromView(createEndMarkerView()));
                        setupSmoothMove(drivePath);
                        if (CollectionUtil.isNotEmpty(markerBeans)) {
                            for (MarkerBean bean : markerBeans) {
                                bean.setBitmapDescriptor(BitmapDescriptorFactory.fromView(createSiteMarkerView(bean.getSiteName())));
                            }
                            routeOverlay.addMarkers(markerBeans);
                        }
                    } else { //获取不到司机位置
                        routeOverlay.addToMap(BitmapDescriptorFactory
                                        .fromView(createStartMarkerView()),
                                BitmapDescriptorFactory
                                        .fromView(createEndMarkerView()));
                    }
                } else {
                    // Other statuses draw only the two endpoints; at status 40 the car marker from
                    // an earlier route is hidden rather than destroyed.
                    routeOverlay.addOnlyStartAndEnd(BitmapDescriptorFactory
                                    .fromView(createStartMarkerView()),
                            BitmapDescriptorFactory
                                    .fromView(createEndMarkerView()));
                    if (StringUtil.equals(orderStatus, "40") && smoothMoveMarker != null) {
                        smoothMoveMarker.setVisible(false);
                    }
                }
                // The camera is refitted to the new overlay after every successful search.
                routeOverlay.zoomToSpan(true);
            }
        }
    }

    /**
     * 设置自定义路线
     */
    private void setupSmoothMove(DrivePath drivePath) {
        // A new marker is made on every route result; the previous one is removed first.
        if (smoothMoveMarker != null) {
            smoothMoveMarker.destroy();
        }
        smoothMoveMarker = new SmoothMoveMarker(aMap);
        // 设置滑动的图标
        smoothMoveMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.mipmap.icon_common_car));
        // With a known position, the car starts there and the overlay's own start marker is
        // hidden; otherwise the car has no position until moveMarkerAlongRoute sets one.
        if (driverLocation != null) {
            routeOverlay.setStartMarerVisiable(false);
            smoothMoveMarker.setPosition(AMapUtil.convertToLatLng(driverLocation));
        }
        // 收集路线的全部轨迹点
        for (int j = 0; j < drivePath.getSteps().size(); j++) {
            // Step polylines are appended in path order, so routePoints becomes one list from the
            // route start to its end.
            DriveStep step = drivePath.getSteps().get(j);
            routePoints.addAll(step.getPolyline());
        }
    }

    private View createStartMarkerView() {
        // Start marker with the message row hidden and empty text.
        return createStartMarker(View.GONE, "");
    }

    private View createStartMarker(int visible, String string) {
        // The view and its holder are cached through the view tag; on reuse, the holder is read
        // back from the tag and all four fields are rewritten.
        if (startMarkerView == null) {
            startMarkerView = LayoutInflater.from(mContext).inflate(R.layout.item_amap_new_marker, null);
            startViewHolder = new Viewholder(startMarkerView);
            startMarkerView.setTag(startViewHolder);
        } else {
            startViewHolder = (Viewholder) startMarkerView.getTag();
        }
        // startSite's name is read at call time, so a real label needs getRouteTripDetailSuc to
        // have run first.
        startViewHolder.mTvMarkerAddress.setText(startSite.getSiteName());
        startViewHolder.mIvMarkerIcon.setImageResource(R.mipmap.amap_start_new);
        startViewHolder.mLlMarkerCommon.setVisibility(visible);
        startViewHolder.mTvMarkerCommonMsg.setText(string);
        return startMarkerView;
    }

    private View createEndMarkerView() {
        if (endMarkerView == null) {
            endMarkerView = LayoutInflater.from(mContext).inflate(R.layout.item_amap_new_marker, null);
            endViewHolder = new Viewholder(endMarkerView);
            endMarkerView.setTag(endViewHolder);
        } else {
            endViewHolder = (Viewholder) endMarkerView.getTag();
        }
        // Unlike the start marker, the message row keeps whatever state the layout gives it.
        endViewHolder.mTvMarkerAddress.setText(endSite.getSiteName());
        endViewHolder.mIvMarkerIcon.setImageResource(R.mipmap.amap_end_new);
        return endMarkerView;
    }

    private View createSiteMarkerView(String name) {
        // Inflated anew on every call with no holder, since each passenger needs a separate
        // bitmap; it always uses the start icon.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_amap_new_marker, null);
        TextView mTvMarkerAddress = (TextView) view.findViewById(R.id.tv_amap_item_marker_place);
        ImageView mIvMarkerIcon = (ImageView) view.findViewById(R.id.iv_amap_item_marker_icon);
        mTvMarkerAddress.setText(name);
        mIvMarkerIcon.setImageResource(R.mipmap.amap_start_new);
        return view;
    }

    /**
     * Holder for the four views of item_amap_new_marker; the ButterKnife call fills its fields
     * through the generated binding class.
     */
    class Viewholder {
        @BindView(R.id.tv_amap_item_marker_place)
        TextView mTvMarkerAddress;
        @BindView(R.id.iv_amap_item_marker_icon)
        ImageView mIvMarkerIcon;
        @BindView(R.id.ll_marker_common)
        LinearLayout mLlMarkerCommon;
        @BindView(R.id.tv_marker_common_msg)
        TextView mTvMarkerCommonMsg;

        public Viewholder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int errorCode) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int errorCode) {

    }

    /**
     * Nothing is written to outState and the superclass is not called, so its own state saving
     * does not run.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int errorCode) {
    }

    /**
     * 两点之间距离计算
     */
    @Override
    @SuppressLint("StringFormatMatches")
    public void onDistanceSearched(DistanceResult distanceResult, int errorCode) {
        // Both branches read only the first distance result and use smoothMoveMarker from
        // setupSmoothMove. Any other status, or status 20 or 25 without a driver id, leaves the
        // info window alone.
        if (AMapException.CODE_AMAP_SUCCESS == errorCode) {
            if (StringUtil.equals(orderStatus, "30")) {  //行程中
                distanceItem = distanceResult.getDistanceResults().get(0);
                Marker marker = smoothMoveMarker.getMarker();
                marker.setObject(new InfoWinBean("1"));
                // Worked case: 3456 m and 754 s give 3456.0 / 1000 = 3.456 km for
                // DoubleUtils.retain and (int) 754 / 60 = 12 minutes, since the cast binds before
                // the integer division.
                marker.setSnippet(String.format(getResources().getString(R.string.route_marker_distance), DoubleUtils.retain(Double.parseDouble(distanceItem.getDistance() + "") / 1000), (int) distanceItem.getDuration() / 60));
                marker.showInfoWindow();
            } else if (StringUtil.equals(orderStatus, "20", "25") && StringUtil.isNotEmpty(orderBean.getFtDriverId())) { //接车中
                distanceItem = distanceResult.getDistanceResults().get(0);
                Marker marker = smoothMoveMarker.getMarker();
                marker.setObject(new InfoWinBean("4"));
                // During pickup only the distance in kilometres is shown, under info window type
                // "4".
                marker.setSnippet(String.valueOf(DoubleUtils.retain(Double.parseDouble(distanceItem.getDistance() + "") / 1000)));
                marker.showInfoWindow();
            }
        }
    }

    /**
     * 规划完毕的路线上轨迹跟随行驶
     */
    private void moveMarkerAlongRoute(LatLonPoint currentPoint) {
        // Finds the first route point the car has reached, animates the car over the points up to
        // it and drops the passed points. With no points left, it only animates the car onto
        // currentPoint through a one-point list.
        if (CollectionUtil.isNotEmpty(routePoints)) {
            List<LatLng> list = new ArrayList<>();
            //有激活轨迹，不重规划，通过平滑滑动点来更新路线
            int sign = -1;
            // The scan runs front to back. Index 0 matches if the car is within 20 m of it. A
            // later index i matches if AMapUtil.polylineCon places the car on segment i-1 to i, or
            // if the car is within 20 m of point i.
            for (int i = 0; i < routePoints.size(); i++) {
                if (i > 0) {
                    //两点确定线段情况
                    List<LatLng> routePointTemp = new ArrayList<>();
                    routePointTemp.add(AMapUtil.convertToLatLng(routePoints.get(i - 1)));
                    routePointTemp.add(AMapUtil.convertToLatLng(routePoints.get(i)));
                    if (AMapUtil.polylineCon(routePointTemp, AMapUtil.convertToLatLng(currentPoint))
                            || AMapUtils.calculateLineDistance(AMapUtil.convertToLatLng(routePoints.get(i)), AMapUtil.convertToLatLng(currentPoint)) <= 20) {
                        sign = i;
                        break;
                    }
                } else {
                    //单点情况
                    if (AMapUtils.calculateLineDistance(AMapUtil.convertToLatLng(routePoints.get(i)), AMapUtil.convertToLatLng(currentPoint)) <= 20) {
                        sign = i;
                        break;
                    }
                }
            }
            // Worked case: with ten points and sign = 4, list holds points 0 to 4 for the
            // animation, then points 0 to 3 are removed so point 4 becomes the new front.
            if (-1 != sign) {
                // 取轨迹点的第一阶段的所有坐标
                for (int j = 0; j < sign + 1; j++) {
                    list.add(AMapUtil.convertToLatLng(routePoints.get(j)));
                }
                //从距起点最近的点开始截取
                LatLng coorPoint = list.get(0);
                // coorPoint is the list's own first point, so the nearest-point search runs
                // against the route start; the returned index is overwritten with coorPoint and
                // marks where the animated sub-list begins.
                Pair<Integer, LatLng> pair = SpatialRelationUtil.calShortestDistancePoint(list, coorPoint);
                list.set(pair.first, coorPoint);
                List<LatLng> subList = list.subList(pair.first, list.size());
                // A one-point sub-list cannot be animated, so the car is placed on the first route
                // point instead.
                if (CollectionUtil.isNotEmpty(subList) && subList.size() > 1) {
                    smoothMoveMarker.setPoints(subList);
                    smoothMoveMarker.setTotalDuration(4);
                    routeOverlay.removePolyline(routePoints.get(sign));
                    smoothMoveMarker.startSmoothMove();
                } else {
                    smoothMoveMarker.setPosition(AMapUtil.convertToLatLng(routePoints.get(0)));
                }
                passedPoints.clear();
                passedPoints.addAll(routePoints);
                for (int j = 0; j < sign; j++) {
                    routePoints.remove(0);
                }
                // With one point left, the car counts as arrived: driverLocation becomes that
                // point and routePoints is emptied, so the next vehicle update plans a new route.
                if (routePoints.size() == 1) {
                    driverLocation = routePoints.get(0);
                    routePoints.clear();
                }
            } else {
                //不在一段路线上面的处理,偏离过远则重新计算路线
                if (CollectionUtil.isNotEmpty(routePoints) && AMapUtils.calculateLineDistance(AMapUtil.convertToLatLng(driverLocation), AMapUtil.convertToLatLng(routePoints.get(0))) >= 200) {
                    // With no match, a car 200 m or more from the first remaining point replans
                    // here, even after passing the 500 m check in onEventMqtt (for example at 250
                    // m). Closer than 200 m, it waits on that point.
                    searchRoute();
                } else {
                    smoothMoveMarker.setPosition(AMapUtil.convertToLatLng(routePoints.get(0)));
                }
            }
        } else {
            //只显示当前点
            smoothMoveMarker.setPoints(Arrays.asList(new LatLng(currentPoint.getLatitude(), currentPoint.getLongitude())));
            smoothMoveMarker.setTotalDuration(4);
            smoothMoveMarker.startSmoothMove();
        }
    }

    /**
     * 处理订单信息
     */
    private void handleOrder(PinFtTripOrderBean orderBean) {
        // A null order is ignored and leaves all state unchanged.
        if (orderBean == null) {
            return;
        }
        this.orderBean = orderBean;
        vehicleId = orderBean.getFtVehicleId();
        pieceId = orderBean.getFtPieceId();
        tripId = orderBean.getFtTripId();
        orderStatus = orderBean.getFtOrderStatus();
        pickUpLatestTime = orderBean.getFtEstimatePickUpLatestTime();
        pickUpEarliestTime = orderBean.getFtEstimatePickUpEarliestTime();
        // Rebuilt on each call so passengers no longer in the piece disappear; each entry uses
        // that order's member start point and name.
        markerBeans.clear();
        if (this.orderBean.getOtherPieceInfo() != null && CollectionUtil.isNotEmpty(this.orderBean.getOtherPieceInfo().getFtPieceOrderlists())) {
            for (int i = 0; i < this.orderBean.getOtherPieceInfo().getFtPieceOrderlists().size(); i++) {
                MarkerBean marker = new MarkerBean();
                PinTripOrderBean pinTripOrderBean = this.orderBean.getOtherPieceInfo().getFtPieceOrderlists().get(i);
                marker.setLatLng(new LatLng(pinTripOrderBean.getMemberStartPointLat(), pinTripOrderBean.getMemberStartPointLon()));
                marker.setSiteName(pinTripOrderBean.getMemberStartPointName());
                markerBeans.add(marker);
            }
            LogUtils.e("获取到其他人的点是" + markerBeans.toString());
        }
        //订阅mqtt相关
        subscribeTopics(vehicleId, pieceId, tripId);
        // The MQTT subscription above runs on every update, so the vehicle topic follows the
        // current status.
        LogUtils.e("jinru aaa===11111" + this.orderBean.getFtOrderStatus());
        // Each fragment is created once and then kept, and its route search runs only at that
        // creation; later updates in the same status just refresh the distance. An unassigned or
        // assigned driver selects a different field, so an assignment swaps the fragment once.
        if (StringUtil.equals(orderStatus, "20", "25")) {
            if (StringUtil.isEmpty(this.orderBean.getFtDriverId())) {
                LogUtils.e("jinru aaa===222");
                //等待调度中
                if (waitFragment == null) {
                    LogUtils.e("jinru aaa==3333");
                    waitFragment = new RouteTripPinWaitFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("routePinFtTripOrder", orderBean);
                    waitFragment.setArguments(bundle);
                    showFragment(waitFragment);
                    searchRoute();
                }
            } else {
                LogUtils.e("jinru aaa===444");
                //接单、等待司机接驾
                if (driverWaitFragment == null) {
                    LogUtils.e("jinru aaa===555");
                    driverWaitFragment = new RouteTripPinWaitFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("routePinFtTripOrder", orderBean);
                    driverWaitFragment.setArguments(bundle);
                    showFragment(driverWaitFragment);
                    searchRoute();
                }
            }
            // searchDistance does nothing until driverLocation is known.
            searchDistance();
        } else if (StringUtil.equals(orderStatus, "30")) {
            //行程中
            if (tripFragment == null) {
                tripFragment = new RouteTripPinTripFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("routePinFtTripOrder", orderBean);
                tripFragment.setArguments(bundle);
                showFragment(tripFragment);
                searchRoute();
            }
            searchDistance();
        } else if (StringUtil.equals(orderStatus, "40")) {
            // Status 40 replans start to end on every update, unlike the other statuses, and only
            // the evaluation fragment also gets needBackHome.
            if (StringUtil.equals(orderBean.getFtIsEvaluate(), "0")) {
                //未评价
                if (evaluationFragment == null) {
                    evaluationFragment = new RouteTripPinEvaluationFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("routePinFtTripOrder", orderBean);
                    bundle.putBoolean("routePinFtIsNeedBackHome", needBackHome);
                    evaluationFragment.setArguments(bundle);
                    showFragment(evaluationFragment);
                }
                searchRoute();
            } else {
                //评价后
                if (completeFragment == null) {
                    completeFragment = new RouteTripPinCompleteFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("routePinFtTripOrder", orderBean);
                    completeFragment.setArguments(bundle);
                    showFragment(completeFragment);
                }
                searchRoute();
            }
        } else if (StringUtil.equals(orderStatus,
                "50")) {
            //行程取消
            toast(getString(R.string.route_trip_ordre_cancel));
            // Statuses 50, 60, 0 and 80 each toast their own message and finish; any other value
            // changes nothing beyond the fields set above.
            finish();
        } else if (StringUtil.equals(orderStatus,
                "60")) {
            toast(getString(R.string.route_trip_ordre_customer_service_cancel));
            //客服取消行程
            finish();
        } else if (StringUtil.equals(orderStatus,
                "0")) {
            //自动取消
            toast(getString(R.string.route_trip_ordre_auto_cancel));
            finish();
        } else if (StringUtil.equals(orderStatus,
                "80")) {
            toast(getString(R.string.route_trip_order_customer_later));
            finish();
        }

    }

    /**
     * 独立的路线查询
     */
    private void searchRoute() {
        // The endpoints chosen here decide what onDriveRouteSearched draws. Worked case: at status
        // 25 with a car position, boarding type "1" plans from car to passenger point, while type
        // "0" plans from passenger point to station.
        if (StringUtil.equals(orderStatus, "20", "25")) {
            //等待接车等(起始点路线)
            if (driverLocation != null) {
                if (StringUtil.equals(orderBean.getFtGetOnType(), "1")) { //上车点不是站点
                    GDRouteSearchUtil.doRouteSearch(driverLocation, startPoint, this);
                } else { //个人站点只规划当前位置到上车地点的路线
                    // Member coordinates arrive as strings and are parsed here; a non-numeric
                    // value throws NumberFormatException.
                    GDRouteSearchUtil.doRouteSearch(new LatLonPoint(Double.parseDouble(orderBean.getFtMemberStartPointLat()), Double.parseDouble(orderBean.getFtMemberStartPointLon())), startPoint, this);
                }
            } else { //车辆未获取到
                if (StringUtil.equals(orderBean.getFtGetOnType(), "1")) { //个人位置上车
                    GDRouteSearchUtil.doRouteSearch(startPoint, endPoint, this);
                } else { //个人站点只规划当前位置到上车地点的路线
                    GDRouteSearchUtil.doRouteSearch(new LatLonPoint(Double.parseDouble(orderBean.getFtMemberStartPointLat()), Double.parseDouble(orderBean.getFtMemberStartPointLon())), startPoint, this);
                }
            }
        } else if (StringUtil.equals(orderStatus, "30")) {
            //行程中（终点路线）
            if (driverLocation != null) {
                //移动时调用(终点路线)
                GDRouteSearchUtil.doRouteSearch(driverLocation, endPoint, this);
            } else {
                GDRouteSearchUtil.doRouteSearch(startPoint, endPoint, this);
            }
        } else {
            //其他规划到终点的路线
            GDRouteSearchUtil.doRouteSearch(startPoint, endPoint, this);
        }
    }

    /**
     * 距离信息
     */
    private void searchDistance() {
        // With no driver position no query is made, and only statuses 20, 25 and 30 have a target;
        // results return through onDistanceSearched.
        if (driverLocation != null) {
            if (StringUtil.equals(orderStatus, "20", "25")) {
                //司机接车时
                GDDistanceUtil.getDistance(driverLocation, startPoint, this);
            } else if (StringUtil.equals(orderStatus, "30")) {
                //司机行程中
                GDDistanceUtil.getDistance(driverLocation, endPoint, this);
            }
        }
    }

    /**
     * 请求当时订单信息,主要用于请求经纬度
     */
    @Override
    public void getRouteTripDetailSuc(PinFtTripOrderBean orderBean) {
        // Status and order are set here and again in handleOrder; the order must not be null here,
        // since it is read before handleOrder's own null check.
        this.orderBean = orderBean;
        orderStatus = this.orderBean.getFtOrderStatus();
        if (CollectionUtil.isNotEmpty(this.orderBean.getFtReSitesOfLine())) {
            for (int i = 0; i < this.orderBean.getFtReSitesOfLine().size(); i++) {
                // Sites are matched by id; if several share an id the last one wins, and with no
                // match the earlier bean stays.
                if (StringUtil.equals(this.orderBean.getFtReSitesOfLine().get(i).getSiteId(), this.orderBean.getFtGetOnLocationFtSiteId())) {
                    startSite = this.orderBean.getFtReSitesOfLine().get(i);
                }
                if (StringUtil.equals(this.orderBean.getFtReSitesOfLine().get(i).getSiteId(), this.orderBean.getFtGetOffLocationFtSiteId())) {
                    endSite = this.orderBean.getFtReSitesOfLine().get(i);
                }
            }
        }
        // Boarding types "0" and "2" take coordinates from the matched site; any other type uses
        // the member's own point and copies its name into startSite for the markers.
        if (StringUtil.equals(this.orderBean.getFtGetOnType(), "0", "2")) { //固定或机场上车点是站点
            startPoint = new LatLonPoint(startSite.getSiteLat(), startSite.getSiteLon());
        } else {
            startSite.setSiteName(this.orderBean.getFtMemberStartPointName());
            startPoint = new LatLonPoint(Double.parseDouble(this.orderBean.getFtMemberStartPointLat()), Double.parseDouble(this.orderBean.getFtMemberStartPointLon()));
        }
        if (StringUtil.equals(this.orderBean.getFtGetOffType(), "0", "2")) { //固定或机场下车点是站点
            endPoint = new LatLonPoint(endSite.getSiteLat(), endSite.getSiteLon());
        } else {
            endSite.setSiteName(this.orderBean.getFtMemberEndPointName());
            endPoint = new LatLonPoint(Double.parseDouble(this.orderBean.getFtMemberEndPointLat()), Double.parseDouble(this.orderBean.getFtMemberEndPointLon()));
        }
        handleOrder(orderBean);
    }

    /**
     * 司机轨迹点回调
     */
    @Override
    public void getDriverPointsSuc(List<LatLonPoint> latLngList) {
        // Draws the driver points first, then appends start and end to the caller's list, so the
        // camera bounds cover both endpoints without them joining the line; nothing happens before
        // an overlay exists.
        if (routeOverlay != null) {
            routeOverlay.addPolyLine(latLngList);
            latLngList.add(startPoint);
            latLngList.add(endPoint);
            routeOverlay.zoomToSpan(AMapUtil.getLatLngBounds(latLngList));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * 开启mqtt订阅
     */
    private void subscribeTopics(String vehicleId, String pieceId, String tripId) {
        // The vehicle topic is kept at status 20, 25 or 30 and dropped otherwise; piece status and
        // pick time use pieceId and trip status uses tripId, each skipped when its id is empty.
        if (StringUtil.equals(orderStatus, "20", "25", "30")) {
            //车辆订阅
            if (StringUtil.isNotEmpty(vehicleId)) {
                MqttClientManager.subscribeVehicle_(vehicleId);
            }
        } else {
            //车辆取消订阅
            if (StringUtil.isNotEmpty(vehicleId)) {
                MqttClientManager.unSubscribeVehicle_(vehicleId);
            }
        }
        if (StringUtil.isNotEmpty(pieceId)) {
            //订单状态订阅
            MqttClientManager.subscribePieceStatus_(pieceId);
            //预估时间订阅
            MqttClientManager.subscribePickStatus_(pieceId);
        }
        if (StringUtil.isNotEmpty(tripId)) {
            //行程状态订阅
            MqttClientManager.subscribeTripStatus_(tripId);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_route_process_pin;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the vehicle, piece status and pick time subscriptions using the last known ids.
        unsubscribeMqtt();
    }

    private void unsubscribeMqtt() {

        MqttClientManager.unSubscribeVehicle_(vehicleId);
        MqttClientManager.unSubscribePieceStatus_(pieceId);
        MqttClientManager.unSubscribePickStatus_(pieceId);
    }


    /**
     * Clears four cached fragments so handleOrder would create and show them again;
     * completeFragment is kept.
     */
    private void resetFragments() {
        waitFragment = null;
        tripFragment = null;
        evaluationFragment = null;
        driverWaitFragment = null;
    }


}
