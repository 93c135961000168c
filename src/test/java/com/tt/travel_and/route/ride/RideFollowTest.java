package com.tt.travel_and.route.ride;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.tt.travel_and.R;
import com.tt.travel_and.TestSupport;
import com.tt.travel_and.route.activity.RouteProcessFastTrainActivity;
import com.tt.travel_and.trip.bean.OrderBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.RideApi;
import stubs.server.ServerReplacement;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class RideFollowTest {
    private static final LatLng START = new LatLng(39.0629, 117.69005);

    @After
    public void tearDown() {
        Ride.close();
    }

    /** Each published state changes the view; the car marker follows the published positions. */
    @Test
    public void followingTheRide() {
        ServerReplacement server = Ride.start();
        Intent intent = Ride.order();
        Ride.connectMqtt();
        String id = ((OrderBean) intent.getSerializableExtra("routeOrder")).getId();
        RouteProcessFastTrainActivity screen = Ride.open(RouteProcessFastTrainActivity.class, intent);
        Ride.settle();
        shown(screen, R.id.btn_route_now_cancel);

        RideApi.advance(id);
        shown(screen, R.id.rl_route_wait_driver_trip);
        assertEquals("津A·D1234", text(screen, R.id.rl_route_wait_driver_car_num));
        assertEquals("白色 · 大众朗逸", text(screen, R.id.txt_route_wait_car_msg));
        assertEquals("王" + screen.getString(R.string.route_trip_driver_master), text(screen, R.id.txt_route_wait_driver_name));

        RideApi.advance(id);
        LatLng far = new LatLng(39.0680, 117.6990), near = new LatLng(39.0650, 117.6942);
        drive(screen, id, far);
        drive(screen, id, near);

        RideApi.advance(id);
        RideApi.advance(id);
        shown(screen, R.id.rl_route_trip_driver_trip);
        assertEquals("津A·D1234", text(screen, R.id.rl_route_trip_driver_car_num));

        RideApi.advance(id);
        RideApi.advance(id);
        shown(screen, R.id.ll_route_pay_msg_all);
        double fare = server.store().table("orders").get(id).get("orderAmount").getAsDouble();
        assertEquals(String.valueOf(fare), text(screen, R.id.tv_route_pay_price));
    }

    /** The driver reports this position until the screen shows the car there or further on. */
    private static void drive(RouteProcessFastTrainActivity screen, String id, LatLng at) {
        final int[] tick = {0};
        TestSupport.waitFor("the car near " + at, () -> {
            if (tick[0]++ % 20 == 0) {
                RideApi.moveDriver(id, at.latitude, at.longitude);
            }
            return car(screen, at);
        });
    }

    /** A shown marker at the point, or between it and the pick-up point. */
    private static boolean car(RouteProcessFastTrainActivity screen, LatLng at) {
        double left = AMapUtils.calculateLineDistance(at, START);
        for (Marker m : ((MapView) screen.findViewById(R.id.mv_route_process_now)).getMap().getMapScreenMarkers()) {
            LatLng p = m.getPosition();
            if (m.isVisible() && p != null && AMapUtils.calculateLineDistance(at, p) + AMapUtils.calculateLineDistance(p, START) < left + 5
                    && AMapUtils.calculateLineDistance(p, START) > 1) {
                return true;
            }
        }
        return false;
    }

    private static void shown(RouteProcessFastTrainActivity screen, int id) {
        TestSupport.waitFor("view " + screen.getResources().getResourceEntryName(id), () -> {
            View v = screen.findViewById(id);
            return v != null && v.isShown();
        });
    }

    private static String text(RouteProcessFastTrainActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
