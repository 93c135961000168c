// Stand-in for AMap (served, but its search needs AMap's servers): a route answer the stand-in never
// gives (it plans driving routes only).
package com.amap.api.services.route;

public class RideRouteResult {
}
