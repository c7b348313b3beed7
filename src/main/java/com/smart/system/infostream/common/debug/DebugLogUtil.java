package com.smart.system.infostream.common.debug;

import android.util.Log;

/**
 * Debug log with a format string.
 */
public class DebugLogUtil {
    public static void d(String tag, String format, Object... args) {
        Log.d(tag, args.length == 0 ? format : String.format(format, args));
    }
}
