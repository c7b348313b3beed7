package logging;

import base.AppLogger;

/**
 * Formatted debug log, on when AppLogger's debug log is.
 */
public class Logger {
    public static boolean isEnabled() {
        return AppLogger.isDebug();
    }

    public static void log(String tag, String format, Object... args) {
        AppLogger.debugFormat(tag, format, args);
    }
}
