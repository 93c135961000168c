/*
 * Rates a finished, paid ride on the ride screen, then reopens the same order to read the rating
 * back. The order is advanced on the stub server until advance returns 4. The test then overwrites
 * the stored status and pay flag directly, so the screen opens in its rating state. After submit
 * it checks the stored evaluation row. A second screen opened from the same intent must then show
 * the saved stars, both tag labels and the comment.
 */
package com.tt.travel_and.route.ride;

import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tt.travel_and.R;
import com.tt.travel_and.TestSupport;
import com.tt.travel_and.route.activity.RouteProcessFastTrainActivity;
import com.tt.travel_and.trip.bean.OrderBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.RideApi;
import stubs.server.ServerReplacement;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class RideEvaluationTest {

    @After
    public void tearDown() {
        Ride.close();
    }

    /** A paid ride is rated with stars, a tag and a comment; the complete view shows them back. */
    @Test
    public void ratingAPaidRide() {
        ServerReplacement server = Ride.start();
        Intent ride = Ride.order().putExtra("isNeedLoadDataForNet", true);
        String id = ((OrderBean) ride.getSerializableExtra("routeOrder")).getId();
        // As elsewhere in these tests, each condition check advances the order once, until advance
        // returns "4".
        while (!"4".equals(RideApi.advance(id))) {
            continue;
        }
        JsonObject order = server.store().table("orders").get(id);
        // These fields are written into the store before the screen opens, so the first load
        // already sees status 5 and payStatus 1.
        order.addProperty("orderStatus", "5");
        order.addProperty("payStatus", "1");
        Ride.connectMqtt();

        RouteProcessFastTrainActivity rate = Ride.open(RouteProcessFastTrainActivity.class, ride);
        Ride.settle();
        TestSupport.waitFor("the driver card", () -> rate.findViewById(R.id.ll_route_evaluation_msg_all) != null
                && rate.findViewById(R.id.ll_route_evaluation_msg_all).isShown());
        ((RatingBar) rate.findViewById(R.id.rb_route_evaluation)).setRating(4);
        GridView tags = rate.findViewById(R.id.nsg_route_evaluation_msg);
        // Clicks the view the adapter inflates for position 1, not the GridView's own child; the
        // stored content below is expected to be "1,2".
        tags.getAdapter().getView(1, null, tags).performClick();
        ((EditText) rate.findViewById(R.id.et_route_evalution)).setText("师傅很专业");
        rate.findViewById(R.id.btn_route_evaluation_do).performClick();
        // Submission goes through the stub server, so the test waits for the screen to finish
        // before reading the toast and the store.
        TestSupport.waitFor("the rating", rate::isFinishing);
        assertEquals(rate.getString(R.string.route_evaluation_suc), ShadowToast.getTextOfLatestToast());
        // Evaluations are keyed by order id in the stub store, the same id as the orders row.
        JsonObject stored = server.store().table("evaluations").get(id);
        assertEquals("4", stored.get("level").getAsString());
        assertEquals("1,2", stored.get("content").getAsString());
        assertEquals("师傅很专业", stored.get("additional").getAsString());

        // A fresh screen is opened from the same intent as the rating screen, so it loads the
        // now-evaluated order again.
        RouteProcessFastTrainActivity done = Ride.open(RouteProcessFastTrainActivity.class, ride);
        Ride.settle();
        TestSupport.waitFor("the complete view", () -> done.findViewById(R.id.ll_route_complete_msg_all) != null
                && done.findViewById(R.id.ll_route_complete_msg_all).isShown());
        assertEquals(order.get("payAmount").getAsString(), text(done, R.id.tv_route_complete_pay_price));
        // The stars are awaited after this click, not asserted at once.
        done.findViewById(R.id.tv_route_complete_evaluation_detail).performClick();
        RatingBar stars = done.findViewById(R.id.rb_route_complete_evaluation);
        TestSupport.waitFor("the stars", () -> stars.getRating() == 4f);
        // The two tag labels are joined by the Chinese enumeration comma, matching the stored
        // content "1,2".
        assertEquals(done.getString(R.string.route_evaluation_msg_o) + "、" + done.getString(R.string.route_evaluation_msg_t), text(done, R.id.tv_route_complete_evaluation_content));
        assertEquals("师傅很专业", text(done, R.id.tv_route_complete_evaluation_remark));
    }

    private static String text(RouteProcessFastTrainActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
