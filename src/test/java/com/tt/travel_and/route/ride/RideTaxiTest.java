/*
 * Orders a taxi from home's tab "2" and follows it through the same advance steps as the fast-car
 * tests. The ordering screen must show the use and behalf rows but no price estimate. The stored
 * order must carry driverType "2". The waiting card, the trip card and the pay view must then
 * appear in turn as the server advances.
 */
package com.tt.travel_and.route.ride;

import android.content.Intent;

import com.amap.api.maps.model.LatLng;
import com.tt.travel_and.R;
import com.tt.travel_and.TestSupport;
import com.tt.travel_and.route.activity.RoutePlayActivity;
import com.tt.travel_and.route.activity.RouteProcessFastTrainActivity;
import com.tt.travel_and.trip.bean.OrderBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.RideApi;
import stubs.server.ServerReplacement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RideTaxiTest {

    @After
    public void tearDown() {
        Ride.close();
    }

    /** From the taxi tab, two places open the ordering screen; the called taxi follows dispatch. */
    @Test
    public void aTaxiFromTheTaxiTab() {
        ServerReplacement server = Ride.start();
        Intent route = Ride.fromHome("2");
        // fromHome returns the intent home would start; checking its target first catches a tab
        // that opens another screen.
        assertEquals(RoutePlayActivity.class.getName(), route.getComponent().getClassName());
        RoutePlayActivity play = Ride.open(RoutePlayActivity.class, route);
        Ride.settle();
        TestSupport.waitFor("the call button", () -> play.findViewById(R.id.btn_route_call).isEnabled());
        assertTrue(play.findViewById(R.id.ll_route_play_use).isShown());
        assertTrue(play.findViewById(R.id.rl_route_play_behalf).isShown());
        // No estimate for a taxi: only the fast car is priced.
        assertFalse(play.findViewById(R.id.rl_route_play_money).isShown());

        Intent ride = Ride.order(play);
        String id = ((OrderBean) ride.getSerializableExtra("routeOrder")).getId();
        // The taxi is told apart in storage by driverType "2".
        assertEquals("2", server.store().table("orders").get(id).get("driverType").getAsString());
        RouteProcessFastTrainActivity screen = Ride.waiting(ride);
        // Six advances in all, grouped as in RideFollowTest: one to the driver card, one before
        // the car position, two to the trip card, and two to the pay view.
        RideApi.advance(id);
        Ride.shown(screen, R.id.rl_route_wait_driver_trip);
        // The driver sets off: the car shows on the way to the passenger.
        RideApi.advance(id);
        Ride.drive(screen, id, new LatLng(39.0650, 117.6942));
        RideApi.advance(id);
        RideApi.advance(id);
        Ride.shown(screen, R.id.rl_route_trip_driver_trip);
        RideApi.advance(id);
        RideApi.advance(id);
        Ride.shown(screen, R.id.ll_route_pay_msg_all);
    }
}
