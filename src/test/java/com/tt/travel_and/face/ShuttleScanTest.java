/*
 * Feeds codes into the ZXingView of a set-up ScanActivity and follows what the app does with each,
 * using the server from TestSupport and a logged-in member. A shuttle code from
 * TripApi.shuttleCode opens FaceShuttleComfirmActivity, whose confirm button stores a trip order
 * and opens the pay sheet. Picking the second payment row and confirming records a paid payment,
 * finishes the screen and starts RouteProcessPinTrainActivity. A recommendation link stores the
 * recommender on the scanning member. Unknown links and codes of another scanType are refused with
 * a toast, and scanning goes on.
 */
package com.tt.travel_and.face;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.tt.travel_and.R;
import com.tt.travel_and.TestSupport;
import com.tt.travel_and.face.activity.FaceShuttleComfirmActivity;
import com.tt.travel_and.home.activity.ScanActivity;
import com.tt.travel_and.route.activity.RouteProcessPinTrainActivity;
import com.tt.travel_and.route.trip.TripScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import cn.bingoogolapple.qrcode.zxing.ZXingView;
import stubs.server.ServerReplacement;
import stubs.server.TripApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The QR scan: a shuttle's code leads to its confirmation and payment; recommendation links and other codes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class ShuttleScanTest {

    @Test
    public void aShuttleCodeOpensItsConfirmationAndPayingOpensTheRide() throws Exception {
        ServerReplacement server = TestSupport.server();
        TestSupport.loginAs("13900000401");
        // Takes whichever trip the store's trips table yields first; the test only needs one to
        // exist.
        String tripId = server.store().table("trips").keySet().iterator().next();
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class).setup().get();
        // The 2 given to shuttleCode is the passenger count that the confirmation later shows in
        // its people-count text.
        assertTrue(((ZXingView) scan.findViewById(R.id.scan_zb)).scanned(TripApi.shuttleCode(tripId, 2)));
        Intent confirm = TripScreens.started(scan, FaceShuttleComfirmActivity.class);
        assertNotNull(confirm);

        // The same code is parsed here so that the expected names and amount come from its data
        // object instead of being repeated as literals.
        JsonObject code = com.google.gson.JsonParser.parseString(TripApi.shuttleCode(tripId, 2)).getAsJsonObject().getAsJsonObject("data");
        FaceShuttleComfirmActivity screen = Robolectric.buildActivity(FaceShuttleComfirmActivity.class, confirm).setup().get();
        assertEquals(code.get("memberStartPointName").getAsString(), TripScreens.text(screen, R.id.tv_face_shuttle_confirm_start));
        assertEquals(code.get("memberEndPointName").getAsString(), TripScreens.text(screen, R.id.tv_face_shuttle_confirm_end));
        assertEquals("2人", TripScreens.text(screen, R.id.tv_face_shuttle_confirm_pepole_num));
        // The expected text is the currency sign plus Double's own toString, so an amount of 12
        // would read as ¥12.0.
        assertEquals("¥" + code.get("orderAmount").getAsDouble(), TripScreens.text(screen, R.id.tv_face_shuttle_order_amount));

        screen.findViewById(R.id.btn_face_shuttle_confirm).performClick();
        // The order exists on the server once the pay sheet is open, so the order checks come
        // after this wait.
        TripScreens.waitFor("the pay sheet", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        // Reads the first row of tripOrders, taken to be the order this confirmation created.
        JsonObject piece = server.store().table("tripOrders").values().iterator().next();
        assertEquals("10", piece.get("ftOrderStatus").getAsString());
        assertEquals(code.get("orderAmount").getAsDouble(), piece.get("ftOrderAmount").getAsDouble(), 0.001);

        // Alipay (second in the sheet), and this once the cashier lets the payment through.
        Field next = com.alipay.sdk.app.PayTask.class.getDeclaredField("nextResult");
        // set(null, ...) works because nextResult is static; it has to be set before the confirm
        // click below.
        next.setAccessible(true);
        next.set(null, "9000");
        // The sheet is the application's latest popup window, the one the confirm click opened.
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((ListView) sheet.findViewById(R.id.nls_shuttle_pay_type)).performItemClick(null, 1, 1);
        // The row click at position 1 comes first, so the second payment row is already selected
        // when confirm is pressed.
        sheet.findViewById(R.id.btn_shuttle_pay_confirm).performClick();
        // Waiting on isFinishing, because the confirmation screen finishes when it starts the ride
        // screen.
        TripScreens.waitFor("the ride screen", screen::isFinishing);
        Intent ride = TripScreens.started(screen, RouteProcessPinTrainActivity.class);
        // piece was read before paying, so the status check after paying relies on the store
        // updating that same object in place.
        assertEquals(piece.get("ftPieceId").getAsString(), ride.getStringExtra("routePinTripOrderId"));
        assertEquals("20", piece.get("ftOrderStatus").getAsString());
        assertEquals("paid", server.store().table("payments").values().iterator().next().get("state").getAsString());
    }

    @Test
    public void aRecommendationLinkRecordsTheRecommenderAndOtherCodesAreRefused() {
        ServerReplacement server = TestSupport.server();
        // The recommender is a different member from the one who logs in and scans.
        String recommender = server.member("13900000402").get("id").getAsString();
        TestSupport.loginAs("13900000403");
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class).setup().get();
        ZXingView camera = scan.findViewById(R.id.scan_zb);

        // An unrecognised link is still accepted by scanned and answered with the refusal toast.
        // The test expects an immediate second scan to be rejected, and idles the main looper two
        // seconds before scanning again.
        assertTrue(camera.scanned("https://example.com/pay?order=1"));
        assertEquals("无法识别的二维码", ShadowToast.getTextOfLatestToast());
        assertFalse(camera.scanned("again"));
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);

        // After this link the scan screen finishes, and the scanning member's stored recommendId
        // must equal the recommender's id.
        assertTrue(camera.scanned("https://share.example/recommend?recommendId=" + recommender + "&distType=member&appType=tianjin"));
        TripScreens.waitFor("the recorded recommender", scan::isFinishing);
        assertEquals(recommender, server.member("13900000403").get("recommendId").getAsString());
    }

    @Test
    public void aCodeOfAnotherScanTypeIsRefusedAndScanningGoesOn() {
        TestSupport.server();
        TestSupport.loginAs("13900000404");
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class).setup().get();
        ZXingView camera = scan.findViewById(R.id.scan_zb);

        // A JSON code with scanType 2 is refused with the same toast as an unknown link.
        assertTrue(camera.scanned("{\"scanType\":\"2\"}"));
        assertEquals("无法识别的二维码", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);

        // Plain text is refused too: the toast count reaches 2, one per refusal, and the scan
        // screen stays open.
        assertTrue(camera.scanned("scanType"));
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(scan.isFinishing());
    }
}
