/*
 * Robolectric tests that drive SettingActivity through its rows. They cover which rows show under
 * the configuration loaded by default and under one forced into ConfigHelper by reflection, the
 * font-size dialog and the stored scale, and switches that write to PreferenceStore and shared
 * preferences. They also cover push switches that depend on the notification permission, and rows
 * that start other activities or open dialogs. setUp turns notifications on before each test, so a
 * test that needs them off calls notifications(false) before start(). Results are read from
 * Robolectric shadows: the next started intent, the latest dialog or toast, and log lines captured
 * under a given tag.
 */
package com.smart.app.zhangzhong.everyMorningReader.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.smart.app.zhangzhong.everyMorningReader.R;
import com.smart.app.zhangzhong.everyMorningReader.minors.ReadMeActivity;
import com.smart.app.zhangzhong.everyMorningReader.network.resp.CfgGetResponse;
import com.smart.app.zhangzhong.everyMorningReader.subscribe.SubscriptionsActivity;
import com.smart.system.commonlib.browser.BrowserActivity;
import com.smart.system.commonlib.push.PushManager;
import com.smart.system.commonlib.push.PushTopics;
import com.smart.system.infostream.DialogTimesRecord;
import com.smart.system.uikit.setting.SettingItem;
import com.smart.system.uikit.setting.SettingItemSwitch;
import com.smart.system.weather.WeatherActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import base.ConfigHelper;
import base.PreferenceStore;
import identity.OpenIdHelper;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * The application context Robolectric provides for the test; system services, shadows and
     * shared preferences are all reached through it.
     */
    private Application app;

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        // With notifications enabled and POST_NOTIFICATIONS granted, the push rows act as
        // permitted unless a test turns this off.
        notifications(true);
    }

    @After
    public void tearDown() throws Exception {
        // Clears the field setCfg writes, so a configuration forced by one test is not left in
        // ConfigHelper for the next.
        setCfg(null);
    }

    /**
     * Replaces the cfg field of the ConfigHelper singleton through reflection. Tests call it
     * before start() so the activity builds its rows from the forced configuration.
     */
    private static void setCfg(CfgGetResponse.Cfg cfg) throws Exception {
        Field field = ConfigHelper.class.getDeclaredField("cfg");
        // Needed so the reflective write goes through even when the field is not public.
        field.setAccessible(true);
        field.set(ConfigHelper.getInstance(), cfg);
    }

    /**
     * Switches the shadow NotificationManager's enabled flag and the POST_NOTIFICATIONS grant
     * together, so the activity sees one consistent state either way.
     */
    private void notifications(boolean on) {
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(on);
        if (on) {
            shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        } else {
            shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        }
    }

    /**
     * setup() runs the activity through create, start, resume and visible. The controller is
     * returned so tests can later pause and resume it to trigger the activity's resume-time
     * refresh.
     */
    private static ActivityController<SettingActivity> start() {
        return Robolectric.buildActivity(SettingActivity.class).setup();
    }

    /**
     * Returns the value text of the SettingItem when value is true and its title text otherwise;
     * for example, text(a, R.id.btnFont, true) gives the label of the current font size.
     */
    private static String text(Activity a, int id, boolean value) {
        SettingItem item = a.findViewById(id);
        return (value ? item.getValueTextView() : item.getTitleTextView()).getText().toString();
    }

    private static String next(Activity a) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getDataString();
    }

    /**
     * Looks through every message ShadowLog captured under tag for a substring match. Push sync
     * and analytics are observed only through these log lines.
     */
    private static boolean logged(String tag, String part) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.contains(part));
    }

    @Test
    public void rowsShowWithTheShippedConfig() {
        SettingActivity a = start().get();
        for (int id : new int[]{R.id.btnPersonalizedRecommendation, R.id.btnParentalControlMode, R.id.btnAbout,
                R.id.btnJoinQQ, R.id.btnWxCustomerService, R.id.btnFeedback, R.id.btnPushNews, R.id.btnPushWeather,
                R.id.btnSubscribe}) {
            assertEquals(View.VISIBLE, a.findViewById(id).getVisibility());
        }
        // qqWeChatAndMarket registers market apps with the package manager before starting and
        // then sees this row visible.
        assertEquals(View.GONE, a.findViewById(R.id.btnJumpAppMarket).getVisibility()); // no market here
        // The permission tip stays hidden because setUp enabled notifications.
        assertEquals(View.GONE, a.findViewById(R.id.notificationSwitchTips).getVisibility());
        assertEquals("标准", text(a, R.id.btnFont, true));
        assertEquals("QQ:YOUR_QQ_GROUP_NUMBER", text(a, R.id.btnJoinQQ, true));
        LinearLayout balls = a.findViewById(R.id.ballsCntr);
        // The ball container holds a switch first and a plain SettingItem row second; the test
        // ballSwitchShowsAndHides... relies on this order.
        assertEquals(2, balls.getChildCount());
        assertTrue(balls.getChildAt(0) instanceof SettingItemSwitch);
        assertEquals("今日天气", ((SettingItem) balls.getChildAt(1)).getTitleTextView().getText().toString());
    }

    @Test
    public void rowsWithEmptyConfigAndHiddenPushStayHidden() throws Exception {
        // A configuration in which only pushHidden is set, so the contact, feedback and ball
        // entries have no data and the push rows are hidden by the flag.
        setCfg(new Gson().fromJson("{\"pushHidden\":true}", CfgGetResponse.Cfg.class));
        SettingActivity a = start().get();
        for (int id : new int[]{R.id.btnJoinQQ, R.id.btnWxCustomerService, R.id.btnFeedback, R.id.btnPushNews,
                R.id.btnPushWeather, R.id.btnSubscribe}) {
            assertEquals(View.GONE, a.findViewById(id).getVisibility());
        }
        // With no balls in the configuration, the container gets no children at all.
        assertEquals(0, ((LinearLayout) a.findViewById(R.id.ballsCntr)).getChildCount());
    }

    @Test
    public void pickingAFontSizeRescalesTheTexts() {
        SettingActivity a = start().get();
        TextView title = a.findViewById(R.id.actionBarTitle);
        float before = title.getTextSize();
        // Clicking the font row opens an AlertDialog that lists four sizes.
        a.findViewById(R.id.btnFont).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(4, dialog.getListView().getAdapter().getCount());
        // Item 2 maps to scale 1.15, which is stored through DialogTimesRecord, and the texts grow
        // by the same factor: a 20 px title becomes about 23 px. The 0.5 px tolerance absorbs
        // rounding.
        shadowOf(dialog).clickOnItem(2);
        assertEquals(1.15f, DialogTimesRecord.getInstance().getFontScale(a), 0.001f);
        assertEquals(before * 1.15f, title.getTextSize(), 0.5f);
        assertEquals("大", text(a, R.id.btnFont, true));
    }

    @Test
    public void fontRescaleStartsFromTheStoredScale() {
        // Measured on a first activity before any scale is stored, so base is the unscaled size.
        float base = start().get().<TextView>findViewById(R.id.actionBarTitle).getTextSize();
        // commit() writes synchronously, so the activity started next already reads 1.3 from the
        // smart_info_stream store.
        app.getSharedPreferences("smart_info_stream", 0).edit().putFloat("font_scale", 1.3f).commit();
        SettingActivity a = start().get();
        assertEquals("特大", text(a, R.id.btnFont, true));
        assertEquals(base * 1.3f, a.<TextView>findViewById(R.id.actionBarTitle).getTextSize(), 0.5f);
        // The new scale is applied relative to the unscaled size, not on top of the current one:
        // going from 1.3 to 1.15 gives base*1.15, not base*1.3*1.15.
        a.onFontSizeChanged(1.15f);
        assertEquals(base * 1.15f, a.<TextView>findViewById(R.id.actionBarTitle).getTextSize(), 0.5f);
    }

    @Test
    public void personalizedSwitchIsStoredAndHandedToTheStream() {
        SettingItemSwitch item = start().get().findViewById(R.id.btnPersonalizedRecommendation);
        // The personalized switch starts checked when nothing is stored.
        assertTrue(item.getSwitch().isChecked());
        // One click turns it off. The value lands in both PreferenceStore and the
        // smart_info_stream preferences that the stream reads.
        item.getSwitch().performClick();
        assertFalse(PreferenceStore.getBoolean("personalized_recommendation", true));
        assertFalse(app.getSharedPreferences("smart_info_stream", 0).getBoolean("personalized_recommendation", true));
    }

    @Test
    public void pushSwitchesWithNotificationsOnAreStoredAndSynced() {
        ActivityController<SettingActivity> c = start();
        SettingActivity a = c.get();
        // Taken from the PushManager singleton before any change, so topic changes made by the
        // switches can be checked on the same object.
        PushTopics topics = PushManager.getInstance().getTopics();
        // The subscribe row's title is recomputed on resume. It shows one label while push is on
        // and another once both push switches are off.
        assertEquals("已开启", text(a, R.id.btnSubscribe, false));
        a.<SettingItemSwitch>findViewById(R.id.btnPushNews).getSwitch().setChecked(false);
        SettingItemSwitch weather = a.findViewById(R.id.btnPushWeather);
        weather.getSwitch().setChecked(false);
        // The pause/resume cycle triggers the resume-time refresh of the subscribe title.
        c.pause().resume();
        assertEquals("未开启", text(a, R.id.btnSubscribe, false));
        weather.getSwitch().setChecked(true);
        assertFalse(PreferenceStore.getBoolean("setting_push_news", true));
        assertTrue(PreferenceStore.getBoolean("setting_push_weather", false));
        assertTrue(topics.isTopicEnabled(PushTopics.TOPIC_WEATHER));
        // Syncing to the push service is delayed. Nothing is logged at 4.9 s, while the log
        // appears once 5.1 s have passed in total. The logged values are the final switch states
        // (news off, weather on).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertFalse(logged("PushService", "subscribe"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(logged("PushService", "newsEnabled=false"));
        assertTrue(logged("PushService", "weatherEnabled=true"));
        // With weather back on, the next resume shows the enabled label again.
        c.pause().resume();
        assertEquals("已开启", text(a, R.id.btnSubscribe, false));
    }

    @Test
    public void pushSwitchWithoutPermissionAsksAndRevertsOnResume() {
        // Denied before start, so the tip row shows and turning a push switch on has to ask for
        // the permission.
        notifications(false);
        ActivityController<SettingActivity> c = start();
        SettingActivity a = c.get();
        assertEquals(View.VISIBLE, a.findViewById(R.id.notificationSwitchTips).getVisibility());
        SettingItemSwitch news = a.findViewById(R.id.btnPushNews);
        news.getSwitch().setChecked(false);
        // Turning news on without the permission requests it with code 1101 and leaves the stored
        // value false.
        news.getSwitch().setChecked(true);
        assertEquals(1101, shadowOf(a).getLastRequestedPermission().requestCode);
        assertFalse(PreferenceStore.getBoolean("setting_push_news", true));
        c.pause().resume(); // came back without the permission
        // The activity sets the switch back off on resume, and the stored value stays false.
        assertFalse(news.getSwitch().isChecked());
        assertFalse(PreferenceStore.getBoolean("setting_push_news", true));
        c.pause().resume(); // the revert queued nothing
        assertFalse(news.getSwitch().isChecked());

        // Turned on again, but the permission is granted before the resume this time. The resume
        // keeps the switch on, stores true, enables the news topic and hides the tip.
        news.getSwitch().setChecked(true);
        notifications(true);
        c.pause().resume(); // came back with it
        assertTrue(news.getSwitch().isChecked());
        assertTrue(PreferenceStore.getBoolean("setting_push_news", false));
        assertTrue(PushManager.getInstance().getTopics().getBoolean(PushTopics.TOPIC_NEWS));
        assertEquals(View.GONE, a.findViewById(R.id.notificationSwitchTips).getVisibility());

        // With notifications off again, the tip shows after resume, and clicking it ends with a
        // permission request whose code is 0.
        notifications(false);
        c.pause().resume();
        a.findViewById(R.id.notificationSwitchTips).performClick();
        assertEquals(0, shadowOf(a).getLastRequestedPermission().requestCode);
    }

    @Test
    public void parentalControlPanelOpensTheReadMeAndReports() {
        SettingActivity a = start().get();
        RelativeLayout container = a.findViewById(R.id.parentalControlContainer);
        // Opening the panel adds one child to the container, and choosing ReadMe removes it and
        // starts ReadMeActivity. Closing starts nothing. The two choices log result=1 and result=0
        // under AnalyticsTracker.
        a.findViewById(R.id.btnParentalControlMode).performClick();
        assertEquals(1, container.getChildCount());
        a.findViewById(R.id.parentalControlReadMe).performClick();
        assertEquals(0, container.getChildCount());
        assertEquals(ReadMeActivity.class.getName(), next(a));
        a.findViewById(R.id.btnParentalControlMode).performClick();
        a.findViewById(R.id.parentalControlClose).performClick();
        assertEquals(null, shadowOf(a).getNextStartedActivity());
        assertTrue(logged("AnalyticsTracker", "result=1"));
        assertTrue(logged("AnalyticsTracker", "result=0"));
    }

    @Test
    public void aboutSubscribeAndBack() {
        SettingActivity a = start().get();
        a.findViewById(R.id.btnAbout).performClick();
        assertEquals(AboutActivity.class.getName(), next(a));
        a.findViewById(R.id.btnSubscribe).performClick();
        assertEquals(SubscriptionsActivity.class.getName(), next(a));
        // The back button finishes the activity.
        a.findViewById(R.id.btnBack).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void feedbackPostsTheUserData() {
        SettingActivity a = start().get();
        a.findViewById(R.id.btnFeedback).performClick();
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://support.qq.com/product/YOUR_FEEDBACK_PRODUCT_ID", intent.getStringExtra("url"));
        String openId = OpenIdHelper.getOpenId(a).substring(0, 6);
        assertEquals("nickname=热心用户_" + openId + "&avatar=https://txc.qq.com/static/desktop/img/products/"
                + "def-product-logo.png&openid=" + openId + "&uid=", intent.getStringExtra("postData"));
    }

    @Test
    public void qqWeChatAndMarket() {
        ShadowLog.setLoggable("AppLogger", Log.DEBUG); // debug builds need no alive days
        // Two apps are registered that answer ACTION_VIEW with the market scheme, and the chooser
        // is set to show. This makes the market row visible, and its jump targets the first
        // registered package.
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("market");
        for (String pkg : new String[]{"com.example.market", "com.example.market2"}) {
            ComponentName market = new ComponentName(pkg, pkg + ".Details");
            shadowOf(app.getPackageManager()).addActivityIfNotPresent(market);
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(market, filter);
        }
        shadowOf(app.getPackageManager()).setShouldShowActivityChooser(true);
        SettingActivity a = start().get();

        // With checkActivities on, starting an intent that no activity resolves throws, and the
        // group-join click shows the install toast instead.
        shadowOf(app).checkActivities(true);
        a.findViewById(R.id.btnJoinQQ).performClick();
        assertEquals("请先安装手Q客户端", ShadowToast.getTextOfLatestToast());
        // With the check off, the start is recorded; the intent has no component, so next()
        // returns its data string.
        shadowOf(app).checkActivities(false);
        a.findViewById(R.id.btnJoinQQ).performClick();
        String qq = next(a);
        assertTrue(qq.startsWith("mqqopensdkapi://bizAgent/qm/qr?url=") && qq.endsWith("YOUR_QQ_GROUP_KEY"));

        a.findViewById(R.id.btnWxCustomerService).performClick();
        // The WeChat row first asks for confirmation. Idling the main looper lets any work posted
        // by the positive click run before the started intent is read.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent wx = shadowOf(a).getNextStartedActivity();
        assertEquals("com.tencent.mm", wx.getPackage());
        assertEquals("https://work.weixin.qq.com/kfid/YOUR_WX_KFID", wx.getDataString());

        assertEquals(View.VISIBLE, a.findViewById(R.id.btnJumpAppMarket).getVisibility());
        a.findViewById(R.id.btnJumpAppMarket).performClick();
        Intent jump = shadowOf(a).getNextStartedActivity();
        assertEquals("market://details?id=com.smart.app.zhangzhong.everyMorningReader", jump.getDataString());
        assertEquals("com.example.market", jump.getPackage());
    }

    @Test
    public void ballSwitchShowsAndHidesTheHomeBallAndBallRowOpensIt() throws Exception {
        // MainActivity loads from StubServer, so the server must be up before the home screen is
        // built.
        stubserver.StubServer.startOnce();
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The floating ball is the first child of the home screen's content root.
        View ball = ((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(View.VISIBLE, ball.getVisibility());
        ball.findViewById(R.id.image).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        // The intent is resolved through the package manager to check which activity it reaches.
        assertEquals(WeatherActivity.class.getName(), app.getPackageManager().resolveActivity(open, 0).activityInfo.name);

        SettingActivity a = start().get();
        LinearLayout balls = a.findViewById(R.id.ballsCntr);
        SettingItemSwitch ballSwitch = (SettingItemSwitch) balls.getChildAt(0);
        assertTrue(ballSwitch.getSwitch().isChecked());
        // Turning the switch off stores false, hides the ball on the live home screen and logs
        // ball_switch. Turning it back on shows the ball again.
        ballSwitch.getSwitch().setChecked(false);
        assertFalse(PreferenceStore.getBoolean("ball_widget_enable", true));
        assertEquals(View.GONE, ball.getVisibility());
        assertTrue(logged("AnalyticsTracker", "ball_switch"));
        ballSwitch.getSwitch().setChecked(true);
        assertEquals(View.VISIBLE, ball.getVisibility());

        balls.getChildAt(1).performClick();
        assertEquals("emr://weather", next(a));
    }
}
