package com.smart.system.commonlib;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The app's package facts.
 */
public class PackageUtils {
    /**
     * The app's version name ("" if unknown); when {@code numeric}, only its leading
     * "x.y.z" digits and dots (so "2.25.8-beta" gives "2.25.8").
     */
    public static String getVersionName(Context context, boolean numeric) {
        String name;
        try {
            name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            name = null;
        }
        if (name == null) {
            return "";
        }
        return numeric ? name.replaceFirst("^([0-9.]*).*$", "$1") : name;
    }
}
