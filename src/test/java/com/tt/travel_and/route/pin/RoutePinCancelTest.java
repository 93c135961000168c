/*
 * Checks that an unpaid carpool order can be cancelled before departure and not after it. setUp
 * seeds a four-seat trip and books two seats of it for a logged-in member. cancel() goes from the
 * payment screen's cancel button to the cancel screen, writes a reason, sends it and waits for the
 * toast that answers. The tests then read the stored order and trip.
 */
package com.tt.travel_and.route.pin;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.tt.travel_and.R;
import com.tt.travel_and.TestSupport;
import com.tt.travel_and.route.activity.RoutePinPayActivity;
import com.tt.travel_and.route.bean.PinOrderBean;
import com.tt.travel_and.trip.activity.PinOrderCancelActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubs.server.PinApi;
import stubs.server.ServerReplacement;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Cancelling an unpaid carpool order from its payment screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class RoutePinCancelTest {

    private ServerReplacement server;
    private String tripId;
    /**
     * Booked with two seats, so the trip shows two free until a cancel returns them.
     */
    private PinOrderBean order;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
        TestSupport.loginAs("13900000012");
        tripId = PinApi.addTrip("北辰站", "西青站", System.currentTimeMillis() + 3600000L, 4, 25);
        order = PinScreens.book(tripId, 2);
    }

    private JsonObject stored() {
        // Looked up by piece id and read anew on each call, so it shows the state after the
        // cancel.
        return server.store().table("pinOrders").get(String.valueOf(order.getPieceId()));
    }

    /** The cancel screen as the payment screen's cancel button opens it, with a written reason sent. */
    private void cancel(String reason) {
        Intent pay = new Intent(RuntimeEnvironment.getApplication(), RoutePinPayActivity.class).putExtra("routePinOrder", order);
        RoutePinPayActivity payScreen = Robolectric.buildActivity(RoutePinPayActivity.class, pay).setup().get();
        payScreen.findViewById(R.id.bt_site_carpool_wait_pay_cancel).performClick();
        // The payment screen only starts an intent; the cancel screen is then built from that
        // intent here.
        Intent intent = shadowOf(payScreen).getNextStartedActivity();
        assertEquals(PinOrderCancelActivity.class.getName(), intent.getComponent().getClassName());
        PinOrderCancelActivity screen = Robolectric.buildActivity(PinOrderCancelActivity.class, intent).setup().get();
        // The reason rows arrive after the screen loads, so this waits until an input box is laid
        // out.
        TestSupport.waitFor("the reasons", () -> !PinScreens.laidOut(screen.getWindow().getDecorView(), EditText.class).isEmpty());
        List<EditText> boxes = TestSupport.find(screen.getWindow().getDecorView(), EditText.class);
        // The last row's box holds a written reason; that row is the one chosen at first.
        boxes.get(boxes.size() - 1).setText(reason);
        // Runs the work the text change posted before the cancel is sent.
        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.btn_pin_order_cancel).performClick();
        // Both outcomes tested here end in a toast, so waiting for one covers the success and the
        // refusal.
        TestSupport.waitFor("the answer", () -> ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void cancellingBeforeDepartureCancelsTheOrderOnTheServer() {
        cancel("行程有变");

        // After the cancel the stored status reads 5000, the written reason is kept, and the two
        // booked seats return: 2 + 2 = 4.
        assertEquals(5000, stored().get("orderStatus").getAsInt());
        assertEquals("行程有变", stored().get("cancelReason").getAsString());
        assertEquals(4, server.store().table("pinTrips").get(tripId).get("idleSeat").getAsInt());
    }

    @Test
    public void afterDepartureCancellingIsRefused() {
        // Moving the trip's earliest time a minute into the past makes it count as already
        // departed.
        server.store().table("pinTrips").get(tripId).addProperty("earliestTime", System.currentTimeMillis() - 60000);
        cancel("行程有变");

        assertEquals("车辆已发车，无法取消订单", ShadowToast.getTextOfLatestToast());
        // The order keeps 1000, the unpaid status it had after booking.
        assertEquals(1000, stored().get("orderStatus").getAsInt());
    }
}
