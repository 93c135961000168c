/*
 * Holds a shared string key; interface fields are implicitly public static final.
 */
package com.tt.travel_and.home.config;

public interface HomeConfig {
    String appVersion = "app_version";

}
