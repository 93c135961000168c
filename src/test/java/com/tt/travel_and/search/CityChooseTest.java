/*
 * Checks that picking a city in the city chooser changes where the search panel searches. The add
 * screen's search panel opens the chooser, which is built from the intent it started. The server's
 * cities load into a list whose first row carries the letter header "B". Clicking 北京市 finishes the
 * chooser, and the panel's city label and search results then come from that city.
 */
package com.tt.travel_and.search;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.tt.travel_and.R;
import com.tt.travel_and.TestSupport;
import com.tt.travel_and.route.activity.BehalfCompanyActivity;
import com.tt.travel_and.search.activity.CityChooseActivity;
import com.tt.travel_and.search.bean.CityBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Choosing another city from the server's list, grouped by letter, makes the search panel search
 * in that city.
 */
@RunWith(RobolectricTestRunner.class)
public class CityChooseTest {

    /**
     * Kept so the teardown can dispose of the same add screen the test opened.
     */
    private ActivityController<BehalfCompanyActivity> controller;

    @After
    public void tearDown() {
        // Takes the add screen through pause, stop and destroy after each test.
        controller.pause().stop().destroy();
    }

    @Test
    public void chosenCityIsTheOneSearched() {
        // Sets up the stub server that the city list and the search results come from.
        TestSupport.server();
        controller = SearchScreens.openBehalfCompany();
        BehalfCompanyActivity panel = controller.get();
        panel.findViewById(R.id.tv_search_chooseed).performClick();
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(panel).getNextStartedActivity();
        // The city label must start the chooser, not some other screen.
        assertEquals(CityChooseActivity.class.getName(), intent.getComponent().getClassName());

        CityChooseActivity cities = Robolectric.buildActivity(CityChooseActivity.class, intent).setup().get();
        ListView lvCity = cities.findViewById(R.id.lv_city);
        // The list's adapter is set only after the cities arrive from the server.
        TestSupport.waitFor("cities", () -> lvCity.getAdapter() != null);
        ListAdapter adapter = lvCity.getAdapter();
        TextView header = adapter.getView(0, null, lvCity).findViewById(R.id.tv_item_citys_header);
        assertEquals(View.VISIBLE, header.getVisibility());
        // The first row shows its letter header, and for this data that letter is "B".
        assertEquals("B", header.getText().toString());
        // Stays -1 if no row is named 北京市; otherwise it holds the last matching position.
        int beijing = -1;
        for (int i = 0; i < adapter.getCount(); i++) {
            if ("北京市".equals(((CityBean) adapter.getItem(i)).getName())) beijing = i;
        }
        // Clicking the row's text picks the city and finishes the chooser.
        adapter.getView(beijing, null, lvCity).findViewById(R.id.tv_item_citys_context).performClick();
        assertTrue(cities.isFinishing());

        // The panel's label shows the picked city once the chooser has finished.
        assertEquals("北京市", ((TextView) panel.findViewById(R.id.tv_search_chooseed)).getText().toString());
        RecyclerView list = panel.findViewById(R.id.rv_search_address);
        ((EditText) panel.findViewById(R.id.ed_search_place)).setText("站");
        TestSupport.waitFor("results", () -> list.getAdapter().getItemCount() > 0);
        // The key word "站" returns only stations in the chosen city, in the order the server lists
        // them.
        assertEquals(Arrays.asList("北京站", "北京南站"), SearchScreens.names(list));
    }
}
