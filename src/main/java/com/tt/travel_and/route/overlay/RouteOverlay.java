/*
 * Base for map route layers drawn with the AMap SDK. Each subclass must supply removal,
 * zoom-to-fit, line width and drive colour. The remaining methods have defaults a subclass may
 * override: a fixed bus colour, a car icon, no bounds, and marker, polyline and visibility methods
 * that do nothing.
 */
package com.tt.travel_and.route.overlay;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.tt.travel_and.R;

/**
 * 路线图层基类。子类持有地图与路线数据，负责绘制、移除和缩放；这里只给出可覆盖的默认外观和钩子。
 */
public abstract class RouteOverlay {
    /**
     * The context passed at construction, available to subclasses.
     */
    protected Context mContext;

    public RouteOverlay(Context context) {
        mContext = context;
    }

    /**
     * 从地图上移除此图层添加的内容
     */
    public abstract void removeFromMap();

    /**
     * 移动镜头，使路线全部可见
     */
    public abstract void zoomToSpan();

    /**
     * 路线宽度
     */
    public abstract float getRouteWidth();

    /**
     * 驾车路线颜色
     */
    protected abstract int getDriveColor();

    /**
     * 公交路线颜色
     */
    public int getBusColor() {
        // The colour is parsed from a hex string on each call; override this to change the bus
        // colour.
        return Color.parseColor("#537edc");
    }

    /**
     * 节点图标
     */
    protected BitmapDescriptor getCarIcon() {
        return BitmapDescriptorFactory.fromResource(R.mipmap.amap_car);
    }

    /**
     * 图层覆盖的范围；没有范围的图层返回null
     */
    protected LatLngBounds getBounds() {
        // Callers must handle null, since the default layer reports no bounds.
        return null;
    }

    /**
     * 添加节点Marker。没有节点的图层不需要覆盖，默认不添加。
     */
    protected void addMarker(MarkerOptions options) {
    }

    /**
     * 添加一段路线。按段绘制的图层自己添加，默认不添加。
     */
    protected void addPolyline(PolylineOptions options) {
    }

    /**
     * 显示或隐藏节点Marker。没有节点的图层不需要覆盖。
     */
    public void setNodeIconVisibility(boolean visible) {
    }

    /**
     * 两点间的直线距离，单位米
     */
    protected float calculateDistance(LatLng start, LatLng end) {
        // This is the straight-line distance, not the distance along the route; two points 0.01
        // degree of latitude apart give roughly 1110 m.
        return AMapUtils.calculateLineDistance(start, end);
    }
}
