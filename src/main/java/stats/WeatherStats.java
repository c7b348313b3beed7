/*
 * Sends the weather screen's show and app-start events through AnalyticsTracker, each carrying one
 * string field for where the screen was shown from or how the app was started.
 */
package stats;

import com.smart.app.zhangzhong.everyMorningReader.analysis.DataMap;
import com.smart.system.commonlib.ContextHolder;

/**
 * The weather screen's events.
 */
public class WeatherStats {
    public static void reportShow(String from) {
        AnalyticsTracker.onEvent(ContextHolder.getContext(), "weather_show", DataMap.create().putString("from", from));
    }

    public static void reportStartApp(String way) {
        AnalyticsTracker.onEvent(ContextHolder.getContext(), "weather_start_app", DataMap.create().putString("way", way));
    }
}
