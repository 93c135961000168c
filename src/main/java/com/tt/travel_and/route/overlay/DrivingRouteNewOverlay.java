/*
 * Draws a driving route on an AMap map as one two-point polyline per pair of adjacent path points,
 * with optional start, end, car and extra markers, and erases the travelled part as progress is
 * reported. addToMap rebuilds steps, routePoints, segments and polylines from the DrivePath before
 * drawing, so removePolyline and addCarMarker depend on it having run first. removePolyline walks
 * polylines from drawnIndex, the first segment not yet erased, and hands the passed segments to
 * addAdvanceLongPolyLine. That method splits each segment into pieces of about one metre and hides
 * them one per timer tick. zoomToSpan and buildBounds frame the camera on the start and end points
 * plus optional route or extra points.
 */
package com.tt.travel_and.route.overlay;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.tt.travel_and.R;
import com.tt.travel_and.base.utils.TimeCountUtil;
import com.tt.travel_and.common.utils.CollectionUtil;
import com.tt.travel_and.common.utils.DisplayUtil;
import com.tt.travel_and.common.utils.StringUtil;
import com.tt.travel_and.route.bean.MarkerBean;

import java.util.ArrayList;
import java.util.List;

public class DrivingRouteNewOverlay extends RouteOverlay {

    /**
     * Total animation budget that addAdvanceLongPolyLine divides by the number of pieces to get
     * the value passed to TimeCountUtil.
     */
    public static final int ANIMATION_DURATION_MS = 4000;
    public static final int DEFAULT_MARGIN = 20;
    private List<DriveStep> steps = new ArrayList<>();
    private DrivingMoveEndListenter moveEndListener;
    private List<Polyline> polylines = new ArrayList<>();
    /**
     * Index in polylines of the first segment not yet erased. removePolyline searches and erases
     * only from here and then moves it forward, and clearRouteData resets it to 0.
     */
    private int drawnIndex = 0;
    /**
     * Flattened points of all steps in order. buildSegments pairs neighbours, addCarMarker uses
     * the first one, and buildBounds can include them all.
     */
    private List<LatLonPoint> routePoints = new ArrayList<>();
    // 每段由两个相邻点组成
    private List<List<LatLonPoint>> segments = new ArrayList<>();
    private Context context;
    private AMap map;
    private DrivePath drivePath;
    /**
     * Zero means unset, and getDriveColor then falls back to the commonCarLine resource colour.
     */
    private int routeColor;
    private Marker startMarker;
    private Marker endMarker;
    private Marker singleMarker;

    /**
     * Width in dp; getRouteWidth truncates it to an int before converting to pixels.
     */
    private float routeWidth = 6;
    private List<Marker> markerList = new ArrayList<Marker>();
    private Marker carMarker;
    private LatLng startPoint;
    private LatLng endPoint;

    public interface DrivingMoveEndListenter {
        void onMoveEnd();
    }

    public void setDrivingMoveEndListenter(
            DrivingMoveEndListenter listenter) {
        this.moveEndListener = listenter;
    }

    /**
     * startPoint and endPoint are set only when both arguments are non-null. Otherwise both stay
     * null until the setters are used, and buildBounds needs both.
     */
    public DrivingRouteNewOverlay(Context context, AMap amap, DrivePath path, LatLonPoint start, LatLonPoint end) {
        super(context);
        this.context = context;
        this.map = amap;
        this.drivePath = path;
        if (start != null && end != null){
            startPoint = convertToLatLng(start);
            endPoint = convertToLatLng(end);
        }
    }

    /**
     * Data is cleared first, then markers and stored polylines are taken off the map, then points
     * and segments are rebuilt from drivePath. Because clearRouteData empties polylines before
     * removeFromMap runs, earlier polylines leave the map through the map.clear() that addToMap
     * calls beforehand.
     */
    private void rebuildRoute() {
        clearRouteData();
        removeFromMap();
        collectRoutePoints();
        buildSegments();
    }

