package com.tt.travel_and.base.config;

/**
 * The city the app works in; Tianjin until the passenger chooses another.
 */
public class BaseVariable {
    public static String provinceCode = "120000";
    public static String provinceId = "120000";
    public static String cityCode = "022";
    public static String cityCodeId = "120100";
    public static String cityId = "120100";
    public static String cityName = "天津市";
    public static String city = "天津";
    public static String chooseCityCode = "";
    /** Key word the route list is asked for. */
    public static String routeListKey = "天津";
}
