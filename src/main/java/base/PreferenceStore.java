/*
 * Static access to one private SharedPreferences file, app_prefs, fetched through ContextHolder's
 * context on each call; booleans are stored as they are, objects as Gson JSON strings.
 */
package base;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.smart.system.commonlib.ContextHolder;

/**
 * The app's own preferences; objects are stored as JSON.
 */
public class PreferenceStore {
    private static final Gson GSON = new Gson();

    private static SharedPreferences prefs() {
        return ContextHolder.getContext().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static <T> T getObject(String key, Class<T> clazz) {
        String json = prefs().getString(key, null);
        // Null when the key is absent or its JSON fails to parse, so callers supply their own
        // default.
        try {
            return json == null ? null : GSON.fromJson(json, clazz);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static void putObject(String key, Object value) {
        // apply() updates memory at once and writes to disk in the background.
        prefs().edit().putString(key, GSON.toJson(value)).apply();
    }
}
