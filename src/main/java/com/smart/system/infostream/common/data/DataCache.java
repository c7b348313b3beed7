package com.smart.system.infostream.common.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

import com.smart.system.commonlib.ContextHolder;
import com.smart.system.infostream.common.util.MD5Util;

import java.util.UUID;

/**
 * Device and app facts sent with feed requests. Android gives apps no IMEI, so the device id is
 * an id made once for this app install and kept in its preferences, sent MD5-encoded.
 */
public class DataCache {
    private static String encodedId;

    /** The screen's density in dpi. */
    public static String getDensityDpiSize(Context context) {
        return String.valueOf(context.getResources().getDisplayMetrics().densityDpi);
    }

    /** The app id the feed knows this app by: its package name. */
    public static String getAppId() {
        return ContextHolder.getContext().getPackageName();
    }

    public static synchronized String getEncodedIMEI(Context context) {
        if (encodedId == null) {
            SharedPreferences prefs = context.getSharedPreferences("smart_info_cache", Context.MODE_PRIVATE);
            String id = prefs.getString("install_id", null);
            if (id == null) {
                id = UUID.randomUUID().toString();
                prefs.edit().putString("install_id", id).apply();
            }
            encodedId = MD5Util.getMD5String(id);
        }
        return encodedId;
    }

    /** The SIM's mobile country code, "" without a SIM. */
    public static String getMcc(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String op = tm == null ? null : tm.getSimOperator();
        return op != null && op.length() >= 3 ? op.substring(0, 3) : "";
    }
}
