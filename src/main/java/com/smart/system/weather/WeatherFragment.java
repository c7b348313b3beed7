/*
 * Shows a weather list with pull-to-refresh, location-permission prompts, a tips line and a
 * configurable button that opens or downloads another app. onCreate turns the arguments into
 * params. The first onResume of each view builds the presenter, views and adapter, starts the
 * first load and loads the config; later resumes reload only when the data is stale or has no
 * location. refreshIfNeed is the single entry point for loading: the shared refreshing flag blocks
 * overlapping loads, and the load callback fills the adapter and calls updateTipsText. Taps,
 * flings, the area label and the tips all lead to checkLocationPermission, which keeps its request
 * date and denial flags in PreferenceStore.
 */
package com.smart.system.weather;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.smart.system.commonlib.Callback;
import com.smart.system.commonlib.CommonUtils;
import com.smart.system.commonlib.DateUtils;
import com.smart.system.commonlib.UiUtils;
import com.smart.system.commonlib.TimeUtils;
import com.smart.system.commonlib.base.BaseFragment;
import com.smart.system.commonlib.browser.BrowserActivity;
import com.smart.system.commonlib.browser.BrowserActivityParams;
import com.smart.system.commonlib.data.CustomMap;
import com.smart.system.commonlib.util.DrawableCreater;
import com.smart.system.commonlib.util.NetWorkUtils;
import com.smart.system.infostream.R;
import com.smart.system.infostream.common.debug.DebugLogUtil;
import com.smart.system.infostream.databinding.SmartInfoFragmentWeatherBinding;
import com.smart.app.zhangzhong.everyMorningReader.databinding.EmrReqPermissionTipsBinding;
import com.smart.system.infostream.ui.MyLinearLayoutManager;
import com.smart.system.weather.bean.ConfigInfoBean;
import com.smart.system.weather.bean.WeatherBean;
import com.smart.system.weather.ui.HomeWeatherActivityPresenter;
import com.smart.system.weather.ui.MyAdapter;

import java.util.List;

import refresh.RefreshController;

import config.ConfigLoader;
import config.ConfigManager;
import config.PreferenceStore;

/**
 * Serves as the click listener for the data-bound views; onClick tells them apart by comparing the
 * clicked view against the binding fields.
 */
