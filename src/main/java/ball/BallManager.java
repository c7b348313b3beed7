package ball;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.smart.app.zhangzhong.everyMorningReader.ui.ballwidget.BallPeriod;
import com.smart.system.commonlib.CommonUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import base.AppLogger;

/**
 * Keeps the configured float balls and opens them.
 */
public class BallManager {
    private static final String TAG = "BallManager";
    private static List<BallItem> items = new ArrayList<>();

    /**
     * Keeps the balls that the float ball picks from; null or empty leaves none.
     */
    public static void prepare(Context context, List<BallItem> ballItems) {
        items = ballItems == null ? new ArrayList<>() : new ArrayList<>(ballItems);
        AppLogger.log(TAG, "prepare " + items.size() + " balls");
    }

    public static boolean isShowInSetting(BallItem item) {
        return item != null && item.showInSetting && !TextUtils.isEmpty(item.getName());
    }

    /**
     * The first period of the item valid now, or null.
     */
    public static BallPeriod currentPeriod(BallItem item) {
        Calendar now = Calendar.getInstance();
        for (int i = 0; item != null && i < CommonUtils.size(item.periods); i++) {
            if (item.periods.get(i).isVailRange(now)) {
                return item.periods.get(i);
            }
        }
        return null;
    }

    /**
     * The first prepared ball with a period valid now, or null.
     */
    public static BallItem currentBall() {
        for (BallItem item : items) {
            if (currentPeriod(item) != null) {
                return item;
            }
        }
        return null;
    }

    /**
     * Opens the deeplink of the item's period valid now; false when there is none or nothing takes
     * it.
     */
    public static boolean open(Activity activity, BallItem item) {
        BallPeriod period = currentPeriod(item);
        boolean opened = period != null && CommonUtils.openDeeplink(activity, period.getDeeplink());
        AppLogger.log(TAG, "open " + (item != null ? item.getName() : null) + " period:" + period + " opened:" + opened);
        return opened;
    }
}
