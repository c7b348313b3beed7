/*
 * Builds a DataMap for each settings or float-ball event and sends it under a fixed event name
 * through AnalyticsTracker. Each event uses the context from ContextHolder.
 */
package stats;

import com.smart.app.zhangzhong.everyMorningReader.analysis.DataMap;
import com.smart.app.zhangzhong.everyMorningReader.ui.ballwidget.BallPeriod;
import com.smart.system.commonlib.ContextHolder;

import ball.BallItem;

/**
 * Events of the settings screen and the float ball, written through AnalyticsTracker.
 */
public class SettingEventTracker {
    public static void onParentalControl(String scene, int result) {
        AnalyticsTracker.onEvent(ContextHolder.getContext(), "parental_control",
                DataMap.create().putString("scene", scene).putInt("result", result));
    }

    /**
     * period and extra (more data for the event) may be null.
     */
    public static void onBallClick(BallItem item, BallPeriod period, String scene, DataMap extra, boolean ballEnabled) {
        // A null item or null period puts a null name or deeplink into the map instead of
        // throwing, and extra goes in as one value under "extra".
        AnalyticsTracker.onEvent(ContextHolder.getContext(), "ball_click",
                DataMap.create().putString("name", item != null ? item.getName() : null)
                        .putString("deeplink", period != null ? period.getDeeplink() : null)
                        .putString("scene", scene).put("extra", extra).put("ball_enabled", ballEnabled));
    }

    public static void onBallSwitch(boolean enabled) {
        AnalyticsTracker.onEvent(ContextHolder.getContext(), "ball_switch", DataMap.create().put("enabled", enabled));
    }
}
