/*
 * Drives the company shuttle booking from start to finish on a stub server. The member is marked
 * as a company member, and the home form gets its start, end and date. One order attempt is made
 * with no passengers, then two passengers are added through the list and add screens. The order
 * goes through the confirm screen, which builds its map, time and price from the trips home passed
 * it. The test then checks the server's stored orders, home's reset field and the success screen's
 * prompt. The helpers below open the search panel, pick places and handle the list and add
 * screens' lifecycles in the order each screen expects.
 */
package com.tt.travel_and.route.trip;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.test.platform.app.InstrumentationRegistry;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tt.travel_and.R;
import com.tt.travel_and.TestSupport;
import com.tt.travel_and.base.manager.UserManager;
import com.tt.travel_and.base.utils.TimePickUtils;
import com.tt.travel_and.home.HomeScreens;
import com.tt.travel_and.home.activity.HomeActivity;
import com.tt.travel_and.route.activity.BehalfAddressListActivity;
import com.tt.travel_and.route.activity.BehalfCompanyActivity;
import com.tt.travel_and.route.activity.RouteTripCompanyOrderSucActivity;
import com.tt.travel_and.route.activity.RouteTripPinCompanyConfrimOrderActivity;
import com.tt.travel_and.route.bean.PinTripBean;
import com.tt.travel_and.search.SearchScreens;
import com.tt.travel_and.trip.activity.PinTripCompanyOrderListActivity;
import com.tt.travel_and.user.activity.UserMessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import stubs.server.ServerReplacement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A company member's shuttle ride for its passengers, from home's company form: priced by their seats, ordered without payment. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class RouteTripCompanyTest {

    @Test
    @SuppressWarnings("unchecked")
    public void passengersChosenOnHomeAreOrderedWithoutPaymentAndTheSuccessScreenNamesItsSitesAndTime() {
        // Each test gets its own stub server; its stored tables are read near the end to check
        // what the screens sent.
        ServerReplacement server = TestSupport.server();
        TestSupport.loginAs("13900000303");
        // The member is made a company's; the app learns it as the profile reloads.
        server.member("13900000303").addProperty("isCompany", "1");
        // The flag is set on the server after login, so only a fresh profile load can carry it;
        // building this screen triggers that load, and the wait polls the cached login user until
        // the load has arrived.
        Robolectric.buildActivity(UserMessageActivity.class).setup();
        TripScreens.waitFor("the profile", () -> "1".equals(UserManager.getInstance().getCurrentLoginUser().getIsCompany()));
        HomeActivity home = HomeScreens.open();
        // Switches home to the tab keyed "7", whose form holds the company start, end, date and
        // passenger fields used below.
        HomeScreens.tab(home, "7");
        place(home, R.id.ll_home_company_choose_start, "天津西站");
        place(home, R.id.ll_home_company_choose_end, "天津滨海国际机场");
        home.findViewById(R.id.tv_home_menu_company_fast_line_choose_date).performClick();
        // Confirms the date dialog with whatever it preselects, so the departure time is read back
        // later from the trip rather than chosen here.
        TestSupport.button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        // Runs the work the dialog's button posted before the next click reads the form.
        ShadowLooper.idleMainLooper();

        // With no passengers chosen the member is asked for them.
        home.findViewById(R.id.btn_home_pin_order).performClick();
        // Lets the click's posted work finish so the toast, if any, has been shown.
        ShadowLooper.idleMainLooper();
        assertEquals("请至少添加一位乘车人", ShadowToast.getTextOfLatestToast());
        // No screen may start while the passenger list is empty.
        assertNull(shadowOf(home).getNextStartedActivity());

        home.findViewById(R.id.ll_home_menu_company_fast_line_choose_behalf_start).performClick();
        // Built from the intent home started, so the list screen gets the same extras it would get
        // in the app.
        ActivityController<BehalfAddressListActivity> list = Robolectric.buildActivity(BehalfAddressListActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        // Two passengers with 2 and 1 seats: 3 seats in all, which the price check below relies
        // on.
        addPassenger(list, "天津站", "13812345678", 2);
        addPassenger(list, "天津西站", "13812345679", 1);
        list.get().findViewById(R.id.btn_behalf_company_confrim).performClick();
        // The field counts passengers, not seats: 2 here, though 3 seats were booked.
        assertEquals("已选2位乘客", TripScreens.text(home, R.id.tv_home_menu_company_fast_line_choose_behalf_start));
        ShadowLooper.idleMainLooper();

        home.findViewById(R.id.btn_home_pin_order).performClick();
        // Peeks rather than takes, so started() below can still consume the intent.
        TripScreens.waitFor("the trips", () -> shadowOf(home).peekNextStartedActivity() != null);
        Intent trips = TripScreens.started(home, RouteTripPinCompanyConfrimOrderActivity.class);
        RouteTripPinCompanyConfrimOrderActivity screen = Robolectric.buildActivity(RouteTripPinCompanyConfrimOrderActivity.class, trips).setup().get();
        TripScreens.waitFor("the order panel", () -> screen.findViewById(R.id.ll_trip_pin_confirm_msg).getVisibility() == View.VISIBLE);
        // The confirm screen shows the first trip of the list home sent, so that trip's latest
        // time is the one expected on screen.
        PinTripBean trip = ((List<PinTripBean>) trips.getSerializableExtra("routePinTripList")).get(0);
        // The same formatted time is expected both in the confirm message and in the success
        // prompt.
        String leaves = TimePickUtils.timeStamp2Date(String.valueOf(trip.getLatestTime()), "MM月dd日 HH:mm");
        assertTrue(TripScreens.text(screen, R.id.tv_trip_pin_confirm_msg).contains(leaves));
        Set<String> marked = new HashSet<>();
        // Marker positions are compared as "lat,lon" strings, so they must match the stored
        // doubles exactly.
        for (Marker m : ((MapView) screen.findViewById(R.id.mv_route_confirm)).getMap().getMapScreenMarkers()) {
            marked.add(m.getPosition().latitude + "," + m.getPosition().longitude);
        }
        // The first point equals the coordinates the other shuttle tests use for 天津站.
        assertTrue(marked.contains("39.13612,117.21034") && marked.contains("39.15828,117.16357"));
        // The seat price times the passengers' three seats.
        assertEquals("¥90.0", TripScreens.text(screen, R.id.tv_trip_pin_cost));

        // A successful order finishes the confirm screen, which is what the wait below detects.
        screen.findViewById(R.id.btn_trip_pin_confirm).performClick();
        TripScreens.waitFor("the order", screen::isFinishing);
        Intent success = TripScreens.started(screen, RouteTripCompanyOrderSucActivity.class);
        assertNotNull(success);
        Set<String> pieces = new HashSet<>();
        // Reads the one company order the stub holds; its piece list has one entry per passenger.
        for (JsonElement e : server.store().table("companyOrders").values().iterator().next().getAsJsonArray("ftPieceOrderlists")) {
            pieces.add(e.getAsJsonObject().get("ftPhoneNumber").getAsString());
        }
        // Compared as a set, so the order in which the pieces were stored does not matter.
        assertEquals(new HashSet<>(Arrays.asList("13812345678", "13812345679")), pieces);
        for (JsonObject piece : server.store().table("tripOrders").values()) {
            // Every stored piece has status "20", unlike the "10" the single-trip order test sees
            // while payment is pending.
            assertEquals("20", piece.get("ftOrderStatus").getAsString());
        }
        // A company order creates no payment record.
        assertTrue(server.store().table("payments").isEmpty());
        // Home shows again with the stored list cleared.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(home);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        // With the list cleared, the field falls back to its placeholder text.
        assertEquals("多人不同出发地", TripScreens.text(home, R.id.tv_home_menu_company_fast_line_choose_behalf_start));

        RouteTripCompanyOrderSucActivity done = Robolectric.buildActivity(RouteTripCompanyOrderSucActivity.class, success).setup().get();
        // The prompt names the first passenger's start, 天津站, not the form's start 天津西站, followed
        // by the form's end.
        assertEquals("企业班车预约成功：" + leaves + " 天津站-天津滨海国际机场", TripScreens.text(done, R.id.tv_route_company_suc_prompt));
        done.findViewById(R.id.bt_route_company_suc).performClick();
        // The success button leads to the company order list.
        assertNotNull(TripScreens.started(done, PinTripCompanyOrderListActivity.class));
    }

    /** Opens a place field's search panel and picks the place of that name. */
    private static void place(HomeActivity home, int field, String name) {
        // The click opens the search panel inside home's fragment container.
        home.findViewById(field).performClick();
        ShadowLooper.idleMainLooper();
        // Searching inside the container keeps the lookup on the panel's own search field.
        place(home.findViewById(R.id.rl_fragment_part_container), name);
    }

    /** Adds a passenger with its seats on the add screen the list opens; back on the list, it shows the stored list again. */
    private static void addPassenger(ActivityController<BehalfAddressListActivity> list, String from, String phone, int seats) {
        list.get().findViewById(R.id.btn_behalf_company_add).performClick();
        // Pausing the list first mirrors the app, where starting the add screen pauses the list.
        list.pause();
        ActivityController<BehalfCompanyActivity> add = Robolectric.buildActivity(BehalfCompanyActivity.class,
                shadowOf(list.get()).getNextStartedActivity()).setup();
        // Advances the main looper by 300 ms so the add screen's delayed start-up steps run before
        // its fields are used.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        // The add screen's search panel sits in its own window, so the lookup starts from its
        // decor view.
        place(add.get().getWindow().getDecorView(), from);
        ((EditText) add.get().findViewById(R.id.et_behalf_company_name)).setText(from + "乘客");
        ((EditText) add.get().findViewById(R.id.et_behalf_company_phone_num)).setText(phone);
        add.get().findViewById(R.id.ll_behalf_company_pepole_num).performClick();
        // Passes seats - 1 to the first number picker: 1 for two seats, 0 for one.
        TestSupport.turn(TestSupport.find(add.get().getWindow().getDecorView(), NumberPicker.class).get(0), seats - 1);
        add.get().findViewById(R.id.btn_option_ok).performClick();
        ShadowLooper.idleMainLooper();
        // Completing stores the passenger; the add screen is then taken through pause, stop and
        // destroy before the list resumes.
        add.get().findViewById(R.id.btn_behalf_company_complete).performClick();
        add.pause().stop().destroy();
        // Resuming the list is what makes it show the stored list again, including the passenger
        // just added.
        list.resume();
        ShadowLooper.idleMainLooper();
    }

    /** Types the name into the search panel under root and picks that place. */
    private static void place(View root, String name) {
        ((EditText) root.findViewById(R.id.ed_search_place)).setText(name);
        RecyclerView found = root.findViewById(R.id.rv_search_address);
        // Waits until the results hold the exact name, then clicks the row at that name's index in
        // the list of names.
        TestSupport.waitFor(name, () -> SearchScreens.names(found).contains(name));
        SearchScreens.rows(found).get(SearchScreens.names(found).indexOf(name)).findViewById(R.id.rl_search_address_main).performClick();
        ShadowLooper.idleMainLooper();
    }

}
