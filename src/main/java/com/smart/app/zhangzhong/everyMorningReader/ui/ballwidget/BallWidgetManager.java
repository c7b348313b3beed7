package com.smart.app.zhangzhong.everyMorningReader.ui.ballwidget;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.smart.app.zhangzhong.everyMorningReader.databinding.EmrFloatBallWeatherViewBinding;
import com.smart.system.commonlib.UiUtils;

import java.lang.ref.WeakReference;

import ball.BallItem;
import ball.BallManager;
import base.AppLogger;
import base.ConfigHelper;
import base.PreferenceStore;
import stats.SettingEventTracker;

/**
 * The float ball on the home screen. It shows while enabled (ball_widget_enable) and a configured
 * ball has a period valid now; a click opens that ball, the close button hides it.
 */
public class BallWidgetManager {
    private static final String TAG = "BallWidgetManager";
    private static final BallWidgetManager INSTANCE = new BallWidgetManager();

    private WeakReference<View> ballView = new WeakReference<>(null);

    public static BallWidgetManager getInstance() {
        return INSTANCE;
    }

    /**
     * Adds the ball to the bottom end of the activity's content view; called by the home screen.
     */
    public void attach(Activity activity) {
        BallManager.prepare(activity, ConfigHelper.currentCfg().getBalls());
        FrameLayout ball = new FrameLayout(activity);
        EmrFloatBallWeatherViewBinding binding = EmrFloatBallWeatherViewBinding.inflate(activity.getLayoutInflater(), ball);
        binding.btnClose.setOnClickListener(v -> ball.setVisibility(View.GONE));
        binding.image.setOnClickListener(v -> {
            BallItem item = BallManager.currentBall();
            if (item != null) {
                BallManager.open(activity, item);
                SettingEventTracker.onBallClick(item, BallManager.currentPeriod(item), "home", null, true);
            }
        });
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.BOTTOM);
        lp.setMargins(0, 0, UiUtils.dp2px(activity, 16), UiUtils.dp2px(activity, 96));
        ball.setTranslationZ(UiUtils.dp2px(activity, 8));
        ((FrameLayout) activity.findViewById(android.R.id.content)).addView(ball, lp);
        ballView = new WeakReference<>(ball);
        setEnabled("attach", PreferenceStore.getBoolean("ball_widget_enable", true));
    }

    /**
     * Shows or hides the attached ball; it shows only while a ball is valid now.
     */
    public void setEnabled(String from, boolean enabled) {
        View ball = ballView.get();
        AppLogger.log(TAG, "setEnabled from:" + from + " enabled:" + enabled + " attached:" + (ball != null));
        if (ball != null) {
            ball.setVisibility(enabled && BallManager.currentBall() != null ? View.VISIBLE : View.GONE);
        }
    }
}
