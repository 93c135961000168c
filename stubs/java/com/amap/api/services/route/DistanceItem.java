// Stand-in for AMap (served, but its search needs AMap's servers): the distance (metres) and duration
// (seconds) from one origin.
package com.amap.api.services.route;

public class DistanceItem {
    private final float distance;
    private final float duration;

    public DistanceItem(float distance, float duration) {
        this.distance = distance;
        this.duration = duration;
    }

    public float getDistance() {
        return distance;
    }

    public float getDuration() {
        return duration;
    }
}
