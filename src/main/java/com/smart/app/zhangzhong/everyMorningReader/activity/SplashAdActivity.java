/*
 * Shows a full-screen splash ad in a FrameLayout built in code, and hands the result back to the
 * caller when the ad is dismissed. onCreate passes the intent's "scene" extra to SplashAdHelper as
 * a background resource name, together with the fixed slot id. onSplashAdDismiss returns
 * RESULT_DISMISSED with that scene and finishes. Pause, resume and destroy are forwarded to the ad
 * manager for the same slot list, and destroy also releases the helper.
 */
package com.smart.app.zhangzhong.everyMorningReader.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.smart.system.advertisement.JJAdManager;

import java.util.Arrays;
import java.util.List;

import base.AppLogger;

import splash.SplashAdHelper;

/**
 * 开屏广告界面
 */
public class SplashAdActivity extends BaseActivity implements SplashAdHelper.SplashAdListener {

    /**
     * The slot id used by show, and also, through adScenes, by the lifecycle calls to the ad
     * manager.
     */
    private static String adSlotId = "A993";
    private SplashAdHelper splashAd;
    /**
     * Holds the single slot id, the one passed to show.
     */
    private List<String> adScenes = Arrays.asList(adSlotId);


    @Override
    public void onSplashAdDismiss(String scene) {
        AppLogger.log("SplashAdActivity", "onSplashAdDismiss scene:" + scene);
        Intent intent = new Intent();
        intent.putExtra("scene", scene);
        // The caller receives the scene back in the result intent under the same "scene" key.
        setResult(AbsSplashAdActivity.RESULT_DISMISSED, intent);
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout rootView = new FrameLayout(this);
        setContentView(rootView);
        String bkgResName = getIntent().getStringExtra("scene");
        splashAd = new SplashAdHelper();
        splashAd.show(this, rootView, bkgResName, adSlotId, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        JJAdManager.getInstance().onDestroy(adScenes);
        splashAd.destroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        JJAdManager.getInstance().onPause(adScenes);
    }

    @Override
    protected void onResume() {
        super.onResume();
        JJAdManager.getInstance().onResume(adScenes);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }
}
