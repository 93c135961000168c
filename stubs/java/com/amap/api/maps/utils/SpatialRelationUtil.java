// Stand-in for AMap (served, but its map cannot run here): the point of a line nearest to a given point.
package com.amap.api.maps.utils;

import android.util.Pair;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.List;

public class SpatialRelationUtil {

    /**
     * Returns the index of the segment start (points[i] to points[i + 1]) whose foot point is
     * nearest to point, with that foot point. Projection is planar, with longitude scaled by
     * cos(latitude). A one-point line gives (0, that point).
     */
    public static Pair<Integer, LatLng> calShortestDistancePoint(List<LatLng> points, LatLng point) {
        Pair<Integer, LatLng> best = Pair.create(0, points.get(0));
        float bestDistance = AMapUtils.calculateLineDistance(points.get(0), point);
        double k = Math.cos(Math.toRadians(point.latitude));
        for (int i = 0; i + 1 < points.size(); i++) {
            LatLng a = points.get(i), b = points.get(i + 1);
            double dx = (b.longitude - a.longitude) * k, dy = b.latitude - a.latitude;
            double len2 = dx * dx + dy * dy;
            double t = len2 == 0 ? 0 : ((point.longitude - a.longitude) * k * dx + (point.latitude - a.latitude) * dy) / len2;
            t = Math.max(0, Math.min(1, t));
            LatLng foot = new LatLng(a.latitude + t * (b.latitude - a.latitude), a.longitude + t * (b.longitude - a.longitude));
            float d = AMapUtils.calculateLineDistance(foot, point);
            if (d < bestDistance) {
                bestDistance = d;
                best = Pair.create(i, foot);
            }
        }
        return best;
    }
}
