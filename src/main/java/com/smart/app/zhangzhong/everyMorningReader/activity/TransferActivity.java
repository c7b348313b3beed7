/*
 * Trampoline activity: startActivity packs the deep links into an intent extra and launches this
 * activity, and onCreate opens each link in order, logs whether it opened, and finishes at once
 * without showing any UI.
 */
package com.smart.app.zhangzhong.everyMorningReader.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import base.AppLogger;

import com.smart.system.commonlib.CommonUtils;

/**
 * 透传 Activity，该 Activity 会打开一组 deeplink，然后自动退出。
 */
public class TransferActivity extends Activity {

    public static void startActivity(Context context, String... deeplinks) {
        AppLogger.logf("TransferActivity", "startActivity context:%s, deeplinks:%s", context, deeplinks);
        Intent intent = new Intent();
        intent.setClass(context, TransferActivity.class);
        intent.putExtra("deeplinks", deeplinks);
        if (!(context instanceof Activity)) {
            // A non-Activity context has no task to join, so the platform requires
            // FLAG_ACTIVITY_NEW_TASK to start an activity from it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        AppLogger.log("TransferActivity", "onCreate intent:" + intent);
        if (intent != null) {
            String[] params = intent.getStringArrayExtra("deeplinks");
            AppLogger.log("TransferActivity", "deeplinks:" + params);
            if (params != null) {
                for (int i = 0; i < params.length; i++) {
                    String deeplink = params[i];
                    // A link that fails to open is only logged, and the later links are still
                    // tried.
                    boolean ret = CommonUtils.openDeeplink(this, deeplink);
                    AppLogger.log("TransferActivity", "ret:" + ret + ", deeplink:" + deeplink);
                }
            }
        }
        // Finishes in every case, including a missing intent or an absent or empty list of links.
        finish();
    }
}
