package base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.smart.system.commonlib.CommonUtils;

import java.util.List;

/**
 * Opens an app's page in an app market through a market:// link.
 */
public class MarketJumpHelper {
    private static Intent marketIntent(String pkg) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg));
    }

    /**
     * A jumper for the first market that takes this app's market link, or null when no market
     * does. Not resolveActivity: with several markets that gives the system's chooser.
     */
    public static MarketJumper create(Context context) {
        List<ResolveInfo> infos = context.getPackageManager().queryIntentActivities(marketIntent(context.getPackageName()), 0);
        return infos.isEmpty() ? null : new MarketJumper(infos.get(0).activityInfo.packageName);
    }

    public static class MarketJumper {
        private final String marketPackage;

        MarketJumper(String marketPackage) {
            this.marketPackage = marketPackage;
        }

        /**
         * Whether the market is still installed.
         */
        public boolean isAvailable(Context context) {
            return CommonUtils.isAppInstalled(context, marketPackage);
        }

        /**
         * Opens the page of pkg in the market; false when it did not open.
         */
        public boolean jump(Activity activity, String pkg) {
            try {
                activity.startActivity(marketIntent(pkg).setPackage(marketPackage));
                return true;
            } catch (Exception e) {
                AppLogger.log("MarketJumpHelper", "jump failed " + e);
                return false;
            }
        }
    }
}
