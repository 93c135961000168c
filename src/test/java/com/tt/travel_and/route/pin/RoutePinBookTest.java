/*
 * Drives the carpool confirm and payment screens under Robolectric against the in-process server,
 * which setUp seeds with one trip for a logged-in member. open() maps the stored trip record to
 * the bean the confirm screen takes. book() picks a passenger count and presses confirm. The tests
 * then check the screen, the started intent and the server's tables. Totals and seat counts follow
 * from the trip's 4 seats at 25 a person.
 */
package com.tt.travel_and.route.pin;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tt.travel_and.R;
import com.tt.travel_and.TestSupport;
import com.tt.travel_and.base.manager.UserManager;
import com.tt.travel_and.common.utils.JSONUtil;
import com.tt.travel_and.home.HomeScreens;
import com.tt.travel_and.home.activity.HomeActivity;
import com.tt.travel_and.route.activity.RoutePinConfirmOrderActivity;
import com.tt.travel_and.route.activity.RoutePinPayActivity;
import com.tt.travel_and.route.bean.PinOrderBean;
import com.tt.travel_and.route.bean.PinRouteBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.server.PinApi;
import stubs.server.ServerReplacement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Booking seats of a trip on the confirm screen, as the trip list opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class RoutePinBookTest {

    /**
     * Made fresh in setUp for each test; its store is read to check what the screens sent.
     */
    private ServerReplacement server;
    private String tripId;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.loginAs("13900000009");
        // Leaves an hour from now with 4 seats at 25 per person; the later checks rest on both,
        // for example 3 × 25 = 75.0 and 4 − 3 = 1 seat left.
        tripId = PinApi.addTrip("北辰站", "西青站", System.currentTimeMillis() + 3600000L, 4, 25);
    }

    /**
     * Read anew on each call, so the seat count reflects bookings made after setUp.
     */
    private JsonObject trip() {
        return server.store().table("pinTrips").get(tripId);
    }

    /** The confirm screen with the trip as the list received it. */
    private RoutePinConfirmOrderActivity open() {
        // Passing the stored JSON through JSONUtil gives the bean in the shape the trip list hands
        // over.
        PinRouteBean route = JSONUtil.jsonToObject(trip().toString(), PinRouteBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RoutePinConfirmOrderActivity.class).putExtra("routePinRoute", route);
        return Robolectric.buildActivity(RoutePinConfirmOrderActivity.class, intent).setup().get();
    }

    private void book(RoutePinConfirmOrderActivity screen, String passengers) {
        PinScreens.pick(screen.findViewById(R.id.rl_site_carpool_confirm_order_passenger_number), passengers);
        // Runs what the picker posted, so the count and total update before confirm is pressed.
        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.bt_site_carpool_confirm_order).performClick();
    }

    @Test
    public void confirmingCreatesTheOrderAtTheShownTotalAndOpensPayment() {
        RoutePinConfirmOrderActivity screen = open();
        TextView total = screen.findViewById(R.id.tv_site_carpool_confirm_order_money);
        // One passenger is chosen by default, so the total starts at the fare of 25.
        assertEquals("25.0", total.getText().toString());

        book(screen, "3人");
        assertEquals("75.0", total.getText().toString());
        TestSupport.waitFor("the payment screen", () -> shadowOf(screen).peekNextStartedActivity() != null);

        Intent pay = shadowOf(screen).getNextStartedActivity();
        assertEquals(RoutePinPayActivity.class.getName(), pay.getComponent().getClassName());
        PinOrderBean order = (PinOrderBean) pay.getSerializableExtra("routePinOrder");
        // Orders are stored under their piece id, so the bean carried by the payment intent finds
        // its record.
        JsonObject stored = server.store().table("pinOrders").get(String.valueOf(order.getPieceId()));
        assertEquals(3, stored.get("memberNum").getAsInt());
        assertEquals(75.0, stored.get("orderAmount").getAsDouble(), 0);
        // 1000 is what a fresh, unpaid booking reads in these tests.
        assertEquals(1000, stored.get("orderStatus").getAsInt());
        assertEquals(1, trip().get("idleSeat").getAsInt());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theHomeCarpoolTabLeadsToAnUnpaidOrdersPayment() throws Exception {
        // Leaves an unpaid order for this member, which is what makes the carpool tab offer the
        // pending-order button.
        PinOrderBean order = PinScreens.book(tripId, 1);
        HomeActivity home = HomeScreens.open();
        HomeScreens.tab(home, "3");
        View pending = home.findViewById(R.id.btn_route_pin_no_complete_order);
        // The button appears only after the tab's request answers, so the click waits for it.
        TestSupport.waitFor("the unfinished order button", () -> pending.getVisibility() == View.VISIBLE);
        pending.performClick();

        Intent pay = shadowOf(home).getNextStartedActivity();
        assertEquals(RoutePinPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(order.getId(), ((PinOrderBean) pay.getSerializableExtra("routePinOrder")).getId());
    }

    @Test
    public void aCountAboveTheSeatsLeftIsRefused() throws Exception {
        // Three of the four seats are booked first, leaving one.
        PinScreens.book(tripId, 3);
        RoutePinConfirmOrderActivity screen = open();

        book(screen, "2人");
        TestSupport.waitFor("the refusal", () -> ShadowToast.getTextOfLatestToast() != null);

        // The refusal says the seats are too few and only 1 is left; no second order is stored,
        // the seat count stays at 1, and no payment screen starts.
        assertEquals("余座不足，该班次仅剩1座", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.store().table("pinOrders").size());
        assertEquals(1, trip().get("idleSeat").getAsInt());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void paymentTakesTheLargestCouponTheOrderReaches() throws Exception {
        String member = UserManager.getInstance().getMemberId();
        // The first coupon needs 100 and is out of reach of 50; the second one applies.
        TestSupport.coupon(server, "9001", member, "4", 20, 100);
        TestSupport.coupon(server, "9002", member, "4", 5, 30);
        // Two seats make an order of 2 × 25 = 50, the sum each coupon's threshold is measured
        // against.
        PinOrderBean order = PinScreens.book(tripId, 2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RoutePinPayActivity.class).putExtra("routePinOrder", order);
        RoutePinPayActivity pay = Robolectric.buildActivity(RoutePinPayActivity.class, intent).setup().get();
        TextView price = pay.findViewById(R.id.tv_route_pay_pin_price);
        TestSupport.waitFor("the price", () -> price.getText().length() > 0);

        // 45.0 is 50 less the 5 of the coupon within reach.
        assertEquals("45.0", price.getText().toString());
    }
}
