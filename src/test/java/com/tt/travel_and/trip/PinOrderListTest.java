package com.tt.travel_and.trip;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.tt.travel_and.R;
import com.tt.travel_and.TestSupport;
import com.tt.travel_and.route.activity.RoutePinPayActivity;
import com.tt.travel_and.route.activity.RoutePinTicketCodeActivity;
import com.tt.travel_and.route.activity.RoutePinTrainActivity;
import com.tt.travel_and.route.bean.PinOrderBean;
import com.tt.travel_and.trip.activity.PinOrderListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.server.ServerReplacement;

import static com.tt.travel_and.trip.Rows.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The carpool order list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class PinOrderListTest {

    @Test
    public void theListShowsTheMembersCarpoolOrdersNewestFirstAndOpensEachAtItsState() {
        ServerReplacement server = TestSupport.server();
        String me = String.valueOf(TestSupport.loginAs("13900001104").getId());
        // Made oldest first; the cancelled one is not among the states the list asks for.
        String[] states = {"5000", "3000", "2000", "1000"};
        for (String state : states) {
            JsonObject o = new JsonObject();
            long id = server.store().nextId();
            o.addProperty("id", id);
            o.addProperty("pieceId", id);
            o.addProperty("memberId", me);
            o.addProperty("orderStatus", Integer.parseInt(state));
            o.addProperty("startName", "天津站" + state);
            o.addProperty("endName", "塘沽站");
            o.addProperty("earliestTime", System.currentTimeMillis());
            o.addProperty("latestTime", System.currentTimeMillis() + 1800000L);
            server.store().table("pinOrders").put(String.valueOf(id), o);
        }

        PinOrderListActivity screen = Robolectric.buildActivity(PinOrderListActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.xrv_pin_order_list);
        TestSupport.waitFor("the orders", () -> list.getAdapter().getItemCount() == 5);
        assertEquals("天津站1000", text(list, 1, R.id.item_tv_pin_order_list_pin_order_start));
        assertEquals("待支付", text(list, 1, R.id.item_tv_pin_order_list_pin_order_status));

        String[] screens = {RoutePinPayActivity.class.getName(), RoutePinTicketCodeActivity.class.getName(), RoutePinTrainActivity.class.getName()};
        for (int i = 0; i < screens.length; i++) {
            Rows.row(list, i + 1).performClick();
            Intent next = shadowOf(screen).getNextStartedActivity();
            assertEquals(screens[i], next.getComponent().getClassName());
            assertEquals(Integer.parseInt(states[3 - i]), ((PinOrderBean) next.getSerializableExtra("routePinOrder")).getOrderStatus());
        }
    }
}
