/*
 * Takes a booked two-seat order through payment to the ticket screen and reads its QR code back.
 * The pay screen receives the order. A static field on PayTask, set by reflection, gives the
 * result the next payment returns. A channel row and the pay button then pay it, and the started
 * intent opens the ticket screen. Native graphics mode draws real pixels into the bitmap, which
 * ZXing decodes for comparison with the order's piece id.
 */
package com.tt.travel_and.route.pin;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.tt.travel_and.R;
import com.tt.travel_and.TestSupport;
import com.tt.travel_and.route.activity.RoutePinPayActivity;
import com.tt.travel_and.route.activity.RoutePinTicketCodeActivity;
import com.tt.travel_and.route.bean.PinOrderBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;

import stubs.server.PinApi;
import stubs.server.ServerReplacement;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A booked carpool order, once paid, shows its ticket as a QR code. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RoutePinTicketTest {

    @Test
    public void aPaidOrderShowsItsTicketCodeAsAQrImage() throws Exception {
        ServerReplacement server = TestSupport.server();
        TestSupport.loginAs("13900000010");
        String tripId = PinApi.addTrip("北辰站", "西青站", System.currentTimeMillis() + 3600000L, 4, 25);
        PinOrderBean order = PinScreens.book(tripId, 2);

        // Paid with Alipay on the carpool pay screen, the billing stand-in letting this payment through.
        Intent pay = new Intent(RuntimeEnvironment.getApplication(), RoutePinPayActivity.class).putExtra("routePinOrder", order);
        RoutePinPayActivity payScreen = Robolectric.buildActivity(RoutePinPayActivity.class, pay).setup().get();
        // PayTask's private static nextResult is set by reflection before paying; the null target
        // works because the field is static.
        Field next = PayTask.class.getDeclaredField("nextResult");
        next.setAccessible(true);
        next.set(null, "9000");
        ListView channels = payScreen.findViewById(R.id.nls_route_pay_pin_type);
        // Clicks position 1 of the channel list; no row view or id is needed for the selection.
        channels.performItemClick(null, 1, 0);
        payScreen.findViewById(R.id.bt_site_carpool_wait_pay).performClick();
        TestSupport.waitFor("the ticket screen", () -> shadowOf(payScreen).peekNextStartedActivity() != null);
        // 2000 is what the stored order reads once paid.
        assertEquals(2000, server.store().table("pinOrders").get(String.valueOf(order.getId())).get("orderStatus").getAsInt());

        Intent intent = shadowOf(payScreen).getNextStartedActivity();
        RoutePinTicketCodeActivity screen = Robolectric.buildActivity(RoutePinTicketCodeActivity.class, intent).setup().get();
        ImageView code = screen.findViewById(R.id.iv_route_pin_code);
        // The image is set only after the code is generated, so this waits for a bitmap drawable.
        TestSupport.waitFor("the ticket image", () -> code.getDrawable() instanceof BitmapDrawable);

        // Copied to ARGB_8888 so that getPixels yields packed ARGB ints, the form
        // RGBLuminanceSource reads.
        Bitmap image = ((BitmapDrawable) code.getDrawable()).getBitmap().copy(Bitmap.Config.ARGB_8888, false);
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        // HybridBinarizer turns the luminance into black and white for QRCodeReader; decode throws
        // if it finds no code, which fails the test.
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)))).getText();
        // The code's text is the order's piece id.
        assertEquals(String.valueOf(order.getPieceId()), text);
        assertEquals("北辰站", ((TextView) screen.findViewById(R.id.tv_route_pin_code_car_start)).getText().toString());
        // The passenger line reads "passengers: 2".
        assertEquals("乘车人数：2人", ((TextView) screen.findViewById(R.id.tv_route_pin_code_member_num)).getText().toString());
    }
}
