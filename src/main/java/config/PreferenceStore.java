/*
 * Keeps one shared instance that reads and writes typed values in the private "weather_prefs"
 * file, found through whatever context each call passes. Writes use apply, so a read right after a
 * write sees the new value before it reaches disk.
 */
package config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The weather module's own preferences.
 */
public class PreferenceStore {
    private static final PreferenceStore INSTANCE = new PreferenceStore();

    public static PreferenceStore get() {
        return INSTANCE;
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("weather_prefs", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(Context context, String key, boolean def) {
        return prefs(context).getBoolean(key, def);
    }

    public void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    /**
     * def comes back when the key is absent; a non-string value stored under the key makes the
     * platform throw instead.
     */
    public String getString(Context context, String key, String def) {
        return prefs(context).getString(key, def);
    }

    public void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }
}
