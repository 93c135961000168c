/*
 * Starts an asynchronous driving-distance request from one or more origins to one destination;
 * results arrive only through the supplied listener. The shorter overloads wrap a single origin in
 * a one-element list and default the context to the application instance. Each call replaces the
 * static DistanceSearch and query, so only the latest pair stays referenced.
 */
package com.tt.travel_and.base.utils;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DistanceSearch;
import com.tt.travel_and.base.MyApplication;

import java.util.Collections;
import java.util.List;

public class GDDistanceUtil {
    private static DistanceSearch distanceSearch;
    private static DistanceSearch.DistanceQuery distanceQuery;

    public static void getDistance(LatLonPoint origin, LatLonPoint desc, DistanceSearch.OnDistanceSearchListener distanceSearchListener) {
        getDistance(Collections.singletonList(origin), desc, distanceSearchListener);
    }

    public static void getDistance(List<LatLonPoint> origins, LatLonPoint desc, DistanceSearch.OnDistanceSearchListener distanceSearchListener) {
        getDistance(MyApplication.getInstance(), origins, desc, distanceSearchListener);
    }

    public static void getDistance(Context context, List<LatLonPoint> origins, LatLonPoint desc, DistanceSearch.OnDistanceSearchListener distanceSearchListener) {
        distanceSearch = new DistanceSearch(context);
        distanceSearch.setDistanceSearchListener(distanceSearchListener);
        distanceQuery = new DistanceSearch.DistanceQuery();
        distanceQuery.setOrigins(origins);
        distanceQuery.setDestination(desc);
        // Requests driving distance rather than straight-line distance.
        distanceQuery.setType(DistanceSearch.TYPE_DRIVING_DISTANCE);
        distanceSearch.calculateRouteDistanceAsyn(distanceQuery);//开始算路请求
    }


}
