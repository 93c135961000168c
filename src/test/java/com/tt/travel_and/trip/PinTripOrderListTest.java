/*
 * Robolectric tests of the shuttle order screens against the ServerReplacement stub. Each test
 * logs a member in, puts order records straight into the stub's tables, builds a list activity and
 * waits for its RecyclerView to fill. Taps on rows are checked through the intents the screen
 * starts, and those intents build the next screen, so one order is followed from the list to the
 * ride record to the cancel screen. A cancel is checked on the server side by reading fields of
 * the JsonObjects the test put in the tables, and on the phone side by the toast and by screens
 * finishing.
 */
package com.tt.travel_and.trip;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tt.travel_and.R;
import com.tt.travel_and.TestSupport;
import com.tt.travel_and.common.widget.ThrowLayout;
import com.tt.travel_and.route.activity.RouteProcessPinTrainActivity;
import com.tt.travel_and.route.activity.RouteTripPinConfirmPayActivity;
import com.tt.travel_and.route.bean.PinFtTripOrderBean;
import com.tt.travel_and.trip.activity.PinTripCompanyOrderListActivity;
import com.tt.travel_and.trip.activity.PinTripOrderCancelActivity;
import com.tt.travel_and.trip.activity.PinTripOrderListActivity;
import com.tt.travel_and.trip.activity.PinTripOrderListCompanyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import stubs.server.ServerReplacement;

