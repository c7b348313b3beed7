package dialog;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Tells the user the location permission is off for good and offers the app's permission settings.
 */
public class PermissionDialog {
    public static void show(Activity activity, Runnable confirm) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("开启定位权限")
                .setMessage("定位权限已被禁止，请在设置中开启定位权限，获取街道、村镇级的精准天气")
                .setPositiveButton("去设置", (d, which) -> confirm.run())
                .setNegativeButton("取消", null)
                .show();
    }
}
