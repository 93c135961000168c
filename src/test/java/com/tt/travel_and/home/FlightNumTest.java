/*
 * Goes from the home screen to the fast line's transfer form, types a flight number into the
 * flight pop-up and confirms it. The test then checks the server request and the fields the answer
 * fills. A number is sent upper-cased along with today's date, and the answer fills both the
 * flight field and the start field. A number that is only a space shows the empty-number message
 * and sends no request.
 */
package com.tt.travel_and.home;

import android.widget.PopupWindow;
import android.widget.TextView;

import com.tt.travel_and.R;
import com.tt.travel_and.TestSupport;
import com.tt.travel_and.base.utils.TimePickUtils;
import com.tt.travel_and.home.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;

import stubs.server.ServerReplacement;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The fast line's airport transfer: a flight number and date ask the server for the flight, whose
 * arrival airport becomes the start; an empty number is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class FlightNumTest {

    /**
     * Request path of the flight lookup, used both to read the last request and to count requests.
     */
    private static final String FLIGHT = "/app/shuttle/getFlightList.api";

    /** Opens the fast line's transfer form and the flight number pop-up, types the number and confirms. */
    private static HomeActivity enterFlight(String number) {
        HomeActivity home = HomeScreens.open();
        // Menu value 7 selects the fast line, whose form holds the transfer button clicked next.
        HomeScreens.tab(home, "7");
        home.findViewById(R.id.btn_home_menu_fast_line_transfer).performClick();
        ShadowLooper.idleMainLooper();
        home.findViewById(R.id.ll_home_choose_air).performClick();
        ShadowLooper.idleMainLooper();
        // The flight pop-up is found as the application's latest popup window, the one the airport
        // row click opened.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((TextView) pop.getContentView().findViewById(R.id.et_flight_num)).setText(number);
        pop.getContentView().findViewById(R.id.btn_flight_num_ok).performClick();
        return home;
    }

    @Test
    public void flightNumberFillsTheAirport() {
        ServerReplacement server = TestSupport.server();
        HomeActivity home = enterFlight("ca1501");
        TextView air = home.findViewById(R.id.et_home_choose_air);
        // The lookup answers asynchronously, so the test waits until the flight field has text.
        TestSupport.waitFor("the flight", () -> air.getText().length() > 0);

        // Typed in lower case and shown upper-cased, so ca1501 becomes CA1501.
        assertEquals("CA1501", air.getText().toString());
        assertEquals("天津滨海国际机场T2", ((TextView) home.findViewById(R.id.et_home_choose_start)).getText().toString());
        assertEquals("CA1501", server.lastRequest(FLIGHT).str("flightNo"));
        // depTime must be today's date as yyyy-MM-dd, computed when the test runs.
        assertEquals(TimePickUtils.getDateStr(new Date(), "yyyy-MM-dd"), server.lastRequest(FLIGHT).str("depTime"));
    }

    @Test
    public void emptyFlightNumberIsRefused() {
        ServerReplacement server = TestSupport.server();
        // A lone space is treated as empty, as both the toast and the zero request count below
        // expect.
        HomeActivity home = enterFlight(" ");

        assertEquals(home.getString(R.string.home_flight_num_empty), ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.requestCount(FLIGHT));
    }
}
