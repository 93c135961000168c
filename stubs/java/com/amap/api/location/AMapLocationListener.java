// Stand-in for AMap (served, but its location needs a device): receives locations.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