public class WeatherFragment extends BaseFragment implements View.OnClickListener {
    private SmartInfoFragmentWeatherBinding binding;
    private MyAdapter adapter;
    /**
     * Result of the last load, and null until the first load callback. Its create time drives the
     * five-minute check and the tips text.
     */
    private WeatherBean weatherBean;
    private HomeWeatherActivityPresenter presenter;
    /**
     * Set once a tap or fling has actually started a permission request, so touches trigger at
     * most one request per fragment instance. onCreateView does not reset it.
     */
    private boolean checkPermTouchAllAreaDone = false;
    /**
     * True from the start of a load until its callback runs, or until a recreated view drops the
     * load.
     */
    private boolean refreshing = false;
    /**
     * False until the first resume of the current view has built the presenter, views and adapter.
     */
    private boolean initialized = false;
    private WeatherParams params;

    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Registered as a field initializer, which meets the AndroidX rule that result launchers be
     * registered before the fragment is created. Results go to onLocationSettingsResult.
     */
    private ActivityResultLauncher<Intent> locationSettingsLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> onLocationSettingsResult(result)
    );

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Each call replaces the binding, so every field lookup after this points at the new view
        // tree.
        binding = SmartInfoFragmentWeatherBinding.inflate(inflater, container, false);
        // A view made again (back from the back stack) is set up anew on its next resume, as the
        // first one was; the old view's list and load are released.
        if (initialized) {
            presenter.destroy();
            adapter.onDestroy();
            initialized = refreshing = false;
        }
        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, from is empty and both flags are false. Bundle.getBoolean also
        // returns false for any missing key.
        Bundle arguments = getArguments();
        if (arguments != null) {
            final String from = arguments.getString("from");
            final boolean forceRefresh = arguments.getBoolean("forceRefresh");
            final boolean showBackButton = arguments.getBoolean("showBackButton");
            params = new WeatherParams(from, forceRefresh, showBackButton);
        } else {
            params = new WeatherParams("", false, false);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the back button depends on params here. Its click finishes the whole activity in
        // onClick.
        if (params.showBackButton) {
            binding.btnBack.setVisibility(View.VISIBLE);
        } else {
            binding.btnBack.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs before the adapter check, so on the first resume the adapter is created here and
        // then receives onResume at once.
        initOnResume();

        if (adapter != null) {
            adapter.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adapter != null) {
            adapter.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
        }

        if (adapter != null) {
            adapter.onDestroy();
        }

        // Drops anything still queued on the main-thread handler once the fragment is destroyed.
        mainHandler.removeCallbacksAndMessages(null);
    }

    private void initOnResume() {
        // Content, views, adapter and presenter are built on the first resume of each view.
        if (!initialized) {
            initContent();
            initialized = true;
        } else {
            // Later resumes pass checkInterval, so data younger than five minutes is kept rather
            // than reloaded.
            refreshIfNeed("onResume", false, true);
        }
    }

    private void setupViews(Context context) {
        binding.setClickListener(this);
        DrawableCreater.with(context).setColors(new int[]{0xFF2365C5, 0xFF41E2CC})
                .setOrientation(GradientDrawable.Orientation.TOP_BOTTOM).into(binding.getRoot());

        final MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        adapter = new MyAdapter(context);
        adapter.setRecyclerView(binding.recyclerView);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(linearLayoutManager);

        // Asks for the largest possible corner radius for the start-app button's solid background.
        DrawableCreater.with(context).setSolidColor(0xFF246AC7).setCornerRadius(Integer.MAX_VALUE).into(binding.btnStartApp);

        binding.refreshLayout.setOnRefreshListener(layout -> onPullRefresh(layout));

        // A fling must move at least 15 dp vertically to count. For example, on a 3x density
        // screen that is 45 px, so a 30 px fling starts no permission check.
        final int touchMinHeight = UiUtils.dp2px(getActivity(), 15);
        binding.recyclerView.setGestureDetector(new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                DebugLogUtil.d(TAG, "onSingleTapUp");
                checkPermissionOnTouch();
                // Returns false, so the tap is not reported as handled by this listener.
                return false;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                DebugLogUtil.d(TAG, "onFling e1:%s, e2:%s", e1, e2);
                // The first event of a fling may be null, and the distance check is skipped in
                // that case.
                if (e1 != null && e2 != null) {
                    DebugLogUtil.d(TAG, "onFling e1:%.2f, e2:%.2f", e1.getY(), e2.getY());
                    final float distance = Math.abs(e1.getY() - e2.getY());
                    if (distance > touchMinHeight) {
                        checkPermissionOnTouch();
                    }
                }
                return super.onFling(e1, e2, velocityX, velocityY);
            }
        }));
    }

    private void onPullRefresh(RefreshController layout) {
        // When no load was started (no activity, or a load already running), the pull indicator is
        // stopped here. Otherwise the load callback stops it.
        boolean refresh = refreshIfNeed("Pull", true, false);
        if (!refresh) {
            layout.finishRefresh();
        }
    }

    private void initContent() {
        final FragmentActivity activity = getActivity();
        // The presenter and adapter must exist before refreshIfNeed, which uses both.
        presenter = new HomeWeatherActivityPresenter(activity);
        setupViews(activity);

        // The first load honours the forceRefresh argument as its manual flag and ignores the
        // five-minute interval.
        refreshIfNeed("onCreate", params.isForceRefresh(), false);

        stats.WeatherStats.reportShow(params.getFrom());

        // Each config callback re-evaluates the start-app button. The button's text and visibility
        // therefore follow the newest config.
        ConfigManager.getInstance().loadConfig(activity, true, new ConfigLoader.OnConfigListener() {
            @Override
            public void onConfig(ConfigInfoBean configInfoBean, int countDoneKey) {
                DebugLogUtil.d(TAG, "getConfigInfoBean %s", configInfoBean);
                updateStartAppButton();
            }
        });
    }

    /**
     * 判断是否需要刷新界面
     * 如果上次刷新超过5分钟，则刷新界面，5分钟之前的数据可以直接显示
     *
     * @return true:调用刷新, false:不需要刷新
     */
    private boolean refreshIfNeed(String from, boolean manual, boolean checkInterval) {
        // Returns false without touching the views when the fragment is detached.
        final FragmentActivity activity = getActivity();
        if (activity == null) {
            return false;
        }

        // Refusing while a load is in flight prevents overlapping loads. The flag is cleared in the
        // load callback, or when a new view drops that load, so refreshes are refused until then.
        if (refreshing) {
            DebugLogUtil.d(TAG, "refreshIfNeed[%s] 正在刷新 return", from);
            return false;
        }

        final long currentTime = System.currentTimeMillis();

        // checkInterval为true时, 两次刷新间隔小于5分钟则不刷新
        if (checkInterval) {
            if (weatherBean != null) {
                final long createTime = weatherBean.getCreateTime();
                final long gap = currentTime - createTime;
                // Math.abs also treats data time-stamped up to five minutes in the future as
                // fresh. For example, data created 3 minutes ago gives a gap of 180000 ms, under
                // 300000. That load is skipped unless permission is granted and the location is
                // known but not located.
                if (Math.abs(gap) < 5 * 60 * 1000) {
                    // 如果拿不到定位信息, 且当前拥有定位权限, 则立刻刷新
                    geo.LocationBean locationBean = weatherBean.getLocationBean();
                    boolean isPermissionGranted = WeatherUtils.hasLocationPermission(getActivity());
                    // A null locationBean counts as nothing to fix, so fresh data is kept.
                    boolean isRefresh = isPermissionGranted && locationBean != null && !locationBean.isLocated();
                    DebugLogUtil.d(TAG, "refreshIfNeed[%s] 两次刷新间隔小于5分钟 isPermissionGranted[%s] refresh[%s] 位置：%s",
                            from, isPermissionGranted, isRefresh, locationBean);
                    if (!isRefresh) {
                        return false;
                    }
                }
            }
        }

        // The full loading page appears only when the list is empty, so existing content stays
        // visible during a reload.
        binding.refreshLayout.showRefreshing();
        // Captured before the load starts. The callback uses it so a failed reload never covers
        // content that was already shown.
        final boolean hasData = !CommonUtils.isEmpty(adapter.getData());
        if (!hasData) {
            binding.errorPage.showLoadingPage();
        }
        DebugLogUtil.d(TAG, "refreshIfNeed[%s] 开始刷新", from);
        refreshing = true;

        // Passed to updateTipsText, which uses it to tell whether the returned bean was made by
        // this load or is older.
        final long refreshStartTime = TimeUtils.currentTimeMillis();
        presenter.loadWeather(activity, manual, new Callback<CustomMap>() {
            @Override
            public void call(CustomMap map) {
                // Cleared first, so any refresh triggered from within this callback is not
                // refused.
                refreshing = false;

                // The presenter's result map carries the list items under "rvData" and the bean
                // under "weather". The bean may be null.
                List items = (List) map.getValue("rvData");
                weatherBean = (WeatherBean) map.getValue("weather");
                binding.tvArea.setText(WeatherUtils.getAreaText(weatherBean));
                DebugLogUtil.d(TAG, "refreshIfNeed[%s].call %d", from, CommonUtils.size(items));
                binding.refreshLayout.finishRefresh();
                // An empty result keeps the old list. The error page with its retry handler is
                // shown only when there was nothing to keep.
                if (!CommonUtils.isEmpty(items)) {
                    adapter.setData(items);
                    binding.errorPage.hideSelf();
                } else {
                    if (!hasData) {
                        binding.errorPage.showLoadErrorPage("加载失败",
                                R.drawable.smart_info_weather_ic_noweather,
                                view -> onErrorPageRetry(view));
                    }
                }

                // Runs after both success and failure, so the tips line always reflects this
                // load's outcome.
                updateTipsText(from, manual, refreshStartTime, weatherBean);
            }

            private void onErrorPageRetry(View view) {
                // A retry counts as manual and skips the five-minute check.
                refreshIfNeed("Error", true, false);
            }
        });
        return true;
    }

    private void checkPermissionOnTouch() {
        DebugLogUtil.d(TAG, "checkPermissionWhenTouchAny mCheckPermTouchAllAreaDone[%s]", checkPermTouchAllAreaDone);
        // The done flag is set only when permission was missing and a request was made. A touch
        // made while permission is already granted leaves it unset.
        if (!checkPermTouchAllAreaDone) {
            if (!WeatherUtils.hasLocationPermission(getActivity())) {
                checkLocationPermission(true);
                checkPermTouchAllAreaDone = true;
            }
        }
    }

    /**
     * 检查是否存在定位权限
     * 如果没有权限弹出申请权限框
     */
    private void checkLocationPermission(boolean checkOnceADay) {
        final FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        // With permission already granted, no prompt is shown. A reload runs only when there is no
        // bean yet or it has no located position.
        if (WeatherUtils.hasLocationPermission(getActivity())) {
            // 如果之前基于其他原因导致刷新天气信息失败，而当前已经有定位权限，就立刻刷新天气信息
            if (weatherBean == null || !weatherBean.getLocationBean().isLocated()) {
                refreshIfNeed("", false, false);
            }
            return;
        }
        // After a "never ask again" denial the system prompt cannot appear. A dialog instead leads
        // to the app's permission settings.
        boolean doNotAskAgain = PreferenceStore.get().getBoolean(activity, "location_permission_denied_do_not_ask_again", false);
        DebugLogUtil.d(TAG, "checkLocationPermission doNotAskAgain:%s, checkOnceADay:%s", doNotAskAgain, checkOnceADay);
        if (doNotAskAgain) {
            dialog.PermissionDialog.show(activity, () -> openAppPermissionSettings());
            return;
        }

        // With checkOnceADay, automatic prompts (area label, touches, return from location
        // settings) happen at most once per calendar day. Explicit tip clicks pass false and
        // always prompt.
        final String today = DateUtils.DATE_FORMAT.get().format(DateUtils.now());
        if (checkOnceADay) {
            String lastReqDate = PreferenceStore.get().getString(activity, "last_req_location_permission_date", null);
            if (lastReqDate != null && lastReqDate.equals(today)) {
                return;
            }
        }

        // The tips overlay is attached to rootView before the request and removed in both the
        // denied and granted callbacks.
        final EmrReqPermissionTipsBinding tipsBinding = EmrReqPermissionTipsBinding
                .inflate(getLayoutInflater(), binding.rootView, true);
        // The date is stored before the outcome is known, so a denied or abandoned request still
        // counts toward today's limit.
        PreferenceStore.get().putString(activity, "last_req_location_permission_date", today);
        XXPermissions.with(this)
                .permission(com.smart.system.weather.location.LocationPermissions.PERMISSIONS)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean never) {
                        DebugLogUtil.d(TAG, "onDenied doNotAskAgain:%s", never);
                        CommonUtils.removeFromParent(tipsBinding.getRoot());
                        // updateTipsText reads this flag to choose the wording of the permission
                        // tip.
                        PreferenceStore.get().putBoolean(getActivity(), "location_permission_denied", true);
                        if (never) {
                            PreferenceStore.get().putBoolean(getActivity(), "location_permission_denied_do_not_ask_again", true);
                        }
                        setTipsText(true, "点击获取街道、村镇级的精准天气>", view -> onDeniedTipClick(view));
                    }

                    private void onDeniedTipClick(View view) {
                        checkLocationPermission(false);
                    }

                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                        DebugLogUtil.d(TAG, "onGranted allGranted:%s", allGranted);
                        CommonUtils.removeFromParent(tipsBinding.getRoot());
                        // After a grant the weather is reloaded at once as a manual load,
                        // bypassing the interval.
                        refreshIfNeed("onGranted", true, false);
                    }
                });
    }

    private void onLocationSettingsResult(ActivityResult result) {
        // The activity result itself is ignored. Only whether location is now enabled decides if
        // the permission check runs again.
        boolean isLocationEnable = WeatherUtils.isLocationEnabled(com.smart.system.commonlib.ContextHolder.getContext());
        if (isLocationEnable) {
            checkLocationPermission(true);
        }
    }

    private void openAppPermissionSettings() {
        // Clears the "never ask again" flag before opening settings, so the next check tries the
        // normal prompt again.
        PreferenceStore.get().putBoolean(getActivity(), "location_permission_denied_do_not_ask_again", false);
        XXPermissions.startPermissionActivity(getActivity(), com.smart.system.weather.location.LocationPermissions.PERMISSIONS);
    }

    private void openLocationSettings() {
        dialog.GpsDialog.show(getActivity(), new dialog.GpsDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                final Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                // The launcher returns to onLocationSettingsResult when the user comes back from
                // the system location settings.
                locationSettingsLauncher.launch(intent);
            }
        });
    }

    private void updateStartAppButton() {
        final FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        boolean show = false;
        final ConfigInfoBean configInfoBean = ConfigManager.getConfig();
        // The button is shown only outside audit mode, with a non-empty package name and the
        // switch equal to 1. Any other case hides it.
        if (!configInfoBean.isAuditMode() && !TextUtils.isEmpty(configInfoBean.getDownloadAppPackageName())
                && configInfoBean.getStarAppSwitch() == 1) {
            show = true;
        }
        if (show) {
            binding.btnStartApp.setVisibility(View.VISIBLE);
            String btnText;
            // An installed app gets the deeplink text, otherwise the web text. Each falls back to
            // a built-in string when the config value is empty.
            if (CommonUtils.isAppInstalled(activity, configInfoBean.getDownloadAppPackageName())) {
                btnText = configInfoBean.getDeeplinkText();
                if (TextUtils.isEmpty(btnText)) {
                    btnText = "打开天气app，查看更多天气";
                }
            } else {
                btnText = configInfoBean.getWebText();
                if (TextUtils.isEmpty(btnText)) {
                    btnText = "下载app查看更多天气";
                }
            }
            binding.btnStartApp.setText(btnText);
        } else {
            binding.btnStartApp.setVisibility(View.GONE);
        }
    }

    private void startDownloadApp() {
        final FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        final ConfigInfoBean configInfoBean = ConfigManager.getConfig();
        // Tries the deeplink first, then an app store from the configured list, then the web URL,
        // and reports a stat for the first one that works. Nothing happens when all fail and the
        // URL is empty.
        if (CommonUtils.openDeeplink(activity, configInfoBean.getDownloadAppDeeplink())) {
            stats.WeatherStats.reportStartApp("download");
        } else {
            final String packageName = CommonUtils.openAppStore(activity, configInfoBean.getDownloadAppPackageName(), configInfoBean.getStorePackageList());
            if (packageName != null) {
                stats.WeatherStats.reportStartApp("startAppStore");
            } else {
                if (!TextUtils.isEmpty(configInfoBean.getDownloadAppWebUrl())) {
                    BrowserActivity.start(activity, BrowserActivityParams.create().setUrl(configInfoBean.getDownloadAppWebUrl()));
                    stats.WeatherStats.reportStartApp("startWebView");
                }
            }
        }
    }

    private void setTipsText(boolean visible, String text, View.OnClickListener listener) {
        DebugLogUtil.d(TAG, "setTipsTextParams visible=%s, text=%s", visible, text);
        binding.locationTips.setText(text);
        binding.locationTips.setOnClickListener(listener);
        final boolean isTipsTextVisible = binding.locationTips.getVisibility() == View.VISIBLE;
        // Visibility is changed only when it differs, while the text and listener are always
        // replaced.
        if (isTipsTextVisible != visible) {
            binding.locationTips.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * @param weatherBean 可能为null
     */
    private void updateTipsText(String action, final boolean refreshNow, long refreshStartTime, @Nullable WeatherBean weatherBean) {
        final String lastRefreshTime = WeatherUtils.getLastRefreshTime(weatherBean);
        final FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        DebugLogUtil.d(TAG, "updateTipsText[%s] lastRefreshTime[%s]", action, lastRefreshTime);

        // Treated as a failed load when there is no bean, the bean came from cache, or a manual
        // load returned a bean created before that load began. For example, a refresh started at
        // 1000 ms that gets a bean created at 900 ms shows the failure tip.
        if (weatherBean == null || weatherBean.isFromCache() ||
                (refreshNow && refreshStartTime > weatherBean.getCreateTime())) {
            if (!NetWorkUtils.isNetworkAvailable(getActivity())) {
                String text = "网络未连接，请联网重试";
                text += lastRefreshTime != null ? "，上次更新" + lastRefreshTime : "";
                setTipsText(true, text, view -> onOfflineTipClick(view));
            } else {
                String btnText = "刷新失败，请下拉刷新重试";
                btnText += lastRefreshTime != null ? "，上次更新" + lastRefreshTime : "";
                setTipsText(true, btnText, view -> onRefreshTipClick(view));
            }
            return;
        }

        // 进入页面时网络不可用, 提示联网重试
        if ("onCreate".equals(action) || "onResume".equals(action)) {
            if (!NetWorkUtils.isNetworkAvailable(getActivity())) {
                String text = "网络未连接，请联网重试";
                text += lastRefreshTime != null ? "，上次更新" + lastRefreshTime : "";
                setTipsText(true, text, view -> onOfflineTipClick(view));
                return;
            }
        }

        ConfigInfoBean configInfoBean = ConfigManager.getInstance().getCachedConfig();
        // Location tips are shown only when the cached config supports location. Without a config,
        // the tips line is hidden.
        final boolean isSupportLocation = configInfoBean != null && configInfoBean.supportLocation();
        if (isSupportLocation) {
            // weatherBean is non-null here, because a null bean returns in the failure branch
            // above.
            geo.LocationBean locationBean = weatherBean.getLocationBean();
            // 没有定位权限时提示获取权限
            if (!WeatherUtils.hasLocationPermission(getActivity())) {
                final boolean isPermissionDeniedBefore = PreferenceStore.get().getBoolean(activity, "location_permission_denied", false);
                if (isPermissionDeniedBefore) {
                    // 拒绝过的用户再给一次机会
                    setTipsText(true, "点击获取街道、村镇级的精准天气>", view -> onPermissionDeniedTipClick(view));
                } else {
                    setTipsText(true, "点击任意区域获取街道、村镇级的精准天气>", view -> onAnyAreaTipClick(view));
                }
                return;
            }

            // The GPS check runs only with permission granted and no located position.
            if (!locationBean.isLocated()) {
                // 有定位权限时才检测GPS是否关闭
                final boolean isGpsEnable = WeatherUtils.isLocationEnabled(com.smart.system.commonlib.ContextHolder.getContext());
                if (!isGpsEnable) {
                    setTipsText(true, "GPS被关闭，影响使用，点击开启>", view -> onGpsTipClick(view));
                    return;
                }
            }
        }

        // The tips line is hidden once no condition above applies.
        setTipsText(false, null, null);
    }

    private void onRefreshTipClick(View view) {
        refreshIfNeed("ClickTips", true, false);
    }

    private void onOfflineTipClick(View view) {
        refreshIfNeed("ClickTips", true, false);
    }

    private void onPermissionDeniedTipClick(View view) {
        checkLocationPermission(false);
    }

    private void onAnyAreaTipClick(View view) {
        checkLocationPermission(false);
    }

    private void onGpsTipClick(View view) {
        openLocationSettings();
    }

    @Override
    public void onClick(View view) {
        // The area label prompts at most once a day, while the tips line always prompts.
        if (view == binding.tvArea) {
            checkLocationPermission(true);
        } else if (view == binding.locationTips) {
            checkLocationPermission(false);
        } else if (view == binding.btnStartApp) {
            startDownloadApp();
        } else if (view == binding.btnBack) {
            final Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
