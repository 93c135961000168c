/*
 * Checks that the boarding code screen of a booked shuttle piece encodes the piece's id. A company
 * member books the first trip the server offers, and the news channel is started. The piece's
 * detail is fetched from the server as the order list would fetch it and handed to the screen.
 * Once the code image is shown, the file the screen wrote is decoded and must equal the piece id.
 */
package com.tt.travel_and.route.trip;

import android.content.Intent;
import android.os.Environment;
import android.widget.ImageView;

import com.tt.travel_and.R;
import com.tt.travel_and.TestSupport;
import com.tt.travel_and.base.manager.UserManager;
import com.tt.travel_and.common.net.bean.BaseResponseModel;
import com.tt.travel_and.route.activity.RouteTripPinCodeActivity;
import com.tt.travel_and.route.bean.PinFtTripOrderBean;
import com.tt.travel_and.route.callmanager.RouteTripPinCallManager;
import com.tt.travel_and.search.bean.AddressBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;

/** The boarding code screen of a paid piece: its code is the one the server checks the piece in with. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class RouteTripPinCodeTest {

    @Test
    @SuppressWarnings("unchecked")
    public void theCodeScreenShowsTheServersCodeForThePiece() throws Exception {
        // Here the flag is set on the server before login, so the login itself loads it and no
        // profile reload is needed.
        TestSupport.server().member("13900000305").addProperty("isCompany", "1");
        TestSupport.loginAs("13900000305");
        AddressBean from = TripScreens.address("天津站", 39.13612, 117.21034);
        AddressBean to = TripScreens.address("天津滨海国际机场", 39.12443, 117.34665);
        // Searches for trips and books one seat on the first; the returned piece id is what the
        // code must carry.
        String pieceId = TripScreens.book(TripScreens.request(from, to, 1), TripScreens.trips(TripScreens.request(from, to, 1), false).get(0).getId());
        // Marks external storage as mounted so the screen can write its code image to the path
        // read below.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        TripScreens.startNews();
        // As the order list opens it with the piece it fetched.
        PinFtTripOrderBean order = ((BaseResponseModel<PinFtTripOrderBean>) RouteTripPinCallManager.getRouteTripDetail(pieceId).execute().body()).data;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RouteTripPinCodeActivity.class).putExtra("routePinFtTripOrder", order);
        RouteTripPinCodeActivity screen = Robolectric.buildActivity(RouteTripPinCodeActivity.class, intent).setup().get();
        ImageView code = screen.findViewById(R.id.iv_route_pin_code);
        // The drawable appears only after the code has been made, so the file is complete once
        // this wait ends.
        TripScreens.waitFor("the code", () -> code.getDrawable() != null);
        // The code image goes where the screen writes it; the code the driver scans.
        File file = new File("sdcard/tianjin/travel/pin/qr_pin_code_" + UserManager.getInstance().getMemberId() + ".jpg");
        String read = TestSupport.readQrCode(file);
        // The decoded text must equal the piece id exactly.
        assertEquals(pieceId, read);
        assertEquals("天津站", TripScreens.text(screen, R.id.tv_route_pin_code_car_start));
    }
}
