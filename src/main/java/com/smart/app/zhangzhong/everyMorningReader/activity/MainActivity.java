package com.smart.app.zhangzhong.everyMorningReader.activity;

import android.content.Intent;
import android.os.Bundle;

import com.smart.app.zhangzhong.everyMorningReader.ui.MainFragment;
import com.smart.app.zhangzhong.everyMorningReader.ui.NotificationSettingsDialogHelper;
import com.smart.app.zhangzhong.everyMorningReader.ui.ballwidget.BallWidgetManager;

/**
 * The launcher: the home screen, MainFragment, fills the window and gets the back key first. A fresh
 * start shows the splash ad first, and its return may bring the notification prompt.
 */
public class MainActivity extends BaseActivity {
    private static final int REQUEST_SPLASH = 1001;
    private MainFragment.MainFragmentHolder holder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The home fragment is made anew each time: its config lives only in this process.
        super.onCreate(null);
        holder = new MainFragment.MainFragmentHolder(MainFragment.HomeConfig.create());
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, holder.getFragment())
                .commit();
        BallWidgetManager.getInstance().attach(this);
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(this, SplashAdActivity.class).putExtra("scene", "emr_splash_bg"), REQUEST_SPLASH);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SPLASH) {
            NotificationSettingsDialogHelper.showIfNotificationsDisabled(this, null);
        }
    }

    @Override
    public void onBackPressed() {
        if (!holder.handleBackPressed(true)) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        holder.release();
    }
}
