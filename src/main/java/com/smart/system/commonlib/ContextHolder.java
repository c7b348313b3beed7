package com.smart.system.commonlib;

import android.content.Context;

/**
 * Holds the application context, set once by the application at start.
 */
public class ContextHolder {
    private static Context context;

    public static void setContext(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