    private void clearRouteData() {
        steps.clear();
        routePoints.clear();
        segments.clear();
        polylines.clear();
        drawnIndex = 0;
    }

    /*
     * 收集路径中的所有绘制点
     */
    private void collectRoutePoints() {
        // Fills the cleared steps list with a copy of the path's steps, leaving the path's own list intact.
        steps.addAll(drivePath.getSteps());
        for (DriveStep step : steps) {
            routePoints.addAll(step.getPolyline());
        }
    }

    /*
     * 根据点的数量，每2点成1线，构成segments
     */
    private void buildSegments() {
        // n points give n-1 segments, and with 0 or 1 point none is built. Example: p0, p1, p2
        // give [p0,p1] and [p1,p2].
        for (int i = 1; i < routePoints.size(); i++) {
            List<LatLonPoint> segment = new ArrayList<LatLonPoint>();
            segment.add(routePoints.get(i - 1));
            segment.add(routePoints.get(i));
            segments.add(segment);
        }
    }



    /**
     * 添加驾车路线添加到地图上显示。使用默认的起点，终点Marker浏览路线(已在构造函数中传入)
     */
    public void addToMap() {
        addToMap(BitmapDescriptorFactory.fromResource(R.mipmap.amap_start),
                BitmapDescriptorFactory.fromResource(R.mipmap.amap_end));
    }


    /**
     * 添加驾车路线添加到地图上显示。不添加起点Marker，终点Marker使用传入的图标
     */
    public void addToMap(BitmapDescriptor nodeIcon) {
        addToMap(null, nodeIcon);
    }

    /**
     * 添加驾车路径信息到地图上。
     * 起点和终点图标由调用方传入
     * @param startIcon
     * @param endIcon
     */
    public void addToMap(BitmapDescriptor startIcon, BitmapDescriptor endIcon) {
        if (map == null||drivePath==null){
            return;
        }
        // Removes every overlay on the map, including ones this object did not add, before the
        // route is rebuilt and redrawn.
        map.clear();
        rebuildRoute();
        addStartAndEndMarkers(startIcon, endIcon);
        drawSegmentPolylines();
    }

    /**
     * 添加起点终点
     * @param startIcon
     * @param endIcon
     */
    public void addOnlyStartAndEnd(BitmapDescriptor startIcon, BitmapDescriptor endIcon) {
        if (map == null){
            return;
        }
        // Only the endpoint markers are redrawn; route data and the polylines list keep their
        // previous contents.
        map.clear();
        addStartAndEndMarkers( startIcon, endIcon);
    }


    /**
     * Erases the route from drawnIndex up to the segment that starts at targetPoint, matched by
     * exact LatLng equality. Example: with five segments p0→p1 … p4→p5 and drawnIndex 0, target p3
     * matches segment 3, so segments 0 to 2 are animated out and drawnIndex becomes 3. Target p5
     * matches no start but equals the last segment's end, so every remaining segment goes and
     * drawnIndex becomes 5. A point matching neither leaves everything unchanged.
     */
    public void removePolyline(LatLonPoint targetPoint) {
        int endIndex = -1;
        for (int i = drawnIndex; i < polylines.size(); i++) {
            LatLng point = polylines.get(i).getPoints().get(0);
            if (point.equals(convertToLatLng(targetPoint))) {
                endIndex = i;
                break;
            }
        }
        // Fallback for the route's final point. It reads the last polyline, so at least one must
        // have been drawn.
        if (-1 == endIndex) {
            LatLng point = polylines.get(polylines.size() - 1).getPoints().get(1);
            if (point.equals(convertToLatLng(targetPoint))) {
                endIndex = polylines.size();
            }
        }
        List<List<LatLng>> removeList=new ArrayList<List<LatLng>>();
        // With endIndex still -1 this loop does not run, so nothing is collected or animated.
        for (int i = drawnIndex; i < endIndex; i++) {
            removeList.add(polylines.get(i).getPoints());
        }
        if (CollectionUtil.isNotEmpty(removeList)) {
            addAdvanceLongPolyLine(removeList);
        }

        // drawnIndex moves only after the animation has started, because addAdvanceLongPolyLine
        // hides polylines at drawnIndex + i.
        if (-1 != endIndex) {
            drawnIndex = endIndex;
        }
    }

