/*
 * Tests the home screen through HomeScreens and the server from TestSupport.server(). The
 * passenger's position is set through the AMapLocationClient.LOCATION_PROPERTY system property as
 * "lat,lon", and it is cleared in finally so later tests locate normally. The map's markers and
 * camera are compared with the server's drivers. Other tests check that the advertisement dialog
 * shows the server's stored images, and that the ride-type tabs switch the visible forms and pager
 * page. They also check that the city screen returns its choice to the search panel, and that a
 * place chosen from the list or on the map starts RoutePlayActivity with that place as
 * arriveAddress.
 */
package com.tt.travel_and.home;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.google.gson.JsonObject;
import com.tt.travel_and.R;
import com.tt.travel_and.TestSupport;
import com.tt.travel_and.home.activity.HomeActivity;
import com.tt.travel_and.home.fragment.AdvDialogFragment;
import com.tt.travel_and.home.fragment.HomeFastFragment;
import com.tt.travel_and.home.fragment.HomeFastLinFragment;
import com.tt.travel_and.route.activity.RoutePlayActivity;
import com.tt.travel_and.search.SearchScreens;
import com.tt.travel_and.search.activity.CityChooseActivity;
import com.tt.travel_and.search.bean.AddressBean;
import com.tt.travel_and.search.bean.CityBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.Base64;
import java.util.HashSet;
import java.util.Set;

