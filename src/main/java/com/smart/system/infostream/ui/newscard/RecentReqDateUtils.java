/*
 * One shared instance stores the current wall-clock time in milliseconds under last_req_date in
 * the private smart_info_req preferences.
 */
package com.smart.system.infostream.ui.newscard;

import android.content.Context;
import android.content.SharedPreferences;

import com.smart.system.commonlib.ContextHolder;

/**
 * Remembers when the feed last answered a news request.
 */
public class RecentReqDateUtils {
    private static final RecentReqDateUtils INSTANCE = new RecentReqDateUtils();
    private static final String KEY = "last_req_date";

    public static RecentReqDateUtils getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return ContextHolder.getContext().getSharedPreferences("smart_info_req", Context.MODE_PRIVATE);
    }

    public void updateLastReqDate() {
        // apply updates the in-memory value at once and writes to disk in the background.
        prefs().edit().putLong(KEY, System.currentTimeMillis()).apply();
    }
}
