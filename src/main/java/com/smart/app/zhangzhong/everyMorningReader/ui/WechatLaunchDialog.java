/*
 * Shows a cancelable dialog asking the user to send suggestions through a chat app. The launch
 * button dismisses the dialog and calls the callback with null, leaving the launch itself to the
 * caller. Cancel, or a back press, only dismisses.
 */
package com.smart.app.zhangzhong.everyMorningReader.ui;

import android.app.Activity;
import android.content.DialogInterface;

import com.smart.system.commonlib.Callback;
import com.smart.system.uikit.dialog.CustomDialog;

public class WechatLaunchDialog {
    private static void onLaunchClicked(Callback callback, DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        // The dialog is dismissed before the callback runs, so it is gone by the time the caller
        // acts.
        Callback.call(callback, null);

    }

    private static void onCancelClicked(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }

    public static void show(Activity activity, Callback<Void> callback) {
        new CustomDialog.Builder(activity).setMessage("您有什么建议来微信和我们说说吧～")
                .setPositiveButton("启动微信", (dialogInterface, which) -> onLaunchClicked(callback, dialogInterface, which))
                .setNegativeButton("取消", (dialog, which) -> WechatLaunchDialog.onCancelClicked(dialog, which))
                .setCancelable(true)
                .create().show();
    }
}
