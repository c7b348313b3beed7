/*
 * Decides whether notifications from this app can appear, combining the system's app-level
 * notification switch with the runtime permission.
 */
package com.smart.system.commonlib.push;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public class NotificationPermissionChecker {
    /**
     * Whether the app's notifications are on; from Android 13 this also needs POST_NOTIFICATIONS.
     */
    public static boolean isEnabled(Context context) {
        // When the service is missing, manager is null and the answer is false.
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // On versions below Android 13 the permission check is skipped, since POST_NOTIFICATIONS
        // is only a runtime permission from that version.
        return manager != null && manager.areNotificationsEnabled()
                && (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                || context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED);
    }
}
