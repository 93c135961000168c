/*
 * Checks two money paths against prices the stub server controls: the cost breakdown for an
 * estimated route, and the coupon choice on the pay view. The first test rewrites the city's price
 * rule before pricing. It then pulls the priced route out of the ordering screen by reflection and
 * recomputes each displayed figure with the app's own DoubleUtils.retain rounding. The second test
 * seeds two coupons for the order's member and expects the smaller, reachable one to be applied to
 * the fare.
 */
package com.tt.travel_and.route.ride;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tt.travel_and.R;
import com.tt.travel_and.TestSupport;
import com.tt.travel_and.base.utils.DoubleUtils;
import com.tt.travel_and.route.activity.RouteCostDetailActivity;
import com.tt.travel_and.route.activity.RouteProcessFastTrainActivity;
import com.tt.travel_and.route.activity.RoutePlayActivity;
import com.tt.travel_and.route.bean.RouteBean;
import com.tt.travel_and.trip.bean.OrderBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;

import stubs.server.RideApi;
import stubs.server.ServerReplacement;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class RideCostTest {

    @After
    public void tearDown() {
        Ride.close();
    }

    /** The estimate's breakdown is the route priced by the server's fees for the city. */
    @Test
    public void costDetailShowsTheServersFees() throws Exception {
        ServerReplacement server = Ride.start();
        // Rule 022_1 is edited in place and must be changed before Ride.priced, so the estimate is
        // computed with mileFee 3 and timeFee 1.
        JsonObject rule = server.store().table("priceRules").get("022_1");
        rule.addProperty("mileFee", 3.0);
        rule.addProperty("timeFee", 1.0);
        RoutePlayActivity play = Ride.priced();
        // routeList is private, so reflection reads it to get the exact route object the screen
        // priced; renaming the field fails this test at run time, not at compile time.
        Field field = RoutePlayActivity.class.getDeclaredField("routeList");
        field.setAccessible(true);
        RouteBean fast = ((List<RouteBean>) field.get(play)).get(0);

        RouteCostDetailActivity detail = Ride.open(RouteCostDetailActivity.class,
                new Intent(play, RouteCostDetailActivity.class).putExtra("routeCost", fast));
        // For example, 10.5 km and 20 minutes give 31.5 and 20 yuan before retain's rounding, and
        // a total of 51.5.
        double km = fast.getRouteMile(), minutes = fast.getRouteDuration();
        assertEquals(detail.getString(R.string.route_cost_detail_mile_fee) + "(" + km + detail.getString(R.string.common_mile) + ")", text(detail, R.id.tv_route_cost_mile));
        assertEquals(DoubleUtils.retain(km * 3) + detail.getString(R.string.common_cost_yuan), text(detail, R.id.tv_route_cost_mile_fee));
        assertEquals(DoubleUtils.retain(minutes * 1) + detail.getString(R.string.common_cost_yuan), text(detail, R.id.tv_route_cost_duration_fee));
        // The total rounds each part first and then rounds their sum, the same way the two parts
        // are shown; the time part is minutes times a fee of 1.
        assertEquals(String.valueOf(DoubleUtils.retain(DoubleUtils.retain(km * 3) + DoubleUtils.retain(minutes))), text(detail, R.id.tv_route_cost_adverb));
    }

    /** At payment the usable coupon is preselected though a bigger one the fare does not reach comes first. */
    @Test
    public void payPreselectsTheUsableCoupon() {
        ServerReplacement server = Ride.start();
        Intent ride = Ride.order().putExtra("isNeedLoadDataForNet", true);
        String id = ((OrderBean) ride.getSerializableExtra("routeOrder")).getId();
        // Each check of the condition performs one server step, so the loop body is empty; the
        // loop stops only when advance returns "4".
        while (!"4".equals(RideApi.advance(id))) {
            continue;
        }
        JsonObject order = server.store().table("orders").get(id);
        // Coupon A is worth 50 but has a 10000 fare minimum that the order does not reach; B is
        // worth 1.0 with a zero minimum. A is created first, and the assertions expect B.
        TestSupport.coupon(server, "A", order.get("memberId").getAsString(), null, 50.0, 10000.0);
        TestSupport.coupon(server, "B", order.get("memberId").getAsString(), null, 1.0, 0.0);
        Ride.connectMqtt();

        RouteProcessFastTrainActivity pay = Ride.open(RouteProcessFastTrainActivity.class, ride);
        Ride.settle();
        Ride.shown(pay, R.id.ll_route_pay_msg_all);
        TextView price = pay.findViewById(R.id.tv_route_pay_price);
        // The coupon line must show B's 1.0 yuan, not A's 50.
        assertEquals("1.0" + pay.getString(R.string.common_cost_yuan), ((TextView) pay.findViewById(R.id.tv_route_pay_coupon_money)).getText().toString());
        // The shown price is the stored amount minus B's 1.0, rounded by retain: an orderAmount of
        // 23.4 would show 22.4.
        assertEquals(String.valueOf(DoubleUtils.retain(order.get("orderAmount").getAsDouble() - 1)), price.getText().toString());
    }

    private static String text(RouteCostDetailActivity screen, int id) {
        // Throws ClassCastException if the id is not a TextView, and NullPointerException if the
        // id is absent from the layout.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
