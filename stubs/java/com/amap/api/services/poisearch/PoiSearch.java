// Stand-in for AMap (served, but its search needs AMap's servers): POI search over the stand-in's
// place list, answered on the main Looper. A place matches when its name or address contains the
// key word (an empty key word matches all), it lies in the query's city when one is given, and,
// with a bound, within the bound's radius; bound results come nearest first.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int errorCode);
    }

    public static class Query {
        private final String queryString;
        private final String city;

        /** Places are found by name, so the category is not kept. */
        public Query(String queryString, String category, String city) {
            this.queryString = queryString;
            this.city = city;
        }

        public String getQueryString() {
            return queryString;
        }

        public String getCity() {
            return city;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int range;

        /** range in metres. */
        public SearchBound(LatLonPoint center, int range) {
            this.center = center;
            this.range = range;
        }

        public LatLonPoint getCenter() {
            return center;
        }

        public int getRange() {
            return range;
        }
    }

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        String keyword = query.getQueryString() == null ? "" : query.getQueryString().trim().toLowerCase();
        List<Places.Place> found = new ArrayList<>();
        for (Places.Place p : Places.all()) {
            if (p.inCity(query.getCity())
                    && (p.name.toLowerCase().contains(keyword) || p.address.toLowerCase().contains(keyword))
                    && (bound == null || Places.distance(bound.getCenter(), p.point()) <= bound.getRange())) {
                found.add(p);
            }
        }
        if (bound != null) {
            Collections.sort(found, new Comparator<Places.Place>() {
                @Override
                public int compare(Places.Place a, Places.Place b) {
                    return Float.compare(Places.distance(bound.getCenter(), a.point()), Places.distance(bound.getCenter(), b.point()));
                }
            });
        }
        ArrayList<PoiItem> items = new ArrayList<>();
        for (Places.Place p : found) {
            items.add(new PoiItem(p));
        }
        final PoiResult result = new PoiResult(items);
        final OnPoiSearchListener l = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }
}
