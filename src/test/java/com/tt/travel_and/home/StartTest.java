package com.tt.travel_and.home;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.tt.travel_and.R;
import com.tt.travel_and.TestSupport;
import com.tt.travel_and.common.utils.SPUtils;
import com.tt.travel_and.home.activity.GuideActivity;
import com.tt.travel_and.home.activity.HomeActivity;
import com.tt.travel_and.home.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ServerReplacement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The launcher checks the version, shows the guide on a first start and goes straight home after.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private Intent launch() {
        ServerReplacement server = TestSupport.server();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestSupport.waitFor("the version check", () -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(1, server.requestCount("/app/version/version.api"));
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstStartShowsGuideThenHomeAndSecondStartGoesHome() {
        Intent first = launch();
        assertEquals(GuideActivity.class.getName(), first.getComponent().getClassName());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, first).setup().get();
        ViewPager pager = guide.findViewById(R.id.vp_guide);
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        View enter = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View button = pager.getChildAt(i).findViewById(R.id.btn_guide_item);
            if (button.getVisibility() == View.VISIBLE) {
                enter = button;
            }
        }
        enter.performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
        assertEquals("1.0.0", SPUtils.getAllString("app_version", ""));

        assertEquals(HomeActivity.class.getName(), launch().getComponent().getClassName());
    }
}
