package com.tt.travel_and.route.pin;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.tt.travel_and.R;
import com.tt.travel_and.TestSupport;
import com.tt.travel_and.route.activity.RoutePinTicketCodeActivity;
import com.tt.travel_and.route.bean.PinOrderBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import stubs.server.PinApi;
import stubs.server.ServerReplacement;

import static org.junit.Assert.assertEquals;

/** A booked and paid carpool order shows its ticket as a QR code. */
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
        // Paid, as the payment side records it.
        server.store().table("pinOrders").get(String.valueOf(order.getId())).addProperty("orderStatus", 2000);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RoutePinTicketCodeActivity.class).putExtra("routePinOrder", order);
        RoutePinTicketCodeActivity screen = Robolectric.buildActivity(RoutePinTicketCodeActivity.class, intent).setup().get();
        ImageView code = screen.findViewById(R.id.iv_route_pin_code);
        TestSupport.waitFor("the ticket image", () -> code.getDrawable() instanceof BitmapDrawable);

        Bitmap image = ((BitmapDrawable) code.getDrawable()).getBitmap().copy(Bitmap.Config.ARGB_8888, false);
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)))).getText();
        assertEquals(String.valueOf(order.getPieceId()), text);
        assertEquals("北辰站", ((TextView) screen.findViewById(R.id.tv_route_pin_code_car_start)).getText().toString());
        assertEquals("乘车人数：2人", ((TextView) screen.findViewById(R.id.tv_route_pin_code_member_num)).getText().toString());
    }
}
