package com.tt.travel_and.base.config;

import android.Manifest;

/**
 * Permissions the app asks for when a screen asks without naming any.
 */
public class BaseConfig {
    public static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };
}
