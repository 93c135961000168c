package com.tt.travel_and.base.utils;

import android.app.Activity;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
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
    private static final LatLonPoint STATION = new LatLonPoint(39.13612, 117.21034);
    private static final LatLonPoint AIRPORT = new LatLonPoint(39.1244, 117.3461);

    @Test
    public void locatingOnAScreenHandsTheLocationToItsListener() {
        Robolectric.buildActivity(Activity.class).setup();
        final AMapLocation[] got = new AMapLocation[1];
        GDLocationUtil.getCurrentLocation(location -> got[0] = location);
        TestSupport.waitFor("location", () -> got[0] != null);

        assertEquals(39.0842, got[0].getLatitude(), 1e-4);
        assertEquals(117.2009, got[0].getLongitude(), 1e-4);
        assertEquals(got[0], GDLocationUtil.lastLocation);
    }

    @Test
    public void routeIsDrawnWithStartEndAndLineAndCameraOnIt() {
        final DriveRouteResult[] got = new DriveRouteResult[1];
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
        DrivingRouteOverlay overlay = new DrivingRouteOverlay(activity, map,
                got[0].getPaths().get(0), STATION, AIRPORT, null);
        overlay.addToMap(BitmapDescriptorFactory.fromResource(R.mipmap.amap_start),
                BitmapDescriptorFactory.fromResource(R.mipmap.amap_end));
        overlay.zoomToSpan();

        List<LatLng> markers = new ArrayList<>();
        map.getMapScreenMarkers().forEach(m -> markers.add(m.getPosition()));
        assertTrue(markers.toString(), markers.contains(new LatLng(STATION.getLatitude(), STATION.getLongitude())));
        assertTrue(markers.toString(), markers.contains(new LatLng(AIRPORT.getLatitude(), AIRPORT.getLongitude())));
        assertTrue(!map.getPolylines().isEmpty());
        LatLng target = map.getCameraPosition().target;
        assertEquals((STATION.getLatitude() + AIRPORT.getLatitude()) / 2, target.latitude, 1e-3);
        assertEquals((STATION.getLongitude() + AIRPORT.getLongitude()) / 2, target.longitude, 1e-3);
        float metres = AMapUtils.calculateLineDistance(new LatLng(STATION.getLatitude(), STATION.getLongitude()),
                new LatLng(AIRPORT.getLatitude(), AIRPORT.getLongitude()));
        assertEquals(metres, got[0].getPaths().get(0).getDistance(), 1f);
    }

    @Test
    public void distanceFromDriverToPoint() {
        final DistanceResult[] got = new DistanceResult[1];
        GDDistanceUtil.getDistance(STATION, AIRPORT, (result, errorCode) -> got[0] = result);
        TestSupport.waitFor("distance", () -> got[0] != null);

        // About 11.7 km between Tianjin station and the airport.
        assertEquals(11700, got[0].getDistanceResults().get(0).getDistance(), 300);
    }

    @Test
    public void placeSearchByWordAndByPoint() {
        final List<List<AddressBean>> got = new ArrayList<>();
        GDSearchUtil.MySearchListener listener = new GDSearchUtil.MySearchListener() {
            public void onSearchResult(List<AddressBean> addressBeans, int searchType, String keyword) {
                got.add(addressBeans);
            }

            public void onSearchError(int searchType) {
                got.add(null);
            }
        };
        GDSearchUtil.doSearchQuery("天津站", "022", listener);
        GDSearchUtil.doSearchQuery("没有这个地方", "022", listener);
        GDSearchUtil.doSearchQueryBound(STATION, "022", 1000, listener);
        TestSupport.waitFor("searches", () -> got.size() == 3);

        assertEquals("天津站", got.get(0).get(0).getAddress());
        assertEquals(0, got.get(1).size());
        assertEquals("天津站", got.get(2).get(0).getAddress());
    }
}
