/*
 * Places order 3001 in the server's "orders" table and opens the fare screen with it as the
 * "routeOrder" extra. The order is car type 1 in city 022, with 25 km, 40 minutes, 10 night
 * minutes, a tip of 5.0 and a total of 88.0. Expected fees are the "priceRules" row's rates
 * multiplied by the order's own figures, so the checks hold for whatever rates that row carries.
 * The zh-rCN qualifier makes the labels match the Chinese strings.
 */
package com.tt.travel_and.pay;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tt.travel_and.R;
import com.tt.travel_and.TestSupport;
import com.tt.travel_and.common.utils.JSONUtil;
import com.tt.travel_and.pay.activity.PayDetailActivity;
import com.tt.travel_and.trip.bean.OrderBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.server.ServerReplacement;

import static org.junit.Assert.assertEquals;

/**
 * The fare screen shows the server's split of an order: its city's rule for the car type times
 * the trip's distance and minutes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class PayDetailTest {

    @Test
    public void breakdownShowsTheServersFigures() {
        ServerReplacement server = TestSupport.server();
        // The member is logged in before the screen opens.
        TestSupport.loginAs("13800000008");
        JsonObject order = new JsonObject();
        order.addProperty("id", "3001");
        order.addProperty("driverType", "1");
        order.addProperty("cityCode", "022");
        order.addProperty("distance", 25.0);
        order.addProperty("orderMinutes", 40.0);
        order.addProperty("nightMinutes", 10.0);
        order.addProperty("passengerTip", 5.0);
        order.addProperty("orderAmount", 88.0);
        // Stored under the same id the order carries, for the screen's fare lookup.
        server.store().table("orders").put("3001", order);
        // The key is cityCode, an underscore, then driverType: "022" and "1" give "022_1".
        JsonObject rule = server.store().table("priceRules").get("022_1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayDetailActivity.class)
                .putExtra("routeOrder", JSONUtil.jsonToObject(order.toString(), OrderBean.class));
        PayDetailActivity screen = Robolectric.buildActivity(PayDetailActivity.class, intent).setup().get();
        TextView all = screen.findViewById(R.id.tv_route_detail_all);
        // The fare is filled in after setup, and the total is the last thing the test waits for.
        TestSupport.waitFor("the fare", () -> all.getText().length() > 0);

        // The total is the order's 88.0, printed as a double.
        assertEquals("88.0", all.getText().toString());
        assertEquals(rule.get("lowFee").getAsDouble() + "元", text(screen, R.id.tv_route_detail_min_cost_fee));
        assertEquals("里程费(25.0公里)", text(screen, R.id.tv_route_detail_mile));
        // Rate times 25 km, joined as a double: a mileFee of 2.0 shows "50.0元".
        assertEquals(rule.get("mileFee").getAsDouble() * 25 + "元", text(screen, R.id.tv_route_detail_mile_fee));
        // timeFee is charged per order minute, here 40.
        assertEquals(rule.get("timeFee").getAsDouble() * 40 + "元", text(screen, R.id.tv_route_detail_duration_fee));
        assertEquals("夜间服务费(10.0分钟)", text(screen, R.id.tv_route_detail_night));
        assertEquals(rule.get("nightFee").getAsDouble() * 10 + "元", text(screen, R.id.tv_route_detail_night_fee));
        // For this 25 km order the screen is expected to show 5.0 km of far-distance charge,
        // priced at distanceFee per kilometre.
        assertEquals("远途费(5.0公里)", text(screen, R.id.tv_route_detail_distance));
        assertEquals(rule.get("distanceFee").getAsDouble() * 5 + "元", text(screen, R.id.tv_route_detail_distance_fee));
        assertEquals("5.0元", text(screen, R.id.tv_route_detail_passengerTip_fee));
        // The order has no payStatus, and the screen shows it as unpaid.
        assertEquals("未支付", text(screen, R.id.tv_route_detail_pay_type));
    }

    private static String text(PayDetailActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
