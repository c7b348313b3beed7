/*
 * Pairs a FragmentConfig with a new InfoStreamFragment. The constructor stores the config in
 * ObjectRegistry under a key built from a generated view id and the current millis, then creates
 * the fragment with that key. release() removes the entry, and a fragment whose onCreate runs
 * after that uses default settings.
 */
package com.smart.app.zhangzhong.everyMorningReader.ui;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.smart.system.commonlib.ObjectRegistry;

public class WidgetHolder {
    private InfoStreamFragment fragment;
    private final String widgetId;

    @Nullable
    private FragmentConfig config;

    public WidgetHolder(FragmentConfig config) {
        this.config = config;
        // Unique key under which the config is handed to the fragment
        this.widgetId = String.valueOf(View.generateViewId()) + System.currentTimeMillis();
        ObjectRegistry.getInstance().put(widgetId, config);
        fragment = InfoStreamFragment.newInstance(widgetId);
    }

    public void release() {
        ObjectRegistry.getInstance().remove(widgetId);
    }

    public Fragment getFragment() {
        return fragment;
    }
}
