// Stand-in for AMap (served, but its search needs AMap's servers): one place found by a POI search.
package com.amap.api.services.poisearch;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.List;

public class PoiItem {
    private final Places.Place place;

    /**
     * Built from a listed place, unlike AMap's PoiItem, which takes an id, point, title and
     * snippet.
     */
    public PoiItem(Places.Place place) {
        this.place = place;
    }

    public String getTitle() {
        return place.name;
    }

    /** The street address. */
    public String getSnippet() {
        return place.address;
    }

    public LatLonPoint getLatLonPoint() {
        return place.point();
    }

    public String getCityCode() {
        return place.citycode;
    }

    public String getAdCode() {
        return place.adcode;
    }

    public List<SubPoiItem> getSubPois() {
        List<SubPoiItem> subs = new ArrayList<>();
        if (place.subs != null) {
            for (Places.Sub s : place.subs) {
                subs.add(new SubPoiItem(s.name, new LatLonPoint(s.lat, s.lng)));
            }
        }
        return subs;
    }
}
