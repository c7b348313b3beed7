/*
 * Stand-in for the ImmersionBar library (the app calls members the published library lacks): it
 * applies the status and navigation bar looks to the activity's window.
 */
package com.gyf.immersionbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Stand-in for the ImmersionBar library (the app calls members the published library lacks):
 * collects status and navigation bar looks and applies them to the activity's window.
 */
public class ImmersionBar {
    private final Activity activity;
    private boolean transparentStatusBar;
    private boolean darkStatusBarFont;
    private Integer navigationBarColor;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /** A transparent status bar with the content laid out under it. */
    public ImmersionBar c0() {
        transparentStatusBar = true;
        return this;
    }

    /** Dark status bar icons and text, for light backgrounds. */
    public ImmersionBar Z(boolean dark) {
        darkStatusBarFont = dark;
        return this;
    }

    /** The navigation bar colour (ARGB). */
    public ImmersionBar I(int color) {
        navigationBarColor = color;
        return this;
    }

    /** Applies the looks to the window. */
    public void A() {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int flags = window.getDecorView().getSystemUiVisibility();
        if (transparentStatusBar) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.TRANSPARENT);
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        if (Build.VERSION.SDK_INT >= 23) {
            flags = darkStatusBarFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        if (navigationBarColor != null) {
            window.setNavigationBarColor(navigationBarColor);
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }
}
