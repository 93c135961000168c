/*
 * Adds a passenger on BehalfCompanyActivity: it searches "天津站", picks the first result, and enters
 * a name and a phone. The test then opens BehalfAddressListActivity and checks that the entry is
 * its first row and that confirming posts a BehalfCompanyRefreshBean. setUp registers the test on
 * the default EventBus, and every refresh bean posted is added to a list that tearDown stops
 * filling. The add screen's controller is taken to destroy before the list screen is built, so
 * only one of the two screens is running at a time.
 */
package com.tt.travel_and.route;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tt.travel_and.R;
import com.tt.travel_and.TestSupport;
import com.tt.travel_and.route.activity.BehalfAddressListActivity;
import com.tt.travel_and.route.activity.BehalfCompanyActivity;
import com.tt.travel_and.route.bean.BehalfCompanyRefreshBean;
import com.tt.travel_and.search.SearchScreens;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A passenger added with an address, a name and a phone is kept, listed, and confirmed back to the
 * order screen.
 */
@RunWith(RobolectricTestRunner.class)
public class BehalfListTest {

    /**
     * Every refresh bean posted during the test, in order.
     */
    private final List<BehalfCompanyRefreshBean> posted = new ArrayList<>();

    @Subscribe
    public void onRefresh(BehalfCompanyRefreshBean bean) {
        posted.add(bean);
    }

    @Before
    public void setUp() {
        // The place search and the stored passengers need the server.
        TestSupport.server();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void addedPassengerIsKeptListedAndReturned() {
        ActivityController<BehalfCompanyActivity> controller = SearchScreens.openBehalfCompany();
        BehalfCompanyActivity add = controller.get();
        RecyclerView places = add.findViewById(R.id.rv_search_address);
        ((EditText) add.findViewById(R.id.ed_search_place)).setText("天津站");
        TestSupport.waitFor("results", () -> places.getAdapter().getItemCount() > 0);
        // SearchScreens.rows lays out the list first, so row 0 has a view.
        SearchScreens.rows(places).get(0).findViewById(R.id.rl_search_address_main).performClick();
        // Runs the main-thread work the click queued before the form is filled.
        ShadowLooper.idleMainLooper();
        ((EditText) add.findViewById(R.id.et_behalf_company_name)).setText("李四");
        ((EditText) add.findViewById(R.id.et_behalf_company_phone_num)).setText("13812345678");
        add.findViewById(R.id.btn_behalf_company_complete).performClick();
        // Completing finishes the screen only after this queued work has run.
        ShadowLooper.idleMainLooper();
        assertTrue(add.isFinishing());
        // Takes the add screen through to destroy before the list screen starts.
        controller.pause().stop().destroy();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BehalfAddressListActivity.class)
                .putExtra("behalfAddressType", 0);
        BehalfAddressListActivity list = Robolectric.buildActivity(BehalfAddressListActivity.class, intent).setup().get();
        View row = SearchScreens.rows((RecyclerView) list.findViewById(R.id.rv_behalf_company_address)).get(0);
        assertEquals("天津站", ((TextView) row.findViewById(R.id.tv_behalf_company_address_name)).getText().toString());
        // Only the start is checked: the name, the phone, then "1".
        assertTrue(((TextView) row.findViewById(R.id.tv_behalf_company_pepole_msg)).getText().toString().startsWith("李四 13812345678 1"));

        list.findViewById(R.id.btn_behalf_company_confrim).performClick();
        // Lets the confirm click's queued work post the bean and finish the list.
        ShadowLooper.idleMainLooper();
        assertTrue(list.isFinishing());
        BehalfCompanyRefreshBean refresh = posted.get(0);
        assertEquals(0, refresh.getChooseType());
        // The posted bean asks the order screen to refresh (needRefesh 1).
        assertEquals(1, refresh.getNeedRefesh());
    }
}
