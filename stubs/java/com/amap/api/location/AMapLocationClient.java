// Stand-in for AMap (served, but its location needs a device): startLocation() reports one fix on the
// main Looper. The point comes from the system property travel.location ("lat,lng"), by default
// 39.0842,117.2009 in Tianjin; city, district and address are those of the nearest place in the
// stand-in's place list.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;

public class AMapLocationClient {
    public static final String LOCATION_PROPERTY = "travel.location";
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        started = true;
        final AMapLocation location = locate();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (started && listener != null) {
                    listener.onLocationChanged(location);
                }
            }
        });
    }

    /** A report still waiting on the Looper is dropped. */
    public void stopLocation() {
        started = false;
    }

    private static AMapLocation locate() {
        String[] latLng = System.getProperty(LOCATION_PROPERTY, "39.0842,117.2009").split(",");
        AMapLocation location = new AMapLocation("lbs");
        location.setLatitude(Double.parseDouble(latLng[0].trim()));
        location.setLongitude(Double.parseDouble(latLng[1].trim()));
        location.setTime(System.currentTimeMillis());
        Places.Place place = Places.nearest(new LatLonPoint(location.getLatitude(), location.getLongitude()));
        location.setCity(place.city);
        location.setCityCode(place.citycode);
        location.setAdCode(place.adcode);
        location.setDistrict(place.district);
        location.setAddress(place.address);
        location.setPoiName(place.name);
        return location;
    }
}