    /**
     * Any existing marker of the same kind is removed first, so at most one start marker and one
     * end marker are tracked. Positions come from startPoint and endPoint.
     */
    private void addStartAndEndMarkers(BitmapDescriptor startIcon, BitmapDescriptor endIcon) {
        //当起点 BitmapDescriptor 不为空，则添加起点。否则不添加起点图标
        if(startIcon!=null) {
            if(null!=startMarker){
                startMarker.remove();
            }
            startMarker = map.addMarker(new MarkerOptions().position(startPoint)
                    .icon(startIcon)
                    .snippet("起点")
                    .title("起点"));
        }
        //当终点 BitmapDescriptor 不为空，则添加终点。否则不添加终点图标。
        if(endIcon!=null) {
            if(null!=endMarker) {
                endMarker.remove();
            }
            endMarker = map.addMarker(new MarkerOptions().position(endPoint)
                    .icon(endIcon)
                    .snippet("终点")
                    .title("终点"));
        }
    }

    /**
     * 设置起点的标题和子标题
     * @param title
     * @param snippet
     */
    public void setStartMarkerMsg(String title,String snippet){
        // Does nothing before a start marker exists. Strings that StringUtil.isNotEmpty rejects
        // leave the current text in place.
        if (startMarker!=null){
            if (StringUtil.isNotEmpty(title)){
                startMarker.setTitle(title);
            }
            if (StringUtil.isNotEmpty(snippet)){
                startMarker.setSnippet(snippet);
            }
        }
    }

    /**
     * 设置终点的标题和子标题
     * @param title
     * @param snippet
     */
    public void setEndMarkerMsg(String title,String snippet){
        if (endMarker!=null){
            if (StringUtil.isNotEmpty(title)){
                endMarker.setTitle(title);
            }
            if (StringUtil.isNotEmpty(snippet)){
                endMarker.setSnippet(snippet);
            }
        }
    }

    /**
     * 绘制分段的路线
     */
    private void drawSegmentPolylines() {
        // Draws one polyline per segment, so index i in polylines lines up with segment i and with
        // routePoints i and i+1, which removePolyline relies on. A null result from addPolyline is
        // not stored.
        for (int i = 0; i < segments.size(); i++) {
            PolylineOptions pLineOption = new PolylineOptions();
            pLineOption.color(getDriveColor()).width(getRouteWidth());
            for (int j = 0; j < segments.get(i).size(); j++) {
                LatLng latLng = convertToLatLng(segments.get(i).get(j));
                pLineOption.add(latLng);
            }
            Polyline polyline = map.addPolyline(pLineOption);
            if (polyline!=null) {
                polylines.add(polyline);
            }
        }
    }

    /**
     * Appends to polylines, so the new line becomes part of what removePolyline searches and
     * erases.
     */
    public void addPolyLine(List<LatLonPoint> points){
        if (map == null){
            return;
        }
        PolylineOptions pLineOption = new PolylineOptions();
        pLineOption.color(getDriveColor()).width(getRouteWidth());
        for (int j = 0; j < points.size(); j++) {
            LatLng latLng = convertToLatLng(points.get(j));
            pLineOption.add(latLng);
        }
        Polyline polyline = map.addPolyline(pLineOption);
        if (polyline!=null) {
            polylines.add(polyline);
        }
    }


    public void addMarker(BitmapDescriptor decript,LatLng point){
        // Each call overwrites singleMarker; a marker added by an earlier call is not removed
        // here.
        singleMarker = map.addMarker(new MarkerOptions().position(point).icon(decript));
    }



