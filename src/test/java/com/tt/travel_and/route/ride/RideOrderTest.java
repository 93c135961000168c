package com.tt.travel_and.route.ride;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tt.travel_and.R;
import com.tt.travel_and.TestSupport;
import com.tt.travel_and.route.activity.RouteProcessFastTrainActivity;
import com.tt.travel_and.route.activity.RoutePlayActivity;
import com.tt.travel_and.trip.bean.OrderBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ServerReplacement;

import static org.junit.Assert.assertEquals;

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
        server.store().table("priceRules").get("022_1").addProperty("lowFee", 66.0);
        RoutePlayActivity play = Ride.priced();
        assertEquals("预计66.0元", ((TextView) play.findViewById(R.id.tv_route_play_money)).getText().toString());

        Intent ride = Ride.order(play);
        assertEquals(RouteProcessFastTrainActivity.class.getName(), ride.getComponent().getClassName());
        OrderBean order = (OrderBean) ride.getSerializableExtra("routeOrder");
        JsonObject stored = server.store().table("orders").get(order.getId());
        assertEquals("1", stored.get("orderStatus").getAsString());
        assertEquals("于家堡站", stored.get("orderEnd").getAsString());

        Ride.connectMqtt();
        RouteProcessFastTrainActivity screen = Ride.open(RouteProcessFastTrainActivity.class, ride);
        Ride.settle();
        TestSupport.waitFor("the waiting view", () -> screen.findViewById(R.id.btn_route_now_cancel) != null
                && screen.findViewById(R.id.btn_route_now_cancel).isShown());
        assertEquals(true, screen.findViewById(R.id.v_route_process_now_count_down).isShown());
    }
}
