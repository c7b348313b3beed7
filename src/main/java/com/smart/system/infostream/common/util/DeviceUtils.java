/*
 * Reads the screen's pixel width from the context's display metrics and the maker, model and
 * device names from android.os.Build; it keeps no state.
 */
package com.smart.system.infostream.common.util;

import android.content.Context;
import android.os.Build;

/**
 * The device's screen and names.
 */
public class DeviceUtils {
    /**
     * Gives pixels, not dp, taken from the current resources' display metrics.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static String getDeviceMaker() {
        return Build.MANUFACTURER;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getDeviceName() {
        return Build.DEVICE;
    }
}