    public void addMarkers(List<MarkerBean> markers) {
        if (CollectionUtil.isNotEmpty(markers)) {
            // Previous markers are removed and the list is reset. A null or empty input keeps the previous list.
            for (int i = 0; i < markerList.size(); i++) {
                markerList.get(i).remove();
            }
            markerList.clear();
            for (int i = 0; i < markers.size(); i++) {
              Marker  marker = map.addMarker(new MarkerOptions().position(markers.get(i).getLatLng()).icon(markers.get(i).getBitmapDescriptor()));
                markerList.add(marker);
            }
        }
    }

    /**
     * 添加车辆Marker
     *
     * @param bitmapDescriptor
     */
    public void addCarMarker(BitmapDescriptor bitmapDescriptor) {
        // Needs routePoints, so it does nothing until addToMap has rebuilt the route. The car is
        // placed at the first route point.
        if (bitmapDescriptor == null || !CollectionUtil.isNotEmpty(routePoints)) {
            return;
        }
        carMarker = map.addMarker(new MarkerOptions().position(convertToLatLng(routePoints.get(0))).icon(bitmapDescriptor));
    }

    /**
     * 移除车辆Marker
     */
    public void removeCarMarker() {
        // Only a visible marker is removed, and the carMarker field keeps its reference.
        if (carMarker != null && carMarker.isVisible()) {
            carMarker.remove();
        }
    }


