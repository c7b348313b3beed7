package com.smart.system.weather.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.smart.system.commonlib.Callback;
import com.smart.system.commonlib.TimeUtils;
import com.smart.system.commonlib.data.CustomMap;
import com.smart.system.commonlib.util.NetWorkUtils;
import com.smart.system.infostream.common.debug.DebugLogUtil;
import com.smart.system.weather.WeatherUtils;
import com.smart.system.weather.bean.ConfigInfoBean;
import com.smart.system.weather.bean.WeatherBean;
import com.smart.system.weather.location.LastLocation;
import com.smart.system.weather.location.LocationInfo;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import config.ConfigManager;
import config.PreferenceStore;
import geo.LocationBean;

/**
 * Loads the weather for the weather screen: the device's last known location (with permission and
 * when the config follows location) is sent to the weather server, which answers for the nearest
 * place it knows, or for its default place without coordinates.
 */
public class HomeWeatherActivityPresenter {
    private static final String TAG = "HomeWeatherPresenter";
    private static final String KEY_CACHE = "weather_cache";
    private final Context context;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean destroyed;

    public HomeWeatherActivityPresenter(Activity activity) {
        context = activity.getApplicationContext();
    }

    /**
     * Loads off the main thread and calls back on it with "rvData" (the list rows, null without
     * weather) and "weather" (null when nothing is known). A failed load answers with the last
     * weather, marked as from the cache.
     */
    public void loadWeather(Activity activity, boolean manual, Callback<CustomMap> callback) {
        executor.execute(() -> {
            WeatherBean bean = load(manual);
            CustomMap map = new CustomMap();
            map.put("weather", bean);
            map.put("rvData", bean == null ? null : bean.toRows());
            mainHandler.post(() -> {
                if (!destroyed) {
                    callback.call(map);
                }
            });
        });
    }

    private WeatherBean load(boolean manual) {
        WeatherBean bean = null;
        if (NetWorkUtils.isNetworkAvailable(context)) {
            ConfigManager configManager = ConfigManager.getInstance();
            ConfigInfoBean config = configManager.getCachedConfig() != null ? configManager.getCachedConfig() : configManager.fetch();
            Location location = config != null && config.supportLocation() ? lastKnownLocation() : null;
            bean = WeatherUtils.request("weather/now.do" + (location == null ? ""
                    : "?lat=" + location.getLatitude() + "&lon=" + location.getLongitude()), WeatherBean.class);
            DebugLogUtil.d(TAG, "load manual:%s location:%s answer:%s", manual, location, bean != null);
        }
        if (bean == null || bean.getLocationBean() == null) {
            WeatherBean cached = WeatherUtils.fromJson(PreferenceStore.get().getString(context, KEY_CACHE, null), WeatherBean.class);
            return cached == null ? null : cached.stamp(0, true);
        }
        bean.stamp(TimeUtils.currentTimeMillis(), false);
        PreferenceStore.get().putString(context, KEY_CACHE, WeatherUtils.toJson(bean));
        LocationBean answered = bean.getLocationBean();
        if (answered.isLocated()) {
            LocationInfo place = new LocationInfo();
            place.latitude = answered.latitude;
            place.longitude = answered.longitude;
            place.province = answered.province;
            place.city = answered.city;
            place.district = answered.district;
            LastLocation.getInstance().set(place);
        }
        return bean;
    }

    /**
     * The newest last known location of the providers, null without permission or with location off.
     */
    @SuppressLint("MissingPermission")
    private Location lastKnownLocation() {
        if (!WeatherUtils.hasLocationPermission(context) || !WeatherUtils.isLocationEnabled(context)) {
            return null;
        }
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER}) {
            try {
                Location location = lm.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // this provider needs a permission we lack, or does not exist
            }
        }
        return best;
    }

    public void destroy() {
        destroyed = true;
        executor.shutdown();
    }
}
