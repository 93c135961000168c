/*
 * Helpers shared by the home tests. open builds HomeActivity and waits until its ride-type menu
 * has rows. tab looks up a ride type's name in the server's routeMenus table and clicks the menu
 * row showing that name. open also resets the static HomeActivity.menuValue, so each test starts
 * from the same ride type whatever an earlier test chose.
 */
package com.tt.travel_and.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import com.tt.travel_and.R;
import com.tt.travel_and.TestSupport;
import com.tt.travel_and.home.activity.HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.ServerReplacement;

/** Opens the home screen and picks its ride types. */
public final class HomeScreens {

    private HomeScreens() {
    }

    /** The home screen as the guide and the launcher open it, once its ride types are shown. */
    public static HomeActivity open() {
        HomeActivity.menuValue = "1";
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup().get();
        RecyclerView menu = home.findViewById(R.id.rlv_home_menu);
        // The ride types arrive asynchronously, so open returns only after the adapter holds at
        // least one.
        TestSupport.waitFor("the ride types", () -> menu.getAdapter().getItemCount() > 0);
        return home;
    }

    /** Taps the ride type with this menu value. */
    public static void tab(HomeActivity home, String menuValue) {
        RecyclerView menu = home.findViewById(R.id.rlv_home_menu);
        // Measuring and laying out at a fixed 1080 by 144 gives the RecyclerView child rows to
        // search; only rows that fit that size exist as children.
        menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(144, View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 1080, 144);
        String name = null;
        // Maps the menu value to its display name. If several rows share the value, the last one
        // wins; if none matches, name stays null and no row is clicked.
        for (JsonObject m : ServerReplacement.get().store().table("routeMenus").values()) {
            if (menuValue.equals(m.get("menu_value").getAsString())) {
                name = m.get("menu").getAsString();
            }
        }
        for (int i = 0; i < menu.getChildCount(); i++) {
            View row = menu.getChildAt(i);
            if (((TextView) row.findViewById(R.id.tv_top_menu_name)).getText().toString().equals(name)) {
                row.performClick();
            }
        }
        // Runs the work the click posted, so the ride type has switched when tab returns.
        ShadowLooper.idleMainLooper();
    }
}
