/*
 * Follows one fast-car order through its server states on a single ride screen. Each
 * RideApi.advance moves the stored order one step. Ride.shown waits for the view that the stage
 * brings: the driver card while waiting, then the trip card, then the pay view, whose price must
 * equal the stored orderAmount. Between those stages, Ride.drive publishes two car positions for
 * the order.
 */
package com.tt.travel_and.route.ride;

import android.content.Intent;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.tt.travel_and.R;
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

    @After
    public void tearDown() {
        Ride.close();
    }

    /** Each published state changes the view; the car marker follows the published positions. */
    @Test
    public void followingTheRide() {
        ServerReplacement server = Ride.start();
        Intent intent = Ride.order();
        String id = ((OrderBean) intent.getSerializableExtra("routeOrder")).getId();
        // The screen is opened before any advance, so every later state arrives while it is
        // showing.
        RouteProcessFastTrainActivity screen = Ride.waiting(intent);

        RideApi.advance(id);
        Ride.shown(screen, R.id.rl_route_wait_driver_trip);
        assertEquals("津A·D1234", text(screen, R.id.rl_route_wait_driver_car_num));
        assertEquals("白色 · 大众朗逸", text(screen, R.id.txt_route_wait_car_msg));
        assertEquals("王" + screen.getString(R.string.route_trip_driver_master), text(screen, R.id.txt_route_wait_driver_name));

        RideApi.advance(id);
        // The positions are sent far first and then near, and the car marker is expected to follow
        // both in that order.
        LatLng far = new LatLng(39.0680, 117.6990), near = new LatLng(39.0650, 117.6942);
        Ride.drive(screen, id, far);
        Ride.drive(screen, id, near);

        // Two steps run with no check between them; only the trip card after both is asserted.
        RideApi.advance(id);
        RideApi.advance(id);
        Ride.shown(screen, R.id.rl_route_trip_driver_trip);
        assertEquals("津A·D1234", text(screen, R.id.rl_route_trip_driver_car_num));

        RideApi.advance(id);
        RideApi.advance(id);
        Ride.shown(screen, R.id.ll_route_pay_msg_all);
        double fare = server.store().table("orders").get(id).get("orderAmount").getAsDouble();
        // The expected text is String.valueOf of the stored double, so a fare of 35.0 must read
        // "35.0", not "35".
        assertEquals(String.valueOf(fare), text(screen, R.id.tv_route_pay_price));
    }

    private static String text(RouteProcessFastTrainActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
