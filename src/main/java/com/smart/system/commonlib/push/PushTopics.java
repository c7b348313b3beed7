package com.smart.system.commonlib.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.push.service.PushService;
import com.smart.system.commonlib.ContextHolder;

import java.util.HashMap;
import java.util.Map;

import base.AppLogger;

/**
 * The push topics this install subscribes to, kept in preferences and handed to the push service.
 */
public class PushTopics {
    public static final String TOPIC_NEWS = "newsEnabled";
    public static final String TOPIC_WEATHER = "weatherEnabled";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable sync = this::sync;

    private static SharedPreferences prefs() {
        return ContextHolder.getContext().getSharedPreferences("push_topics", Context.MODE_PRIVATE);
    }

    /**
     * True when never set: the topics are on until turned off, like the settings' switches.
     */
    public boolean getBoolean(String key) {
        return prefs().getBoolean(key, true);
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public boolean isTopicEnabled(String topic) {
        return getBoolean(topic);
    }

    /**
     * Hands the topics to the push service after delayMillis; a newer call replaces a pending one.
     */
    public void syncDelayed(String reason, long delayMillis) {
        AppLogger.log("PushTopics", "syncDelayed reason:" + reason + " delay:" + delayMillis);
        handler.removeCallbacks(sync);
        handler.postDelayed(sync, delayMillis);
    }

    private void sync() {
        Map<String, Boolean> topics = new HashMap<>();
        topics.put(TOPIC_NEWS, isTopicEnabled(TOPIC_NEWS));
        topics.put(TOPIC_WEATHER, isTopicEnabled(TOPIC_WEATHER));
        PushService.subscribe(topics);
    }
}
