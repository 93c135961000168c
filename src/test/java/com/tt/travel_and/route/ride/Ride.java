package com.tt.travel_and.route.ride;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.tt.travel_and.R;
import com.tt.travel_and.TestSupport;
import com.tt.travel_and.home.HomeScreens;
import com.tt.travel_and.home.activity.HomeActivity;
import com.tt.travel_and.mqtt.manager.MqttClientManager;
import com.tt.travel_and.mqtt.service.MyMqttService;
import com.tt.travel_and.route.activity.RouteProcessFastTrainActivity;
import com.tt.travel_and.route.activity.RoutePlayActivity;
import com.tt.travel_and.search.SearchScreens;
import com.tt.travel_and.search.bean.AddressBean;

import org.eclipse.paho.android.service.MqttService;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stubs.server.RideApi;
import stubs.server.ServerReplacement;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the ride tests share: a logged-in member, the trip the home screen hands to the ordering
 * screen, an order placed from there, the app's MQTT link to the broker, and closing it all.
 */
final class Ride {
    private static final List<ActivityController<?>> OPEN = new ArrayList<>();
    /** Where homeIntent starts. */
    private static final LatLng START = new LatLng(39.0629, 117.69005);

    private Ride() {
    }

    /** A fresh server and a member logged in the way the login screen leaves it. */
    static ServerReplacement start() {
        ServerReplacement server = TestSupport.server();
        TestSupport.loginAs("13900000001");
        HomeActivity.menuValue = "1";
        return server;
    }

    /** What the home screen sends for a fast car from Binhai station to Yujiapu station. */
    static Intent homeIntent() {
        return new Intent(RuntimeEnvironment.getApplication(), RoutePlayActivity.class)
                .putExtra("departAddress", address("滨海站", "39.0629", "117.69005"))
                .putExtra("arriveAddress", address("于家堡站", "39.00617", "117.70474"));
    }

    private static AddressBean address(String name, String lat, String lon) {
        AddressBean a = new AddressBean();
        a.setAddress(name);
        a.setLatitude(lat);
        a.setLongitude(lon);
        a.setCitycode("022");
        a.setAdCode("120116");
        return a;
    }

    /** Home's tab with this menu value, then the two stations in its search panel: the screen it opens. */
    static Intent fromHome(String menuValue) {
        HomeActivity home = HomeScreens.open();
        HomeScreens.tab(home, menuValue);
        home.findViewById(R.id.btn_home_order).performClick();
        ShadowLooper.idleMainLooper();
        View panel = home.findViewById(R.id.rl_fragment_part_container);
        choose(panel, R.id.cet_search_depart_address, "滨海站");
        choose(panel, R.id.cet_search_arrive_address, "于家堡站");
        TestSupport.waitFor("the ordering screen", () -> shadowOf(home).peekNextStartedActivity() != null);
        return shadowOf(home).getNextStartedActivity();
    }

    /** Types a place into a field of home's search panel and picks it from the list. */
    private static void choose(View panel, int field, String place) {
        EditText text = panel.findViewById(field);
        text.requestFocus();
        text.performClick();
        text.setText(place);
        RecyclerView list = panel.findViewById(R.id.rv_search_address);
        TestSupport.waitFor(place, () -> SearchScreens.names(list).contains(place));
        SearchScreens.rows(list).get(SearchScreens.names(list).indexOf(place)).findViewById(R.id.rl_search_address_main).performClick();
    }

    /** Opens the ordering screen and waits until it shows the estimate. */
    static RoutePlayActivity priced() {
        RoutePlayActivity play = open(RoutePlayActivity.class, homeIntent());
        View money = play.findViewById(R.id.tv_route_play_money);
        settle();
        TestSupport.waitFor("the estimate", () -> money.isShown());
        return play;
    }

    /** Places an instant order from a new ordering screen; the intent of the ride screen it opens. */
    static Intent order() {
        return order(priced());
    }

