/*
 * Sets up AMap geofences around a fixed set of places named in resources and reports entering or
 * leaving them by broadcast. One shared GeoFenceClient is created on first use and then reused.
 * Each initGeoFence call sets the trigger actions, adds the fences, optionally installs a listener
 * and registers the broadcast action, and receivers must listen for GEO_FENCE_ACTION to see
 * events. removeGeoFence keeps the client, so a later initGeoFence adds the fences again on the
 * same client.
 */
package com.tt.travel_and.base.utils;

import android.content.Context;

import com.amap.api.fence.GeoFenceClient;
import com.amap.api.fence.GeoFenceListener;
import com.tt.travel_and.R;
import com.tt.travel_and.base.MyApplication;

public class GDGeoFenceUtil {
    /**
     * Action string carried by the fence broadcasts that createPendingIntent sets up.
     */
    public static final String GEO_FENCE_ACTION = "com.location.apis.geofencedemo.broadcast";
    public static GeoFenceClient geoFenceClient;

    /**
     * 初始化地理围栏并注册围栏广播
     */
    public static void initGeoFence(Context context, GeoFenceListener geoFenceListener) {
        // Only the client is created once; the fence additions below run on every call.
        if (geoFenceClient == null) {
            //高德地图初始化
            geoFenceClient = new GeoFenceClient(context);
        }
        //进入、离开围栏时触发
        geoFenceClient.setActivateAction(GeoFenceClient.GEOFENCE_IN | GeoFenceClient.GEOFENCE_OUT);
        //添加围栏
        geoFenceClient.addGeoFence(context.getString(R.string.common_distrcit_binhai), context.getPackageName());
        // The two-argument calls pass a district string and the package name as custom id. The
        // five-argument calls pass a keyword, a type and a city from resources, with a count of 1.
        geoFenceClient.addGeoFence(context.getString(R.string.common_distrcit_airport), context.getString(R.string.common_distrcit_airport), context.getString(R.string.common_distrcit_city), 1, context.getPackageName());
        geoFenceClient.addGeoFence(context.getString(R.string.common_distrcit_stand), context.getString(R.string.common_distrcit_train_stand), context.getString(R.string.common_distrcit_city), 1, context.getPackageName());
        geoFenceClient.addGeoFence(context.getString(R.string.common_distrcit_north_stand), context.getString(R.string.common_distrcit_train_stand), context.getString(R.string.common_distrcit_city), 1, context.getPackageName());
        geoFenceClient.addGeoFence(context.getString(R.string.common_distrcit_south_stand), context.getString(R.string.common_distrcit_train_stand), context.getString(R.string.common_distrcit_city), 1, context.getPackageName());
        geoFenceClient.addGeoFence(context.getString(R.string.common_distrcit_west_stand), context.getString(R.string.common_distrcit_train_stand), context.getString(R.string.common_distrcit_city), 1, context.getPackageName());
        geoFenceClient.addGeoFence(context.getString(R.string.common_distrcit_baodi), context.getPackageName());
        // A null listener leaves any earlier listener in place.
        if (geoFenceListener != null) {
            geoFenceClient.setGeoFenceListener(geoFenceListener);
        }
        //围栏广播
        geoFenceClient.createPendingIntent(GEO_FENCE_ACTION);
    }

    public static void initGeoFence(Context context) {
        initGeoFence(context, null);
    }

    public static void initGeoFence() {
        initGeoFence(MyApplication.getInstance());
    }

    public static void removeGeoFence() {
        if (geoFenceClient != null) {
            geoFenceClient.removeGeoFence();
        }
    }

}
