// Stand-in for AMap (served, but its map cannot run here): a marker that keeps a list of points and,
// when started, moves to the last of them (no animation is drawn).
package com.amap.api.maps.utils.overlay;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class SmoothMoveMarker {
    private final AMap map;
    private Marker marker;
    private List<LatLng> points = new ArrayList<>();

    public SmoothMoveMarker(AMap map) {
        this.map = map;
    }

    /** The marker appears on the map with the first icon or position given. */
    private Marker marker() {
        if (marker == null) {
            marker = map.addMarker(new MarkerOptions().position(points.isEmpty() ? null : points.get(0)));
        }
        return marker;
    }

    public void setDescriptor(BitmapDescriptor descriptor) {
        marker().setIcon(descriptor);
    }

    public void setPosition(LatLng position) {
        marker().setPosition(position);
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
        if (!points.isEmpty()) {
            marker().setPosition(points.get(0));
        }
    }

    public List<LatLng> getPoints() {
        return points;
    }

    /** In seconds; the move is not animated, so the duration changes nothing. */
    public void setTotalDuration(int seconds) {
    }

    public void startSmoothMove() {
        if (!points.isEmpty()) {
            marker().setPosition(points.get(points.size() - 1));
        }
    }

    public void setVisible(boolean visible) {
        marker().setVisible(visible);
    }

    /** The move is not animated, so there is nothing to stop. */
    public void stopMove() {
    }

    public void removeMarker() {
        if (marker != null) {
            marker.remove();
            marker = null;
        }
    }

    public void destroy() {
        removeMarker();
        points.clear();
    }

    public Marker getMarker() {
        return marker;
    }
}
