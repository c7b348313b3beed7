/*
 * Helpers for the weather screen: location permission and service checks, text for a WeatherBean's
 * place and time, a blocking JSON GET against the server's base URL, and Gson conversion. request
 * blocks on the network, so it must run off the main thread; the presenter calls it from its
 * background executor.
 */
package com.smart.system.weather;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;
import androidx.core.location.LocationManagerCompat;

import com.google.gson.Gson;
import com.smart.system.infostream.network.MakeUrlHelper;
import com.smart.system.weather.bean.WeatherBean;
import com.smart.system.weather.location.LocationPermissions;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import geo.LocationBean;

public class WeatherUtils {
    /**
     * One Gson serves every call; Gson instances can be shared across threads.
     */
    private static final Gson GSON = new Gson();

    /**
     * True when any of the location permissions is granted.
     */
    public static boolean hasLocationPermission(Context context) {
        if (context == null) {
            return false;
        }
        // Returns at the first granted permission, so with fine denied and coarse granted the
        // answer is still true.
        for (String permission : LocationPermissions.PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    public static boolean isLocationEnabled(Context context) {
        // A null context or a missing location service both give false.
        LocationManager lm = context == null ? null : (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm != null && LocationManagerCompat.isLocationEnabled(lm);
    }

    /**
     * The place as "city district", empty without a bean.
     */
    public static String getAreaText(WeatherBean bean) {
        LocationBean location = bean == null ? null : bean.getLocationBean();
        if (location == null) {
            return "";
        }
        String city = location.city != null ? location.city : "";
        // With city "Hangzhou" and district "Xihu" this gives "Hangzhou Xihu"; a district that is
        // null or equal to the city gives the city alone.
        return location.district != null && !location.district.equals(city) ? city + " " + location.district : city;
    }

    /**
     * When the bean arrived as "MM-dd HH:mm", null without a bean.
     */
    public static String getLastRefreshTime(WeatherBean bean) {
        // A createTime of 0 or less means the bean was never stamped, so no time is shown.
        if (bean == null || bean.getCreateTime() <= 0) {
            return null;
        }
        // A new formatter is made on each call because SimpleDateFormat is not safe to share
        // across threads; it uses the device's default time zone.
        return new SimpleDateFormat("MM-dd HH:mm", Locale.US).format(new Date(bean.getCreateTime()));
    }

    /**
     * GETs path (with its query) from the weather server and reads the JSON answer; null when the
     * server cannot be reached or answers no object.
     */
    public static <T> T request(String path, Class<T> type) {
        HttpURLConnection conn = null;
        try {
            // path is appended to the base URL as is, so it carries its own query string.
            conn = (HttpURLConnection) new URL(MakeUrlHelper.getDomainUrl() + path).openConnection();
            // The connect limit is 5 s and the read limit 10 s; going over either throws, and the
            // catch turns that into null.
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(10000);
            // getResponseCode is what sends the request; any status other than 200 returns null
            // without reading the body.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (Reader reader = new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8)) {
                // An empty body makes Gson return null, and malformed JSON throws, which also ends
                // in null.
                return GSON.fromJson(reader, type);
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (conn != null) {
                // Runs on every path, including the early returns, so no connection is left open.
                conn.disconnect();
            }
        }
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        try {
            // A null string gives null without calling Gson; a parse error is caught as a
            // RuntimeException and also gives null.
            return json == null ? null : GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
