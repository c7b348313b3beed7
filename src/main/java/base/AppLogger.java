/*
 * Static shorthands for android.util.Log: log and logf write at info level, debug and debugFormat
 * at debug level, and the f forms fill their format with String.format first.
 */
package base;

import android.util.Log;

public class AppLogger {
    public static boolean isDebug() {
        return Log.isLoggable("AppLogger", Log.DEBUG);
    }

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void logf(String tag, String format, Object... args) {
        Log.i(tag, String.format(format, args));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void debugFormat(String tag, String format, Object... args) {
        Log.d(tag, String.format(format, args));
    }
}
