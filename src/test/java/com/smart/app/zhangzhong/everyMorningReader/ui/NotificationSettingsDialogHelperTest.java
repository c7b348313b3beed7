/*
 * Tests the prompt that sends the user to the app's notification settings.
 * showIfNotificationsDisabled is driven only through shared preferences: the "alive_days" file
 * holds today's day count, and the helper's answer record is read back as JSON from "app_prefs".
 * setUp clears the helper's static cache by reflection, builds a fresh activity and switches
 * notifications off, so each test starts with no record and a prompt that is allowed. Dialogs are
 * found through ShadowDialog, and each click must also dismiss the dialog.
 */
package com.smart.app.zhangzhong.everyMorningReader.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.smart.app.zhangzhong.everyMorningReader.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class NotificationSettingsDialogHelperTest {
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // The helper caches the record per process; the sandbox outlives one test.
        Field cache = NotificationSettingsDialogHelper.class.getDeclaredField("cachedDialogTimes");
        cache.setAccessible(true);
        // Setting a static field passes null as the target object, and null as the value, so the
        // next call rereads the record from preferences.
        cache.set(null, null);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Notifications start off, so a test that expects no prompt must switch them on
        // explicitly.
        notificationsEnabled(false);
    }

    private void notificationsEnabled(boolean on) {
        shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(on);
    }

    /** Sets today's alive-day count as AliveDaysProvider keeps it. */
    private boolean showWithAliveDays(int days) {
        // last_day is stamped with today's date in yyyyMMdd so the count counts as today's value;
        // Locale.US keeps the digits ASCII, and commit writes synchronously before the helper
        // reads it.
        activity.getSharedPreferences("alive_days", Context.MODE_PRIVATE).edit().putInt("days", days)
                .putString("last_day", new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date())).commit();
        // Returns whether a dialog was shown; the second argument is passed as null in every call
        // here.
        return NotificationSettingsDialogHelper.showIfNotificationsDisabled(activity, null);
    }

    /**
     * Clicks a button in the most recent dialog and requires that this click alone dismissed it.
     */
    private void click(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        assertFalse(dialog.isShowing());
    }

    /**
     * The stored record is a JSON string, or null before any answer has been recorded.
     */
    private String record() {
        return activity.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).getString("notification_settings_dialog_times", null);
    }

    @Test
    public void promptOpensSettingsAndRecordsAnswer() {
        // The app's start has counted today.
        assertEquals(1, activity.getSharedPreferences("alive_days", Context.MODE_PRIVATE).getInt("days", 0));
        notificationsEnabled(true);
        // With notifications enabled, day 4 (a day that would otherwise qualify) shows nothing and
        // creates no dialog.
        assertFalse(showWithAliveDays(4));
        assertNull(ShadowDialog.getLatestDialog());

        notificationsEnabled(false);
        assertTrue(showWithAliveDays(4));
        click(R.id.positiveTextView);
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        // The pattern needs times 1, a nonzero timestamp, the settings choice true and the day
        // count 4 at which the prompt was shown.
        assertTrue(record(), record().matches("\\{\"times\":1,\"lastTimeMills\":[1-9]\\d+,\"clickGoToSettings\":true,\"aliveDaysOfLastShowDialog\":4}"));
    }

    @Test
    public void scheduleFirstAtFourDaysThenGapsOverThreeThenOverSeven() {
        assertFalse(showWithAliveDays(3));
        assertTrue(showWithAliveDays(4));
        // A prompt left unanswered does not move the schedule.
        assertTrue(showWithAliveDays(4));
        click(R.id.negativeTextView);
        assertTrue(record(), record().contains("\"clickGoToSettings\":false"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(showWithAliveDays(7));
        assertTrue(showWithAliveDays(8));
        click(R.id.negativeTextView);
        assertFalse(showWithAliveDays(15));
        assertTrue(showWithAliveDays(16));
        click(R.id.negativeTextView);
        assertFalse(showWithAliveDays(23));
        assertTrue(showWithAliveDays(24));
        click(R.id.negativeTextView);
        assertTrue(record(), record().matches("\\{\"times\":4,.*\"aliveDaysOfLastShowDialog\":24}"));
    }
}
