/*
 * Mutable settings handed to InfoStreamFragment through ObjectRegistry: a widget id that the
 * fragment uses as its stream tag, and an optional callback it runs when a news item is clicked.
 */
package com.smart.app.zhangzhong.everyMorningReader.ui;

public class FragmentConfig {
    String widgetId;

    ConfigCallback callback;

    public static FragmentConfig create() {
        return new FragmentConfig();
    }

    public ConfigCallback getCallback() {
        return callback;
    }

    public String getWidgetId() {
        return widgetId;
    }

    public FragmentConfig setWidgetId(String widgetId) {
        this.widgetId = widgetId;
        return this;
    }

    public interface ConfigCallback {
        void onAction();
    }
}
