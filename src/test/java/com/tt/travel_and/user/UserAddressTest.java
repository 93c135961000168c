/*
 * Sets home and company on the saved-address screen by searching for a place and picking it, and
 * checks that the stub stored them per member and type. The copies kept in SPUtils are then
 * cleared, so the next address screen and the search panel are checked against what the server
 * holds. SearchScreens reads the result rows, and an ActivityController drives the search panel
 * through its lifecycle.
 */
package com.tt.travel_and.user;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tt.travel_and.R;
import com.tt.travel_and.TestSupport;
import com.tt.travel_and.common.net.manager.HttpManager;
import com.tt.travel_and.common.utils.SPUtils;
import com.tt.travel_and.route.activity.BehalfCompanyActivity;
import com.tt.travel_and.search.SearchScreens;
import com.tt.travel_and.user.activity.UserAddressActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;

import stubs.server.ServerReplacement;

import static org.junit.Assert.assertEquals;

/**
 * Home and company addresses set on the saved-address screen are kept by the server, and show on
 * the next visit and in the search panel.
 */
@RunWith(RobolectricTestRunner.class)
public class UserAddressTest {

    @After
    public void tearDown() {
        // Clears the uuid HttpManager holds so the next test starts without this login.
        HttpManager.setuuId(null);
    }

    private static UserAddressActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserAddressActivity.class);
        return Robolectric.buildActivity(UserAddressActivity.class, intent).setup().get();
    }

    /** Focuses the field through its check box, types the word and picks the first place. */
    private static void pick(UserAddressActivity activity, int checkBox, int field, String word) {
        // Runs pending main-looper work first so an earlier pick is done before this field is
        // touched.
        ShadowLooper.idleMainLooper();
        activity.findViewById(checkBox).performClick();
        ((EditText) activity.findViewById(field)).setText(word);
        RecyclerView list = activity.findViewById(R.id.rv_user_address);
        // Waits for a result row carrying the word and taps that row, wherever it sits in the
        // list.
        TestSupport.waitFor(word, () -> SearchScreens.names(list).contains(word));
        SearchScreens.rows(list).get(SearchScreens.names(list).indexOf(word))
                .findViewById(R.id.rl_search_address_main).performClick();
    }

    private static Map<String, String> saved(ServerReplacement server, String memberId) {
        Map<String, String> byType = new HashMap<>();
        // Collects this member's addresses by addressType; a later row of the same type replaces
        // an earlier one in the map.
        for (JsonObject a : server.store().table("addresses").values()) {
            if (memberId.equals(a.get("memberId").getAsString())) {
                byType.put(a.get("addressType").getAsString(), a.get("address").getAsString());
            }
        }
        return byType;
    }

    private static void forgetOnPhone() {
        // Empty strings replace the addresses kept on the phone before a screen is opened.
        SPUtils.putString("userAddressHome", "");
        SPUtils.putString("userAddressCompany", "");
    }

    @Test
    public void homeAndCompanyAreStoredAndShownAgain() {
        ServerReplacement server = TestSupport.server();
        String memberId = String.valueOf(TestSupport.loginAs("13800138000").getId());

        UserAddressActivity activity = open();
        pick(activity, R.id.cb_user_address_home, R.id.et_user_address_home, "天津站");
        // Type "1" is home and "2" is company, as the asserts below pair them.
        TestSupport.waitFor("home saved", () -> saved(server, memberId).containsKey("1"));
        pick(activity, R.id.cb_user_address_company, R.id.et_user_address_company, "南开大学");
        TestSupport.waitFor("company saved", () -> saved(server, memberId).containsKey("2"));
        assertEquals("天津站", saved(server, memberId).get("1"));
        assertEquals("南开大学", saved(server, memberId).get("2"));

        forgetOnPhone();
        UserAddressActivity again = open();
        TextView home = again.findViewById(R.id.et_user_address_home);
        // The new screen fills the home field once the addresses arrive.
        TestSupport.waitFor("next visit", () -> home.getText().toString().equals("天津站"));
        assertEquals("南开大学", ((TextView) again.findViewById(R.id.et_user_address_company)).getText().toString());

        // Cleared again before the search panel opens, after the address screen ran.
        forgetOnPhone();
        ActivityController<BehalfCompanyActivity> controller = SearchScreens.openBehalfCompany();
        BehalfCompanyActivity search = controller.get();
        TextView chooseHome = search.findViewById(R.id.tv_choose_home);
        TestSupport.waitFor("home in search", () -> chooseHome.getText().toString().equals("天津站"));
        assertEquals("南开大学", ((TextView) search.findViewById(R.id.tv_choose_company)).getText().toString());
        // Tapping the home shortcut puts the home address into the address field.
        search.findViewById(R.id.rl_choose_home).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("天津站", ((TextView) search.findViewById(R.id.et_behalf_company_address)).getText().toString());
        // Takes the search panel through pause, stop and destroy before the test ends.
        controller.pause().stop().destroy();
    }
}
