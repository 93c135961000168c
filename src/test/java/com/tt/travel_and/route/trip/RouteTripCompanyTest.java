package com.tt.travel_and.route.trip;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tt.travel_and.R;
import com.tt.travel_and.TestSupport;
import com.tt.travel_and.base.utils.TimePickUtils;
import com.tt.travel_and.common.utils.SPUtils;
import com.tt.travel_and.route.activity.RouteTripCompanyOrderSucActivity;
import com.tt.travel_and.route.activity.RouteTripPinCompanyConfrimOrderActivity;
import com.tt.travel_and.route.bean.BehalfAddressBean;
import com.tt.travel_and.route.bean.PinRequestBean;
import com.tt.travel_and.route.bean.PinTripBean;
import com.tt.travel_and.search.bean.AddressBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.server.ServerReplacement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** A company member's shuttle ride for its passengers: ordered without payment, then the success screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class RouteTripCompanyTest {

    @Test
    public void aCompanyMembersOrderNeedsNoPaymentAndTheSuccessScreenNamesItsSitesAndTime() throws Exception {
        ServerReplacement server = TestSupport.server();
        server.member("13900000303").addProperty("isCompany", "1");
        TestSupport.loginAs("13900000303");
        AddressBean airport = TripScreens.address("天津滨海国际机场", 39.12443, 117.34665);
        // The passengers the company added on the home screen, all going to the airport.
        List<BehalfAddressBean> passengers = Arrays.asList(passenger("天津站", 39.13612, 117.21034, airport),
                passenger("天津西站", 39.15828, 117.16357, airport));
        SPUtils.putString("behalfAddressList0", new Gson().toJson(passengers));
        AddressBean station = TripScreens.address("天津站", 39.13612, 117.21034);
        PinRequestBean request = TripScreens.request(station, airport, 2);
        request.setFtPieceOrderlists(passengers);
        ArrayList<PinTripBean> trips = TripScreens.trips(request, true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RouteTripPinCompanyConfrimOrderActivity.class)
                .putExtra("behalfAddressType", 0).putExtra("departAddress", station)
                .putExtra("arriveAddress", airport).putExtra("routePinTripList", trips).putExtra("routePinTrip", request);
        RouteTripPinCompanyConfrimOrderActivity screen = Robolectric.buildActivity(RouteTripPinCompanyConfrimOrderActivity.class, intent).setup().get();
        TripScreens.waitFor("the order panel", () -> screen.findViewById(R.id.ll_trip_pin_confirm_msg).getVisibility() == View.VISIBLE);

        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.btn_trip_pin_confirm).performClick();
        TripScreens.waitFor("the order", screen::isFinishing);
        Intent success = TripScreens.started(screen, RouteTripCompanyOrderSucActivity.class);
        assertNotNull(success);
        assertEquals(2, server.store().table("tripOrders").size());
        // The company order that holds them.
        assertEquals(2, server.store().table("companyOrders").values().iterator().next().getAsJsonArray("ftPieceOrderlists").size());
        for (JsonObject piece : server.store().table("tripOrders").values()) {
            assertEquals("20", piece.get("ftOrderStatus").getAsString());
        }
        assertTrue(server.store().table("payments").isEmpty());

        RouteTripCompanyOrderSucActivity done = Robolectric.buildActivity(RouteTripCompanyOrderSucActivity.class, success).setup().get();
        String leaves = TimePickUtils.timeStamp2Date(String.valueOf(trips.get(0).getLatestTime()), "MM月dd日 HH:mm");
        assertEquals("企业班车预约成功：" + leaves + " 天津站-天津滨海国际机场", TripScreens.text(done, R.id.tv_route_company_suc_prompt));
    }

    private static BehalfAddressBean passenger(String from, double lat, double lon, AddressBean to) {
        BehalfAddressBean p = new BehalfAddressBean();
        p.setPassengerName(from + "乘客");
        p.setPassengerPhone("13800000000");
        p.setMemberNum(1);
        p.setMemberStartPointName(from);
        p.setMemberStartPointLat(String.valueOf(lat));
        p.setMemberStartPointLon(String.valueOf(lon));
        p.setMemberEndPointName(to.getAddress());
        p.setMemberEndPointLat(to.getLatitude());
        p.setMemberEndPointLon(to.getLongitude());
        return p;
    }
}
