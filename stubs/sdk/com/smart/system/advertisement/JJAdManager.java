/*
 * Stand-in for the ad SDK's JJAdManager (the SDK is not available). It serves no ads: every splash
 * request is answered "no fill" on the main thread; the lifecycle calls are only logged.
 */
package com.smart.system.advertisement;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;

import java.util.List;

public class JJAdManager {
    private static final String TAG = "JJAdManager";
    public static final int ERROR_NO_FILL = 20001;
    private static final JJAdManager INSTANCE = new JJAdManager();

    public static JJAdManager getInstance() {
        return INSTANCE;
    }

    /**
     * Would show a splash ad of slotId in container; answers onAdError(ERROR_NO_FILL) instead.
     */
    public void loadSplashAd(Activity activity, String slotId, ViewGroup container, final SplashListener listener) {
        Log.d(TAG, "loadSplashAd " + slotId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdError(ERROR_NO_FILL, "no fill");
            }
        });
    }

    public void onPause(List<String> slots) {
        Log.d(TAG, "onPause " + slots);
    }

    public void onResume(List<String> slots) {
        Log.d(TAG, "onResume " + slots);
    }

    public void onDestroy(List<String> slots) {
        Log.d(TAG, "onDestroy " + slots);
    }

    public interface SplashListener {
        /** The shown ad was closed or skipped. */
        void onAdClose();

        void onAdError(int code, String msg);
    }
}
