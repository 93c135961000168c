// Stand-in for AMap (served, but its fences need a device's location): a fence listener. The project
// only passes it through, so it declares nothing.
package com.amap.api.fence;

public interface GeoFenceListener {
}