import stubs.server.ServerReplacement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home screen: the passenger on the map with the server's near cars, the advertisement, and
 * the ride types switching the forms, and the search panel's places and city.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void mapCentresOnPassengerWithNearCars() {
        ServerReplacement server = TestSupport.server();
        // Between two of the server's drivers, within 3 km of both; the third is farther.
        LatLng passenger = new LatLng(39.0203, 117.6686);
        // Set before open so the first fix lands on the passenger; the value is latitude then
        // longitude, separated by a comma.
        System.setProperty(AMapLocationClient.LOCATION_PROPERTY, passenger.latitude + "," + passenger.longitude);
        try {
            HomeActivity home = HomeScreens.open();
            AMap map = ((MapView) home.findViewById(R.id.mv_home)).getMap();
            // More than one marker means at least one car has joined the passenger's own marker.
            TestSupport.waitFor("the near cars", () -> map.getMapScreenMarkers().size() > 1);

            assertEquals(passenger.latitude, map.getCameraPosition().target.latitude, 1e-6);
            assertEquals(passenger.longitude, map.getCameraPosition().target.longitude, 1e-6);
            // Positions are compared as "lat,lon" strings in sets, so order does not matter and
            // equal positions count once.
            Set<String> shown = new HashSet<>();
            for (Marker marker : map.getMapScreenMarkers()) {
                shown.add(marker.getPosition().latitude + "," + marker.getPosition().longitude);
            }
            Set<String> expected = new HashSet<>();
            expected.add(passenger.latitude + "," + passenger.longitude);
            for (JsonObject driver : server.store().table("drivers").values()) {
                // Every driver except the one with this plate is expected; the comment above
                // places that one farther than 3 km.
                if (!driver.get("carNo").getAsString().equals("津A·D1234")) {
                    expected.add(driver.get("lat").getAsDouble() + "," + driver.get("lon").getAsDouble());
                }
            }
            // The passenger plus two drivers; this also fails if the driver table grows or
            // shrinks.
            assertEquals(3, expected.size());
            assertEquals(expected, shown);

            // Located again in the city, far from every free driver: only the passenger is shown.
            System.clearProperty(AMapLocationClient.LOCATION_PROPERTY);
            home.findViewById(R.id.iv_home_location).performClick();
            // The second nearfreecar request marks the new fix, and idling afterwards lets the
            // markers update before they are counted.
            TestSupport.waitFor("the near cars again", () -> server.requestCount("/app/order/nearfreecar.api") == 2);
            ShadowLooper.idleMainLooper();
            // Only the passenger's marker remains, and it sits at the camera's target.
            assertEquals(1, map.getMapScreenMarkers().size());
            assertEquals(map.getCameraPosition().target, map.getMapScreenMarkers().get(0).getPosition());
        } finally {
            // Cleared again in finally so a failed assertion never leaves the position set for
            // other tests.
            System.clearProperty(AMapLocationClient.LOCATION_PROPERTY);
        }
    }

    /** The dialog's two pages show the pictures the server serves for home's advertisements. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void advertisementDialogShowsServerAdvertisement() {
        // NATIVE graphics mode lets BitmapFactory decode the stored images to real pixels, which
        // the centre comparison needs.
        ServerReplacement server = TestSupport.server();
        HomeActivity home = HomeScreens.open();
        // Home shows the dialog under the fragment tag adv, so the lookup by that tag succeeds
        // once it is up.
        TestSupport.waitFor("the advertisement", () -> home.getSupportFragmentManager().findFragmentByTag("adv") != null);

        AdvDialogFragment adv = (AdvDialogFragment) home.getSupportFragmentManager().findFragmentByTag("adv");
        assertTrue(adv.getDialog().isShowing());
        // The expected set decodes each stored base64 picture whose userPicture equals the url of
        // an advertisement with bizType 1.
        Set<Integer> served = new HashSet<>();
        for (JsonObject a : server.store().table("advertisements").values()) {
            for (JsonObject p : server.store().table("pictures").values()) {
                if ("1".equals(a.get("bizType").getAsString()) && a.get("url").equals(p.get("userPicture"))) {
                    byte[] data = Base64.getDecoder().decode(p.get("data").getAsString());
                    // Pictures are compared by the value TestSupport.centre gives for each bitmap,
                    // not by object identity.
                    served.add(TestSupport.centre(BitmapFactory.decodeByteArray(data, 0, data.length)));
                }
            }
        }
        ViewPager pages = adv.getDialog().findViewById(R.id.vp_home_adv);
        Set<Integer> shown = new HashSet<>();
        // The condition rebuilds shown on every check and skips drawables that are not bitmaps, so
        // it holds only once two pages carry decoded pictures.
        TestSupport.waitFor("the pictures", () -> {
            shown.clear();
            for (int i = 0; i < pages.getChildCount(); i++) {
                Drawable picture = ((ImageView) pages.getChildAt(i)).getDrawable();
                if (picture instanceof BitmapDrawable) {
                    shown.add(TestSupport.centre(((BitmapDrawable) picture).getBitmap()));
                }
            }
            return shown.size() == 2;
        });
        // Equal sets mean every served picture is shown and nothing else is.
        assertEquals(served, shown);
    }

    @Test
    public void rideTypesSwitchTheForms() {
        TestSupport.server();
        HomeActivity home = HomeScreens.open();
        ViewPager pages = home.findViewById(R.id.vp_home_search);

        // The tab click also changes the static HomeActivity.menuValue, which is asserted
        // alongside the views.
        HomeScreens.tab(home, "7");
        assertEquals("7", HomeActivity.menuValue);
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_home_menu_form).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.btn_home_pin_order).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.btn_home_order).getVisibility());
        assertTrue(page(pages) instanceof HomeFastLinFragment);

        // Switching back to 1 has to undo the form and button changes that 7 made.
        HomeScreens.tab(home, "1");
        assertEquals("1", HomeActivity.menuValue);
        assertEquals(View.GONE, home.findViewById(R.id.ll_home_menu_form).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.btn_home_order).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_home_position).getVisibility());
        assertTrue(page(pages) instanceof HomeFastFragment);
    }

    /** The search panel's city button opens the city list, and the chosen city comes back to it. */
    @Test
    public void theSearchPanelTakesTheCityChosenOnTheCityScreen() {
        TestSupport.server();
        HomeActivity home = HomeScreens.open();
        // The order button opens the search panel inside rl_fragment_part_container, which holds
        // the city button.
        home.findViewById(R.id.btn_home_order).performClick();
        ShadowLooper.idleMainLooper();
        View panel = home.findViewById(R.id.rl_fragment_part_container);
        panel.findViewById(R.id.tv_common_btn).performClick();
        // The intent is kept so the city screen's result can be delivered back to home for this
        // same request.
        Intent asked = shadowOf(home).getNextStartedActivity();

        CityChooseActivity cities = Robolectric.buildActivity(CityChooseActivity.class, asked).setup().get();
        ListView list = cities.findViewById(R.id.lv_city);
        TestSupport.waitFor("cities", () -> list.getAdapter() != null);
        // Clicks the text inside the row whose CityBean name matches; the row comes straight from
        // the adapter's getView, so the list needs no layout.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if ("北京市".equals(((CityBean) list.getAdapter().getItem(i)).getName())) {
                list.getAdapter().getView(i, null, list).findViewById(R.id.tv_item_citys_context).performClick();
            }
        }
        assertTrue(cities.isFinishing());
        // receiveResult hands home the city screen's result code and intent as the answer to
        // asked, the way a return from that screen would.
        shadowOf(home).receiveResult(asked, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        ShadowLooper.idleMainLooper();
        assertEquals("北京市", ((TextView) panel.findViewById(R.id.tv_common_btn)).getText().toString());
    }

    /** A place chosen for the end field goes back to home, which opens the route from the passenger. */
    @Test
    public void aPlaceChosenForTheEndFieldOpensTheRoute() {
        HomeActivity home = searchPanelAtBinhai();
        View panel = home.findViewById(R.id.rl_fragment_part_container);
        EditText arrive = panel.findViewById(R.id.cet_search_arrive_address);
        // Focus on the arrive field is what makes the chosen place count as the end.
        arrive.requestFocus();
        arrive.performClick();
        // Typing starts the place search, and the wait below lasts until the expected name is
        // listed.
        arrive.setText("于家堡");
        RecyclerView list = panel.findViewById(R.id.rv_search_address);
        TestSupport.waitFor("places", () -> SearchScreens.names(list).contains("于家堡站"));
        // Clicks the row at the index where names found the place, so names and rows must list
        // rows in the same order.
        SearchScreens.rows(list).get(SearchScreens.names(list).indexOf("于家堡站")).findViewById(R.id.rl_search_address_main).performClick();
        // peekNextStartedActivity leaves the intent in place for the getNextStartedActivity call
        // that reads it.
        TestSupport.waitFor("the route", () -> shadowOf(home).peekNextStartedActivity() != null);

        Intent route = shadowOf(home).getNextStartedActivity();
        assertEquals(RoutePlayActivity.class.getName(), route.getComponent().getClassName());
        assertEquals("于家堡站", ((AddressBean) route.getParcelableExtra("arriveAddress")).getAddress());
    }

    /** Choosing the end on the map: the box names the place under the pin as the map moves; confirming takes the last. */
    @Test
    public void thePlaceChosenOnTheMapFollowsTheMap() {
        HomeActivity home = searchPanelAtBinhai();
        View panel = home.findViewById(R.id.rl_fragment_part_container);
        panel.findViewById(R.id.cet_search_arrive_address).requestFocus();
        // Opens choosing on the map for the focused end field, which shows the name box.
        panel.findViewById(R.id.ll_user_address_choose_location).performClick();
        ShadowLooper.idleMainLooper();
        AMap map = ((MapView) home.findViewById(R.id.mv_home)).getMap();
        TextView box = home.findViewById(R.id.tv_home_choose_location);
        // Both moveCamera and the later animateCamera update the box once the looper idles, and
        // each position names a different street.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(39.04283, 117.70580), 16));
        ShadowLooper.idleMainLooper();
        assertEquals("天津市滨海新区经济技术开发区第二大街", box.getText().toString());
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(39.02583, 117.64829), 16));
        ShadowLooper.idleMainLooper();
        assertEquals("天津市滨海新区新华路", box.getText().toString());

        // The order button confirms with the place last shown in the box; its latitude reaches the
        // route as a string.
        home.findViewById(R.id.btn_home_order).performClick();
        TestSupport.waitFor("the route", () -> shadowOf(home).peekNextStartedActivity() != null);
        Intent route = shadowOf(home).getNextStartedActivity();
        assertEquals(RoutePlayActivity.class.getName(), route.getComponent().getClassName());
        AddressBean arrive = route.getParcelableExtra("arriveAddress");
        assertEquals("天津市滨海新区新华路", arrive.getAddress());
        assertEquals("39.02583", arrive.getLatitude());
    }

    /** Home with the passenger at Binhai station, inside the service area, and its search panel open. */
    private static HomeActivity searchPanelAtBinhai() {
        TestSupport.server();
        // The position applies only while open runs, and finally clears it whether or not open
        // succeeds.
        System.setProperty(AMapLocationClient.LOCATION_PROPERTY, "39.0629,117.69005");
        HomeActivity home;
        try {
            home = HomeScreens.open();
        } finally {
            System.clearProperty(AMapLocationClient.LOCATION_PROPERTY);
        }
        // Opens the search panel, which both end-field tests start from.
        home.findViewById(R.id.btn_home_order).performClick();
        ShadowLooper.idleMainLooper();
        return home;
    }

    private static Fragment page(ViewPager pages) {
        // Asks the adapter's getItem for the current index; the tests check only the type of
        // fragment it returns.
        return ((android.support.v4.app.FragmentPagerAdapter) pages.getAdapter()).getItem(pages.getCurrentItem());
    }
}
