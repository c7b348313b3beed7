package com.smart.app.zhangzhong.everyMorningReader;

import android.app.Application;
import android.content.Context;

import com.smart.system.commonlib.ContextHolder;

import utils.AliveDaysProvider;

public class MyApplication extends Application {
    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ContextHolder.setContext(this);
        // Each start counts its day of use.
        AliveDaysProvider.getAliveDays();
    }

    /**
     * Subscriptions are push subscriptions: enabled unless the config hides push.
     */
    public static boolean isSubscribeEnabled() {
        return !base.ConfigHelper.isPushHidden(false);
    }
}
