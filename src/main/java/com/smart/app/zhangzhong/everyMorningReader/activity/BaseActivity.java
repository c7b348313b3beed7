package com.smart.app.zhangzhong.everyMorningReader.activity;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

import androidx.fragment.app.FragmentActivity;

import com.smart.system.infostream.DialogTimesRecord;

public class BaseActivity extends FragmentActivity {
    protected final String TAG = getClass().getSimpleName();

    /**
     * Opens with the font scale picked in settings in place of the system's: sp text sizes are
     * that scale times standard. It goes into scaledDensity, since a configuration font scale
     * above 1.05 is applied along a curve (Android 14+) that the settings screen's sizes don't
     * follow.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        Configuration config = new Configuration(newBase.getResources().getConfiguration());
        config.fontScale = 1f;
        Context context = newBase.createConfigurationContext(config);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        metrics.scaledDensity = metrics.density * DialogTimesRecord.getInstance().getFontScale(newBase);
        super.attachBaseContext(context);
    }

    public Activity getActivity() {
        return this;
    }

    public Context getContext() {
        return this;
    }
}
