package com.smart.system.infostream.common.network.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Facts about the device's mobile network.
 */
public class NetWorkUtils {
    /** The SIM's carrier name, "" without one. */
    public static String getProvidersName(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String name = tm == null ? null : tm.getSimOperatorName();
        return name == null ? "" : name;
    }
}
