/*
 * Drives the saved-address search screen under Robolectric against a fresh replaced server. Each
 * test opens the screen with an "addressType" extra, types a place name into the search field and
 * waits for a row with that name. It then clicks that row and waits for the screen to finish.
 * Afterwards it reads the saved record from the server's "addresses" table and checks it against
 * the value passed in, the name typed and, in the home case, the logged-in member. Both tests take
 * the first value of that table, so they expect the fresh server to hold no other saved address.
 */
package com.tt.travel_and.search;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.tt.travel_and.R;
import com.tt.travel_and.TestSupport;
import com.tt.travel_and.search.activity.SearchAddressActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.ServerReplacement;

import static org.junit.Assert.assertEquals;

/** The saved-address search: the place picked becomes the member's home address on the server. */
@RunWith(RobolectricTestRunner.class)
public class SearchAddressTest {

    @Test
    public void thePickedPlaceIsSavedAsTheHomeAddress() {
        ServerReplacement server = TestSupport.server();
        // The member id is turned into a string because the stored record's memberId is read back
        // with getAsString and compared as text.
        String me = String.valueOf(TestSupport.loginAs("13900000601").getId());
        // The "1" passed here is expected back unchanged as the stored addressType; the company
        // test passes "2" the same way.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchAddressActivity.class).putExtra("addressType", "1");
        SearchAddressActivity screen = Robolectric.buildActivity(SearchAddressActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.cet_search_address)).setText("天津站");
        RecyclerView list = screen.findViewById(R.id.rv_search_address);
        // Search results arrive asynchronously, so the row is looked up only once a layout pass
        // shows the name; looking earlier, indexOf would give -1 and get(-1) would throw.
        TestSupport.waitFor("places", () -> SearchScreens.names(list).contains("天津站"));
        // names() is built from rows() in the same adapter order, so the position of the name in
        // one list picks the matching row view in the other.
        SearchScreens.rows(list).get(SearchScreens.names(list).indexOf("天津站")).performClick();
        // The screen finishing is taken as the sign that the save went through; reading the table
        // before that could find it empty.
        TestSupport.waitFor("the save", screen::isFinishing);

        // Takes whichever record comes first, which is only meaningful while the fresh server
        // holds this single address.
        JsonObject saved = server.store().table("addresses").values().iterator().next();
        assertEquals(me, saved.get("memberId").getAsString());
        assertEquals("1", saved.get("addressType").getAsString());
        assertEquals("天津站", saved.get("address").getAsString());
    }

    /**
     * The same flow with type "2". Only the stored type and name are checked here, not the member
     * id.
     */
    @Test
    public void aPlacePickedForTheCompanyIsSavedAsTheCompanyAddress() {
        ServerReplacement server = TestSupport.server();
        TestSupport.loginAs("13900000602");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchAddressActivity.class).putExtra("addressType", "2");
        SearchAddressActivity screen = Robolectric.buildActivity(SearchAddressActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.cet_search_address)).setText("南开大学");
        RecyclerView list = screen.findViewById(R.id.rv_search_address);
        TestSupport.waitFor("places", () -> SearchScreens.names(list).contains("南开大学"));
        SearchScreens.rows(list).get(SearchScreens.names(list).indexOf("南开大学")).performClick();
        TestSupport.waitFor("the save", screen::isFinishing);

        JsonObject saved = server.store().table("addresses").values().iterator().next();
        assertEquals("2", saved.get("addressType").getAsString());
        assertEquals("南开大学", saved.get("address").getAsString());
    }
}
