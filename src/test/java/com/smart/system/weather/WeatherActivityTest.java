/*
 * Drives WeatherActivity under Robolectric against StubServer, whose address the code reads from
 * the "feed.server.url" system property. Tests point that property at port 1 to make loads fail,
 * and tearDown restores it and clears LastLocation. Loads finish off the main thread, so waitFor
 * repeatedly idles the main looper and polls a condition, and the refreshing spinner marks a load
 * in progress. Other helpers reach the refresh listener by reflection, answer the system
 * permission screen, plant last known locations, read the analytics log and change the stub's live
 * config. Together they cover the loading and error pages, when a resume reloads, the location
 * tips and permission flow, and the start-app button.
 */
package com.smart.system.weather;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.core.content.pm.PackageInfoBuilder;

import com.google.gson.JsonObject;
import com.smart.system.commonlib.browser.BrowserActivity;
import com.smart.system.infostream.R;
import com.smart.system.weather.bean.WeatherBean;
import com.smart.system.weather.location.LastLocation;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowResolveInfo;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class WeatherActivityTest {
    private static String url;
    private final Application app = ApplicationProvider.getApplicationContext();
    private ActivityController<WeatherActivity> controller;
    private WeatherActivity activity;

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.startOnce();
        // The address is kept so that tests which overwrite the property can have it restored
        // after each test.
        url = System.getProperty("feed.server.url");
    }

    @After
    public void tearDown() {
        // Restoring here, not in the test, keeps a failed test from leaving later tests pointed at
        // a dead port.
        System.setProperty("feed.server.url", url);
        LastLocation.getInstance().set(null);
        tearDownActivity();
    }

    private void tearDownActivity() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private void open(boolean showBack) {
        // Only one activity is live at a time: the previous controller is taken down before a new
        // one is built.
        tearDownActivity();
        // The activity is created, started and resumed but not made visible; the first test shows
        // the loading page still up until visible() is called.
        controller = Robolectric.buildActivity(WeatherActivity.class, new Intent(app, WeatherActivity.class)
                .putExtra("from", "push").putExtra("showBackButton", showBack)).create().start().postCreate(null).resume();
        activity = controller.get();
    }

    private <T extends View> T v(int id) {
        return activity.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) v(id)).getText().toString();
    }

    /**
     * Up to 250 rounds of 20 ms, about five seconds. Each round runs the main looper's pending
     * work so results posted from background threads are delivered before the condition is
     * checked.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }

    private int rows() {
        return ((RecyclerView) v(R.id.recyclerView)).getAdapter().getItemCount();
    }

    private boolean refreshing() {
        return ((SwipeRefreshLayout) v(R.id.refreshLayout)).isRefreshing();
    }

    private void openLoaded() throws Exception {
        open(false);
        controller.visible();
        waitFor(() -> !refreshing());
    }

    /** The pull-to-refresh gesture's end: the layout calls its refresh listener. */
    private void pull() throws Exception {
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(v(R.id.refreshLayout))).onRefresh();
    }

    private PermissionsRequest asked() {
        return shadowOf(activity).getLastRequestedPermission();
    }

    /** Answers the system permission request as its screen does. */
    private void answer(boolean grant) {
        // Granting at app level as well makes later permission checks agree with the result
        // delivered below.
        if (grant) {
            shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        }
        int r = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        // Robolectric runs the permission request as an activity started for result; the reply
        // carries the requested names and one result for each of the two location permissions.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked().requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{r, r}));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets whether a rationale may be shown; false after a denial is how "denied for good" is
     * modelled.
     */
    private void mayAskAgain(boolean yes) {
        for (String p : new String[]{ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION}) {
            shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(p, yes);
        }
    }

    /**
     * Clicks the positive button of the latest alert dialog, then returns whatever activity that
     * click started.
     */
    private Intent confirmDialog() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private void locate(String provider, double lat, double lon) {
        // The fix is stamped with the current time and registered as the provider's last known
        // location.
        Location location = new Location(provider);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(provider, location);
    }

    private static String lastEvent() {
        // The newest message logged under the AnalyticsTracker tag, or "" when nothing was logged.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("AnalyticsTracker");
        return logs.isEmpty() ? "" : logs.get(logs.size() - 1).msg;
    }

    @Test
    public void opensWithLoadingPageThenAreaListAndShowReport() throws Exception {
        open(true);
        // Before the activity is visible, the error page is what shows; it hides once the first
        // load ends.
        assertEquals(VISIBLE, v(R.id.errorPage).getVisibility());
        controller.visible();
        waitFor(() -> !refreshing());
        assertEquals(GONE, v(R.id.errorPage).getVisibility());
        assertEquals("北京市 东城区", text(R.id.tvArea));
        assertEquals(4, rows());
        assertEquals("weather_show {from=push}", lastEvent());
        v(R.id.btnBack).performClick();
        assertTrue(activity.isFinishing());
        open(false);
        assertEquals(GONE, v(R.id.btnBack).getVisibility());
    }

    @Test
    public void resumeKeepsFreshDataAndReloadsOldData() throws Exception {
        openLoaded();
        controller.pause().resume();
        assertFalse(refreshing());
        Field f = WeatherFragment.class.getDeclaredField("weatherBean");
        f.setAccessible(true);
        Object fragment = activity.getSupportFragmentManager().getFragments().get(0);
        ((WeatherBean) f.get(fragment)).stamp(System.currentTimeMillis() - 5 * 60 * 1000 - 1, false);
        controller.pause().resume();
        assertTrue(refreshing());
    }

    @Test
    public void viewMadeAgainFromTheBackStackLoadsAndAnswers() throws Exception {
        openLoaded();
        FragmentManager fm = activity.getSupportFragmentManager();
        // Replacing the weather fragment through the back stack and popping it recreates the
        // fragment's view, which must load again and take pull-to-refresh again.
        fm.beginTransaction().replace(android.R.id.content, new Fragment()).addToBackStack(null).commit();
        fm.executePendingTransactions();
        fm.popBackStackImmediate();
        waitFor(() -> !refreshing());
        assertEquals("北京市 东城区", text(R.id.tvArea));
        assertEquals(4, rows());
        pull();
        assertTrue(refreshing());
    }

    @Test
    public void freshDataReloadsOnResumeOnlyWhenPermittedButNotLocated() throws Exception {
        openLoaded();
        // The permission is now granted but there is no location yet, so a resume reloads even
        // though the data is fresh.
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION);
        controller.pause().resume();
        assertTrue(refreshing());
        waitFor(() -> !refreshing());
        locate(LocationManager.GPS_PROVIDER, 31.2, 121.5);
        controller.pause().resume();
        assertTrue(refreshing());
        waitFor(() -> !refreshing());
        assertEquals("上海市 黄浦区", text(R.id.tvArea));
        // With both the permission and a location in place, the resume keeps the fresh data.
        controller.pause().resume();
        assertFalse(refreshing());
    }

    @Test
    public void pullReloadsAndSecondPullIsRefused() throws Exception {
        openLoaded();
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION);
        locate(LocationManager.GPS_PROVIDER, 31.2, 121.5);
        pull();
        assertTrue(refreshing());
        // A pull during a running load is refused and turns the spinner off, but the first load
        // still finishes and shows the new area.
        pull();
        assertFalse(refreshing());
        waitFor(() -> text(R.id.tvArea).equals("上海市 黄浦区"));
    }

    @Test
    public void tipsPutFailureBeforePermissionAndHideWithPermissionAndLocationOn() throws Exception {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // The original network info is kept so it can be put back after the no-network load.
        shadowOf(cm).setActiveNetworkInfo(null);
        openLoaded();
        // Without a network, the failure tip is shown even though the location permission is also
        // missing.
        assertEquals("网络未连接，请联网重试", text(R.id.locationTips));
        shadowOf(cm).setActiveNetworkInfo(network);
        shadowOf(app).grantPermissions(ACCESS_COARSE_LOCATION);
        pull();
        waitFor(() -> !refreshing());
        assertEquals(GONE, v(R.id.locationTips).getVisibility());
    }

    @Test
    public void failedLoadShowsErrorPageWhoseRetryReloads() throws Exception {
        // Nothing listens on port 1, so the first load fails and only the error page is left.
        System.setProperty("feed.server.url", "http://127.0.0.1:1/");
        openLoaded();
        assertEquals(VISIBLE, v(R.id.errorPage).getVisibility());
        System.setProperty("feed.server.url", url);
        // The error page itself is the retry control.
        v(R.id.errorPage).performClick();
        assertTrue(refreshing());
        waitFor(() -> !refreshing());
        assertEquals(GONE, v(R.id.errorPage).getVisibility());
        assertEquals(4, rows());
    }

    @Test
    public void failedRefreshOverListKeepsListAndTipsWithLastUpdate() throws Exception {
        openLoaded();
        System.setProperty("feed.server.url", "http://127.0.0.1:1/");
        pull();
        waitFor(() -> !refreshing());
        assertEquals(4, rows());
        assertEquals(GONE, v(R.id.errorPage).getVisibility());
        // When a refresh fails over an existing list, the four rows stay and the tip reports the
        // failure together with the last update time.
        assertTrue(text(R.id.locationTips).startsWith("刷新失败，请下拉刷新重试，上次更新"));
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        pull();
        waitFor(() -> !refreshing());
        // With no active network, the same failure is worded as a connection problem instead.
        assertTrue(text(R.id.locationTips).startsWith("网络未连接，请联网重试，上次更新"));
        assertEquals(VISIBLE, v(R.id.locationTips).getVisibility());
    }

    @Test
    public void locationTipsAskAndGrantReloadsWithLocation() throws Exception {
        openLoaded();
        assertEquals("点击任意区域获取街道、村镇级的精准天气>", text(R.id.locationTips));
        // Tapping the area asks for permission; with the rationale still allowed, a denial changes
        // the tip's wording.
        v(R.id.tvArea).performClick();
        mayAskAgain(true);
        answer(false);
        assertEquals("点击获取街道、村镇级的精准天气>", text(R.id.locationTips));
        PermissionsRequest first = asked();
        v(R.id.locationTips).performClick();
        // A tap on the tip issues a new request, not the earlier one.
        assertNotSame(first, asked());
        locate(LocationManager.NETWORK_PROVIDER, 23.1, 113.3);
        answer(true);
        assertTrue(refreshing());
        waitFor(() -> !refreshing());
        assertEquals("广州市 天河区", text(R.id.tvArea));
        assertEquals(GONE, v(R.id.locationTips).getVisibility());
        // After the grant, the reload uses the planted network fix and stores the resolved place
        // in LastLocation.
        assertEquals("广州市", LastLocation.getInstance().get().getCity());
    }

    @Test
    public void permissionIsAskedOnceADayFromAreaAndAlwaysFromTip() throws Exception {
        openLoaded();
        mayAskAgain(true);
        v(R.id.tvArea).performClick();
        PermissionsRequest first = asked();
        assertNotNull(first);
        answer(false);
        v(R.id.tvArea).performClick();
        // A second tap on the area the same day asks nothing, so the last request is still the
        // first one.
        assertSame(first, asked());
        v(R.id.locationTips).performClick();
        PermissionsRequest second = asked();
        assertNotSame(first, second);
        answer(false);
        // Back-dating the stored request date lets a tap on the area ask again.
        config.PreferenceStore.get().putString(app, "last_req_location_permission_date", "2000-01-01");
        v(R.id.tvArea).performClick();
        assertNotSame(second, asked());
    }

    @Test
    public void deniedForGoodLeadsToPermissionSettings() throws Exception {
        openLoaded();
        v(R.id.tvArea).performClick();
        // Rationale disallowed before the denial counts as denied for good, so a tap on the tip
        // shows a dialog whose confirm opens the app's details settings.
        mayAskAgain(false);
        answer(false);
        v(R.id.locationTips).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, confirmDialog().getAction());
    }

    @Test
    public void gpsOffTipOpensLocationSettingsAndReturnWithLocationOnReloads() throws Exception {
        shadowOf(app).grantPermissions(ACCESS_COARSE_LOCATION);
        LocationManager lm = app.getSystemService(LocationManager.class);
        // The permission is granted and a fix exists but location is switched off, which gives the
        // GPS-off tip.
        shadowOf(lm).setLocationEnabled(false);
        locate(LocationManager.NETWORK_PROVIDER, 23.1, 113.3);
        openLoaded();
        assertEquals("GPS被关闭，影响使用，点击开启>", text(R.id.locationTips));
        v(R.id.locationTips).performClick();
        Intent settings = confirmDialog();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
        shadowOf(lm).setLocationEnabled(true);
        // Returning from the settings screen with location now on triggers a reload that uses the
        // planted fix.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_OK, null);
        assertTrue(refreshing());
        waitFor(() -> !refreshing());
        assertEquals("广州市 天河区", text(R.id.tvArea));
        assertEquals(GONE, v(R.id.locationTips).getVisibility());
    }

    @Test
    public void startAppTriesDeeplinkThenStoreThenWebPage() throws Exception {
        openLoaded();
        waitFor(() -> v(R.id.btnStartApp).getVisibility() == VISIBLE);
        assertEquals("下载天气app，查看15天预报", text(R.id.btnStartApp));
        // With activity checking on, starting an intent that nothing resolves fails, so the button
        // falls through its choices. First the web page in BrowserActivity, once the store package
        // and its market intent resolve the store, and once the deep link resolves that link.
        shadowOf(app).checkActivities(true);
        v(R.id.btnStartApp).performClick();
        assertEquals(BrowserActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("weather_start_app {way=startWebView}", lastEvent());
        install("com.example.appstore");
        resolve(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.weatherapp")).setPackage("com.example.appstore"));
        v(R.id.btnStartApp).performClick();
        assertEquals("com.example.appstore", shadowOf(activity).getNextStartedActivity().getPackage());
        assertEquals("weather_start_app {way=startAppStore}", lastEvent());
        resolve(new Intent(Intent.ACTION_VIEW, Uri.parse("weatherapp://forecast")));
        v(R.id.btnStartApp).performClick();
        assertEquals("weatherapp://forecast", shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals("weather_start_app {way=download}", lastEvent());
    }

    private void install(String pkg) {
        shadowOf(app.getPackageManager()).installPackage(PackageInfoBuilder.newBuilder().setPackageName(pkg).build());
    }

    /**
     * Every intent registered here resolves to the same test store package.
     */
    private void resolve(Intent intent) {
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(intent, ShadowResolveInfo.newResolveInfo("store", "com.example.appstore"));
    }

    @Test
    public void startAppButtonNeedsNoAuditAPackageAndSwitchOne() throws Exception {
        Field f = StubServer.class.getDeclaredField("data");
        f.setAccessible(true);
        // The stub serves weatherConfig from this live JSON object, so each change is seen by the
        // next activity's load; a deep copy is kept and copied back in finally.
        JsonObject config = ((JsonObject) f.get(StubServer.startOnce())).getAsJsonObject("weatherConfig");
        JsonObject saved = config.deepCopy();
        try {
            config.addProperty("auditMode", true);
            // Traced cases: audit mode hides the button; an installed target package shows the
            // open wording; an empty package name hides it; an uninstalled package shows the
            // download wording; switch 0 hides it.
            expectButton(null);
            config.addProperty("auditMode", false);
            install("com.example.weatherapp");
            expectButton("打开天气app，查看15天预报");
            config.addProperty("downloadAppPackageName", "");
            expectButton(null);
            config.addProperty("downloadAppPackageName", "com.example.other");
            expectButton("下载天气app，查看15天预报");
            config.addProperty("starAppSwitch", 0);
            expectButton(null);
        } finally {
            saved.entrySet().forEach(e -> config.add(e.getKey(), e.getValue()));
        }
    }

    /**
     * Reopens the activity and waits for the button to be gone (text null) or visible with exactly
     * that text; the wait's timeout is the assertion.
     */
    private void expectButton(String text) throws Exception {
        open(false);
        waitFor(() -> text == null ? v(R.id.btnStartApp).getVisibility() == GONE
                : v(R.id.btnStartApp).getVisibility() == VISIBLE && text.equals(text(R.id.btnStartApp)));
    }
}