import static com.tt.travel_and.trip.Rows.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shuttle order lists, personal and company, and cancelling a shuttle order. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class PinTripOrderListTest {

    private ServerReplacement server;

    @Before
    public void setUp() {
        // A new stub is fetched before every test, and piece and record write into its store.
        server = TestSupport.server();
    }

    /**
     * Logs in the fixed member and answers its id as a string, for use as memberId in order
     * records.
     */
    private String login(String isCompany) {
        // The flag goes on the server's member record before loginAs; "0" is passed for the
        // personal list and "1" for the company list.
        server.member("13900001103").addProperty("isCompany", isCompany);
        return String.valueOf(TestSupport.loginAs("13900001103").getId());
    }

    /** A shuttle piece order of the member in the shuttle module's table. */
    private JsonObject piece(String memberId, String status, long created, String start) {
        // record only builds the order; piece also files it in tripOrders under its ftPieceId.
        JsonObject o = record(memberId, status, created, start);
        server.store().table("tripOrders").put(o.get("ftPieceId").getAsString(), o);
        return o;
    }

    /**
     * Builds an order without storing it, so the company test can nest pieces in a company order;
     * each call takes a new id from the store.
     */
    private JsonObject record(String memberId, String status, long created, String start) {
        JsonObject o = new JsonObject();
        String id = String.valueOf(server.store().nextId());
        o.addProperty("ftPieceId", id);
        o.addProperty("memberId", memberId);
        o.addProperty("ftOrderStatus", status);
        o.addProperty("ftPieceCreateTime", String.valueOf(created));
        // The latest time is one hour after creation: created 1000 gives 3601000.
        o.addProperty("ftLatestTime", String.valueOf(created + 3600000L));
        o.addProperty("ftMemberStartPointName", start);
        o.addProperty("ftMemberEndPointName", "滨海国际机场");
        o.addProperty("ftPhoneNumber", "13900001103");
        return o;
    }

    @Test
    public void theListShowsTheMembersShuttleOrdersNewestFirstPagesAndOpensEachAtItsState() {
        String me = login("0");
        // t is one day ago, so every created time below lies in the past.
        long t = System.currentTimeMillis() - 86400000L;
        // 站点1 to 站点10 in status "40", one minute apart: 站点1 at t+1 min is the oldest, 站点10 at t+10
        // min the newest of the ten.
        for (int i = 1; i <= 10; i++) {
            piece(me, "40", t + i * 60000L, "站点" + i);
        }
        // Status "10" created at t+60 min, later than the ten above, so newest-first puts it at
        // position 1.
        JsonObject unpaid = piece(me, "10", t + 3600000L, "待支付的");
        // Another member's order, newest of all at t+120 min; position 1 still holding 待支付的 shows
        // it is left out.
        piece("999", "10", t + 7200000L, "别人的");

        PinTripOrderListActivity screen = Robolectric.buildActivity(PinTripOrderListActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.xrv_pin_order_list);
        // Count 12 on the first page: position 0 is the refresh header, 1 to 10 are the unpaid
        // order and 站点10 down to 站点2, plus one more item; 站点1 is not loaded yet.
        TestSupport.waitFor("the first page", () -> list.getAdapter().getItemCount() == 12);
        assertEquals("待支付的", text(list, 1, R.id.item_tv_pin_order_list_pin_order_start));
        assertEquals("待支付", text(list, 1, R.id.item_tv_pin_order_list_pin_order_status));
        Rows.scrollToEnd(list);
        // The second page adds only 站点1, the eleventh own order, taking the count from 12 to 13.
        TestSupport.waitFor("the second page", () -> list.getAdapter().getItemCount() == 13);
        // Position 11 is the oldest own order, so newest-first holds across the page boundary.
        assertEquals("站点1", text(list, 11, R.id.item_tv_pin_order_list_pin_order_start));

        // Status "10" opens the payment screen with the whole order bean.
        Rows.row(list, 1).performClick();
        Intent pay = shadowOf(screen).getNextStartedActivity();
        assertEquals(RouteTripPinConfirmPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(unpaid.get("ftPieceId").getAsString(), ((PinFtTripOrderBean) pay.getSerializableExtra("routePinFtTripOrder")).getFtPieceId());
        // Row 2 is 站点10, status "40", which opens the ride progress screen with only an order id.
        Rows.row(list, 2).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(RouteProcessPinTrainActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("routePinTripOrderId") != null);
    }

    @Test
    public void aCompanyMemberSeesTheCompanyOrdersAndOpensTheirPieces() {
        String me = login("1");
        // The ftPieceId of this record is the key in companyOrders.
        JsonObject order = record(me, "20", System.currentTimeMillis(), "天津站");
        server.store().table("companyOrders").put(order.get("ftPieceId").getAsString(), order);
        // The charter flag and two pieces are added after the put; the pieces come from record, so
        // none is in tripOrders.
        order.addProperty("ftIsChartered", 1);
        JsonArray pieces = new JsonArray();
        pieces.add(record(me, "20", System.currentTimeMillis(), "天津站"));
        pieces.add(record(me, "20", System.currentTimeMillis(), "天津站"));
        order.add("ftPieceOrderlists", pieces);

        PinTripOrderListCompanyActivity screen = Robolectric.buildActivity(PinTripOrderListCompanyActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.xrv_pin_order_list);
        // Count 3 is the header, the one company order and one more item, the same shape as a
        // personal list with one order.
        TestSupport.waitFor("the company order", () -> list.getAdapter().getItemCount() == 3);
        Rows.row(list, 1).performClick();
        Intent record = shadowOf(screen).getNextStartedActivity();
        assertEquals(PinTripCompanyOrderListActivity.class.getName(), record.getComponent().getClassName());
        // The ride record screen gets both pieces, charter flag 1 and the piece ids in the order
        // they were added.
        assertEquals(2, ((List<?>) record.getSerializableExtra("pinCompanyOrderList")).size());
        assertEquals(1, record.getIntExtra("pinCompanyOrderIsChared", 0));
        assertEquals(Arrays.asList(pieces.get(0).getAsJsonObject().get("ftPieceId").getAsString(),
                pieces.get(1).getAsJsonObject().get("ftPieceId").getAsString()), record.getSerializableExtra("pinCompanyOrderCharedPieceIds"));

        // The ride record offers to cancel the whole charter with a chosen reason.
        PinTripCompanyOrderListActivity rides = Robolectric.buildActivity(PinTripCompanyOrderListActivity.class, record).setup().get();
        // The ride record's common button starts the cancel screen; its intent is taken from rides
        // to build it.
        rides.findViewById(R.id.tv_common_btn).performClick();
        PinTripOrderCancelActivity cancel = Robolectric.buildActivity(PinTripOrderCancelActivity.class, shadowOf(rides).getNextStartedActivity()).setup().get();
        // The wait ends when the cancel button turns visible, and only then is a reason row built.
        TestSupport.waitFor("the reasons", () -> cancel.findViewById(R.id.btn_pin_order_cancel).getVisibility() == View.VISIBLE);
        ListView reasons = cancel.findViewById(R.id.nsl_pin_order_cancel);
        // Builds and taps the reason at index 1; its text is what the second piece later holds as
        // cancelReason.
        reasons.getAdapter().getView(1, null, reasons).performClick();
        cancel.findViewById(R.id.btn_pin_order_cancel).performClick();
        TestSupport.waitFor("the charter cancel", cancel::isFinishing);
        assertEquals("包车已取消", ShadowToast.getTextOfLatestToast());
        // The ride record screen finishes along with the cancel screen.
        assertTrue(rides.isFinishing());
        // The whole charter order moves to status "90".
        assertEquals("90", order.get("ftOrderStatus").getAsString());
        assertEquals("班次时间不合适", pieces.get(1).getAsJsonObject().get("cancelReason").getAsString());
    }

    @Test
    public void writingAReasonCancelsAPaidOrderRefundsItAndTheListRefreshes() {
        String me = login("0");
        JsonObject paid = piece(me, "20", System.currentTimeMillis(), "天津站");
        // A paid order: status "20" with payStatus "1".
        paid.addProperty("payStatus", "1");
        PinTripOrderListActivity orders = Robolectric.buildActivity(PinTripOrderListActivity.class).setup().get();
        RecyclerView list = orders.findViewById(R.id.xrv_pin_order_list);
        // The list must hold the order before the cancel, so the empty state at the end comes from
        // a refresh.
        TestSupport.waitFor("the order", () -> list.getAdapter().getItemCount() == 3);

        // The cancel screen is opened directly with the same id extra key the list passes to the
        // ride progress screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PinTripOrderCancelActivity.class)
                .putExtra("routePinTripOrderId", paid.get("ftPieceId").getAsString());
        PinTripOrderCancelActivity screen = Robolectric.buildActivity(PinTripOrderCancelActivity.class, intent).setup().get();
        TestSupport.waitFor("the reasons", () -> screen.findViewById(R.id.btn_pin_order_cancel).getVisibility() == View.VISIBLE);
        ListView reasons = screen.findViewById(R.id.nsl_pin_order_cancel);
        // The last reason row carries the free-text field; the typed text becomes the reason.
        View other = reasons.getAdapter().getView(reasons.getAdapter().getCount() - 1, null, reasons);
        ((EditText) other.findViewById(R.id.et_order_cancel_msg)).setText("航班改签了");
        // Lets the main looper handle the text change before the cancel tap.
        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.btn_pin_order_cancel).performClick();
        TestSupport.waitFor("the refund", screen::isFinishing);

        assertEquals("订单已取消，车费将原路退回", ShadowToast.getTextOfLatestToast());
        assertEquals("90", paid.get("ftOrderStatus").getAsString());
        assertEquals("航班改签了", paid.get("cancelReason").getAsString());
        // A paid order is also marked refunded on the server.
        assertTrue(paid.get("refunded").getAsBoolean());
        ThrowLayout empty = orders.findViewById(R.id.throw_layout);
        // The list screen opened before the cancel is still alive and ends in the empty status.
        TestSupport.waitFor("the refreshed list", () -> empty.getEmptyStatus() == ThrowLayout.STATUS_EMPTY);
    }
}
