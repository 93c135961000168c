package com.tt.travel_and.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tt.travel_and.R;
import com.tt.travel_and.TestSupport;
import com.tt.travel_and.route.activity.BehalfCompanyActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/**
 * Searching a place from the field that opened the search panel: key words list the matching
 * places, a pick fills the field and joins the history, and a word with no match shows the empty
 * state.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressSearchTest {

    private ActivityController<BehalfCompanyActivity> controller;

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    @Test
    public void keyWordListsPlacesAndPickFillsFieldAndHistory() {
        TestSupport.server();
        controller = SearchScreens.openBehalfCompany();
        final BehalfCompanyActivity activity = controller.get();
        final RecyclerView list = activity.findViewById(R.id.rv_search_address);

        ((EditText) activity.findViewById(R.id.ed_search_place)).setText("大学");
        TestSupport.waitFor("results", () -> list.getAdapter().getItemCount() > 0);
        assertEquals(Arrays.asList("南开大学", "天津大学", "天津医科大学总医院"), SearchScreens.names(list));

        SearchScreens.rows(list).get(1).findViewById(R.id.rl_search_address_main).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("天津大学", ((TextView) activity.findViewById(R.id.et_behalf_company_address)).getText().toString());

        // The next search opens on the history, the pick first.
        activity.findViewById(R.id.ll_behalf_company_address).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("天津大学"), SearchScreens.names(list));

        ((EditText) activity.findViewById(R.id.ed_search_place)).setText("火星基地");
        View empty = activity.findViewById(R.id.vg_common_search_no_data);
        TestSupport.waitFor("empty state", () -> empty.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.search_no_data),
                ((TextView) empty.findViewById(R.id.tv_common_search_no_data)).getText().toString());
    }
}
