package com.tt.travel_and.route.trip;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.TextView;

import com.tt.travel_and.TestSupport;
import com.tt.travel_and.common.net.bean.BaseResponseModel;
import com.tt.travel_and.mqtt.manager.MqttClientManager;
import com.tt.travel_and.mqtt.service.MyMqttService;
import com.tt.travel_and.route.bean.PinRequestBean;
import com.tt.travel_and.route.bean.PinTripBean;
import com.tt.travel_and.route.bean.PinTripOrderBean;
import com.tt.travel_and.route.callmanager.RouteChoosePinCallManager;
import com.tt.travel_and.route.callmanager.RoutePlayCallManager;
import com.tt.travel_and.search.bean.AddressBean;

import org.eclipse.paho.android.service.MqttService;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/** What the shuttle tests share: places, the trip search and booking as the screens send them, waiting, news. */
public final class TripScreens {

    private TripScreens() {
    }

    /** Waits as TestSupport does, letting the screens' delayed steps come due as time goes by. */
    public static void waitFor(String what, Callable<Boolean> condition) {
        TestSupport.waitFor(what, () -> {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            return condition.call();
        });
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The next screen the activity started of that class, skipping others (such as permission requests). */
    public static Intent started(Activity screen, Class<?> type) {
        for (Intent i; (i = shadowOf(screen).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) return i;
        }
        return null;
    }

    public static AddressBean address(String name, double lat, double lon) {
        AddressBean a = new AddressBean();
        a.setAddress(name);
        a.setLatitude(String.valueOf(lat));
        a.setLongitude(String.valueOf(lon));
        a.setCitycode("022");
        return a;
    }

    /** A booking request from one place to another, as the home screen builds it. */
    public static PinRequestBean request(AddressBean from, AddressBean to, int people) {
        PinRequestBean r = new PinRequestBean();
        r.setMemberStartPointName(from.getAddress());
        r.setMemberStartPointLat(Double.parseDouble(from.getLatitude()));
        r.setMemberStartPointLon(Double.parseDouble(from.getLongitude()));
        r.setMemberEndPointName(to.getAddress());
        r.setMemberEndPointLat(Double.parseDouble(to.getLatitude()));
        r.setMemberEndPointLon(Double.parseDouble(to.getLongitude()));
        r.setMemberNum(people);
        r.setIsChartered("0");
        r.setIsReservation("0");
        r.setReservationTime(String.valueOf(System.currentTimeMillis()));
        return r;
    }

    /** The trips the server offers for the request, as the home screen asks for them. */
    @SuppressWarnings("unchecked")
    public static ArrayList<PinTripBean> trips(PinRequestBean r, boolean company) throws Exception {
        return new ArrayList<>(((BaseResponseModel<List<PinTripBean>>) (company ? RoutePlayCallManager.getPinCompanyListCall(r)
                : RoutePlayCallManager.getPinListCall(r)).execute().body()).data);
    }

    /** Books seats of the trip for the logged-in member, as the confirm screen sends it; returns the piece id. */
    @SuppressWarnings("unchecked")
    public static String book(PinRequestBean r, String tripId) throws Exception {
        r.setTripId(tripId);
        return ((BaseResponseModel<PinTripOrderBean>) RouteChoosePinCallManager.getPinPieceCall(r).execute().body()).data.getId();
    }

    /** Starts the app's news channel (the login's UUID as its client) with the MQTT library's service bound in. */
    public static void startNews() {
        Application app = RuntimeEnvironment.getApplication();
        MqttService mqtt = Robolectric.buildService(MqttService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MqttService.class), mqtt.onBind(new Intent()));
        Robolectric.buildService(MyMqttService.class).create().startCommand(0, 1);
        TestSupport.waitFor("the news channel", () -> MqttClientManager.getMqttClient().isConnected());
    }

    /** Waits until the app's client has taken the subscriptions made before this one. */
    public static void subscribed(String topic) throws Exception {
        org.eclipse.paho.client.mqttv3.IMqttToken token = MqttClientManager.getMqttClient().subscribe(topic, 0);
        TestSupport.waitFor("the subscription", token::isComplete);
    }
}
