/*
 * Exercises the GD* map utility classes under Robolectric. Each test starts an asynchronous call
 * and captures the callback's result in a one-element array or a list. It then blocks in
 * TestSupport.waitFor until that result arrives, and only then asserts. The fixed points STATION
 * and AIRPORT feed the route, distance and bounded place searches. The first path of the route
 * result is drawn with DrivingRouteOverlay on the map of a new MapView, and the markers, polylines
 * and camera are then read back from that map.
 */
package com.tt.travel_and.base.utils;

import android.app.Activity;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.tt.travel_and.R;
import com.tt.travel_and.TestSupport;
import com.tt.travel_and.route.overlay.DrivingRouteOverlay;
import com.tt.travel_and.search.bean.AddressBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The project's map utilities over the map stand-in: locating, a route drawn on the map, the
 * distance to a point, and place search.
 */
@RunWith(RobolectricTestRunner.class)
public class MapUtilsTest {
    /**
     * Given as latitude then longitude; the route, distance and bounded search use these, and the
     * camera check depends on their midpoint.
     */
    private static final LatLonPoint STATION = new LatLonPoint(39.13612, 117.21034);
    private static final LatLonPoint AIRPORT = new LatLonPoint(39.1244, 117.3461);

    @Test
    public void locatingOnAScreenHandsTheLocationToItsListener() {
        // The activity is built and set up before locating, as the test's name ties locating to a
        // screen; it is not used afterwards.
        Robolectric.buildActivity(Activity.class).setup();
        // A one-element array lets the lambda store the result, since a captured local must be
        // effectively final.
        final AMapLocation[] got = new AMapLocation[1];
        GDLocationUtil.getCurrentLocation(location -> got[0] = location);
        TestSupport.waitFor("location", () -> got[0] != null);
        // The location handed to the listener must equal the one GDLocationUtil kept in
        // lastLocation.
        assertEquals(got[0], GDLocationUtil.lastLocation);
    }

    @Test
    public void routeIsDrawnWithStartEndAndLineAndCameraOnIt() {
        final DriveRouteResult[] got = new DriveRouteResult[1];
        // Only the drive callback stores its result; if an answer came through the bus, walk or
        // ride callback, got[0] would stay null and the wait would not be met.
        GDRouteSearchUtil.doRouteSearch(STATION, AIRPORT, new RouteSearch.OnRouteSearchListener() {
            public void onBusRouteSearched(BusRouteResult result, int errorCode) {
            }

            public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
                got[0] = result;
            }

            public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {
            }

            public void onRideRouteSearched(RideRouteResult result, int errorCode) {
            }
        });
        TestSupport.waitFor("route", () -> got[0] != null);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AMap map = new MapView(activity).getMap();
        // The overlay draws the first returned path between the same two points, on the map of a
        // new MapView over a set-up activity.
        DrivingRouteOverlay overlay = new DrivingRouteOverlay(activity, map,
                got[0].getPaths().get(0), STATION, AIRPORT, null);
        // Start and end icons come from the app's mipmap resources; after addToMap they show up as
        // screen markers at the two endpoints.
        overlay.addToMap(BitmapDescriptorFactory.fromResource(R.mipmap.amap_start),
                BitmapDescriptorFactory.fromResource(R.mipmap.amap_end));
        // zoomToSpan moves the camera over the route, and the midpoint assertions below depend on
        // it.
        overlay.zoomToSpan();

        List<LatLng> markers = new ArrayList<>();
        map.getMapScreenMarkers().forEach(m -> markers.add(m.getPosition()));
        assertTrue(markers.toString(), markers.contains(new LatLng(STATION.getLatitude(), STATION.getLongitude())));
        assertTrue(markers.toString(), markers.contains(new LatLng(AIRPORT.getLatitude(), AIRPORT.getLongitude())));
        assertTrue(!map.getPolylines().isEmpty());
        LatLng target = map.getCameraPosition().target;
        // The target is expected at the midpoint within 1e-3 degrees: latitude (39.13612 +
        // 39.1244) / 2 = 39.13026, longitude (117.21034 + 117.3461) / 2 = 117.27822.
        assertEquals((STATION.getLatitude() + AIRPORT.getLatitude()) / 2, target.latitude, 1e-3);
        assertEquals((STATION.getLongitude() + AIRPORT.getLongitude()) / 2, target.longitude, 1e-3);
    }

    @Test
    public void distanceFromDriverToPoint() {
        final DistanceResult[] got = new DistanceResult[1];
        // The error code is ignored; only a non-null result ends the wait.
        GDDistanceUtil.getDistance(STATION, AIRPORT, (result, errorCode) -> got[0] = result);
        TestSupport.waitFor("distance", () -> got[0] != null);
        // One origin, one distance.
        assertEquals(1, got[0].getDistanceResults().size());
    }

    @Test
    public void placeSearchByWordAndByPoint() {
        final List<List<AddressBean>> got = new ArrayList<>();
        // Both searches share this listener, which appends one list, or null on error, per answer,
        // so got's size counts the answers received.
        GDSearchUtil.MySearchListener listener = new GDSearchUtil.MySearchListener() {
            public void onSearchResult(List<AddressBean> addressBeans, int searchType, String keyword) {
                got.add(addressBeans);
            }

            public void onSearchError(int searchType) {
                got.add(null);
            }
        };
        // Both the keyword search and the 1000-radius search around STATION use city code 022.
        // Both are expected to list the same place first, so the order in which the answers arrive
        // does not change the assertions. An error entry would be null and fail on get(0).
        GDSearchUtil.doSearchQuery("天津站", "022", listener);
        GDSearchUtil.doSearchQueryBound(STATION, "022", 1000, listener);
        TestSupport.waitFor("searches", () -> got.size() == 2);

        assertEquals("天津站", got.get(0).get(0).getAddress());
        assertEquals("天津站", got.get(1).get(0).getAddress());
    }
}
