package com.smart.system.commonlib.network;

import android.content.Context;
import android.os.Build;

import com.smart.system.commonlib.ContextHolder;
import com.smart.system.commonlib.PackageUtils;
import com.smart.system.commonlib.data.CustomArrayMap;

import java.util.Locale;
import java.util.Map;

/**
 * The common query of every request.
 */
public class CommonQuery {
    /**
     * A copy of extra (null allowed), less its entries with null values (a query map takes
     * none), with the common keys added: time t, package pkg, version v,
     * Android level d, model m, language lan. Keys extra already has keep its values, so a sign
     * made from them still matches.
     */
    public static Map<String, String> build(long ts, Map<String, String> extra) {
        CustomArrayMap<String, String> result = new CustomArrayMap<>();
        if (extra != null) {
            for (Map.Entry<String, String> entry : extra.entrySet()) {
                if (entry.getValue() != null) {
                    result.put(entry.getKey(), entry.getValue());
                }
            }
        }
        Context context = ContextHolder.getContext();
        result.putIfAbsent("t", String.valueOf(ts));
        result.putIfAbsent("pkg", context.getPackageName());
        result.putIfAbsent("v", PackageUtils.getVersionName(context, true));
        result.putIfAbsent("d", String.valueOf(Build.VERSION.SDK_INT));
        result.putIfAbsent("m", Build.MODEL);
        result.putIfAbsent("lan", Locale.getDefault().getLanguage());
        return result;
    }
}
