/*
 * Stand-in for the outside push service: it logs the topics and the news switch it is handed;
 * nothing is sent.
 */
package com.push.service;

import android.util.Log;

import java.util.Map;

public class PushService {
    public static void subscribe(Map<String, Boolean> topics) {
        Log.i("PushService", "subscribe " + topics);
    }

    public static void setNewsEnabled(boolean enabled) {
        Log.i("PushService", "setNewsEnabled " + enabled);
    }
}
