/*
 * Starts an asynchronous driving route search between two points, optionally through waypoints;
 * the route reaches only the supplied listener. Overloads without a context use the application
 * instance, and the two-point form passes null waypoints. Each call replaces the public static
 * RouteSearch and query, so other code sees only the latest ones.
 */
package com.tt.travel_and.base.utils;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RouteSearch;
import com.tt.travel_and.base.MyApplication;

import java.util.List;

public class GDRouteSearchUtil {
    public static RouteSearch routeSearch;
    public static RouteSearch.DriveRouteQuery driveRouteQuery;

    public static void doRouteSearch(LatLonPoint start, LatLonPoint to, RouteSearch.OnRouteSearchListener routeSearchListener) {
        doRouteSearch(MyApplication.getInstance(), start, to, null, routeSearchListener);
    }

    public static void doRouteSearch(LatLonPoint start, LatLonPoint to, List<LatLonPoint> list, RouteSearch.OnRouteSearchListener routeSearchListener) {
        doRouteSearch(MyApplication.getInstance(), start, to, list, routeSearchListener);
    }

    public static void doRouteSearch(Context context, LatLonPoint start, LatLonPoint to, List<LatLonPoint> middlePoint, RouteSearch.OnRouteSearchListener routeSearchListener) {
        routeSearch = new RouteSearch(context);
        routeSearch.setRouteSearchListener(routeSearchListener);
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(start, to);
        // Uses the default single-route driving strategy; the null and the empty string fill the
        // query's remaining two options.
        driveRouteQuery = new RouteSearch.DriveRouteQuery(fromAndTo, RouteSearch.DRIVING_SINGLE_DEFAULT, middlePoint, null, "");
        routeSearch.calculateDriveRouteAsyn(driveRouteQuery);
    }
}
