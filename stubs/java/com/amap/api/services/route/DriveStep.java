// Stand-in for AMap (served, but its search needs AMap's servers): one step of a driving route. With no
// road network there is no road name, turn or traffic information.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.Collections;
import java.util.List;

public class DriveStep {
    private final List<LatLonPoint> polyline;
    private final float distance;
    private final float duration;

    public DriveStep(List<LatLonPoint> polyline, float distance, float duration) {
        this.polyline = polyline;
        this.distance = distance;
        this.duration = duration;
    }

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }

    public float getDistance() {
        return distance;
    }

    public float getDuration() {
        return duration;
    }

    public String getInstruction() {
        return "行驶" + Math.round(distance) + "米";
    }

    public String getAction() {
        return "";
    }

    public String getRoad() {
        return "";
    }

    public List<TMC> getTMCs() {
        return Collections.emptyList();
    }
}
