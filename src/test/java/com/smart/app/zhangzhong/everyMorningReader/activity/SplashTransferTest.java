/*
 * Robolectric tests for the launch path and TransferActivity. MainActivity starts SplashAdActivity
 * and shows its dialog only after the splash's result is delivered back to it. SplashAdActivity,
 * getting no ad, finishes with RESULT_DISMISSED and returns the scene it was given.
 * TransferActivity starts the deeplinks it receives in order, goes past any whose start fails, and
 * finishes even when it is given none.
 */
package com.smart.app.zhangzhong.everyMorningReader.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.StrictMode;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.smart.app.zhangzhong.everyMorningReader.R;
import com.smart.app.zhangzhong.everyMorningReader.ui.NotificationSettingsDialogHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class SplashTransferTest {

    @Test
    public void appStartShowsSplashThenThePromptOnItsReturn() throws Exception {
        stubserver.StubServer.startOnce();
        // Clears the static cachedDialogTimes so that a value cached by another test does not
        // decide whether the dialog shows.
        Field cache = NotificationSettingsDialogHelper.class.getDeclaredField("cachedDialogTimes");
        cache.setAccessible(true);
        cache.set(null, null);
        Application app = ApplicationProvider.getApplicationContext();
        // Notifications are turned off, and alive_days is set to 4 with today's date as last_day
        // (formatted yyyyMMdd). This is the state this test sets up before MainActivity starts.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        app.getSharedPreferences("alive_days", Context.MODE_PRIVATE).edit().putInt("days", 4)
                .putString("last_day", new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date())).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent splash = shadowOf(main).getNextStartedActivity();
        assertEquals(SplashAdActivity.class.getName(), splash.getComponent().getClassName());
        SplashAdActivity ad = Robolectric.buildActivity(SplashAdActivity.class, splash).setup().get();
        // No dialog shows while the splash is still in front.
        assertNull(ShadowDialog.getLatestDialog());
        // Delivering the splash's result code and intent back to MainActivity is the step that
        // makes the dialog show.
        shadowOf(main).receiveResult(splash, shadowOf(ad).getResultCode(), shadowOf(ad).getResultIntent());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void splashShowsBackgroundGetsNoAdAndReturnsScene() {
        ActivityController<SplashAdActivity> c = Robolectric.buildActivity(SplashAdActivity.class,
                new Intent().putExtra("scene", "emr_splash_bg")).setup();
        SplashAdActivity activity = c.get();
        View splashRoot = (View) activity.findViewById(R.id.splashAd).getParent();
        // The splash root's background is a GradientDrawable with a fixed solid color.
        assertEquals(0xFFFFF6E5, ((GradientDrawable) splashRoot.getBackground()).getColor().getDefaultColor());
        // The no-fill answer arrives through the main looper, which setup() idles.
        assertTrue(activity.isFinishing());
        assertEquals(AbsSplashAdActivity.RESULT_DISMISSED, shadowOf(activity).getResultCode());
        assertEquals("emr_splash_bg", shadowOf(activity).getResultIntent().getStringExtra("scene"));
        c.pause().stop().destroy();
        // The ad manager is asked once to load the slot, then gets resume, pause and destroy for
        // that same slot, in that order.
        assertEquals("[loadSplashAd A993, onResume [A993], onPause [A993], onDestroy [A993]]", 
                ShadowLog.getLogsForTag("JJAdManager").stream().map(i -> i.msg).collect(Collectors.toList()).toString());
    }

    @Test
    public void transferOpensLinksInOrderSkipsBadOneAndFinishes() {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).checkActivities(true);
        for (String link : new String[]{"good://a", "good://b"}) {
            ResolveInfo info = new ResolveInfo();
            info.activityInfo = new ActivityInfo();
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), info);
        }
        TransferActivity.startActivity(app, "good://a", "bad://x", "good://b");
        Intent start = shadowOf(app).getNextStartedActivity();
        // Started from the application context rather than an activity, so the intent has to carry
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((start.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // create() alone runs the whole transfer, starts included.
        TransferActivity activity = Robolectric.buildActivity(TransferActivity.class, start).create().get();
        // The shadow hands back the latest start first.
        assertEquals(Uri.parse("good://b"), shadowOf(activity).getNextStartedActivity().getData());
        assertEquals(Uri.parse("good://a"), shadowOf(activity).getNextStartedActivity().getData());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());

        // Started without deeplinks, the activity starts nothing and still finishes.
        activity = Robolectric.buildActivity(TransferActivity.class).create().get();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void transferGoesOnPastALinkWhoseStartThrows() {
        StrictMode.enableDeathOnFileUriExposure(); // as Android 7+ has it for apps that target it
        try {
            TransferActivity activity = Robolectric.buildActivity(TransferActivity.class, new Intent()
                    .putExtra("deeplinks", new String[]{"file:///sdcard/news.html", "good://b"})).create().get();
            assertEquals(Uri.parse("good://b"), shadowOf(activity).getNextStartedActivity().getData());
            assertTrue(activity.isFinishing());
        } finally {
            StrictMode.disableDeathOnFileUriExposure();
        }
    }
}
