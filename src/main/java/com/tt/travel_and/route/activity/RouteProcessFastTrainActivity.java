/*
 * Shows a ride order that is in progress on an AMap map and swaps the bottom fragment as the
 * order's status string changes. Order data from the intent, from the presenter's
 * getOrderDetailSuc callback or from EventBus order events goes through handleOrder. handleOrder
 * stores the status, subscribes the MQTT topics, picks a fragment and asks planRoute for a driving
 * route. onDriveRouteSearched redraws the route overlay and, once the driver's position is known,
 * fills the route points that updateDriverPosition trims as MQTT vehicle positions arrive.
 * onDistanceSearched turns the driver's remaining distance into the car marker's info-window text.
 */
package com.tt.travel_and.route.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.tt.travel_and.base.activity.BaseNetChangeReceiverActivity;
import com.tt.travel_and.base.adapter.InfoWinAdapter;
import com.tt.travel_and.base.bean.InfoWinBean;
import com.tt.travel_and.base.utils.AMapUtil;
import com.tt.travel_and.base.utils.DoubleUtils;
import com.tt.travel_and.base.utils.GDDistanceUtil;
import com.tt.travel_and.base.utils.GDRouteSearchUtil;
import com.tt.travel_and.base.utils.HandlerUtil;
import com.tt.travel_and.common.utils.CollectionUtil;
import com.tt.travel_and.common.utils.StringUtil;
import com.tt.travel_and.mqtt.bean.MqttBean;
import com.tt.travel_and.mqtt.bean.MqttConnectBean;
import com.tt.travel_and.mqtt.manager.MqttClientManager;
import com.tt.travel_and.pay.bean.PayResponseBean;
import com.tt.travel_and.route.fragment.RouteCancelFragment;
import com.tt.travel_and.route.fragment.RouteCompleteFragment;
import com.tt.travel_and.route.fragment.RouteEvaluationFragment;
import com.tt.travel_and.route.fragment.RoutePayFragment;
import com.tt.travel_and.route.fragment.RouteTripFragment;
import com.tt.travel_and.route.fragment.RouteWaitFragment;
import com.tt.travel_and.route.overlay.DrivingRouteNewOverlay;
import com.tt.travel_and.route.presenter.impl.RoutePresenterImpl;
import com.tt.travel_and.route.view.RouteView;
import com.tt.travel_and.trip.bean.OrderBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RouteProcessFastTrainActivity extends BaseNetChangeReceiverActivity<RouteView, RoutePresenterImpl> implements
        RouteSearch.OnRouteSearchListener, DistanceSearch.OnDistanceSearchListener, RouteView {

    @BindView(R.id.mv_route_process_now)
    MapView mMvRouteProcessNow;
    @BindView(R.id.v_route_process_now_count_down)
    View mVrouteProcessNowCountDown;

    /**
     * Taken from the MapView in initMap and shared by the overlay, the smooth-move marker and the
     * info-window adapter.
     */
    private AMap aMap;
    /**
     * The moving car icon. moveCarAlongPath recreates it on each drive search that has a driver
     * fix, and onDistanceSearched writes the info window on its marker.
     */
    private SmoothMoveMarker smoothMoveMarker;
    /**
     * Replaced on each successful drive search. onEventMqtt sets it to null on the driver's first
     * fix so that the next planRoute rebuilds it starting from the driver.
     */
    private DrivingRouteNewOverlay drivingOverlay;
    /**
     * Inflated lazily and reset to null on every drive search, so each new overlay gets freshly
     * inflated marker views.
     */
    private View startMarkerView, endMarkerView;
    private Viewholder startViewholder, endViewholder;
    private DistanceItem distanceItem;

    private OrderBean order;
    private String orderId;//订单ID
    private String orderStatus = "1";//订单状态
    private String vehicleId;//用于MQTT通信
    private LatLonPoint startPoint;//起点经纬度
    private LatLonPoint endPoint;//终点经纬度
    /**
     * Polyline points of the current route, in order. They are filled only when the driver has a
     * fix, and updateDriverPosition consumes them from the front.
     */
    private List<LatLonPoint> routePoints = new ArrayList<>();//路线上的点
    /**
     * Copy of routePoints taken before the latest trim. onDistanceSearched zooms to it when the
     * driver is about to arrive.
     */
    private List<LatLonPoint> passedPoints = new ArrayList<>();//更新前的路线点
    private LatLonPoint driverPoint;//司机实时经纬度
    private boolean firstArrival = true;//即将到达时只缩放一次地图
    private boolean needLoadFromNet = false;//是否需要从网络加载数据
    private String pendingToken;
    private int timeoutMillis = 300000;

    private RouteEvaluationFragment evaluationFragment;//路线评论
    private RoutePayFragment payFragment;//路线支付
    private RouteCancelFragment cancelFragment;//路线取消
    private RouteCompleteFragment completeFragment;//路线完成
    private RouteTripFragment tripFragment;//路线行程中
    private RouteWaitFragment waitFragment;//路线等待

    private InfoWinAdapter infoWinAdapter;//标签适配器

    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {
    }

    @Override
    public void onRideRouteSearched(RideRouteResult result, int errorCode) {
    }

    @Override
    public void onBusRouteSearched(BusRouteResult result, int errorCode) {
    }

    /**
     * Uses only the first path of a successful search. Failed searches and empty results leave the
     * map unchanged.
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (null != result && CollectionUtil.isNotEmpty(result.getPaths())) {
                DrivePath drivePath = result.getPaths().get(0);
                if (null != drivingOverlay) {
                    drivingOverlay.removeFromMap();
                }
                drivingOverlay = new DrivingRouteNewOverlay(mContext, aMap, drivePath, result.getStartPos(), result.getTargetPos());
                // The old route is cleared here so that moveCarAlongPath refills routePoints from
                // this path alone.
                drivingOverlay.removeFromMap();
                routePoints.clear();
                endMarkerView = null;
                startMarkerView = null;
                //添加marker
                if (StringUtil.equals(orderStatus, "2", "2.2", "2.5")) {
                    if (null != driverPoint) {//司机已定位
                        drivingOverlay.addToMap(BitmapDescriptorFactory.fromResource(R.mipmap.icon_common_car), BitmapDescriptorFactory.fromView(getStartMarkerView()));
                        moveCarAlongPath(drivePath);
                    } else {//司机未定位
                        drivingOverlay.addToMap(BitmapDescriptorFactory.fromView(getStartMarkerView()), BitmapDescriptorFactory.fromView(getEndMarkerView()));
                    }
                } else if (StringUtil.equals(orderStatus, "3", "3.5")) {
                    if (null != driverPoint) {//司机已定位
                        drivingOverlay.addToMap(BitmapDescriptorFactory.fromResource(R.mipmap.icon_common_car), BitmapDescriptorFactory.fromView(getEndMarkerView()));
                        moveCarAlongPath(drivePath);
                    } else {//司机未定位
                        drivingOverlay.addToMap(BitmapDescriptorFactory.fromView(getStartMarkerView()), BitmapDescriptorFactory.fromView(getEndMarkerView()));
                    }
                } else {
                    // Any other status draws only the start and end markers, without the car.
                    drivingOverlay.addOnlyStartAndEnd(BitmapDescriptorFactory.fromView(getStartMarkerView()), BitmapDescriptorFactory.fromView(getEndMarkerView()));
                    if (StringUtil.equals(orderStatus, "4", "5")) {
                        if (null != smoothMoveMarker) {
                            smoothMoveMarker.setVisible(false);
                        }
                        // For statuses 4 and 5 the car is hidden and the presenter is asked for
                        // the driver's points. getDriverPointsSuc draws them on this overlay.
                        mPresenter.getDirverPoint(order.getId(), "3");
                    }
                }
                // Fits the camera to the freshly drawn route.
                drivingOverlay.zoomToSpan(true);
            }
        }
    }

    /**
     * 创建司机车辆图标并收集路线上的点
     */
    private void moveCarAlongPath(DrivePath drivePath) {
        // A new marker is created on each search. The previous SmoothMoveMarker is stopped and
        // removed first, so only one car icon stays on the map.
        if (null != smoothMoveMarker) {
            smoothMoveMarker.stopMove();
            smoothMoveMarker.removeMarker();
        }
        smoothMoveMarker = new SmoothMoveMarker(aMap);
        smoothMoveMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.mipmap.icon_common_car));
        // Hides the overlay's own start marker so that the driver's position is shown by the car
        // icon alone.
        if (null != driverPoint) {
            drivingOverlay.setStartMarerVisiable(false);
            smoothMoveMarker.setPosition(AMapUtil.convertToLatLng(driverPoint));
        }
        // Concatenates the polyline of every step, in step order, into routePoints. The caller has
        // just cleared routePoints, so the list holds only this path.
        for (int i = 0; i < drivePath.getSteps().size(); i++) {
            DriveStep driveStep = drivePath.getSteps().get(i);
            routePoints.addAll(driveStep.getPolyline());
        }
    }

    /**
     * 获取起点Marker
     */
    private View getStartMarkerView() {
        // The view is inflated once and its Viewholder is kept in the tag. The address and icon
        // are still set on every call, so a changed order shows up on the next overlay.
        if (null == startMarkerView) {
            startMarkerView = LayoutInflater.from(mContext).inflate(R.layout.item_amap_marker, null);
            startViewholder = new Viewholder(startMarkerView);
            startMarkerView.setTag(startViewholder);
        } else {
            startViewholder = (Viewholder) startMarkerView.getTag();
        }
        startViewholder.mTvMarkerAddress.setText(order.getOrderStart());
        startViewholder.mIvMarkerIcon.setImageResource(R.mipmap.amap_start);
        return startMarkerView;
    }

    /**
     * 获取终点marker
     */
    private View getEndMarkerView() {
        // Works the same way as getStartMarkerView, using the order's end address and the end
        // icon.
        if (null == endMarkerView) {
            endMarkerView = LayoutInflater.from(mContext).inflate(R.layout.item_amap_marker, null);
            endViewholder = new Viewholder(endMarkerView);
            endMarkerView.setTag(endViewholder);
        } else {
            endViewholder = (Viewholder) endMarkerView.getTag();
        }
        endViewholder.mTvMarkerAddress.setText(order.getOrderEnd());
        endViewholder.mIvMarkerIcon.setImageResource(R.mipmap.amap_end);
        return endMarkerView;
    }

    @Override
    @SuppressLint("StringFormatMatches")
    public void onDistanceSearched(DistanceResult distanceResult, int errorCode) {
        // Only the first distance result is used. This relies on smoothMoveMarker already existing
        // from moveCarAlongPath.
        if (AMapException.CODE_AMAP_SUCCESS == errorCode) {
            distanceItem = distanceResult.getDistanceResults().get(0);
            Marker marker = smoothMoveMarker.getMarker();
            String snippet;
            // Arrived statuses take priority over distance. Status 2.5 gets the arrived-at-start
            // text, and 3.5 and 4 get the general arrived text.
            if (StringUtil.equals(orderStatus, "2.5", "3.5", "4")) {//司机已到达
                marker.setObject(new InfoWinBean("2"));
                snippet = StringUtil.equals(orderStatus, "2.5") ? getString(R.string.route_marker_arrived_start) : getString(R.string.route_marker_arrived);
            } else if (distanceItem.getDistance() <= 100 && StringUtil.equals(orderStatus, "2.2", "3")) {//距离目的地100m以内
                marker.setObject(new InfoWinBean("1"));
                snippet = getString(R.string.route_marker_will_arrive);
                if (null != drivingOverlay && CollectionUtil.isNotEmpty(passedPoints) && firstArrival) {//根据当前点放大地图
                    firstArrival = false;
                    drivingOverlay.zoomToSpan(AMapUtil.getLatLngBounds(passedPoints));
                }
            } else {
                marker.setObject(new InfoWinBean("1"));
                // Converts metres to kilometres and seconds to whole minutes. For example, 2350 m
                // and 450 s pass 2.35 to DoubleUtils.retain and give (int)450 / 60 = 7 minutes.
                snippet = String.format(getResources().getString(R.string.route_marker_distance), DoubleUtils.retain(Double.parseDouble("" + distanceItem.getDistance()) / 1000), (int) distanceItem.getDuration() / 60);
            }
            marker.setSnippet(snippet);
            marker.showInfoWindow();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The MapView has to receive its lifecycle call before initMap asks it for the map.
        mMvRouteProcessNow.onCreate(savedInstanceState);//执行Activity的onCreate()时执行MapView.onCreate(savedInstanceState)，实现地图的加载，显示
        bindMapView(mMvRouteProcessNow);
        registerEventBus();
        // Sets order and the start and end points used by the later steps. The adapter is created
        // before initMap because initMap hands it to the map.
        readIntentData();
        initInfoWinAdapter();
        initMap();
        loadOrderDelayed();
    }

    @Override
    protected void initPresenter() {
        attachPresenter(new RoutePresenterImpl());
    }

    @Override
    @SuppressLint("MissingSuperCall")
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_route_process_now;
    }

    @Override
    protected void refreshData() {
        // Runs the same delayed load that onCreate starts.
        loadOrderDelayed();
    }

    /**
     * 页面跳转传递的数据处理
     */
    private void readIntentData() {
        // An order is required. Without one, the activity shows a toast and finishes. The
        // coordinate strings must parse as doubles, or Double.parseDouble throws.
        order = (OrderBean) getIntent().getSerializableExtra("routeOrder");
        if (null == order) {
            toast(getString(R.string.route_order_error));
            finish();
            return;
        }
        needLoadFromNet = getIntent().getBooleanExtra("isNeedLoadDataForNet", false);
        startPoint = new LatLonPoint(Double.parseDouble(order.getStartLat()), Double.parseDouble(order.getStartLon()));
        endPoint = new LatLonPoint(Double.parseDouble(order.getEndLat()), Double.parseDouble(order.getEndLon()));
        orderStatus = order.getOrderStatus();
    }

    /**
     * 初始化标签适配器
     */
    private void initInfoWinAdapter() {
        infoWinAdapter = new InfoWinAdapter();
    }

    /**
     * 加载数据
     */
    private void loadOrderDelayed() {
        // After 200 ms, either fetches fresh details (handled in getOrderDetailSuc) or handles the
        // order from the intent directly.
        new HandlerUtil().handlerForDelayed(200L, new HandlerUtil.MyHandlerListener() {
            @Override
            public void onHandler(int what) {
                if (needLoadFromNet) {
                    mPresenter.getOrderDetail(order.getId(), order.getOrderStatus());
                } else {
                    handleOrder(order);
                }
            }
        });
    }

    /**
     * 初始化地图
     */
    private void initMap() {
        if (mMvRouteProcessNow != null) {
            aMap = mMvRouteProcessNow.getMap();
        }
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // Reads the custom map style from style.data in the external public "data" directory.
        String filePath = Environment.getExternalStoragePublicDirectory("data").getPath() + "/style.data";
        aMap.setCustomMapStylePath(filePath);
        aMap.setMapCustomEnable(true); // 开启地图自定义样式
        //设置marker信息窗口
        aMap.setInfoWindowAdapter(infoWinAdapter);
        // Returning true consumes the click, so AMap's default marker-click handling does not run.
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                return true;
            }
        });
    }

    /**
     * 切换fragment
     */
    private void switchFragment(Fragment fragment) {
        try {
            // Replaces whatever fragment is in the container. commitAllowingStateLoss lets the
            // commit go through after state has been saved, and any exception is only printed.
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.ll_route_fragment_container, fragment);
            fragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //================================================EventBus消息处理====================================================================================================================

    //订阅MQTT 连接
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMqttConnect(MqttConnectBean mqttConnectBean) {
        // Resubscribes after an MQTT (re)connect using the ids last stored by handleOrder. The ids
        // stay null until handleOrder has run.
        subscribeMqtt(vehicleId, orderId);
    }

    //支付结果
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPay(PayResponseBean payBean) {
        // On success, the evaluation fragment is shown at most once, and only when the order's own
        // status is not already "5". The route is then replanned for the current status.
        if (payBean.isPaySuc()) {
            toast(getString(R.string.common_pay_suc));
            if (!StringUtil.equals(order.getOrderStatus(), "5") && null == evaluationFragment) {
                evaluationFragment = new RouteEvaluationFragment();
                Bundle args = new Bundle();
                args.putSerializable("routeOrder", order);
                evaluationFragment.setArguments(args);
                switchFragment(evaluationFragment);
                planRoute();
            }
        } else {
            toast(getString(R.string.common_pay_cancel));
        }
    }

    //订单变更
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCancelOrder(OrderBean order) {
        // The event's order replaces the field inside handleOrder. A null order is ignored there.
        handleOrder(order);
    }

    //MQTT消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMqtt(MqttBean mqttBean) {
        // Order-topic messages, or messages with an empty topic that carry a status. A message
        // with no topic and no status is ignored.
        if ((StringUtil.isEmpty(mqttBean.getMqttTopic()) && StringUtil.isNotEmpty(mqttBean.getOrder_status())) || (StringUtil.isNotEmpty(mqttBean.getMqttTopic()) && mqttBean.getMqttTopic().contains(MqttClientManager.orderTopicPrefix))) {
            // A forced change clears the cached fragment references, so handleOrder rebuilds and
            // shows fragments even when the status group is unchanged. Details are then refetched.
            if (StringUtil.isNotEmpty(mqttBean.getForce_order()) && StringUtil.equals(mqttBean.getForce_order(), "force_order")) {//订单被强制变更
                toast(getString(R.string.route_ordre_change_prompt));
                clearFragments();
                setResult(Activity.RESULT_OK);
                orderStatus = mqttBean.getOrder_status();
                mPresenter.getOrderDetail(orderId, orderStatus);
            } else if (!StringUtil.equals(orderStatus, mqttBean.getOrder_status())) {
                setResult(Activity.RESULT_OK);//刷新上个界面
                orderStatus = mqttBean.getOrder_status();
                mPresenter.getOrderDetail(orderId, orderStatus);
            }
        } else if (StringUtil.isNotEmpty(mqttBean.getMqttTopic()) && mqttBean.getMqttTopic().contains(MqttClientManager.vehicleTopicPrefix) && StringUtil.equals(orderStatus, "2.2", "2.5", "3", "3.5")) {//司机位置信息
            // On the first fix, the route drawn without a driver is dropped, so the planRoute call
            // below plans from the driver instead.
            if (null == driverPoint) {//第一次定位
                if (null != drivingOverlay) {
                    drivingOverlay.removeFromMap();
                }
                drivingOverlay = null;
            }
            driverPoint = new LatLonPoint(mqttBean.getLatitude(), mqttBean.getLongitude());
            if (null != drivingOverlay && CollectionUtil.isNotEmpty(routePoints)) {
                drivingOverlay.setStartMarerVisiable(false);
                // Measures from the driver to the first remaining route point. Within 500 m (for
                // example 120 m), the car is animated and the distance refreshed. At 800 m the
                // whole route is replanned.
                float distance = AMapUtils.calculateLineDistance(AMapUtil.convertToLatLng(driverPoint), AMapUtil.convertToLatLng(routePoints.get(0)));
                if (distance <= 500) {
                    requestDistance();
                    updateDriverPosition(driverPoint);
                } else {//超出路线规划一定范围，进行重新规划
                    planRoute();
                }
            } else {
                planRoute();
            }
        }
    }

    /**
     * 实时更新司机定位图标
     */
    private void updateDriverPosition(LatLonPoint driverPoint) {
        // Finds the first route point i where the driver lies on the segment from point i-1 to
        // point i, or within 20 m of point i. Point 0 is tested only by the 20 m check. For route
        // A, B, C, D with the driver on segment B to C, index is 2.
        if (CollectionUtil.isNotEmpty(routePoints)) {//路线是否为空
            List<LatLng> latLngs = new ArrayList<>();
            int index = -1;//存放所属点
            for (int i = 0; i < routePoints.size(); i++) {
                if (i > 0) {//在相邻两点的线段上，或距离该点20m以内
                    List<LatLng> polyline = new ArrayList<>();
                    polyline.add(AMapUtil.convertToLatLng(routePoints.get(i - 1)));
                    polyline.add(AMapUtil.convertToLatLng(routePoints.get(i)));
                    if (AMapUtil.polylineCon(polyline, AMapUtil.convertToLatLng(driverPoint)) || (AMapUtils.calculateLineDistance(AMapUtil.convertToLatLng(routePoints.get(i)), AMapUtil.convertToLatLng(driverPoint)) <= 20)) {
                        index = i;
                        break;
                    }
                } else {
                    if (AMapUtils.calculateLineDistance(AMapUtil.convertToLatLng(routePoints.get(i)), AMapUtil.convertToLatLng(driverPoint)) <= 20) {
                        index = i;
                        break;
                    }
                }
            }
            if (-1 != index) {
                // Collects the route points from the start up to and including the matched point,
                // which the car then animates along.
                for (int i = 0; i < index + 1; i++) {
                    latLngs.add(AMapUtil.convertToLatLng(routePoints.get(i)));
                }
                LatLng latLng = latLngs.get(0);
                Pair<Integer, LatLng> integerLatLngPair = SpatialRelationUtil.calShortestDistancePoint(latLngs, latLng);
                latLngs.set(integerLatLngPair.first, latLng);
                latLngs = latLngs.subList(integerLatLngPair.first, latLngs.size());
                // Animation needs at least two points. With a single point, the car is simply
                // placed at the first route point.
                if (CollectionUtil.isNotEmpty(latLngs) && latLngs.size() > 1) {
                    smoothMoveMarker.setPoints(latLngs);
                    // The whole move over these points takes 4 seconds.
                    smoothMoveMarker.setTotalDuration(4);
                    drivingOverlay.removePolyline(routePoints.get(index));
                    smoothMoveMarker.startSmoothMove();
                } else {
                    smoothMoveMarker.setPosition(AMapUtil.convertToLatLng(routePoints.get(0)));
                }
                // Keeps the untrimmed list for the arrival zoom in onDistanceSearched.
                passedPoints.clear();
                passedPoints.addAll(routePoints);
                // Drops the points before index, so the list now starts at the point reached. In
                // the example, A, B, C, D becomes C, D.
                for (int j = 0; j < index; j++) {
                    routePoints.remove(0);
                }
                // Only the end point is left, so the driver is placed there and the list is
                // emptied. The next MQTT fix then finds no route points and replans.
                if (routePoints.size() == 1) {
                    this.driverPoint = routePoints.get(0);
                    routePoints.clear();
                }
            } else {
                // No point matched. At 200 m or more from the next route point the route is
                // replanned; closer than that, the car snaps to that point.
                if (CollectionUtil.isNotEmpty(routePoints) && AMapUtils.calculateLineDistance(AMapUtil.convertToLatLng(this.driverPoint), AMapUtil.convertToLatLng(routePoints.get(0))) >= 200) {
                    planRoute();
                } else {
                    smoothMoveMarker.setPosition(AMapUtil.convertToLatLng(routePoints.get(0)));
                }
            }
        }
    }

    /**
     * 处理订单
     */
    private void handleOrder(OrderBean order) {
        // Stores the order and its ids before anything else, because subscribeMqtt, planRoute and
        // the fragments all read them. The countdown view is hidden unless status 1 turns it back
        // on.
        if (null == order) return;
        this.order = order;
        orderId = order.getId();
        vehicleId = order.getVehicleId();
        orderStatus = order.getOrderStatus();
        subscribeMqtt(vehicleId, orderId);
        mVrouteProcessNowCountDown.setVisibility(View.GONE);
        // For each status, the fragment is built and shown only while its cached field is null, so
        // repeated updates in the same status keep the current fragment.
        if (StringUtil.equals(orderStatus, "1")) {
            if (null == cancelFragment) {
                cancelFragment = new RouteCancelFragment();
                Bundle args = new Bundle();
                args.putSerializable("routeOrder", order);
                cancelFragment.setArguments(args);
                switchFragment(cancelFragment);
                planRoute();
            }
            // Order type "1" in status 1 additionally shows the countdown view.
            if (StringUtil.equals(order.getOrderType(), "1")) {
                mVrouteProcessNowCountDown.setVisibility(View.VISIBLE);
            }
        } else if (StringUtil.equals(orderStatus, "2", "2.2", "2.5")) {
            if (null == waitFragment) {
                waitFragment = new RouteWaitFragment();
                Bundle args = new Bundle();
                args.putSerializable("routeOrder", order);
                waitFragment.setArguments(args);
                switchFragment(waitFragment);
                planRoute();
            } else {
                // Once the wait fragment exists, only a change into 2.2 triggers a new route
                // search.
                if (StringUtil.equals(orderStatus, "2.2")) {
                    planRoute();
                }
            }
            // This has an effect only once the driver has a fix, and not for status "2". See
            // requestDistance.
            requestDistance();
        } else if (StringUtil.equals(orderStatus, "3", "3.5")) {
            if (null == tripFragment) {
                tripFragment = new RouteTripFragment();
                Bundle args = new Bundle();
                args.putSerializable("routeOrder", order);
                tripFragment.setArguments(args);
                switchFragment(tripFragment);
                planRoute();
            }
            requestDistance();
        } else if (StringUtil.equals(orderStatus, "4")) {
            if (null == payFragment) {
                payFragment = new RoutePayFragment();
                Bundle args = new Bundle();
                args.putSerializable("routeOrder", order);
                payFragment.setArguments(args);
                switchFragment(payFragment);
            }
            // Status 4 replans on every call, which also asks the presenter for the driver's
            // points in onDriveRouteSearched.
            planRoute();
        } else if (StringUtil.equals(orderStatus, "5")) {
            // An evaluate flag of "0" leads to the evaluation fragment, and any other value to the
            // completion fragment. The success toast is shown only if the pay fragment was created
            // on this screen.
            if (StringUtil.equals(order.getEvaluateFlg(), "0")) {
                if (null == evaluationFragment) {
                    if (null != payFragment) {
                        toast(getString(R.string.common_pay_suc));
                    }
                    evaluationFragment = new RouteEvaluationFragment();
                    Bundle args = new Bundle();
                    args.putSerializable("routeOrder", order);
                    evaluationFragment.setArguments(args);
                    switchFragment(evaluationFragment);
                }
                planRoute();
            } else {
                if (null == completeFragment) {
                    completeFragment = new RouteCompleteFragment();
                    Bundle args = new Bundle();
                    args.putSerializable("routeOrder", order);
                    completeFragment.setArguments(args);
                    switchFragment(completeFragment);
                }
                planRoute();
            }
        } else if (StringUtil.equals(orderStatus, "8")) {
            toast(getString(R.string.route_ordre_cancel));
            finish();
        } else if (StringUtil.equals(orderStatus, "9")) {
            toast(getString(R.string.route_ordre_customer_service_cancel));
            finish();
        } else if (StringUtil.equals(orderStatus, "10")) {
            toast(getString(R.string.route_ordre_auto_cancel));
            finish();
        }
    }

    /**
     * 路线规划
     */
    private void planRoute() {
        //司机前往起点：司机已定位时从司机位置规划到起点
        if (StringUtil.equals(orderStatus, "2", "2.2", "2.5")) {
            if (null != driverPoint) {
                GDRouteSearchUtil.doRouteSearch(driverPoint, startPoint, this);
            } else {
                // Without a driver fix, the full trip from start to end is shown instead.
                GDRouteSearchUtil.doRouteSearch(startPoint, endPoint, this);
            }
        } else if (StringUtil.equals(orderStatus, "3", "3.5")) { //行程中：司机已定位时从司机位置规划到终点
            if (null != driverPoint) {
                GDRouteSearchUtil.doRouteSearch(driverPoint, endPoint, this);
            } else {
                GDRouteSearchUtil.doRouteSearch(startPoint, endPoint, this);
            }
        } else if (StringUtil.equals(orderStatus, "1", "4", "5")) {//起点到终点
            GDRouteSearchUtil.doRouteSearch(startPoint, endPoint, this);
        }
    }

    /**
     * 获取司机距离位置
     */
    private void requestDistance() {
        // The result arrives in onDistanceSearched. Without a driver fix, or in any status other
        // than 2.2, 2.5, 3 and 3.5, no request is sent.
        if (null != driverPoint) {
            if (StringUtil.equals(orderStatus, "2.2", "2.5")) {
                GDDistanceUtil.getDistance(driverPoint, startPoint, this);
            } else if (StringUtil.equals(orderStatus, "3", "3.5")) {
                GDDistanceUtil.getDistance(driverPoint, endPoint, this);
            }
        }
    }

    @Override
    public void getOrderDetailSuc(OrderBean order, String state) {
        handleOrder(order);
    }

    @Override
    public void getDriverPointsSuc(List<LatLonPoint> latLonPoints) {
        // Draws the driver's points on the current overlay, then adds the start and end points to
        // the same list so the zoomed bounds include both ends. The passed list is modified in
        // place.
        if (null != drivingOverlay) {
            drivingOverlay.addPolyLine(latLonPoints);
            latLonPoints.add(startPoint);
            latLonPoints.add(endPoint);
            drivingOverlay.zoomToSpan(AMapUtil.getLatLngBounds(latLonPoints));
        }
    }

    /**
     * 按订单状态订阅或取消订阅车辆位置，并订阅订单消息
     */
    private void subscribeMqtt(String vehicleId, String orderId) {
        // The vehicle topic is subscribed only in the statuses where onEventMqtt uses positions,
        // and unsubscribed in all others. The order topic is subscribed whenever an order id
        // exists.
        if (StringUtil.equals(orderStatus, "2.2", "2.5", "3", "3.5")) {
            if (StringUtil.isNotEmpty(vehicleId)) {
                MqttClientManager.subscribeVehicle_(vehicleId);
            }
        } else {
            if (StringUtil.isNotEmpty(vehicleId)) {
                MqttClientManager.unSubscribeVehicle_(vehicleId);
            }
        }
        if (StringUtil.isNotEmpty(orderId)) {
            MqttClientManager.subscribeOrder_(orderId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the vehicle and order topics stored by the last handleOrder call.
        unsubscribeMqtt();
    }

    private void unsubscribeMqtt() {
        MqttClientManager.unSubscribeVehicle_(vehicleId);
        MqttClientManager.unSubscribeOrder_(orderId);
    }

    private void clearFragments() {
        // Nulling these makes handleOrder create and show a new fragment for the next status.
        cancelFragment = null;
        waitFragment = null;
        tripFragment = null;
        payFragment = null;
        evaluationFragment = null;
    }

    //=================================================内部类===============================================================================
    class Viewholder {

        @BindView(R.id.iv_amap_item_marker_icon)
        ImageView mIvMarkerIcon;
        @BindView(R.id.tv_amap_item_marker_place)
        TextView mTvMarkerAddress;
        @BindView(R.id.ll_amap_item_route)
        ViewGroup mVpMarkerCountDown;
        @BindView(R.id.tv_amap_item_route_msg)
        TextView mTvMarkerCountDown;

        /**
         * Fills the four view fields from the inflated marker layout through the generated binding
         * class.
         */
        public Viewholder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