    /**
     * Entry i must be a two-point segment copied from polylines.get(drawnIndex + i), because that
     * polyline is hidden here; removePolyline calls this before advancing drawnIndex. Each
     * original segment is hidden at once and replaced by pieces of about one metre, which the
     * timer then hides in order.
     */
    public void addAdvanceLongPolyLine(final List<List<LatLng>> longPoints){
        final List<Polyline> addedPolyLines = new ArrayList<>();
        for (int i = 0; i <longPoints.size(); i++) {
            //按距离（米）把已走过的直线切分成若干段
            long dis = Math.round(AMapUtils.calculateLineDistance(longPoints.get(i).get(0), longPoints.get(i).get(1)));
            // The pieces are added to the map but not to polylines, so removeFromMap does not
            // reach them; the timer removes them at the end.
            List<Polyline> polyLines=addLongPolyLine(longPoints.get(i),((int) dis));
            polylines.get(drawnIndex+i).setVisible(false);
            if (CollectionUtil.isNotEmpty(polyLines)){
                addedPolyLines.addAll(polyLines);
            }
        }
        // Spreads the budget over all pieces, with a floor of 1. Example: 800 pieces give 4000/800
        // = 5, and 5000 pieces give 0, which becomes 1.
        long count=ANIMATION_DURATION_MS/addedPolyLines.size()==0?1:ANIMATION_DURATION_MS/addedPolyLines.size();
        final TimeCountUtil timeCounter = new TimeCountUtil(count);
        //addedPolyLines依次隐藏，全部隐藏后移除
        timeCounter.setMyTimeCountListener(new TimeCountUtil.MyTimeCountListener() {
            @Override
            public void onTick(int num) {
                // A tick number equal to the piece count ends the run: the timer is cancelled and
                // every piece is removed from the map. Smaller numbers hide the piece at that
                // index.
                if(num==addedPolyLines.size()){
                    timeCounter.cancel();
                    for (int i = 0; i <addedPolyLines.size() ; i++) {
                        addedPolyLines.get(i).remove();
                    }
                    addedPolyLines.clear();
                }else {
                    try {
                        addedPolyLines.get(num).setVisible(false);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 将两个点之间分成多个点
     * @param pointList
     * @param distance
     * @return
     */
    private List<Polyline> addLongPolyLine(List<LatLng> pointList,int distance){
        // Splits the straight line from point 0 to point 1 into `distance` equal steps in latitude
        // and longitude, and draws each step as its own polyline. Example: distance 3 gives the
        // points start, start+step, start+2·step and end, and so three polylines. With distance 0
        // the step values are not finite but are never used, and a single polyline from start to
        // end is drawn.
        List<Polyline> polyLines=new ArrayList<>();
        //纬度方向的步长
        double x = (pointList.get(1).latitude - pointList.get(0).latitude)/distance;
        //经度方向的步长

        double y = (pointList.get(1).longitude - pointList.get(0).longitude)/distance;
        List<LatLng> pointLatLng=new ArrayList<>();

        pointLatLng.add(pointList.get(0));
        // Only interior points are interpolated here; the start and the exact end are added around
        // the loop.
        for (int j = 1; j < distance; j++) {
            pointLatLng.add(new LatLng(pointList.get(0).latitude + x*j,pointList.get(0).longitude + y*j));
        }
        //最后一个点是插入进去的终点。
        pointLatLng.add(pointList.get(1));

        List<List<LatLng>> segmentsLatLng=new ArrayList<>();;
        for (int i = 1; i < pointLatLng.size(); i++) {
            List<LatLng> segment = new ArrayList<>();
            segment.add(pointLatLng.get(i-1));
            segment.add(pointLatLng.get(i));
            segmentsLatLng.add(segment);
        }
        //每段构建一条折线
        for (int i = 0; i < segmentsLatLng.size(); i++) {
            PolylineOptions pLineOption = new PolylineOptions();
            pLineOption.color(getDriveColor()).width(getRouteWidth());
            for (int j = 0; j < segmentsLatLng.get(i).size(); j++) {
                pLineOption.add(segmentsLatLng.get(i).get(j));
            }
            Polyline polyline = map.addPolyline(pLineOption);
            if (polyline!=null) {
                polyLines.add(polyline);
            }
        }
        return polyLines;
    }

    /**
     * 自定义路线宽度
     *
     * @param width
     */
    public void setRouteWidth(float width) {
        routeWidth = width;
    }

    /**
     * 自定义路线颜色
     *
     * @param color
     */
    public void setRouteColor(int color) {
        routeColor = color;
    }

    @Override
    public float getRouteWidth() {
        // Truncates to whole dp, so 6.5 becomes 6, then converts to pixels for this screen.
        return DisplayUtil.dp2px(context,(int)this.routeWidth) ;
    }

    /**
     * 获取定义的路线颜色
     *
     * @return
     */
    @Override
    public int getDriveColor() {
        int color = routeColor;
        // 0 is treated as unset, so a colour value of 0 can never be used as the route colour.
        if (routeColor == 0) {
            color = context.getResources().getColor(R.color.commonCarLine);
        }
        return color;
    }

    /**
     * 将LatLonPoint 类型转换LatLng类型。
     *
     * @param latLonPoint LatLonPoint 类型的坐标。
     * @return LatLng 类型的坐标。
     */
    public LatLng convertToLatLng(LatLonPoint latLonPoint) {
        return new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
    }

    /**
     * 获取起点
     * @return startPoint
     */
    public LatLng getStartPoint() {
        return startPoint;
    }

    /**
     * 设置起点
     * @param startPoint
     */
    public void setStartPoint(LatLng startPoint) {
        this.startPoint = startPoint;
    }

    /**
     * 获取终点
     * @return
     */
    public LatLng getEndPoint() {
        return endPoint;
    }

    /**
     * 设置终点
     * @param endPoint
     */
    public void setEndPoint(LatLng endPoint) {
        this.endPoint = endPoint;
    }

    /**
     * 返回DrivePath 对象。
     *
     * @return DrivePath 对象。
     * @see #setDrivePath(DrivePath)
     */
    public DrivePath getDrivePath() {
        return drivePath;
    }

    /**
     * 设置DrivePath 对象。
     *
     * @see #getDrivePath()
     */
    public void setDrivePath(DrivePath drivePath) {
        this.drivePath = drivePath;
    }

    /**
     * 获取起点marker
     * @return
     */
    public Marker getStartMarker() {
        return startMarker;
    }

    /**
     * 获取终点marker
     * @return
     */
    public Marker getEndMarker() {
        return endMarker;
    }

    /**
     * @param isIncludeRoutePoints 是否包含 routePoints
     */
    public void zoomToSpan(boolean isIncludeRoutePoints) {
        zoomToSpan(isIncludeRoutePoints, new LatLng[0]);
    }

    /**
     * @param isIncludeRoutePoints 是否包含 routePoints
     * @param points
     */
    public void zoomToSpan(boolean isIncludeRoutePoints, LatLng... points) {
        // Only startPoint is checked, but buildBounds also reads endPoint. Any exception from it
        // or from the camera call is caught and printed.
        if (startPoint == null) {
            return;
        }
        if (map == null) {
            return;
        }
        try {
            LatLngBounds bounds = buildBounds(isIncludeRoutePoints, points);
            // Frames the bounds with 100 dp on the left and right, 120 dp at the top and 300 dp at
            // the bottom, each converted to pixels.
            map.animateCamera(CameraUpdateFactory
                    .newLatLngBoundsRect(bounds, DisplayUtil.dp2px(context,100), DisplayUtil.dp2px(context,100), DisplayUtil.dp2px(context,120), DisplayUtil.dp2px(context,300)));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void zoomToSpan(LatLngBounds latLngBounds) {
        if (map == null) {
            return;
        }
        try {
            LatLngBounds bounds = latLngBounds;
            map.animateCamera(CameraUpdateFactory
                    .newLatLngBoundsRect(bounds, DisplayUtil.dp2px(context,100), DisplayUtil.dp2px(context,100), DisplayUtil.dp2px(context,120), DisplayUtil.dp2px(context,300)));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void zoomToSpan() {
        zoomToSpan(false);

    }

    public void setStartMarerVisiable(boolean visable){
        // Calls setVisible only when the state actually changes, and does nothing without a start
        // marker.
        if (startMarker!=null&&startMarker.isVisible()!=visable){
            startMarker.setVisible(visable);
        }
    }



    /**
     * 计算LatLngBounds 边界框，该边框包含起点、终点（及可选的路线点）
     *
     * @param isIncludeRoutePoint
     * @return
     */
    protected LatLngBounds buildBounds(boolean isIncludeRoutePoint) {

        return buildBounds(isIncludeRoutePoint, new LatLng[0]);
    }

    /**
     * Always includes start and end, which must be non-null. Extra positions and, when requested,
     * every route point widen the box; routePoints stays empty until addToMap has run.
     */
    protected LatLngBounds buildBounds(boolean isIncludeRoutePoint, LatLng... positions) {
        LatLngBounds.Builder boundBuilder = LatLngBounds.builder();
        boundBuilder.include(new LatLng(startPoint.latitude, startPoint.longitude));
        boundBuilder.include(new LatLng(endPoint.latitude, endPoint.longitude));

        if (positions != null && positions.length > 0) {
            for (int i = 0; i < positions.length; i++) {
                LatLng point = positions[i];
                boundBuilder.include(new LatLng(point.latitude, point.longitude));
            }
        }
        if (isIncludeRoutePoint) {
            for (int i = 0; i < routePoints.size(); i++) {
                boundBuilder.include(new LatLng(routePoints.get(i).getLatitude(), routePoints.get(i).getLongitude()));
            }
        }
        return boundBuilder.build();
    }

    @Override
    public void removeFromMap() {
        if (startMarker != null) {
            startMarker.remove();
            startMarker=null;
        }
        if (endMarker != null) {
            endMarker.remove();
            endMarker=null;
        }

        //移除其他Marker
        if (CollectionUtil.isNotEmpty(markerList)){
            for (int i = 0; i < markerList.size(); i++) {
                markerList.get(i).remove();
            }
             markerList=new ArrayList<Marker>();
        }


        if (CollectionUtil.isNotEmpty(polylines)){
            for (int i = 0; i < polylines.size(); i++) {
                polylines.get(i).remove();
            }
            polylines=new ArrayList<Polyline>();
        }
    }
}
