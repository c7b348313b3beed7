package dialog;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Tells the user the device's location is off and offers to turn it on.
 */
public class GpsDialog {
    public interface OnConfirmListener {
        void onConfirm();
    }

    public static void show(Activity activity, OnConfirmListener listener) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("开启定位服务")
                .setMessage("定位服务已关闭，开启后可获取街道、村镇级的精准天气")
                .setPositiveButton("去开启", (d, which) -> listener.onConfirm())
                .setNegativeButton("取消", null)
                .show();
    }
}
