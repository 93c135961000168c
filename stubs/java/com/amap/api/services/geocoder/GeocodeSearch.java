// Stand-in for AMap (served, but its search needs AMap's servers): reverse geocoding to the nearest
// place in the stand-in's place list, answered on the main Looper.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.Places;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    private OnGeocodeSearchListener listener;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int errorCode);

        void onGeocodeSearched(GeocodeResult result, int errorCode);
    }

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /** The nearest listed place answers whatever the query's radius: every point has some address. */
    public void getFromLocationAsyn(RegeocodeQuery query) {
        Places.Place p = Places.nearest(query.getPoint());
        final RegeocodeResult result = new RegeocodeResult(
                new RegeocodeAddress(p.address, p.city, p.citycode, p.district, p.adcode));
        final OnGeocodeSearchListener l = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onRegeocodeSearched(result, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }
}
