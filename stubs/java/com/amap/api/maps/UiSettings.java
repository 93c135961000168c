// Stand-in for AMap (served, but its map cannot run here): the map's control switches; nothing is
// drawn, so they change nothing.
package com.amap.api.maps;

public class UiSettings {
    public void setZoomControlsEnabled(boolean enabled) {
    }
}
