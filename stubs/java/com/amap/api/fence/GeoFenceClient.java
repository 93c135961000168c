// Stand-in for AMap (served, but its fences need a device's location): keeps the names of the fences
// it is given; with no device location no fence is ever entered or left, so nothing is reported.
package com.amap.api.fence;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class GeoFenceClient {
    public static final int GEOFENCE_IN = 1;
    public static final int GEOFENCE_OUT = 2;

    private final List<String> fences = new ArrayList<>();

    public GeoFenceClient(Context context) {
    }

    public void setActivateAction(int action) {
    }

    /** A fence around a district, named by keyword. */
    public void addGeoFence(String keyword, String customId) {
        fences.add(keyword);
    }

    /** Fences around up to size places found by keyword and type in a city. */
    public void addGeoFence(String keyword, String poiType, String city, int size, String customId) {
        fences.add(keyword);
    }

    public void setGeoFenceListener(GeoFenceListener listener) {
    }

    public void createPendingIntent(String action) {
    }

    public void removeGeoFence() {
        fences.clear();
    }
}
