package com.smart.system.infostream;

import android.app.Activity;

/**
 * Entry point of the info stream.
 */
public class q_2 {
    private static final q_2 INSTANCE = new q_2();

    public static q_2 f() {
        return INSTANCE;
    }

    /** A stream with one page per channel of the server's channel set. */
    public g_2 b(Activity activity, s params) {
        return new InfoStream(activity, params, true);
    }

    /** A stream of the one channel whose id is the tag. */
    public g_2 i(Activity activity, s params) {
        return new InfoStream(activity, params, false);
    }
}
