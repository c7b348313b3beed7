/*
 * Decides when to prompt the user to turn on app notifications, and shows that prompt.
 * showIfNotificationsDisabled first asks the system whether notifications are enabled. If they are
 * off, it compares the app's alive-day count with a saved DialogRecord to space prompts out: the
 * first after day 4, the second more than 3 days after the last, and later ones more than 7 days
 * apart. The record is read once from PreferenceStore into a static cache. It is updated and saved
 * only when the user taps one of the dialog's two buttons, so the shown count grows on a tap, not
 * on display. The positive button opens the system notification settings and reports the new count
 * to the callback; the negative button only records and logs.
 */
package com.smart.app.zhangzhong.everyMorningReader.ui;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;

import com.smart.app.zhangzhong.everyMorningReader.MyApplication;
import com.smart.app.zhangzhong.everyMorningReader.analysis.DataMap;
import com.smart.app.zhangzhong.everyMorningReader.databinding.AppDialogNotificationSettingsBinding;
import com.smart.system.commonlib.UiUtils;
import com.smart.system.commonlib.util.DrawableCreater;
import com.smart.system.uikit.dialog.CustomViewDialog;

import base.AppLogger;
import base.PreferenceStore;
import stats.AnalyticsTracker;
import utils.AliveDaysProvider;
import utils.AppUtils;

public class NotificationSettingsDialogHelper {

    /**
     * Process-wide cache shared by the eligibility check and the button handlers, so a tap mutates
     * the same instance that later checks read.
     */
    private static DialogRecord cachedDialogTimes;

    /**
     * 如果通知权限没有开启，提示 NotificationSettingsDialog
     */
    public static boolean showIfNotificationsDisabled(Activity activity, NotificationSettingsCallback callback) {
        boolean notificationsEnabled = areNotificationsEnabled();
        AppLogger.debug("NotificationSettings", "check areNotificationsEnabled:" + notificationsEnabled);
        if (!notificationsEnabled) {
            DialogRecord dialogTimes = getDialogTimes();
            long curTime = System.currentTimeMillis();
            AppLogger.debug("NotificationSettings", "check dialogTimes:" + dialogTimes + ", curTime:" + curTime);
            int aliveDays = AliveDaysProvider.getAliveDays();
            // The gaps use Math.abs, so the check also passes if the alive-day count moved
            // backwards by enough. Example: last shown at alive day 10 with times 1. At day 14,
            // |14-10| = 4 > 3, so the dialog shows; at day 13 it does not.
            if (dialogTimes.times == 0) {
                AppLogger.debug("NotificationSettings", "check aliveDays:" + aliveDays);
                if (aliveDays >= 4) { //第一次使用大于3天才被引导开打知中
                    showNotificationSettingsDialog(activity, aliveDays, callback);
                    return true;
                }
            } else if (dialogTimes.times == 1) { //第二次在3天后
                if (Math.abs(aliveDays - dialogTimes.aliveDaysOfLastShowDialog) > 3) {
                    showNotificationSettingsDialog(activity, aliveDays, callback);
                    return true;
                }
            } else if (dialogTimes.times == 2) { //第三次在7天
                if (Math.abs(aliveDays - dialogTimes.aliveDaysOfLastShowDialog) > 7) {
                    showNotificationSettingsDialog(activity, aliveDays, callback);
                    return true;
                }
            } else if (dialogTimes.times >= 3) { //第三次以上7天
                if (Math.abs(aliveDays - dialogTimes.aliveDaysOfLastShowDialog) > 7) {
                    showNotificationSettingsDialog(activity, aliveDays, callback);
                    return true;
                }
            }
        }
        // True only when the dialog was actually shown; false when notifications are enabled or
        // the required gap has not passed.
        return false;
    }

    @NonNull
    private static DialogRecord getDialogTimes() {
        // Loaded lazily on first use; if nothing is stored yet, a new DialogRecord with its
        // default field values is used and kept in the cache.
        if (cachedDialogTimes == null) {
            DialogRecord dialogTimes = PreferenceStore.getObject("notification_settings_dialog_times", DialogRecord.class);
            if (dialogTimes != null) {
                cachedDialogTimes = dialogTimes;
            } else {
                cachedDialogTimes = new DialogRecord();
            }
        }
        return cachedDialogTimes;
    }

