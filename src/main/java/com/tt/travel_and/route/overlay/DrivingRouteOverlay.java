/*
 * Draws a driving route on an AMap map as a single polyline from startPoint through every step's
 * points to endPoint. When colourful mode is on and traffic (TMC) data exists, each segment is
 * coloured by traffic; otherwise the line has one colour. addToMap resets plainOptions, collects
 * points and TMC data, clears the map, adds start, end, step and through-point markers, and then
 * draws one of the two lines. Colour and width must be set before addToMap because it reads them
 * there. zoomToSpan frames start, end and through points, and removeFromMap takes off only the
 * through-point markers.
 */
package com.tt.travel_and.route.overlay;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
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
import com.amap.api.services.route.TMC;
import com.tt.travel_and.R;
import com.tt.travel_and.base.utils.AMapUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于显示驾车路线的类。使用此类在高德地图上实现一条驾车路线。包含起点、终点以及路线中的节点。
 */
public class DrivingRouteOverlay extends RouteOverlay {
    private List<LatLng> routePoints;
    private List<TMC> tmcs;
    protected Marker startMarker;
    protected Marker endMarker;
    /**
     * Single-colour line rebuilt on every addToMap call; drawn when colourful mode is off or no
     * TMC data exists.
     */
    private PolylineOptions plainOptions;
    /**
     * Traffic-coloured line with one colour per segment, built by buildColorfulOptions.
     */
    private PolylineOptions colorfulOptions;
    private List<Marker> throughMarkers = new ArrayList<>();
    /**
     * Applied to through markers when they are created, and to existing ones by
     * setThroughPointIconVisibility.
     */
    private boolean throughPointVisible = true;
    public int routeStyle;
    private Context context;
    /**
     * Stays 0 until setView is called, and getDriveColor returns it unchanged.
     */
    public int driveColor;//驾车路线颜色
    private boolean isColorful = true;
    /**
     * Passed to PolylineOptions as is; a width of 0 makes addToMap draw nothing.
     */
    private float routeWidth = 25f;
    protected List<Marker> nodeMarkers = new ArrayList<>();
    protected List<Polyline> polylines=new ArrayList<>();
    /**
     * Read when step markers are created, so the last value set by setNodeIconVisibility also
     * applies to markers added later.
     */
    protected boolean nodeIconVisible=true;
    /**
     * 路线的起点。
     */
    protected LatLng startPoint;

    /**
     * 路线的终点。
     */
    protected LatLng endPoint;

    protected AMap map;

    private DrivePath drivePath;

    private List<LatLonPoint> throughPoints;

    /**
     * 通过传入的驾车路线起点、终点、路径方案信息构造此类。
     *
     * @param context
     * @param amap
     * @param path    路径方案。
     */
    public DrivingRouteOverlay(Context context, AMap amap, DrivePath path,
                               LatLonPoint start, LatLonPoint end,
                               List<LatLonPoint> throughPointList) {
        super(context);
        this.context = context;

        this.map = amap;
        this.drivePath = path;
        startPoint = AMapUtil.convertToLatLng(start);
        endPoint = AMapUtil.convertToLatLng(end);
        // The list is kept as passed and later used both for through markers and for getBounds.
        this.throughPoints = throughPointList;
    }

    /**
     * 设置是否显示彩虹色。
     *
     * @param isColorful {@value false} 设置为不显示彩虹色，{@value true} 设置为显示彩虹色。
     */
    public void setIsColorfulline(boolean isColorful) {
        this.isColorful = isColorful;
    }

    /**
     * 获取路线的宽度。
     *
     * @return
     */
    @Override
    public float getRouteWidth() {
        return routeWidth;
    }

    /**
     * 设置路线的宽度。
     * @param width
     */
    public void setRouteWidth(float width) {
        routeWidth = width;
    }

