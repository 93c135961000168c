/*
 * Tests the fast-car and taxi order list and the order-kinds menu that opens it, against a
 * replaced server with a logged-in member. The static order helper builds a JSON order with fixed
 * places and coordinates. It stores it in the server's "orders" table and returns the same object,
 * so callers can change fields after storing it. OrderCancelTest also uses it. The list's adapter
 * count includes a refresh header at position 0 and, while more pages may come, a load-more
 * footer. So N orders show as N+2 items, and row i of the orders sits at position i. The tests
 * cover paging, the empty page, which ride screen each order state opens, and which list each kind
 * opens.
 */
package com.tt.travel_and.trip;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.tt.travel_and.R;
import com.tt.travel_and.TestSupport;
import com.tt.travel_and.common.widget.ThrowLayout;
import com.tt.travel_and.route.activity.RouteFaceActivty;
import com.tt.travel_and.route.activity.RouteProcessFastTrainActivity;
import com.tt.travel_and.trip.activity.MyOrderActivity;
import com.tt.travel_and.trip.activity.OrderListActivity;
import com.tt.travel_and.trip.activity.PinOrderListActivity;
import com.tt.travel_and.trip.activity.PinTripOrderListActivity;
import com.tt.travel_and.trip.bean.OrderBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ServerReplacement;

