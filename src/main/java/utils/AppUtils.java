/*
 * Static helpers for a null-tolerant string split and int parse, plus launchers that open a WeChat
 * chat link or the app's notification settings and catch launch failures instead of throwing them.
 */
package utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

import java.util.regex.Pattern;

public class AppUtils {
    /**
     * Null for null text.
     */
    public static String[] split(String text, String separator) {
        // Pattern.quote makes the separator literal, so "." or "|" split as plain text, and limit
        // -1 keeps trailing empty parts: "a,b," with "," gives ["a","b",""].
        return text == null ? null : text.split(Pattern.quote(separator), -1);
    }

    public static int parseInt(String text, int def) {
        try {
            // Any runtime failure, including null text, returns def; " 42 " gives 42, while "4x"
            // gives def.
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    /**
     * Opens the WeChat customer-service chat of corpId at url in WeChat; says to install WeChat
     * when nothing takes it.
     */
    public static boolean openWxCustomerService(Activity activity, String appId, String corpId, String url) {
        // appId is not read.
        if (TextUtils.isEmpty(corpId) || TextUtils.isEmpty(url)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Pinning the intent to the com.tencent.mm package makes startActivity throw when no
        // activity there takes it, and the catch turns that into the toast and false.
        intent.setPackage("com.tencent.mm");
        try {
            activity.startActivity(intent);
            return true;
        } catch (Exception e) {
            Toast.makeText(activity, "请先安装微信客户端", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    public static void openNotificationSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        // Before Android O, the intent is replaced by the app's details screen, addressed with a
        // package: URI.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null));
        }
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            base.AppLogger.log("AppUtils", "openNotificationSettings failed " + e);
        }
    }
}
