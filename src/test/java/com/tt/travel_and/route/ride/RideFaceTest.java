/*
 * Covers the scan-to-ride flow under a zh-rCN locale. The ordering screen opened from home's tab
 * "6" places an order and hands off to a code screen, not to a ride screen. The test checks three
 * things. The code image written to storage must decode to the order id. A second ordering screen
 * must refuse another call while the order is open, with the server holding one order. One server
 * advance must make the code screen start the ride screen for that order. The shared play() helper
 * brings both ordering screens to the same enabled state.
 */
package com.tt.travel_and.route.ride;

import android.content.Intent;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;

import com.tt.travel_and.R;
import com.tt.travel_and.TestSupport;
import com.tt.travel_and.base.manager.UserManager;
import com.tt.travel_and.route.activity.RouteFaceActivty;
import com.tt.travel_and.route.activity.RoutePlayActivity;
import com.tt.travel_and.route.activity.RouteProcessFastTrainActivity;
import com.tt.travel_and.trip.bean.OrderBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

import stubs.server.RideApi;
import stubs.server.ServerReplacement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class RideFaceTest {

    @After
    public void tearDown() {
        Ride.close();
    }

    /** The ordering screen that home's scan-to-ride tab opens, once it can call. */
    private static RoutePlayActivity play() {
        RoutePlayActivity play = Ride.open(RoutePlayActivity.class, Ride.fromHome("6"));
        Ride.settle();
        // Later clicks assume an enabled button, so readiness is polled on isEnabled.
        TestSupport.waitFor("the call button", () -> play.findViewById(R.id.btn_route_call).isEnabled());
        assertTrue(play.findViewById(R.id.btn_route_call).isShown());
        return play;
    }

    /** Calling shows the order's code; a second call is refused while it is open; the driver's scan opens the ride. */
    @Test
    public void aScanRideShowsItsCodeAndBoards() throws Exception {
        ServerReplacement server = Ride.start();
        // Storage is marked mounted before the code screen writes its image file, which the file
        // check below reads.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        RoutePlayActivity play = play();
        play.findViewById(R.id.btn_route_call).performClick();
        // peek leaves the intent queued, so the next line can take it with getNextStartedActivity.
        TestSupport.waitFor("the code screen", () -> shadowOf(play).peekNextStartedActivity() != null);
        Intent faceIntent = shadowOf(play).getNextStartedActivity();
        assertEquals(RouteFaceActivty.class.getName(), faceIntent.getComponent().getClassName());
        String id = ((OrderBean) faceIntent.getSerializableExtra("routeOrder")).getId();

        Ride.connectMqtt();
        RouteFaceActivty face = Ride.open(RouteFaceActivty.class, faceIntent);
        ImageView code = face.findViewById(R.id.iv_route_face_code);
        TestSupport.waitFor("the code", () -> code.getDrawable() != null);
        // The file name ends with the logged-in member id, and its decoded content must equal the
        // order id from the intent.
        File file = new File("sdcard/tianjin/travel/qrcode/qr_face_code_" + UserManager.getInstance().getMemberId() + ".jpg");
        assertEquals(id, TestSupport.readQrCode(file));

        RoutePlayActivity again = play();
        Thread.sleep(1000); // the call button takes no second tap within a second of the first
        again.findViewById(R.id.btn_route_call).performClick();
        Ride.shown(again, R.id.btn_route_play_order);
        assertEquals(again.getString(R.string.route_play_has_now), ((TextView) again.findViewById(R.id.btn_route_play_order)).getText().toString());
        // The refusal shows three ways: the order button's text, a disabled call button, and a
        // single row in the orders table.
        assertFalse(again.findViewById(R.id.btn_route_call).isEnabled());
        assertEquals(1, server.store().table("orders").size());

        // A single step must return "3", and the already open code screen is expected to react to
        // it by starting the ride screen.
        assertEquals("3", RideApi.advance(id));
        TestSupport.waitFor("the ride screen", () -> shadowOf(face).peekNextStartedActivity() != null);
        Intent ride = shadowOf(face).getNextStartedActivity();
        assertEquals(RouteProcessFastTrainActivity.class.getName(), ride.getComponent().getClassName());
        assertEquals(id, ((OrderBean) ride.getSerializableExtra("routeOrder")).getId());
    }
}
