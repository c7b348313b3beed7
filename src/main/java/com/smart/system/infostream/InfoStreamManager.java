package com.smart.system.infostream;

import android.app.Activity;

/**
 * Entry point of the info stream.
 */
public class InfoStreamManager {
    private static final InfoStreamManager INSTANCE = new InfoStreamManager();

    public static InfoStreamManager getInstance() {
        return INSTANCE;
    }

    /** A stream with one page per channel of the server's channel set. */
    public IInfoStream createChannelStream(Activity activity, InfoStreamParams params) {
        return new InfoStream(activity, params, true);
    }

    /** A stream of the one channel whose id is the tag. */
    public IInfoStream createSingleStream(Activity activity, InfoStreamParams params) {
        return new InfoStream(activity, params, false);
    }
}