    /**
     * Increments the count, stamps the alive day and wall-clock time of this tap, and persists the
     * whole record under the same key that getDialogTimes reads.
     */
    private static DialogRecord updateDialogTimes(long curTime, int aliveDays, Boolean isClickPositive) {
        DialogRecord dialogTimes = getDialogTimes();
        dialogTimes.times++;
        dialogTimes.aliveDaysOfLastShowDialog = aliveDays;
        dialogTimes.lastTimeMills = curTime;
        // A null flag keeps the earlier value, so a negative tap never clears a previous positive
        // choice.
        dialogTimes.clickGoToSettings = (isClickPositive == null) ? dialogTimes.clickGoToSettings : isClickPositive;
        PreferenceStore.putObject("notification_settings_dialog_times", dialogTimes);
        return dialogTimes;
    }

    /**
     * 启动通知设置界面的引导对话框
     */
    public static void showNotificationSettingsDialog(Activity activity, final int aliveDays, NotificationSettingsCallback callback) {
        final AppDialogNotificationSettingsBinding binding = AppDialogNotificationSettingsBinding.inflate(LayoutInflater.from(activity));

        // The largest possible corner radius rounds the button's ends fully, whatever its height.
        DrawableCreater.with(activity).setCornerRadius(Integer.MAX_VALUE)
                .setSolidColor(0xFFEA3636)
                .into(binding.positiveTextView);
        DrawableCreater.with(activity).setCornerRadius(UiUtils.dp2px(activity, 12))
                .setSolidColor(Color.WHITE)
                .into(binding.content);
        // Pulses the positive button between 101.5% and 98.5% scale every 300 ms, reversing
        // forever. Both click handlers must cancel it, because an infinite animator keeps running
        // otherwise.
        final ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(binding.positiveTextView
                , PropertyValuesHolder.ofFloat("scaleX", 1.015f, 0.985f)
                , PropertyValuesHolder.ofFloat("scaleY", 1.015f, 0.985f)
        ).setDuration(300);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setRepeatMode(ObjectAnimator.REVERSE);
        animator.start();

        // Neither back press nor an outside touch closes the dialog, so only the two buttons close
        // it, and each of them updates the record.
        final CustomViewDialog dialog = new CustomViewDialog.Builder(activity)
                .setContentView(binding.getRoot())
                .setCancelable(false)
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setCanceledOnTouchOutside(false)
                .create();
        dialog.show();
        binding.positiveTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                animator.cancel();
                AppUtils.openNotificationSettings(activity);
                // The count passed to analytics and to the callback is the post-increment value;
                // for example, the first positive tap reports 1.
                DialogRecord dialogTimes = updateDialogTimes(System.currentTimeMillis(), aliveDays, true);
                AnalyticsTracker.onEvent(activity, "notification_setting_dialog", DataMap.create().putString("which", "positive").putInt("times", dialogTimes.times));
                if (callback != null) {
                    callback.onTimesRecorded(dialogTimes.times);
                }
            }
        });
        binding.negativeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                animator.cancel();
                // Passing null leaves clickGoToSettings untouched, and no callback is invoked on
                // this path.
                DialogRecord dialogTimes = updateDialogTimes(System.currentTimeMillis(), aliveDays, null);
                AnalyticsTracker.onEvent(activity, "notification_setting_dialog", DataMap.create().putString("which", "negative").putInt("times", dialogTimes.times));

            }
        });
    }

    /**
     * 判断通知权限是否开启
     */
    public static boolean areNotificationsEnabled() {
        // Uses the application instance rather than an activity, so the check can run with no
        // activity in hand.
        return NotificationManagerCompat.from(MyApplication.getInstance()).areNotificationsEnabled();
    }

    /**
     * Called only after a positive tap, with the updated total number of recorded taps.
     */
    public interface NotificationSettingsCallback {
        void onTimesRecorded(int times);
    }
}
