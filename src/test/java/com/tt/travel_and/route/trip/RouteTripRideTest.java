/*
 * Follows one booked shuttle piece through its ride screen as the stub server advances its status.
 * A company member books a seat, and the news channel is started. The ride screen first shows the
 * waiting-driver fragment with the assigned driver's name and car. Each status the server
 * publishes on the piece's topic swaps the fragment shown in the container, moving on to the trip
 * and then to the evaluation. A four-star rating is sent, which finishes the screen. Opening the
 * same piece again shows the complete fragment with that rating.
 */
package com.tt.travel_and.route.trip;

import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;

import com.google.gson.JsonObject;
import com.tt.travel_and.R;
import com.tt.travel_and.TestSupport;
import com.tt.travel_and.route.activity.RouteProcessPinTrainActivity;
import com.tt.travel_and.route.fragment.RouteTripPinCompleteFragment;
import com.tt.travel_and.route.fragment.RouteTripPinEvaluationFragment;
import com.tt.travel_and.route.fragment.RouteTripPinTripFragment;
import com.tt.travel_and.route.fragment.RouteTripPinWaitFragment;
import com.tt.travel_and.search.bean.AddressBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ServerReplacement;
import stubs.server.TripApi;

import static org.junit.Assert.assertEquals;

/** Riding a shuttle trip: the ride screen follows the piece's published states, and the rating reaches the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class RouteTripRideTest {

    @Test
    public void theRideFollowsWaitTripCompleteAndEvaluation() throws Exception {
        ServerReplacement server = TestSupport.server();
        server.member("13900000304").addProperty("isCompany", "1");
        TestSupport.loginAs("13900000304");
        AddressBean from = TripScreens.address("天津站", 39.13612, 117.21034);
        AddressBean to = TripScreens.address("天津滨海国际机场", 39.12443, 117.34665);
        // One seat is searched for and then booked on the first trip offered.
        String tripId = TripScreens.trips(TripScreens.request(from, to, 1), false).get(0).getId();
        String pieceId = TripScreens.book(TripScreens.request(from, to, 1), tripId);
        JsonObject piece = server.store().table("tripOrders").get(pieceId);
        // The driver row is found through the driver id stored on the piece, so the names checked
        // below come from the data the server holds.
        JsonObject driver = server.store().table("drivers").get(piece.get("ftDriverId").getAsString());
        // The news channel must be connected before the screen subscribes to the piece's status
        // topic.
        TripScreens.startNews();

        // As the order list opens a paid piece.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RouteProcessPinTrainActivity.class)
                .putExtra("routePinTripOrderId", pieceId);
        RouteProcessPinTrainActivity screen = Robolectric.buildActivity(RouteProcessPinTrainActivity.class, intent).setup().get();
        // Both the fragment type and its driver panel's visibility are checked, since the panel is
        // only shown once the data has loaded.
        TripScreens.waitFor("the waiting driver", () -> shown(screen) instanceof RouteTripPinWaitFragment
                && screen.findViewById(R.id.rl_route_wait_driver_trip).getVisibility() == View.VISIBLE);
        // The name shown is the driver's first character plus "师傅".
        assertEquals(driver.get("userName").getAsString().substring(0, 1) + "师傅", TripScreens.text(screen, R.id.txt_route_wait_driver_name));
        assertEquals(driver.get("carNo").getAsString(), TripScreens.text(screen, R.id.rl_route_wait_driver_car_num));

        // Subscribing again and waiting for the token ensures the screen's own subscription is in
        // place before any status is published.
        TripScreens.subscribed("/mqtt/pieceStatus_" + pieceId);
        // Each advance returns the piece's new status; after "25" and then "30" the screen shows
        // the trip fragment.
        assertEquals("25", TripApi.advance(pieceId));
        assertEquals("30", TripApi.advance(pieceId));
        TripScreens.waitFor("the trip", () -> shown(screen) instanceof RouteTripPinTripFragment
                && screen.findViewById(R.id.rl_route_trip_driver_trip).getVisibility() == View.VISIBLE);
        assertEquals(driver.get("carNo").getAsString(), TripScreens.text(screen, R.id.rl_route_trip_driver_car_num));

        // Status "40" brings the evaluation fragment.
        assertEquals("40", TripApi.advance(pieceId));
        TripScreens.waitFor("the evaluation", () -> shown(screen) instanceof RouteTripPinEvaluationFragment
                && screen.findViewById(R.id.ll_route_evaluation_msg_all).getVisibility() == View.VISIBLE);
        ((RatingBar) screen.findViewById(R.id.rb_route_evaluation)).setRating(4);
        // Runs pending work from the rating change before submitting.
        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.btn_route_evaluation_do).performClick();
        // A successful rating finishes the screen.
        TripScreens.waitFor("the rating sent", screen::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", piece.get("ftIsEvaluate").getAsString());
        assertEquals("4", piece.get("ftEvaluateLevel").getAsString());
        // The rating is stored on the same piece row fetched before the ride.
        assertEquals("1", piece.get("ftEvaluateContent").getAsString());

        // Opened again, the rated ride shows as complete with its rating.
        RouteProcessPinTrainActivity again = Robolectric.buildActivity(RouteProcessPinTrainActivity.class, intent).setup().get();
        TripScreens.waitFor("the completed ride", () -> shown(again) instanceof RouteTripPinCompleteFragment
                && again.findViewById(R.id.ll_route_complete_msg_all).getVisibility() == View.VISIBLE);
        assertEquals(4f, ((RatingBar) again.findViewById(R.id.rb_route_complete_evaluation)).getRating(), 0.01);
    }

    /**
     * The fragment now placed in the ride screen's container, used to see which stage is shown.
     */
    private static Object shown(RouteProcessPinTrainActivity screen) {
        return screen.getSupportFragmentManager().findFragmentById(R.id.ll_route_fragment_container);
    }
}
