/*
 * Checks that the carpool trip list filters by start site, end site and departure time. setUp puts
 * three trips on the server that start at the same site. open() waits until the list holds all of
 * them. Each pick is followed by a wait for the expected count, so the assertions run on a settled
 * list. The list's adapter counts one header row above the trips.
 */
package com.tt.travel_and.route.pin;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tt.travel_and.R;
import com.tt.travel_and.TestSupport;
import com.tt.travel_and.common.widget.ThrowLayout;
import com.tt.travel_and.home.HomeScreens;
import com.tt.travel_and.home.activity.HomeActivity;
import com.tt.travel_and.route.activity.RoutePinActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

import stubs.server.PinApi;
import stubs.server.ServerReplacement;

import static org.junit.Assert.assertEquals;

/** Finding a carpool trip by start site, end site and time on the trip list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class RoutePinFindTest {

    /**
     * One hour in milliseconds.
     */
    private static final long HOUR = 3600000L;
    private ServerReplacement server;
    private Activity screen;
    private RecyclerView list;

    @Before
    public void setUp() {
        server = TestSupport.server();
        long now = System.currentTimeMillis();
        // Two trips end at 西青站 (1 h and 72 h ahead) and one at 东丽站 (2 h ahead), so the picks
        // narrow the list 3 → 2 → 1.
        PinApi.addTrip("北辰站", "西青站", now + HOUR, 4, 20);
        PinApi.addTrip("北辰站", "东丽站", now + 2 * HOUR, 4, 20);
        PinApi.addTrip("北辰站", "西青站", now + 72 * HOUR, 4, 20);
    }

    /** The trip list, once it shows every trip the server has below its header row. */
    private void open(Activity activity) {
        screen = activity;
        list = screen.findViewById(R.id.xrl_site_carpool);
        // Every trip the server has, below the list's header row.
        int all = server.store().table("pinTrips").size();
        TestSupport.waitFor("all trips", () -> list.getAdapter().getItemCount() == all + 1);
    }

    private void showsTrips(int trips) {
        // The adapter count includes the header row, so 2 trips means a count of 3.
        TestSupport.waitFor(trips + " trips", () -> list.getAdapter().getItemCount() == trips + 1);
    }

    private void pickTime() {
        screen.findViewById(R.id.ll_site_carpool_select_time).performClick();
        // Confirms the time dialog at the choice it opens with.
        PinScreens.confirm(ShadowDialog.getLatestDialog());
    }

    /** On the home screen's carpool tab, as the passenger finds it from the start. */
    @Test
    public void choosingSitesAndTimeListsTheMatchingTrips() {
        HomeActivity home = HomeScreens.open();
        HomeScreens.tab(home, "3");
        // The carpool tab lays the trip list out inside the home screen, so its views are looked
        // up there.
        open(home);
        PinScreens.pick(screen.findViewById(R.id.ll_site_carpool_start_position), "北辰站");
        showsTrips(3);
        PinScreens.pick(screen.findViewById(R.id.ll_site_carpool_end_position), "西青站");
        showsTrips(2);
        pickTime();
        // The time filter keeps one of the two 西青站 trips.
        showsTrips(1);

        assertEquals(Collections.singletonList("西青站"), PinScreens.texts(list, R.id.tv_item_carpool_end));
        assertEquals(Arrays.asList("余4座"), PinScreens.texts(list, R.id.tv_item_carpool_remain_seats));
        assertEquals("20.0元/人", PinScreens.texts(list, R.id.tv_item_carpool_price).get(0));
        // The last list request carries the chosen start site as startName.
        assertEquals("北辰站", server.lastRequest("/app/siteCarpool/getMemberEnableOrderList.api").str("startName"));
    }

    @Test
    public void aChoiceWithNoTripShowsTheEmptyState() {
        // Here the list screen is opened on its own instead of through the home tab.
        open(Robolectric.buildActivity(RoutePinActivity.class).setup().get());
        PinScreens.pick(screen.findViewById(R.id.ll_site_carpool_end_position), "东丽站");
        // Only the 东丽站 trip matches this end site.
        showsTrips(1);
        // No trip starts at 天津站, so the list empties.
        PinScreens.pick(screen.findViewById(R.id.ll_site_carpool_start_position), "天津站");
        ThrowLayout empty = screen.findViewById(R.id.throw_layout);
        TestSupport.waitFor("the empty state", () -> empty.getEmptyStatus() == ThrowLayout.STATUS_EMPTY);

        assertEquals(View.VISIBLE, empty.getVisibility());
        // Only the header row remains.
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
