/*
 * Checks that the fast-line confirm screen prices a route from the stored city rule and places the
 * order on confirm. The test logs in, builds the route request the way home's fast-line form
 * would, and starts the screen with both addresses. It then recomputes the fare independently from
 * the distance between the two stations, a fixed 40 km/h and the rule's fees, rounding each step
 * to two decimals with HALF_UP. Confirming must finish the screen, start the ride screen and store
 * an order with status 1 and both station names.
 */
package com.tt.travel_and.route.trip;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.tt.travel_and.R;
import com.tt.travel_and.TestSupport;
import com.tt.travel_and.route.activity.RouteProcessFastTrainActivity;
import com.tt.travel_and.route.activity.RouteTripConfrimOrderActivity;
import com.tt.travel_and.route.bean.RouteRequestBean;
import com.tt.travel_and.search.bean.AddressBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.math.BigDecimal;
import java.math.RoundingMode;

import stubs.server.ServerReplacement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The fast-line order screen: priced by the city's rule over the driven route, then ordered. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class FastLineOrderTest {

    @Test
    public void thePriceComesFromTheRuleAndTheRouteAndConfirmingPlacesTheOrder() {
        ServerReplacement server = TestSupport.server();
        TestSupport.loginAs("13900000301");
        AddressBean from = TripScreens.address("天津站", 39.13612, 117.21034);
        AddressBean to = TripScreens.address("塘沽站", 39.02583, 117.64829);
        // As the home screen's fast-line form sends a route for now.
        RouteRequestBean route = new RouteRequestBean();
        // The rule read below is 022_3, which has the same city code and driver type as those set
        // here.
        route.setMenuType("7");
        route.setDriverType("3");
        route.setOrderType("1");
        route.setCityCode("022");
        route.setStartPosition(from.getAddress());
        route.setEndPosition(to.getAddress());
        route.setStartLat(from.getLatitude());
        route.setStartLon(from.getLongitude());
        route.setEndLat(to.getLatitude());
        route.setEndLon(to.getLongitude());
        // The call time is the current moment, as for a ride now.
        route.setOrderCalltime(String.valueOf(System.currentTimeMillis()));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RouteTripConfrimOrderActivity.class)
                .putExtra("departAddress", from).putExtra("arriveAddress", to).putExtra("routeFastTrip", route);
        // setup() takes the screen through create, start and resume before the price is awaited.
        RouteTripConfrimOrderActivity screen = Robolectric.buildActivity(RouteTripConfrimOrderActivity.class, intent).setup().get();
        TripScreens.waitFor("the price", () -> !TripScreens.text(screen, R.id.tv_trip_coupon_price).isEmpty());

        // The route is driven at the map's 40 km/h; the rule prices its kilometres and minutes.
        JsonObject rule = server.store().table("priceRules").get("022_3");
        // This is the straight-line metres between the two stations, as returned by
        // Places.distance.
        float metres = com.amap.api.services.core.Places.distance(from.getLatLonPoint(), to.getLatLonPoint());
        // 40/3.6 converts km/h to about 11.11 m/s: 20000 m gives 20.0 km and 1800 s, which is 30.0
        // minutes.
        double km = round(metres / 1000d), minutes = round(Math.round(metres / (40 / 3.6)) / 60d);
        // Only kilometres beyond longMile are billed at distanceFee: with longMile 15 and 20 km,
        // far is 5; with 12 km, far is negative and adds nothing.
        double far = round(km - rule.get("longMile").getAsDouble());
        double fee = round(rule.get("mileFee").getAsDouble() * km) + round(rule.get("timeFee").getAsDouble() * minutes)
                + (far > 0 ? round(rule.get("distanceFee").getAsDouble() * far) : 0);
        // The shown price is the larger of the fee and lowFee, rounded, with the yuan character
        // appended.
        assertEquals(round(Math.max(fee, rule.get("lowFee").getAsDouble())) + "元", TripScreens.text(screen, R.id.tv_trip_coupon_price));

        // Runs main-looper tasks still queued from pricing, so the confirm click is handled on a
        // settled screen.
        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.btn_trip_confirm).performClick();
        TripScreens.waitFor("the order", screen::isFinishing);
        assertNotNull(TripScreens.started(screen, RouteProcessFastTrainActivity.class));
        // Takes the first stored order; if several were stored, which one comes first would depend
        // on the table's iteration order.
        JsonObject order = server.store().table("orders").values().iterator().next();
        assertEquals("1", order.get("orderStatus").getAsString());
        assertEquals("天津站", order.get("orderStart").getAsString());
        assertEquals("塘沽站", order.get("orderEnd").getAsString());
    }

    private static double round(double v) {
        // Going through String.valueOf rounds the decimal text, not the binary double: 2.675
        // becomes 2.68, whereas new BigDecimal(2.675) would give 2.67.
        return new BigDecimal(String.valueOf(v)).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }
}
