/*
 * Follows one paid carpool order on the ride screen while its state changes arrive over MQTT. The
 * test books one seat, marks the stored order paid and connects the app's MQTT client through the
 * library's service. It then opens the ride screen with the order mapped from JSON and checks the
 * driver panel against the trip record. It subscribes on the same client to the order's topic,
 * then advances the order twice on the server: first to a checked ticket, then to the end of the
 * trip.
 */
package com.tt.travel_and.route.pin;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tt.travel_and.R;
import com.tt.travel_and.TestSupport;
import com.tt.travel_and.common.utils.JSONUtil;
import com.tt.travel_and.mqtt.manager.MqttClientManager;
import com.tt.travel_and.mqtt.service.MyMqttService;
import com.tt.travel_and.route.activity.RoutePinTrainActivity;
import com.tt.travel_and.route.bean.PinOrderBean;

import org.eclipse.paho.android.service.MqttService;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubs.server.PinApi;
import stubs.server.ServerReplacement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The carpool ride screen: the driver panel from the server, following the order's news. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class RoutePinTrainTest {

    @Test
    public void theRideShowsTheDriverAndFollowsTheOrdersPublishedStates() throws Exception {
        ServerReplacement server = TestSupport.server();
        TestSupport.loginAs("13900000011");
        String tripId = PinApi.addTrip("北辰站", "西青站", System.currentTimeMillis() + 3600000L, 4, 25);
        String pieceId = String.valueOf(PinScreens.book(tripId, 1).getPieceId());
        // Changed here to mark the order paid and read at the end for its final state, so it is
        // used as the server's own record.
        JsonObject stored = server.store().table("pinOrders").get(pieceId);
        // 2000 is the status a paid order reads.
        stored.addProperty("orderStatus", 2000);
        // The app's news channel, with the MQTT library's service bound in.
        Application app = RuntimeEnvironment.getApplication();
        MqttService mqtt = Robolectric.buildService(MqttService.class).create().get();
        // Robolectric answers bindService only for a component registered here, so the MQTT
        // library's own service binder is registered under its name.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MqttService.class), mqtt.onBind(new Intent()));
        // Starting the app's service makes it connect the shared client.
        Robolectric.buildService(MyMqttService.class).create().startCommand(0, 1);
        // The ride screen subscribes through this client, so it has to be connected first.
        TestSupport.waitFor("the news channel", () -> MqttClientManager.getMqttClient().isConnected());

        // As the ticket screen's "look" button sends the order it fetched.
        Intent intent = new Intent(app, RoutePinTrainActivity.class)
                .putExtra("routePinOrder", JSONUtil.jsonToObject(stored.toString(), PinOrderBean.class));
        RoutePinTrainActivity screen = Robolectric.buildActivity(RoutePinTrainActivity.class, intent).setup().get();
        TestSupport.waitFor("the driver panel", () -> screen.findViewById(R.id.rl_route_pin_train_driver_trip).getVisibility() == View.VISIBLE);
        JsonObject trip = server.store().table("pinTrips").get(tripId);
        // The name shows as the driver's first character followed by 师傅.
        assertEquals(trip.get("userName").getAsString().substring(0, 1) + "师傅", text(screen, R.id.txt_route_pin_train_driver_name));
        assertEquals(trip.get("score").getAsString(), text(screen, R.id.txt_route_pin_train_driver_eva));
        assertEquals(trip.get("carNo").getAsString(), text(screen, R.id.rl_route_pin_train_driver_car_num));
        // The state line reads "paid, board with the ticket QR code".
        assertEquals("已支付，请凭车票二维码上车", text(screen, R.id.tv_route_pin_train_state));
        // The police button stays hidden until the ticket is checked.
        assertEquals(View.GONE, screen.findViewById(R.id.tv_route_pin_train_call_police).getVisibility());

        // Once the screen's subscription is through, the driver checks the ticket, then ends the trip.
        IMqttToken subscribed = MqttClientManager.getMqttClient().subscribe(MqttClientManager.orderTopicPrefix + pieceId, 0);
        TestSupport.waitFor("the subscription", subscribed::isComplete);
        // The first advance checks the ticket and starts the trip; the state then reads "ticket
        // checked, under way".
        PinApi.advance(pieceId);
        TestSupport.waitFor("the checked ticket", () -> "已验票，行程中".equals(text(screen, R.id.tv_route_pin_train_state)));
        TestSupport.waitFor("police and record", () -> screen.findViewById(R.id.tv_route_pin_train_call_police).getVisibility() == View.VISIBLE);
        // The second advance ends the trip, and the screen closes itself with a "trip completed"
        // toast.
        PinApi.advance(pieceId);
        TestSupport.waitFor("the end of the trip", screen::isFinishing);
        assertEquals("行程已完成", ShadowToast.getTextOfLatestToast());
        // The server record ends at status 4000 with the ticket-check flag set to 1.
        assertEquals(4000, stored.get("orderStatus").getAsInt());
        assertTrue(stored.get("isCheckTicket").getAsInt() == 1);
    }

    private static String text(RoutePinTrainActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
