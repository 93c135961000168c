// Stand-in for AMap's navigation (served, but its engine cannot run here): a traffic facility event's
// data, which the stand-in never reports.
package com.autonavi.tbt;

public class TrafficFacilityInfo {
}