import static com.tt.travel_and.trip.Rows.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The fast-car order list, as the order kinds screen opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class OrderListTest {

    private ServerReplacement server;
    private String memberId;

    @Before
    public void setUp() {
        server = TestSupport.server();
        memberId = String.valueOf(TestSupport.loginAs("13900001101").getId());
    }

    /** A fast-car order of the member in the ride module's table. */
    static JsonObject order(ServerReplacement server, String memberId, String status, long createTime, String start) {
        JsonObject o = new JsonObject();
        // Ids come from the store's counter, so every order gets its own key in the table.
        String id = String.valueOf(server.store().nextId());
        o.addProperty("id", id);
        o.addProperty("memberId", memberId);
        o.addProperty("orderType", "1");
        o.addProperty("driverType", "1");
        o.addProperty("orderStatus", status);
        o.addProperty("orderStart", start);
        o.addProperty("orderEnd", "天津站");
        o.addProperty("startLat", "39.0850");
        o.addProperty("startLon", "117.2000");
        o.addProperty("endLat", "39.1360");
        o.addProperty("endLon", "117.2100");
        o.addProperty("createTime", createTime);
        // The object itself is stored; changes made by the caller or by the server afterwards are
        // seen through the returned reference.
        server.store().table("orders").put(id, o);
        return o;
    }

    static OrderListActivity open(String driverType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class).putExtra("driverType", driverType);
        return Robolectric.buildActivity(OrderListActivity.class, intent).setup().get();
    }

    @Test
    public void theListShowsTheMembersOrdersOfItsKindNewestFirstAndPagesOnScroll() {
        // Orders start a day back and are spaced a minute apart, so "起点12" is the newest and "起点1"
        // the oldest.
        long t = System.currentTimeMillis() - 86400000L;
        for (int i = 1; i <= 12; i++) {
            order(server, memberId, "5", t + i * 60000L, "起点" + i);
        }
        // Both extra orders are an hour newer than all twelve. If either were listed it would come
        // first, so the first row being "起点12" shows both are left out.
        order(server, "999", "5", t + 3600000L, "别人的订单");
        // driverType is changed after storing, which works because the stored object is the one
        // returned.
        order(server, memberId, "5", t + 3600000L, "出租车订单").addProperty("driverType", "2");

        OrderListActivity screen = open("1");
        RecyclerView list = screen.findViewById(R.id.xrv_order_list);
        // Rows follow the refresh header, and the load-more footer ends the list while more may come.
        TestSupport.waitFor("the first page", () -> list.getAdapter().getItemCount() == 12);
        assertEquals("快车订单", ((android.widget.TextView) screen.findViewById(R.id.tv_common_title)).getText().toString());
        assertEquals("起点12", text(list, 1, R.id.item_tv_order_list_order_start));
        assertEquals("已完成", text(list, 1, R.id.item_tv_order_list_order_status));

        Rows.scrollToEnd(list);
        // After the second page: header, twelve orders and footer make 14.
        TestSupport.waitFor("the second page", () -> list.getAdapter().getItemCount() == 14);
        // Position 12 is the twelfth order, the oldest, "起点1".
        assertEquals("起点1", text(list, 12, R.id.item_tv_order_list_order_start));

        Rows.scrollToEnd(list);
        // The count drops to 13 because the footer goes once no more orders come, and the toast
        // reports the end.
        TestSupport.waitFor("the end of the list", () -> list.getAdapter().getItemCount() == 13);
        assertEquals("已加载全部", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutOrdersTheListShowsTheEmptyPage() {
        OrderListActivity screen = open("1");
        ThrowLayout empty = screen.findViewById(R.id.throw_layout);
        TestSupport.waitFor("the empty page", () -> empty.getEmptyStatus() == ThrowLayout.STATUS_EMPTY);
        assertEquals(View.VISIBLE, empty.getVisibility());
        // A single query shows the empty page comes from the first load, with no retry.
        assertEquals(1, server.requestCount("/app/orderlist/queryorderlist.api"));
    }

    @Test
    public void openingAnOrderReopensItsRideScreenAtItsState() {
        // Creation times one second apart make the newest-first order going, face, done.
        long t = System.currentTimeMillis();
        JsonObject done = order(server, memberId, "5", t - 3000, "已完成的");
        JsonObject face = order(server, memberId, "1", t - 2000, "刷脸的");
        // operationType "2" on the status "1" order is what makes its row open the face screen in
        // the table below.
        face.addProperty("operationType", "2");
        JsonObject going = order(server, memberId, "2.5", t - 1000, "进行中的");
        OrderListActivity screen = open("1");
        RecyclerView list = screen.findViewById(R.id.xrv_order_list);
        TestSupport.waitFor("the orders", () -> list.getAdapter().getItemCount() == 5);

        // Each entry is the expected order id, the status handed over and the screen class, in row
        // order.
        String[][] expected = {{going.get("id").getAsString(), "2.5", RouteProcessFastTrainActivity.class.getName()},
                {face.get("id").getAsString(), "1", RouteFaceActivty.class.getName()},
                // A finished order opens the same ride screen, which shows it at its end: the detail.
                {done.get("id").getAsString(), "5", RouteProcessFastTrainActivity.class.getName()}};
        for (int i = 0; i < expected.length; i++) {
            // i + 1 skips the header at position 0.
            Rows.row(list, i + 1).performClick();
            Intent ride = shadowOf(screen).getNextStartedActivity();
            assertEquals(expected[i][2], ride.getComponent().getClassName());
            OrderBean sent = (OrderBean) ride.getSerializableExtra("routeOrder");
            assertEquals(expected[i][0], sent.getId());
            assertEquals(expected[i][1], sent.getOrderStatus());
        }
    }

    @Test
    public void theOrderKindsOpenTheirLists() {
        MyOrderActivity kinds = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        RecyclerView menu = kinds.findViewById(R.id.rv_my_order);
        TestSupport.waitFor("the order kinds", () -> menu.getAdapter().getItemCount() == 4);
        for (int i = 0; i < 4; i++) {
            // Re-measured tall enough that every menu row gets a view holder before row i is
            // looked up.
            menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            menu.layout(0, 0, 1080, 20000);
            View row = menu.findViewHolderForAdapterPosition(i).itemView;
            String kind = ((android.widget.TextView) row.findViewById(R.id.tv_type_name)).getText().toString();
            row.performClick();
            Intent next = shadowOf(kinds).getNextStartedActivity();
            if (kind.equals("穿梭快线")) {
                assertEquals(PinTripOrderListActivity.class.getName(), next.getComponent().getClassName());
            } else if (kind.equals("站点拼车")) {
                assertEquals(PinOrderListActivity.class.getName(), next.getComponent().getClassName());
            } else {
                assertEquals(OrderListActivity.class.getName(), next.getComponent().getClassName());
                // Both kinds other than the two carpool ones open OrderListActivity, with
                // driverType "1" for "快车" and "2" otherwise.
                assertEquals(kind.equals("快车") ? "1" : "2", next.getStringExtra("driverType"));
            }
        }
    }
}
