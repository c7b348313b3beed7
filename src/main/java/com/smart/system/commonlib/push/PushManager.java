package com.smart.system.commonlib.push;

import com.push.service.PushService;

/**
 * The app's side of the push service.
 */
public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private final PushTopics topics = new PushTopics();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public PushTopics getTopics() {
        return topics;
    }

    /**
     * Tells the push service at once whether news messages may show.
     */
    public void setNewsEnabled(boolean enabled) {
        PushService.setNewsEnabled(enabled);
    }
}
