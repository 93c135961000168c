/*
 * Drives the passenger cancel flow against a stub server under Robolectric. Each test starts the
 * server through Ride, places an order, connects the message channel and opens the ride screen,
 * then hands off to the shared cancel helper, which walks the separate cancel screen. The
 * assertions read the order row the stub server stored, so the toast or dialog is checked together
 * with the saved status, reason and penalty. The first test cancels with no driver assigned and
 * expects a zero amount. The second advances the order once on the server first, and expects a fee
 * dialog that must be confirmed before the screen closes.
 */
package com.tt.travel_and.route.ride;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tt.travel_and.R;
import com.tt.travel_and.TestSupport;
import com.tt.travel_and.route.activity.RouteProcessFastTrainActivity;
import com.tt.travel_and.trip.activity.OrderCancelActivity;
import com.tt.travel_and.trip.bean.OrderBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.RideApi;
import stubs.server.ServerReplacement;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RideCancelTest {

    @After
    public void tearDown() {
        // JUnit runs this after every test, whether it passed or failed, so whatever Ride opened
        // is closed before the next test starts.
        Ride.close();
    }

    /** While no driver has the order, cancelling with a reason costs nothing and closes the ride. */
    @Test
    public void cancellingBeforeADriverTakesIt() {
        ServerReplacement server = Ride.start();
        Intent ride = Ride.order();
        Ride.connectMqtt();
        RouteProcessFastTrainActivity screen = Ride.open(RouteProcessFastTrainActivity.class, ride);
        Ride.settle();
        String reason = cancel(screen, R.id.btn_route_now_cancel);

        // Finishing is polled, not asserted at once, because the cancel completes through the stub
        // server after the click.
        TestSupport.waitFor("the ride screen to close", screen::isFinishing);
        assertEquals(screen.getString(R.string.route_ordre_cancel), ShadowToast.getTextOfLatestToast());
        JsonObject order = server.store().table("orders").get(id(ride));
        assertEquals("8", order.get("orderStatus").getAsString());
        // The stored reason must equal the text of the first list row, which is the value the
        // helper returns.
        assertEquals(reason, order.get("cancelReason").getAsString());
        assertEquals("0", order.get("memberAmerce").getAsString());
    }

    /** Once a driver is on the way, the server's fee is shown before the order is cancelled. */
    @Test
    public void cancellingWithADriverOnTheWayShowsTheFee() {
        ServerReplacement server = Ride.start();
        Intent ride = Ride.order();
        // One server step before the screen opens moves the order out of the no-driver stage, so
        // this cancel is priced; the screen is then opened with isNeedLoadDataForNet set, as the
        // other tests do for orders already advanced on the server.
        RideApi.advance(id(ride));
        Ride.connectMqtt();
        RouteProcessFastTrainActivity screen = Ride.open(RouteProcessFastTrainActivity.class, ride.putExtra("isNeedLoadDataForNet", true));
        Ride.settle();
        // In this state the cancel control is a different view from the first test's button, so
        // the id is passed in.
        cancel(screen, R.id.tv_route_wait_cancel);

        TestSupport.waitFor("the fee", () -> ShadowDialog.getLatestDialog() != null);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The notice text is the amerce resource formatted with "5", and the stored memberAmerce
        // below must hold the same 5.
        assertEquals(screen.getString(R.string.order_cancel_amerce, "5"), ((TextView) dialog.findViewById(R.id.tv_notice_dialog_content)).getText().toString());
        dialog.findViewById(R.id.btn_notice_dialog_confirm).performClick();
        TestSupport.waitFor("the ride screen to close", screen::isFinishing);
        JsonObject order = server.store().table("orders").get(id(ride));
        assertEquals("8", order.get("orderStatus").getAsString());
        assertEquals("5", order.get("memberAmerce").getAsString());
    }

    /** Opens the cancel screen from the button, picks the first reason and cancels; that reason. */
    private static String cancel(RouteProcessFastTrainActivity screen, int button) {
        // Waits until the button both exists and is shown, because findViewById returns null while
        // that layout is absent and the state loads asynchronously.
        TestSupport.waitFor("the cancel button", () -> screen.findViewById(button) != null && screen.findViewById(button).isShown());
        screen.findViewById(button).performClick();
        // Under Robolectric the click only records the intent; the cancel screen is built
        // explicitly from it two lines later.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(OrderCancelActivity.class.getName(), next.getComponent().getClassName());
        OrderCancelActivity cancel = Ride.open(OrderCancelActivity.class, next);
        // The confirm button is used as the signal that the reason list has loaded.
        TestSupport.waitFor("the reasons", () -> cancel.findViewById(R.id.btn_order_cancel).isShown());
        ListView list = cancel.findViewById(R.id.nsl_order_cancel);
        ListAdapter adapter = list.getAdapter();
        // Row 0 is inflated straight from the adapter, so the click lands on that row view's item
        // layout, and the same row object supplies the returned reason text.
        View row = adapter.getView(0, null, list);
        row.findViewById(R.id.ll_order_cancel_item).performClick();
        cancel.findViewById(R.id.btn_order_cancel).performClick();
        return ((TextView) row.findViewById(R.id.tv_order_cancel_msg)).getText().toString();
    }

    private static String id(Intent ride) {
        // Reads the order id from the OrderBean in the routeOrder extra; if that extra were
        // missing, this line would throw NullPointerException.
        return ((OrderBean) ride.getSerializableExtra("routeOrder")).getId();
    }
}
