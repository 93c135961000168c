// Stand-in for AMap (served, but its search needs AMap's servers): not part of AMap. The small place
// list (/amap/places.json) that the stand-in's location, geocoder and POI search answer from, with
// distance and city matching over it.
package com.amap.api.services.core;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

public final class Places {
    private static List<Place> all;

    public static class Place {
        public String name, address, city, citycode, adcode, district;
        public double lat, lng;
        public List<Sub> subs;

        public LatLonPoint point() {
            return new LatLonPoint(lat, lng);
        }

        /** City given as name ("天津市" or "天津"), city code ("022") or an adcode of the city ("120100"). */
        public boolean inCity(String c) {
            return c == null || c.isEmpty() || city.startsWith(c) || c.equals(citycode)
                    || (c.length() == 6 && adcode.startsWith(c.substring(0, 4)));
        }
    }

    public static class Sub {
        public String name;
        public double lat, lng;
    }

    private Places() {
    }

    public static synchronized List<Place> all() {
        if (all == null) {
            try (Reader r = new InputStreamReader(Places.class.getResourceAsStream("/amap/places.json"), StandardCharsets.UTF_8)) {
                all = Arrays.asList(new Gson().fromJson(r, Place[].class));
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return all;
    }

    public static float distance(LatLonPoint a, LatLonPoint b) {
        return AMapUtils.calculateLineDistance(new LatLng(a.getLatitude(), a.getLongitude()), new LatLng(b.getLatitude(), b.getLongitude()));
    }

    public static Place nearest(LatLonPoint point) {
        Place best = null;
        for (Place p : all()) {
            if (best == null || distance(point, p.point()) < distance(point, best.point())) {
                best = p;
            }
        }
        return best;
    }
}
