/*
 * Books two seats of a shuttle trip and follows the amount through a coupon, the order and an
 * abandoned payment. The confirm screen gets the same extras the home screen would send. A coupon
 * posted on the event bus lowers the shown amount by its value. Confirming stores an order that
 * takes two seats off the trip. Choosing the second payment type and leaving the cashier records
 * an unpaid payment at the discounted amount, while the order's status does not change.
 */
package com.tt.travel_and.route.trip;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.tt.travel_and.R;
import com.tt.travel_and.TestSupport;
import com.tt.travel_and.base.utils.EventBusUtil;
import com.tt.travel_and.common.utils.JSONUtil;
import com.tt.travel_and.pay.bean.CouponBean;
import com.tt.travel_and.route.activity.RouteTripPinConfrimOrderActivity;
import com.tt.travel_and.route.bean.PinRequestBean;
import com.tt.travel_and.route.bean.PinTripBean;
import com.tt.travel_and.search.bean.AddressBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import stubs.server.ServerReplacement;

import static org.junit.Assert.assertEquals;

/** Booking seats of a shuttle trip: the amount with seats and a coupon, the order, and its payment. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class RouteTripPinOrderTest {

    @Test
    public void seatsAndACouponGiveTheAmountAndConfirmingOrdersAndOpensPayment() throws Exception {
        ServerReplacement server = TestSupport.server();
        // The member id links the coupon to this login.
        String memberId = String.valueOf(TestSupport.loginAs("13900000302").getId());
        // The stored coupon's value of 10 is what the discount text and amounts below subtract.
        JsonObject coupon = TestSupport.coupon(server, "9001", memberId, "7", 10, 30);
        AddressBean from = TripScreens.address("天津站", 39.13612, 117.21034);
        AddressBean to = TripScreens.address("天津滨海国际机场", 39.12443, 117.34665);
        PinRequestBean request = TripScreens.request(from, to, 2);
        PinTripBean trip = TripScreens.trips(request, false).get(0);
        // The first price entry's seat price is the unit for all the expected amounts.
        double seat = trip.getFtTripOrderlistPriceList().get(0).getReSeatPrice();
        ArrayList<PinTripBean> chosen = new ArrayList<>();
        chosen.add(trip);
        // As the home screen opens it with the chosen trip.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RouteTripPinConfrimOrderActivity.class)
                .putExtra("departAddress", from).putExtra("arriveAddress", to)
                .putExtra("routePinTripList", chosen).putExtra("routePinTrip", request);
        RouteTripPinConfrimOrderActivity screen = Robolectric.buildActivity(RouteTripPinConfrimOrderActivity.class, intent).setup().get();
        TripScreens.waitFor("the order panel", () -> screen.findViewById(R.id.ll_trip_pin_confirm_msg).getVisibility() == View.VISIBLE);
        // The shown text concatenates a double, so a seat price of 30.0 for two seats would give
        // "¥60.0".
        assertEquals("¥" + seat * 2, TripScreens.text(screen, R.id.tv_trip_pin_coupon_price));

        // The coupon list hands back the chosen coupon.
        EventBusUtil.post(JSONUtil.jsonToObject(coupon.toString(), CouponBean.class));
        // The coupon is taken off the two-seat total: 60.0 becomes "¥50.0" for that seat price.
        assertEquals("¥" + (seat * 2 - 10), TripScreens.text(screen, R.id.tv_trip_pin_coupon_price));
        assertEquals("优惠10.0元", TripScreens.text(screen, R.id.tv_trip_pin_coupon));

        // Runs pending main-thread work before confirming.
        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.btn_trip_pin_confirm).performClick();
        TripScreens.waitFor("the payment panel", () -> screen.findViewById(R.id.ll_trip_pin_pay_type).getVisibility() == View.VISIBLE);
        // This test makes only one order, so the first stored row is that order.
        JsonObject order = server.store().table("tripOrders").values().iterator().next();
        assertEquals("10", order.get("ftOrderStatus").getAsString());
        // The order keeps the amount before the coupon; the coupon is applied only to the payment.
        assertEquals(seat * 2, order.get("ftOrderAmount").getAsDouble(), 0.001);
        // Two seats are taken from the idle count the search reported.
        assertEquals(trip.getIdleSeat() - 2, server.store().table("trips").get(trip.getId()).get("idleSeat").getAsInt());

        // Alipay (second in the list) with the coupon: the cashier is left without paying.
        ListView types = screen.findViewById(R.id.nls_trip_pay_type);
        // Position 1 is the second payment type in the list.
        types.performItemClick(null, 1, 1);
        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.btn_trip_pin_pay_confirm).performClick();
        // Waits for the cancelled-payment toast; String.valueOf keeps the comparison from failing
        // while no toast exists.
        TripScreens.waitFor("the cancelled payment", () -> "支付已取消".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        JsonObject payment = server.store().table("payments").values().iterator().next();
        // The payment carries the discounted amount, e.g. 60.0 - 10 = 50.0.
        assertEquals(seat * 2 - 10, payment.get("amount").getAsDouble(), 0.001);
        assertEquals("unpaid", payment.get("state").getAsString());
        // Leaving the cashier leaves the order at "10", the status it had after confirming.
        assertEquals("10", order.get("ftOrderStatus").getAsString());
    }
}