    static Intent order(RoutePlayActivity play) {
        play.findViewById(R.id.rb_route_play_now).performClick();
        ShadowLooper.idleMainLooper();
        play.findViewById(R.id.btn_route_call).performClick();
        TestSupport.waitFor("the ride screen", () -> shadowOf(play).peekNextStartedActivity() != null);
        return shadowOf(play).getNextStartedActivity();
    }

    /**
     * Books from the ordering screen: the time wheel turned to the day of that name, the hour and the
     * ten-minute slot at those places, then the call; the intent of the ride screen it opens.
     */
    static Intent book(RoutePlayActivity play, String day, int hour, int slot) {
        play.findViewById(R.id.rb_route_play_order).performClick();
        play.findViewById(R.id.rl_route_play_time).performClick();
        AlertDialog wheel = (AlertDialog) ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = TestSupport.find(wheel.getWindow().getDecorView(), NumberPicker.class);
        TestSupport.turn(wheels.get(0), Arrays.asList(wheels.get(0).getDisplayedValues()).indexOf(day));
        TestSupport.turn(wheels.get(1), hour);
        TestSupport.turn(wheels.get(2), slot);
        wheel.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        play.findViewById(R.id.btn_route_call).performClick();
        TestSupport.waitFor("the ride screen", () -> shadowOf(play).peekNextStartedActivity() != null);
        return shadowOf(play).getNextStartedActivity();
    }

    /** Opens the ride screen of a placed order, news channel connected, and waits for its waiting view. */
    static RouteProcessFastTrainActivity waiting(Intent ride) {
        connectMqtt();
        RouteProcessFastTrainActivity screen = open(RouteProcessFastTrainActivity.class, ride);
        settle();
        shown(screen, R.id.btn_route_now_cancel);
        return screen;
    }

    /** Waits until the screen shows the view. */
    static void shown(Activity screen, int id) {
        TestSupport.waitFor("view " + screen.getResources().getResourceEntryName(id), () -> {
            View v = screen.findViewById(id);
            return v != null && v.isShown();
        });
    }

    /** The driver reports this position until the screen shows the car there or further on. */
    static void drive(Activity screen, String id, LatLng at) {
        final int[] tick = {0};
        TestSupport.waitFor("the car near " + at, () -> {
            if (tick[0]++ % 20 == 0) {
                RideApi.moveDriver(id, at.latitude, at.longitude);
            }
            return car(screen, at);
        });
    }

    /** A shown marker at the point, or between it and the pick-up point. */
    private static boolean car(Activity screen, LatLng at) {
        double left = AMapUtils.calculateLineDistance(at, START);
        for (Marker m : ((MapView) screen.findViewById(R.id.mv_route_process_now)).getMap().getMapScreenMarkers()) {
            LatLng p = m.getPosition();
            if (m.isVisible() && p != null && AMapUtils.calculateLineDistance(at, p) + AMapUtils.calculateLineDistance(p, START) < left + 5
                    && AMapUtils.calculateLineDistance(p, START) > 1) {
                return true;
            }
        }
        return false;
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        OPEN.add(c);
        return c.get();
    }

    /** Runs what the screens post for later (their 200-400 ms delays). */
    static void settle() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /**
     * Starts the app's MQTT service as MyApplication does after login. Robolectric binds a service
     * only to a binder the test names, so paho's own MqttService is created and named for its intent.
     */
    static void connectMqtt() {
        Application app = RuntimeEnvironment.getApplication();
        Intent bind = new Intent().setClassName(app, MqttService.class.getName());
        MqttService paho = Robolectric.buildService(MqttService.class, bind).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName(app, MqttService.class), paho.onBind(bind));
        Robolectric.buildService(MyMqttService.class).create().startCommand(0, 1);
        TestSupport.waitFor("the MQTT connection", () -> MqttClientManager.getMqttClient().isConnected());
    }

    /** Destroys the screens the test opened and drops the MQTT client, which outlive a test. */
    static void close() {
        for (ActivityController<?> c : OPEN) {
            c.pause().stop().destroy();
        }
        OPEN.clear();
        MqttClientManager.distanceMqtt();
    }
}
