package com.smart.system.weather.location;

import android.Manifest;

/**
 * The permissions the weather module asks for to locate the device.
 */
public class LocationPermissions {
    public static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
}
