// Stand-in for AMap (served, but its map cannot run here): camera changes to a point and zoom, or to
// the centre of a box with a zoom at which the box fits (padding is not measured: nothing is drawn).
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(final LatLng target, final float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current) {
                return new CameraPosition(target, zoom);
            }
        };
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return toBounds(bounds);
    }

    public static CameraUpdate newLatLngBoundsRect(LatLngBounds bounds, int left, int right, int top, int bottom) {
        return toBounds(bounds);
    }

    private static CameraUpdate toBounds(LatLngBounds bounds) {
        LatLng sw = bounds.southwest, ne = bounds.northeast;
        LatLng center = new LatLng((sw.latitude + ne.latitude) / 2, (sw.longitude + ne.longitude) / 2);
        // A world 256 px wide at zoom 0 and a view about 1440 px wide: the span fits at log2(1440 / span).
        double span = Math.max(ne.latitude - sw.latitude, ne.longitude - sw.longitude);
        float zoom = span <= 0 ? 19f : (float) Math.max(3, Math.min(19, Math.log(1440 / span) / Math.log(2)));
        return newLatLngZoom(center, zoom);
    }
}
