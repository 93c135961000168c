/*
 * Checks that opening the navigation screen with an order flagged for walking starts guidance
 * toward its one site. The order bean is built by hand. A recording listener is registered on the
 * shared AMapNavi instance before the screen exists. The test then waits for onStartNavi and
 * checks its mode and the screen title.
 */
package com.tt.travel_and.route.pin;

import android.content.Intent;
import android.widget.TextView;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.tt.travel_and.R;
import com.tt.travel_and.TestSupport;
import com.tt.travel_and.route.activity.RoutePinNavActivity;
import com.tt.travel_and.route.bean.PinFtTripOrderBean;
import com.tt.travel_and.route.bean.PinTripSiteBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;

/** Walking guidance to the pick-up site of a carpool trip. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class RoutePinNavTest {

    @Test
    public void walkingGuidanceToThePickUpPointStarts() {
        PinTripSiteBean site = new PinTripSiteBean();
        site.setSiteName("北辰站");
        site.setSiteLat(39.22);
        site.setSiteLon(117.13);
        PinFtTripOrderBean order = new PinFtTripOrderBean();
        // "1" is the walking flag value this test uses.
        order.setIsWalkNavigation("1");
        // One site, the pick-up point the guidance heads for.
        order.setFtReSitesOfLine(new ArrayList<>(Collections.singletonList(site)));
        TestSupport.Recorder<AMapNaviListener> navigator = TestSupport.recorder(AMapNaviListener.class);
        // Registered before the screen opens, so the start call cannot come before the recorder is
        // listening.
        AMapNavi.getInstance(RuntimeEnvironment.getApplication()).addAMapNaviListener(navigator.view);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RoutePinNavActivity.class).putExtra("routePinFtTripOrder", order);
        RoutePinNavActivity screen = Robolectric.buildActivity(RoutePinNavActivity.class, intent).setup().get();
        TestSupport.waitFor("guidance", () -> navigator.called("onStartNavi"));

        // The first recorded argument is the navigation mode; the title reads "walk to the pick-up
        // point".
        assertEquals(AMapNavi.GPSNaviMode, navigator.args("onStartNavi")[0]);
        assertEquals("步行到上车点", ((TextView) screen.findViewById(R.id.tv_common_title)).getText().toString());
    }
}
