package permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import utils.AppUtils;

public class PermissionHelper {
    /**
     * Asks for POST_NOTIFICATIONS on Android 13 and newer while it is not granted; otherwise opens
     * the app's notification settings, where the user turns notifications on.
     */
    public static void requestNotificationPermission(Activity activity, int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && activity.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, requestCode);
        } else {
            AppUtils.openNotificationSettings(activity);
        }
    }
}
