/*
 * Geometry helpers over AMap types: convert a LatLonPoint to a LatLng, build bounds around points,
 * show or hide markers, and test points against a polygon or a straight segment. The polygon test
 * needs a live AMap because it relies on a temporary map polygon. The two segment tests are plain
 * computation: they sample points along the segment and compare each sample's distance to the
 * point with LINE_TOLERANCE. polylineCon and polylineConLat share the same sampling and differ
 * only in returning a boolean or the matched sample. isInCanUseArea checks an AddressBean's ad
 * code and address text against fixed values.
 */
package com.tt.travel_and.base.utils;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.services.core.LatLonPoint;
import com.tt.travel_and.common.utils.CollectionUtil;
import com.tt.travel_and.common.utils.StringUtil;
import com.tt.travel_and.search.bean.AddressBean;

import java.util.ArrayList;
import java.util.List;

public class AMapUtil {

    /**
     * Both segment tests use this as the largest straight-line distance, in meters, allowed
     * between the point and a sampled point.
     */
    final static int LINE_TOLERANCE = 5;//点到线上点的容差，单位米

    /**
     * 把LatLonPoint对象转化为LatLon对象
     */
    public static LatLng convertToLatLng(LatLonPoint latLonPoint) {
        return new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
    }

    /**
     * Every point in the list is included in the builder, so the bounds cover all of them.
     */
    public static LatLngBounds getLatLngBounds(List<LatLonPoint> list) {
        LatLngBounds.Builder b = LatLngBounds.builder();
        for (int i = 0; i < list.size(); i++) {
            b.include(new LatLng(list.get(i).getLatitude(), list.get(i).getLongitude()));
        }
        return b.build();
    }

    public static void setMarkersVisable(List<Marker> markers, boolean visable) {
        if (CollectionUtil.isEmpty(markers)) {
            return;
        }
        for (int i = 0; i < markers.size(); i++) {
            markers.get(i).setVisible(visable);
        }
    }

    /**
     * 判断点是否在多边形内
     *
     * @param pointlist 多边形点集合
     * @param point     需要判断的点
     */
    public static boolean polygonCon(AMap aMap, List<LatLng> pointlist, LatLng point) {
        // Vertices are added in list order, so the list must trace the outline.
        PolygonOptions polygonOptions = new PolygonOptions();
        for (LatLng it : pointlist) {
            polygonOptions.add(it);
        }
        polygonOptions.visible(false);
        // Each call adds a hidden polygon to the map for the test and removes it afterwards.
        Polygon p = aMap.addPolygon(polygonOptions);
        boolean contains = p.contains(point);
        p.remove();
        return contains;
    }


    /**
     * 判断点是否在线段上
     */
    public static boolean polylineCon(List<LatLng> polyline, LatLng point) {
        //线段起点与终点距离，单位米
        int dis = Math.round(AMapUtils.calculateLineDistance(polyline.get(0), polyline.get(1)));
        //计算起点到终点的经纬度差
        double latDistence = polyline.get(1).latitude - polyline.get(0).latitude;
        double lngDistence = polyline.get(1).longitude - polyline.get(0).longitude;
        //计算线上的点
        List<LatLng> polylineExt = new ArrayList<>();
        polylineExt.add(polyline.get(0));
        // Only the first two list entries are used. dis is the segment length rounded to whole
        // meters. For dis = 3 the loop adds i = 1 and 2, giving samples at 0, 1/3, 2/3 and the
        // end, about one meter apart. When dis is 0 only the two endpoints are checked.
        if (dis != 0) {
            for (int i = 1; i < dis; i++) {
                // Interpolates latitude and longitude linearly in degrees by the fraction i/dis.
                polylineExt.add(new LatLng(polyline.get(0).latitude + latDistence / dis * i, polyline.get(0).longitude + lngDistence / dis * i));
            }
        }
        polylineExt.add(polyline.get(1));

        //查询是否有线上的点在容差范围之内
        for (int i = 0; i < polylineExt.size(); i++) {
            // Returns at the first sample within tolerance, scanning from the start point.
            if (AMapUtils.calculateLineDistance(polylineExt.get(i), point) <= LINE_TOLERANCE) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断点是否在线段上
     * return polylineExt.get(i)
     */
    public static LatLng polylineConLat(List<LatLng> polyline, LatLng point) {
        //线段起点与终点距离，单位米
        int dis = Math.round(AMapUtils.calculateLineDistance(polyline.get(0), polyline.get(1)));
        //计算起点到终点的经纬度差
        double latDistence = polyline.get(1).latitude - polyline.get(0).latitude;
        double lngDistence = polyline.get(1).longitude - polyline.get(0).longitude;
        //计算线上的点
        List<LatLng> polylineExt = new ArrayList<>();
        polylineExt.add(polyline.get(0));
        // Same sampling as polylineCon.
        if (dis != 0) {
            for (int i = 1; i < dis; i++) {
                polylineExt.add(new LatLng(polyline.get(0).latitude + latDistence / dis * i, polyline.get(0).longitude + lngDistence / dis * i));
            }
        }
        polylineExt.add(polyline.get(1));

        //查询是否有线上的点在容差范围之内
        for (int i = 0; i < polylineExt.size(); i++) {
            if (AMapUtils.calculateLineDistance(polylineExt.get(i), point) <= LINE_TOLERANCE) {
                // Returns the first sample within tolerance in scan order, not the sample closest
                // to the argument. Null means no sample was within 5 m.
                return polylineExt.get(i);
            }
        }
        return null;
    }

    /**
     * 判断地址是否在可运行区域范围内
     * @param addressBean 高德定位地址数据
     * @return true--在可运行区域范围内  false--不在可运行区域范围内
     */
    public static boolean isInCanUseArea(AddressBean addressBean){
        // True when StringUtil.equals matches the ad code against the first two codes. Otherwise
        // the third code counts only when the address text also contains "机场".
        if (StringUtil.equals(addressBean.getAdCode(), "120116","530502")){
            return true;
        }else if (StringUtil.equals(addressBean.getAdCode(), "120110")&&addressBean.getAddress().contains("机场")){
            return true;
        }
        return false;
    }


}
