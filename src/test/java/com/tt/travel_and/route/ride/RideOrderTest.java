/*
 * Tests placing orders from the ordering screen against the stub server. One test raises the
 * city's minimum fee to 66, expects it as the estimate, then calls a car. Another switches the app
 * to English on the language screen, opens ordering from home's tab "1" and books tomorrow at
 * 9:30. The last books first and then places an instant order beside the booking. Each result is
 * checked in the orders table the server keeps, so the stored status, destination, call time and
 * order type reflect what the app actually sent.
 */
package com.tt.travel_and.route.ride;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tt.travel_and.R;
import com.tt.travel_and.TestSupport;
import com.tt.travel_and.home.activity.HomeActivity;
import com.tt.travel_and.route.activity.RouteProcessFastTrainActivity;
import com.tt.travel_and.route.activity.RoutePlayActivity;
import com.tt.travel_and.setting.activity.LanguageActivity;
import com.tt.travel_and.trip.bean.OrderBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.TimeZone;

import stubs.server.RideApi;
import stubs.server.ServerReplacement;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RideOrderTest {

    @After
    public void tearDown() {
        Ride.close();
    }

    /** The estimate follows the server's rule; calling places the order and opens the waiting view. */
    @Test
    public void orderingFastCar() {
        ServerReplacement server = Ride.start();
        // With lowFee raised to 66 before pricing, the estimate is the minimum fee whenever the
        // route's own fee stays below it, so the expected text does not depend on route length.
        server.store().table("priceRules").get("022_1").addProperty("lowFee", 66.0);
        RoutePlayActivity play = Ride.priced();
        assertEquals("预计66.0元", ((TextView) play.findViewById(R.id.tv_route_play_money)).getText().toString());

        Intent ride = Ride.order(play);
        assertEquals(RouteProcessFastTrainActivity.class.getName(), ride.getComponent().getClassName());
        OrderBean order = (OrderBean) ride.getSerializableExtra("routeOrder");
        JsonObject stored = server.store().table("orders").get(order.getId());
        // Right after calling, the stored status is "1", and the destination is the one the Ride
        // helper ordered to.
        assertEquals("1", stored.get("orderStatus").getAsString());
        assertEquals("于家堡站", stored.get("orderEnd").getAsString());

        RouteProcessFastTrainActivity screen = Ride.waiting(ride);
        // The countdown view is part of the waiting state for an instant order.
        assertEquals(true, screen.findViewById(R.id.v_route_process_now_count_down).isShown());
    }

    /** In English, chosen on the language screen, a fast car booked from home for tomorrow 9:30 is stored for that time. */
    @Test
    @Config(qualifiers = "zh-rCN")
    public void bookingInEnglish() {
        // The device starts in Chinese, so the English button label checked below can only come
        // from the choice made on the language screen.
        ServerReplacement server = Ride.start();
        LanguageActivity language = Ride.open(LanguageActivity.class, new Intent(RuntimeEnvironment.getApplication(), LanguageActivity.class));
        language.findViewById(R.id.rl_en).performClick();
        language.findViewById(R.id.tv_common_btn).performClick();
        // Confirming the language starts home, which shows the choice was accepted.
        assertEquals(HomeActivity.class.getName(), shadowOf(language).getNextStartedActivity().getComponent().getClassName());
        RoutePlayActivity play = Ride.open(RoutePlayActivity.class, Ride.fromHome("1"));
        Ride.settle();
        TestSupport.waitFor("the call button", () -> play.findViewById(R.id.btn_route_call).isEnabled());
        assertEquals("Call a car", ((TextView) play.findViewById(R.id.btn_route_call)).getText().toString());

        // The day label, hour 9 and minute argument 3 are what the assertion below expects to be
        // stored as 9:30 tomorrow.
        Intent ride = Ride.book(play, "明天", 9, 3);
        OrderBean order = (OrderBean) ride.getSerializableExtra("routeOrder");
        // The expected time is built in GMT+8 with seconds and milliseconds zeroed; a run at 23:00
        // on the 14th, in that zone, expects 09:30 on the 15th.
        Calendar at = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        at.add(Calendar.DAY_OF_MONTH, 1);
        at.set(at.get(Calendar.YEAR), at.get(Calendar.MONTH), at.get(Calendar.DAY_OF_MONTH), 9, 30, 0);
        at.set(Calendar.MILLISECOND, 0);
        assertEquals(at.getTimeInMillis(), server.store().table("orders").get(order.getId()).get("orderCalltime").getAsLong());
    }

    /** With a booking for tomorrow open, an instant fast car is placed beside it and followed. */
    @Test
    public void anInstantRideBesideABooking() throws Exception {
        ServerReplacement server = Ride.start();
        Ride.book(Ride.priced(), "明天", 9, 3);
        Thread.sleep(1000); // the call button takes no second tap within a second of the first
        Intent ride = Ride.order();
        String id = ((OrderBean) ride.getSerializableExtra("routeOrder")).getId();
        // orderType "1" is the same value the fast-line test sends for a route for now, so the
        // second order is instant, not another booking.
        assertEquals("1", server.store().table("orders").get(id).get("orderType").getAsString());

        RouteProcessFastTrainActivity screen = Ride.waiting(ride);
        RideApi.advance(id);
        // The instant order reaches the driver card after one step, even though the booking is
        // open.
        Ride.shown(screen, R.id.rl_route_wait_driver_trip);
    }
}
