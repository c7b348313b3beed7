package com.smart.system.commonlib.data;

import android.os.Looper;

import base.AppLogger;

/**
 * Guards data loading: {@link #check} names a load that must run off the main thread and logs it when
 * it does not.
 */
public class WorkerThreadChecker {
    private static final WorkerThreadChecker INSTANCE = new WorkerThreadChecker();

    public static WorkerThreadChecker getInstance() {
        return INSTANCE;
    }

    public void check(String what) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            AppLogger.log("WorkerThreadChecker", what + " runs on the main thread");
        }
    }
}
