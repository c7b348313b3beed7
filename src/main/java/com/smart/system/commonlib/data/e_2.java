package com.smart.system.commonlib.data;

import android.os.Looper;

import base.AppLogger;

/**
 * Guards data loading: {@link #m} names a load that must run off the main thread and logs it when
 * it does not.
 */
public class e_2 {
    private static final e_2 INSTANCE = new e_2();

    public static e_2 c() {
        return INSTANCE;
    }

    public void m(String what) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            AppLogger.log("e_2", what + " runs on the main thread");
        }
    }
}
