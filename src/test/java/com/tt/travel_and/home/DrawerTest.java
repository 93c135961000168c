/*
 * Opens the home screen with HomeScreens.open, opens the drawer with the menu button, then clicks
 * each entry and reads which activity the click started. While logged out, the trip entry leads to
 * LoginActivity, messages and customer service open directly, and the FAQ entry starts
 * CommonWebActivity on a fixed address. After TestSupport.loginAs, the same home instance sends
 * each entry to its own screen.
 */
package com.tt.travel_and.home;

import com.tamic.jswebview.view.ProgressBarWebView;
import com.tt.travel_and.R;
import com.tt.travel_and.TestSupport;
import com.tt.travel_and.base.activity.CommonWebActivity;
import com.tt.travel_and.home.activity.HomeActivity;
import com.tt.travel_and.news.activity.NewsActivity;
import com.tt.travel_and.trip.activity.MyOrderActivity;
import com.tt.travel_and.setting.activity.SettingActivity;
import com.tt.travel_and.user.activity.CustomerServiceActivity;
import com.tt.travel_and.user.activity.LoginActivity;
import com.tt.travel_and.user.activity.MyInvoicesActivity;
import com.tt.travel_and.user.activity.UserMessageActivity;
import com.tt.travel_and.user.activity.UserRecommendHomeActivity;
import com.tt.travel_and.user.activity.UserWalletActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The drawer opens from the home screen; its entries open their screens, or login when logged out.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    /**
     * Clicks the view and idles the main looper so posted work runs. It then pops the next started
     * intent and returns its class name. getNextStartedActivity consumes the intent, so each call
     * sees only the start its own click caused; if nothing started, the null intent makes this
     * throw.
     */
    private String click(HomeActivity home, int id) {
        home.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void entriesOpenTheirScreensOrLoginWhenLoggedOut() {
        TestSupport.server();
        HomeActivity home = HomeScreens.open();
        // The drawer is opened first, before any of its entries is clicked.
        home.findViewById(R.id.iv_home_menu).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(LoginActivity.class.getName(), click(home, R.id.ll_home_menu_trip));
        assertEquals(NewsActivity.class.getName(), click(home, R.id.ll_home_menu_msg));
        assertEquals(CustomerServiceActivity.class.getName(), click(home, R.id.ll_home_menu_customer_service));
        // The FAQ opens in the web page.
        home.findViewById(R.id.ll_home_menu_question).performClick();
        // The intent the FAQ click started is used to build the web screen, so the loaded address
        // can be read from its web view.
        CommonWebActivity faq = Robolectric.buildActivity(CommonWebActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals("https://wx.rides.example/FAQ/", shadowOf(((ProgressBarWebView) faq.findViewById(R.id.pbwb_common)).getWebView()).getLastLoadedUrl());

        // Login happens on the already open home, and the trip entry that went to login above now
        // opens the order list, so the check is made at click time.
        TestSupport.loginAs("13900000001");
        assertEquals(MyOrderActivity.class.getName(), click(home, R.id.ll_home_menu_trip));
        assertEquals(UserMessageActivity.class.getName(), click(home, R.id.civ_home_menu_head));
        assertEquals(UserWalletActivity.class.getName(), click(home, R.id.ll_home_menu_wallet));
        assertEquals(UserRecommendHomeActivity.class.getName(), click(home, R.id.ll_home_menu_recommend));
        assertEquals(MyInvoicesActivity.class.getName(), click(home, R.id.ll_home_menu_bill));
        assertEquals(SettingActivity.class.getName(), click(home, R.id.ll_home_menu_setting));
    }
}
