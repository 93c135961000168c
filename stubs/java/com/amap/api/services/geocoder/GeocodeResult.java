// Stand-in for AMap (served, but its search needs AMap's servers): a forward geocode answer, which
// the stand-in never gives (only reverse geocoding is asked for).
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