    /**
     * 添加驾车路线到地图中，起点、终点Marker使用传入的图标。
     *
     */
    public void addToMap(BitmapDescriptor startIcon, BitmapDescriptor endIcon) {
        // Runs before the guards, so plainOptions is rebuilt with the current colour and width
        // even when nothing ends up drawn.
        resetOptions();
        try {
            if (map==null){
                return;
            }
            if (routeWidth == 0) {
                return;
            }
            if (drivePath == null){
                return;
            }
            routePoints = new ArrayList<LatLng>();
            tmcs = new ArrayList<TMC>();
            List<DriveStep> drivePaths = drivePath.getSteps();
            // Start and end are added around the step points, so the line reaches them even where
            // the step polylines do not.
            plainOptions.add(startPoint);

            for (DriveStep step : drivePaths) {
                List<LatLonPoint> polyline = step.getPolyline();
                List<TMC> tmcPath = step.getTMCs();
                // TMC lists from all steps are concatenated in step order for the colourful line.
                tmcs.addAll(tmcPath);
                for (LatLonPoint latlonpoint : polyline) {
                    plainOptions.add(convertToLatLng(latlonpoint));
                    routePoints.add(convertToLatLng(latlonpoint));
                }
            }
            plainOptions.add(endPoint);
            if(startMarker!=null) {
                startMarker.remove();
                startMarker=null;
            }
            if(endMarker!=null) {
                endMarker.remove();
                endMarker=null;
            }
            // addStartAndEndMarkers calls map.clear() first, so every overlay drawn before this
            // point is removed from the map.
            addStartAndEndMarkers(startIcon, endIcon);
            nodeMarkers.clear();
            // One marker per step, placed at the step's first polyline point, so each step needs
            // at least one point.
            for (DriveStep step : drivePaths) {
                addStepMarker(step, convertToLatLng(step.getPolyline().get(0)));
            }

            addThroughPointMarkers();

            // Uses the colourful line only when it is enabled and at least one TMC exists;
            // otherwise the plain line is drawn.
            if (isColorful && tmcs.size() > 0) {
                buildColorfulOptions(tmcs);
                drawColorfulRoute();
            } else {
                drawPlainRoute();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * 设置路径颜色
     * @param color
     */
    public void setView(int color){
        driveColor=color;
    }


    @Override
    public int getBusColor() {
        return Color.parseColor("#537edc");
    }

    /**
     * map.clear() runs before the markers are added and removes every overlay on the map.
     * getStartIcon and getEndIcon let subclasses swap the icons.
     */
    protected void addStartAndEndMarkers(BitmapDescriptor startIcon, BitmapDescriptor endIcon) {
        if (map!=null) {
            map.clear();
        }
        startMarker = map.addMarker(new MarkerOptions()
                .position(startPoint)
                .icon(getStartIcon(startIcon))
                .title("起点"));

        endMarker = map.addMarker(new MarkerOptions()
                .position(endPoint)
                .icon(getEndIcon(endIcon))
                .title("终点"));
    }

    /**
     * Colour and width are read now, so later changes take effect only from the next addToMap.
     */
    private void resetOptions() {
        plainOptions=null;
        plainOptions = new PolylineOptions();
        plainOptions.color(getDriveColor()).width(getRouteWidth());

    }

    @Override
    protected void addPolyline(PolylineOptions options) {
        if (options == null) {
            return;
        }
        Polyline busPolyline = map.addPolyline(options);
        if(busPolyline!=null) {
            polylines.add(busPolyline);
        }
    }

    private void drawPlainRoute(){
        addPolyline(plainOptions);
    }

    private void drawColorfulRoute(){
        addPolyline(colorfulOptions);
    }

    @Override
    protected int getDriveColor() {
        return driveColor;
    }



    /**
     * 画彩色路段（拥堵）
     */

    private void buildColorfulOptions(List<TMC> tmcSection) {
        if(map == null) {
            return;
        }
        if (tmcSection == null || tmcSection.size() <= 0) {
            return;
        }
        colorfulOptions = null;
        colorfulOptions = new PolylineOptions();
        colorfulOptions.width(getRouteWidth());

        List<Integer> colorList = new ArrayList<Integer>();
        colorfulOptions.add(startPoint);
        colorfulOptions.add(AMapUtil.convertToLatLng(tmcSection.get(0).getPolyline()
                .get(0)));
        colorList.add(getDriveColor());
        for (int i = 0; i < tmcSection.size(); i++) {
            TMC segmentTraffic = tmcSection.get(i);
            int segmentColor = statusColor(segmentTraffic.getStatus());
            List<LatLonPoint> segmentPolyline = segmentTraffic.getPolyline();
            // Starting at 1 keeps colours aligned with segments: each added point closes a segment
            // that takes this TMC's status colour.
            for (int j = 1; j < segmentPolyline.size(); j++) {
                colorfulOptions.add(AMapUtil.convertToLatLng(segmentPolyline
                        .get(j)));
                colorList.add(segmentColor);
            }
        }
        colorfulOptions.add(endPoint);
        colorList.add(getDriveColor());
        colorfulOptions.colorValues(colorList);
    }

    /**
     * 根据路况状态返回对应的颜色
     *
     * @param status
     * @return
     */
    private int statusColor(String status) {
        // Exact string match on the status text; any other value falls back to the same blue that
        // getBusColor returns.
        if (status.equals("畅通")) {
            return Color.GREEN;
        }
        if (status.equals("缓行")) {
            return Color.YELLOW;
        }
        if (status.equals("拥堵")) {
            return Color.RED;
        }
        if (status.equals("严重拥堵")) {
            return Color.parseColor("#990033");
        }
        return Color.parseColor("#537edc");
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
     * 隐藏或显示节点标记
     *
     * @param visibility
     */
    @Override
    public void setNodeIconVisibility(boolean visibility) {
        // The flag is stored even when no markers exist, so step markers created later use it.
        try {
            nodeIconVisible=visibility;
            if (nodeMarkers != null && nodeMarkers.size() > 0) {
                for (int i = 0; i < nodeMarkers.size(); i++) {
                    nodeMarkers.get(i).setVisible(visibility);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 移动镜头到当前的视角。
     */
    @Override
    public void zoomToSpan() {
        if (startPoint != null) {

            if (map == null) {
                return;
            }
            try {
                LatLngBounds bounds = getBounds();
                // Frames start, end and through points with 50 px padding; the route points
                // themselves are not included.
                map.animateCamera(CameraUpdateFactory
                        .newLatLngBounds(bounds, 50));
            } catch (Throwable e) {
                e.printStackTrace();
            }

        }
    }

    private void addStepMarker(DriveStep driveStep, LatLng position) {
        // The title puts the action and the road on two lines, and the snippet carries the
        // instruction. The marker is centred on its point and uses the current node visibility.
        addMarker(new MarkerOptions()
                .position(position)
                .title(
                        "方向:" + driveStep.getAction() + "\n道路:"
                                + driveStep.getRoad()).snippet(driveStep.getInstruction()).visible(nodeIconVisible)
                .anchor(0.5f, 0.5f).icon(getCarIcon()));
    }

    @Override
    protected BitmapDescriptor getCarIcon() {
        return BitmapDescriptorFactory.fromResource(R.mipmap.amap_car);
    }


    @Override
    protected void addMarker(MarkerOptions options) {
        if (options == null) {
            return;
        }
        Marker marker = map.addMarker(options);
        if(marker!=null) {
            nodeMarkers.add(marker);
        }

    }

    @Override
    protected LatLngBounds getBounds() {
        LatLngBounds.Builder b = LatLngBounds.builder();
        b.include(new LatLng(startPoint.latitude, startPoint.longitude));
        b.include(new LatLng(endPoint.latitude, endPoint.longitude));
        if (throughPoints != null && throughPoints.size() > 0) {
            for (int i = 0; i < throughPoints.size(); i++) {
                b.include(new LatLng(throughPoints.get(i).getLatitude(),
                        throughPoints.get(i).getLongitude()));
            }
        }
        return b.build();
    }

    /**
     * 设置途经点图标是否显示
     * @param visible
     */
    public void setThroughPointIconVisibility( boolean visible) {
        try {
            throughPointVisible=visible;
            if (throughMarkers != null && throughMarkers.size() > 0) {
                for (int i = 0; i < throughMarkers.size(); i++) {
                    throughMarkers.get(i).setVisible(visible);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 增加途经点
     */
    private void addThroughPointMarkers() {
        // Null entries are skipped, and each new marker is appended to throughMarkers, which
        // addToMap does not clear.
        if (throughPoints != null && throughPoints.size() > 0) {
            LatLonPoint itemPoint = null;
            for (int i = 0; i < throughPoints.size(); i++) {
                itemPoint = throughPoints.get(i);
                if (itemPoint != null) {
                    Marker throughPointMarker = map.addMarker(new MarkerOptions()
                            .position(
                                    new LatLng(itemPoint.getLatitude(),
                                            itemPoint.getLongitude())).visible(throughPointVisible)
                            .icon(getThroughPointIcon())
                            .title("途经点"));
                    throughMarkers.add(throughPointMarker);
                }
            }
        }
    }

    private BitmapDescriptor getThroughPointIcon() {
        return BitmapDescriptorFactory
                .fromResource(R.mipmap.amap_through);
    }

    // 根据距起点的距离，获取两点连线上的一个点
    public LatLng getPointForDis(LatLng startLat, LatLng endLat, double distance) {
        // Interpolates linearly in latitude and longitude by the ratio distance /
        // calculateDistance(startLat, endLat). Example: a distance of 250 over a length of 1000
        // gives ratio 0.25, a quarter of the way along; a distance beyond the length extrapolates
        // past endLat.
        double dis = calculateDistance(startLat, endLat);
        double ratio = distance / dis;
        return new LatLng((endLat.latitude - startLat.latitude) * ratio + startLat.latitude,
                (endLat.longitude - startLat.longitude) * ratio + startLat.longitude);

    }

    /**
     * 去掉所有途经点marker
     */
    @Override
    public void removeFromMap() {
        // Only through markers are removed and their list cleared; route polylines, step markers
        // and endpoint markers stay on the map.
        try {
            if (throughMarkers != null && throughMarkers.size() > 0) {
                for (int i = 0; i < throughMarkers.size(); i++) {
                    throughMarkers.get(i).remove();
                }
                throughMarkers.clear();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }


    /**
     * 返回用于显示驾车方案终点的图标。
     */

    protected BitmapDescriptor getEndIcon(BitmapDescriptor endBitmap) {
        // Returns its argument unchanged; a subclass can override this to supply a different icon.
        return endBitmap;
    }

    /**
     * 返回用于显示驾车方案起点的图标。
     */

    protected BitmapDescriptor getStartIcon(BitmapDescriptor startBitmap) {
        return startBitmap;
    }


}
