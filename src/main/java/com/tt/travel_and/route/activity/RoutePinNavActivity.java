/*
 * Shows full-screen walking navigation for a carpool trip read from the launching intent. onCreate
 * reads the trip order, then sets up the navigation view and the shared navigator and registers
 * this activity as a listener on both. When the navigator reports that it is initialized, a
 * walking route is calculated to the chosen pickup point, and a successful calculation starts GPS
 * guidance. The view's lifecycle calls are forwarded from the activity's own, and destroying the
 * activity stops and destroys the navigator. Most listener callbacks are left empty.
 */
package com.tt.travel_and.route.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.autonavi.tbt.TrafficFacilityInfo;
import com.tt.travel_and.R;
import com.tt.travel_and.common.activity.RootActivity;
import com.tt.travel_and.common.utils.StringUtil;
import com.tt.travel_and.route.bean.PinFtTripOrderBean;

public class RoutePinNavActivity extends RootActivity
        implements AMapNaviListener, AMapNaviViewListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_route_pin_nav;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleText2(getString(R.string.route_pin_nav_title));

        // initThrowLayout runs before initNaviView so tripOrder is already set by the time the
        // listener is registered and onInitNaviSuccess can read it.
        initBackButton();
        initThrowLayout();
        initNaviView(savedInstanceState);
    }

    /**
     * Must be present: onInitNaviSuccess reads it without a null check.
     */
    private PinFtTripOrderBean tripOrder;

    private void initThrowLayout() {
        // The cast expects the "routePinFtTripOrder" extra to hold a PinFtTripOrderBean; any other
        // Serializable throws ClassCastException here.
        tripOrder = (PinFtTripOrderBean) getIntent().getSerializableExtra("routePinFtTripOrder");
    }

    /**
     * Hosts the guidance UI. Each activity lifecycle call is forwarded to it, from onCreate
     * through onDestroy.
     */
    AMapNaviView naviView;
    private AMapNavi navi;

    private void initNaviView(@Nullable Bundle savedInstanceState) {
        naviView = findViewById(R.id.navi_view);
        naviView.getMap().showIndoorMap(true);
        naviView.setAMapNaviViewListener(this);
        // Passing the saved state lets the map view restore itself when the activity is recreated.
        naviView.onCreate(savedInstanceState);

        // Shared navigator. The next calls turn on its built-in voice prompts and send its events
        // to this activity.
        navi = AMapNavi.getInstance(getApplicationContext());
        navi.setUseInnerVoice(true);
        navi.addAMapNaviListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarded so the map view follows the activity's visible state.
        naviView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        naviView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        naviView.onDestroy();
        // Guidance is stopped before the navigator itself is destroyed.
        navi.stopNavi();
        navi.destroy();
    }

    @Override
    public void onNaviCancel() {
        // Cancelling navigation from the view closes the screen.
        finish();
    }

    @Override
    public boolean onNaviBackClick() {
        // Returns false and adds no back-button handling of its own.
        return false;
    }

    @Override
    public void onNaviMapMode(int i) {

    }

    @Override
    public void onNaviTurnClick() {

    }

    @Override
    public void onNextRoadClick() {

    }

    @Override
    public void onScanViewButtonClick() {

    }

    @Override
    public void onLockMap(boolean b) {

    }

    @Override
    public void onNaviViewLoaded() {

    }

    @Override
    public void onMapTypeChanged(int i) {

    }

    @Override
    public void onNaviSetting() {

    }

    @Override
    public void onNaviViewShowMode(int i) {

    }


    /**
     * 导航引导信息回调
     */
    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {}

    /**
     * 当GPS位置有更新时的回调
     */
    @Override
    public void onLocationChange(AMapNaviLocation location) {}

    /**
     * 导航播报信息回调
     * @param soundstring
     */
    @Override
    public void onGetNavigationText(String soundstring) {}

    /**
     * 导航播报信息回调
     * @param type  播报类型
     * @param text  播报文字
     */
    @Override
    public void onGetNavigationText(int type, String text) {}

    /**
     * GPS开关状态回调
     * */
    @Override
    public void onGpsOpenStatus(boolean enabled) {

    }

    /**
     * 导航初始化成功回调，开始步行算路
     */
    @Override
    public void onInitNaviSuccess() {
        // Picks the walking destination. If walk navigation is flagged "1", or the get-on type is
        // anything other than "1", the target is the first site of the line. Only a get-on type of
        // "1" without the walk flag uses the passenger's own start point, which is parsed from
        // strings. Example: flag "0" with type "2" walks to the first site; flag "0" with type "1"
        // walks to the member start point. The site list must be non-empty and the start
        // coordinates must parse as decimals, or this throws.
        if (StringUtil.equals("1", tripOrder.getIsWalkNavigation()))
            navi.calculateWalkRoute(new NaviLatLng(tripOrder.getFtReSitesOfLine().get(0).getSiteLat(), tripOrder.getFtReSitesOfLine().get(0).getSiteLon()));
        else if (!StringUtil.equals(tripOrder.getFtGetOnType(), "1"))
            navi.calculateWalkRoute(new NaviLatLng(tripOrder.getFtReSitesOfLine().get(0).getSiteLat(), tripOrder.getFtReSitesOfLine().get(0).getSiteLon()));
        else
            navi.calculateWalkRoute(new NaviLatLng(Double.parseDouble(tripOrder.getFtMemberStartPointLat()), Double.parseDouble(tripOrder.getFtMemberStartPointLon())));
    }

    /**
     * 导航初始化失败回调
     */
    @Override
    public void onInitNaviFailure() {

    }

    /**
     * 开始导航回调
     * @param mode
     */
    @Override
    public void onStartNavi(int mode) {
    }

    /**
     * 当开启导航状态时，偏航后会触发该回调
     */
    @Override
    public void onReCalculateRouteForYaw() {
    }

    /**
     * 当前方遇到拥堵时，会触发该回调。
     */
    @Override
    public void onReCalculateRouteForTrafficJam() {
    }

    /**
     * 到达目的地回调
     */
    @Override
    public void onArriveDestination() {

    }

    /**
     * 路径规划成功回调，开始导航
     * @param ints 路线id数组
     */
    @Override
    public void onCalculateRouteSuccess(int[] ints) {
        // Reached after calculateWalkRoute succeeds; starts real GPS guidance, so progress follows
        // the device's location.
        navi.startNavi(AMapNavi.GPSNaviMode);
    }

    /**
     * 路径规划失败回调。
     * @param errorCode
     */
    @Override
    public void onCalculateRouteFailure(int errorCode) {

    }

    /**
     * This callback and the rest below are received but ignored; only initialization and the
     * int-array route-success callback drive this screen.
     */
    @Override
    public void onNaviInfoUpdated(AMapNaviInfo naviInfo) {

    }

    /**
     * Three overloads deliver traffic-facility updates in different data types; none of them is
     * handled.
     */
    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(TrafficFacilityInfo trafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

    }

    /**
     * 路线拥堵回调
     */
    @Override
    public void onTrafficStatusUpdate() {

    }

    /**
     * 巡航摄像头回调
     * @param aMapCameraInfos
     */
    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapCameraInfos) {

    }

    /**
     * 区间测速摄像头回调
     * @param aMapCameraInfo
     * @param aMapCameraInfo1
     * @param i
     */
    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapCameraInfo, AMapNaviCameraInfo aMapCameraInfo1, int i) {

    }

    /**
     * 服务区的更新回调。
     * @param aMapServiceAreaInfos
     */
    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {

    }

    /**
     * 显示转弯回调
     * @param aMapNaviCross   转弯路口放大图以及实景图信息
     */
    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {

    }

    /**
     * 隐藏转弯回调
     */
    @Override
    public void hideCross() {

    }

    /**
     * 显示模拟路口放大图
     * @param aMapModelCross
     */
    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {

    }

    /**
     * 隐藏模拟放大图回调
     */
    @Override
    public void hideModeCross() {

    }

    /**
     * 车道信息回调
     * @param aMapLaneInfo
     */
    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {

    }

    /**
     * 车道信息回调。
     * @param aMapLaneInfos 包含的车道信息
     * @param bytes         车道背景信息
     * @param bytes1        车道推荐信息
     */
    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {

    }

    /**
     * 隐藏车道信息回调
     */
    @Override
    public void hideLaneInfo() {

    }

    /**
     * 平行路信息的回调
     * @param i
     */
    @Override
    public void notifyParallelRoad(int i) {

    }

    /**
     * 更新巡航模式的统计信息
     * @param aimLessModeStat
     */
    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    /**
     * 更新巡航模式的拥堵信息
     * @param aimLessModeCongestionInfo
     */
    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    /**
     * 结束模拟导航时回调此函数
     */
    @Override
    public void onEndEmulatorNavi() {

    }

    /**
     * 到达某个途经点时回调此函数
     */
    @Override
    public void onArrivedWayPoint(int i) {

    }

    /**
     * Left empty, as are the AMapCalcRouteResult route callbacks that follow, so route success is
     * acted on only through the int-array overload above.
     */
    @Override
    public void onPlayRing(int i) {

    }

    /**
     * 路径规划成功后会回调此函数
     */
    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {

    }

    /**
     * 路径规划失败后会回调此函数
     */
    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {

    }

    /**
     * 导航路线通知回调
     * @param aMapNaviRouteNotifyData
     */
    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

    }

    /**
     * GPS信号弱回调
     * @param b
     */
    @Override
    public void onGpsSignalWeak(boolean b) {

    }
}
