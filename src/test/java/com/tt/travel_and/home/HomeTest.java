package com.tt.travel_and.home;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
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
import com.tt.travel_and.search.activity.CityChooseActivity;
import com.tt.travel_and.search.bean.CityBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import stubs.server.ServerReplacement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home screen: the passenger on the map with the server's near cars, the advertisement, and
 * the ride types switching the forms, and the search panel's city.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void mapCentresOnPassengerWithNearCars() {
        ServerReplacement server = TestSupport.server();
        HomeActivity home = HomeScreens.open();
        AMap map = ((MapView) home.findViewById(R.id.mv_home)).getMap();
        TestSupport.waitFor("the near cars", () -> map.getMapScreenMarkers().size() > 1);

        LatLng passenger = new LatLng(39.0842, 117.2009);
        assertEquals(passenger.latitude, map.getCameraPosition().target.latitude, 1e-6);
        assertEquals(passenger.longitude, map.getCameraPosition().target.longitude, 1e-6);
        Set<String> shown = new HashSet<>();
        for (Marker marker : map.getMapScreenMarkers()) {
            shown.add(marker.getPosition().latitude + "," + marker.getPosition().longitude);
        }
        Set<String> expected = new HashSet<>();
        expected.add(passenger.latitude + "," + passenger.longitude);
        for (JsonObject car : server.store().table("cars").values()) {
            expected.add(car.get("latitude").getAsDouble() + "," + car.get("longitude").getAsDouble());
        }
        assertEquals(4, expected.size());
        assertEquals(expected, shown);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void advertisementDialogShowsServerAdvertisement() {
        ServerReplacement server = TestSupport.server();
        HomeActivity home = HomeScreens.open();
        TestSupport.waitFor("the advertisement", () -> home.getSupportFragmentManager().findFragmentByTag("adv") != null);

        AdvDialogFragment adv = (AdvDialogFragment) home.getSupportFragmentManager().findFragmentByTag("adv");
        assertTrue(adv.getDialog().isShowing());
        List<String> images = new ArrayList<>();
        for (JsonObject a : server.store().table("advertisements").values()) {
            if ("1".equals(a.get("bizType").getAsString())) {
                images.add("https://cs.rides.example/" + a.get("url").getAsString());
            }
        }
        assertEquals(new HashSet<>(images), new HashSet<>((List<String>) adv.getArguments().getSerializable("advMsg")));
        assertEquals(images.size(), ((List<String>) adv.getArguments().getSerializable("advMsg")).size());
    }

    @Test
    public void rideTypesSwitchTheForms() {
        TestSupport.server();
        HomeActivity home = HomeScreens.open();
        ViewPager pages = home.findViewById(R.id.vp_home_search);

        HomeScreens.tab(home, "7");
        assertEquals("7", HomeActivity.menuValue);
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_home_menu_form).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.btn_home_pin_order).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.btn_home_order).getVisibility());
        assertTrue(page(pages) instanceof HomeFastLinFragment);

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
        home.findViewById(R.id.btn_home_order).performClick();
        ShadowLooper.idleMainLooper();
        View panel = home.findViewById(R.id.rl_fragment_part_container);
        panel.findViewById(R.id.tv_common_btn).performClick();
        Intent asked = shadowOf(home).getNextStartedActivity();

        CityChooseActivity cities = Robolectric.buildActivity(CityChooseActivity.class, asked).setup().get();
        ListView list = cities.findViewById(R.id.lv_city);
        TestSupport.waitFor("cities", () -> list.getAdapter() != null);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if ("北京市".equals(((CityBean) list.getAdapter().getItem(i)).getName())) {
                list.getAdapter().getView(i, null, list).findViewById(R.id.tv_item_citys_context).performClick();
            }
        }
        assertTrue(cities.isFinishing());
        shadowOf(home).receiveResult(asked, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        ShadowLooper.idleMainLooper();
        assertEquals("北京市", ((TextView) panel.findViewById(R.id.tv_common_btn)).getText().toString());
    }

    private static Fragment page(ViewPager pages) {
        return ((android.support.v4.app.FragmentPagerAdapter) pages.getAdapter()).getItem(pages.getCurrentItem());
    }
}
