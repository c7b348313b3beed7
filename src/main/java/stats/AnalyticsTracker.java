package stats;

import android.content.Context;
import android.util.Log;

import com.smart.app.zhangzhong.everyMorningReader.analysis.DataMap;

/**
 * Writes each event and its data to the log.
 */
public class AnalyticsTracker {
    public static void onEvent(Context context, String event, DataMap data) {
        Log.i("AnalyticsTracker", event + " " + data);
    }
}
