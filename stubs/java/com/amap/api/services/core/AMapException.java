// Stand-in for AMap (served, but its search needs AMap's servers): the result codes its searches report.
package com.amap.api.services.core;

public class AMapException {
    public static final int CODE_AMAP_SUCCESS = 1000;
}
