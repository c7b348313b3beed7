/*
 * Stand-in for the outside push service: it keeps and logs the topics it is handed; nothing is sent.
 */
package com.push.service;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the outside push service (not a real SDK): it keeps the topics it was last given
 * and whether news messages may show, and logs each call. Nothing is sent anywhere.
 */
public class PushService {
    private static final Map<String, Boolean> topics = new HashMap<>();
    private static boolean newsEnabled = true;

    public static synchronized void subscribe(Map<String, Boolean> newTopics) {
        Log.i("PushService", "subscribe " + newTopics);
        topics.clear();
        topics.putAll(newTopics);
    }

    public static synchronized Map<String, Boolean> getTopics() {
        return new HashMap<>(topics);
    }

    public static synchronized void setNewsEnabled(boolean enabled) {
        Log.i("PushService", "setNewsEnabled " + enabled);
        newsEnabled = enabled;
    }

    public static synchronized boolean isNewsEnabled() {
        return newsEnabled;
    }
}
