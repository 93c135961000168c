// Stand-in for AMap (served, but its navigation is an engine that cannot run here): a navigation
// event's data, which the stand-in never reports.
package com.amap.api.navi.model;

public class AMapModelCross {
}
