package com.smart.system.infostream;

import android.content.Context;
import android.content.SharedPreferences;

import com.smart.system.commonlib.ContextHolder;

/**
 * The info stream's settings made by the app, kept in the stream's preferences.
 */
public class InfoStreamHelper {
    static SharedPreferences prefs() {
        return ContextHolder.getContext().getSharedPreferences("smart_info_stream", Context.MODE_PRIVATE);
    }

    /**
     * Whether the user has opened the app's settings.
     */
    public static void setSettingOpened(boolean opened) {
        prefs().edit().putBoolean("setting_opened", opened).apply();
    }

    /**
     * Whether the stream may be personalized for the user.
     */
    public static void setPersonalizedRecommendation(boolean enabled) {
        prefs().edit().putBoolean("personalized_recommendation", enabled).apply();
    }
}
