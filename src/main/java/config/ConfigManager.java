package config;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.smart.system.commonlib.ContextHolder;
import com.smart.system.weather.WeatherUtils;
import com.smart.system.weather.bean.ConfigInfoBean;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The weather config from the server's weather config path, cached in memory and preferences.
 */
public class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();
    private static final String KEY_CONFIG = "weather_config";
    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile ConfigInfoBean cached;

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    /**
     * The cached config, or an empty one (no audit mode, no app, no location) before any is known.
     */
    public static ConfigInfoBean getConfig() {
        ConfigInfoBean config = INSTANCE.getCachedConfig();
        return config != null ? config : new ConfigInfoBean();
    }

    /**
     * The last loaded config, null before any was loaded.
     */
    public ConfigInfoBean getCachedConfig() {
        if (cached == null) {
            cached = WeatherUtils.fromJson(PreferenceStore.get().getString(ContextHolder.getContext(), KEY_CONFIG, null),
                    ConfigInfoBean.class);
        }
        return cached;
    }

    /**
     * Delivers the cached config at once when deliverCached and there is one, then loads it from the
     * server off the main thread and delivers that on the main thread while the activity lives.
     */
    public void loadConfig(Activity activity, boolean deliverCached, ConfigLoader.OnConfigListener listener) {
        final int[] count = {0};
        ConfigInfoBean config = getCachedConfig();
        if (deliverCached && config != null) {
            listener.onConfig(config, ++count[0]);
        }
        executor.execute(() -> {
            ConfigInfoBean loaded = fetch();
            if (loaded != null) {
                mainHandler.post(() -> {
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        listener.onConfig(loaded, ++count[0]);
                    }
                });
            }
        });
    }

    /**
     * Loads the config from the server now (off the main thread) and caches it; null when the server
     * cannot be reached.
     */
    public ConfigInfoBean fetch() {
        ConfigInfoBean loaded = WeatherUtils.request("weather/config.do", ConfigInfoBean.class);
        if (loaded != null) {
            cached = loaded;
            PreferenceStore.get().putString(ContextHolder.getContext(), KEY_CONFIG, WeatherUtils.toJson(loaded));
        }
        return loaded;
    }
}
