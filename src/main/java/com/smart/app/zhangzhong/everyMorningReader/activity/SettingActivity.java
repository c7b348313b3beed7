/*
 * Builds the settings screen from view binding and remote config, showing or hiding entries (app
 * market, chat and feedback contacts, push switches, subscriptions, floating balls) by config and
 * stored state, and routes every tap through the single onClick. Font scaling works in two steps:
 * onCreate records each tracked TextView's size normalised to scale 1 in baseTextSizes, in the
 * same order as textViews, and onFontSizeChanged multiplies those sizes back by the new scale.
 * Switch states are saved to PreferenceStore, and push choices also go to the push topics, which
 * are synced after a 5-second delay. Turning a push switch on without notification permission
 * queues a Runnable in pendingTasks and requests permission; onResume runs and clears that queue,
 * keeping the choice if permission was granted and otherwise unchecking the switch.
 */
package com.smart.app.zhangzhong.everyMorningReader.activity;

import identity.OpenIdHelper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.smart.app.zhangzhong.everyMorningReader.MyApplication;
import com.smart.app.zhangzhong.everyMorningReader.R;
import com.smart.app.zhangzhong.everyMorningReader.analysis.DataMap;
import com.smart.app.zhangzhong.everyMorningReader.databinding.AppActivitySettingBinding;
import com.smart.app.zhangzhong.everyMorningReader.minors.ReadMeActivity;
import com.smart.app.zhangzhong.everyMorningReader.minors.ParentalControlHelper;
import com.smart.app.zhangzhong.everyMorningReader.network.resp.CfgGetResponse;
import com.smart.app.zhangzhong.everyMorningReader.subscribe.SubscriptionsActivity;
import com.smart.system.commonlib.CommonUtils;
import com.smart.system.commonlib.UiUtils;
import com.smart.system.commonlib.browser.BrowserActivity;
import com.smart.system.commonlib.browser.BrowserActivityParams;
import com.smart.system.commonlib.ViewUtils;
import com.smart.system.commonlib.push.NotificationPermissionChecker;
import com.smart.system.commonlib.push.PushTopics;
import com.smart.system.commonlib.push.PushManager;
import com.smart.system.commonlib.Callback;
import com.smart.system.commonlib.data.DataManager;
import com.smart.system.infostream.DialogTimesRecord;
import com.smart.system.infostream.InfoStreamHelper;
import com.smart.system.uikit.setting.SettingItem;
import com.smart.system.uikit.setting.SettingItemSwitch;

import java.util.ArrayList;
import java.util.List;

import base.MarketJumpHelper;
import base.AppLogger;
import base.DisplayUtils;
import base.PreferenceStore;
import base.ConfigHelper;

import ball.BallItem;
import ball.BallManager;

import com.smart.app.zhangzhong.everyMorningReader.ui.ballwidget.BallWidgetManager;
import com.smart.app.zhangzhong.everyMorningReader.ui.WechatLaunchDialog;

import utils.AliveDaysProvider;
import utils.AppUtils;

import stats.SettingEventTracker;
import stats.AnalyticsTracker;
import device.DeviceInfo;
import user.UserInfo;
import permission.PermissionHelper;

/**
 * 设置界面
 */
public class SettingActivity extends BaseActivity implements DialogTimesRecord.FontSizeListener, View.OnClickListener {

    /**
     * Created in onCreate from the application context; it may be null, and both uses
     * (canOpenAppMarket and the market click) check for that first.
     */
    @Nullable
    private MarketJumpHelper.MarketJumper marketJumper;

    /**
     * Looked up by id rather than through the binding, and passed to ParentalControlHelper.show
     * when the parental control entry is tapped.
     */
    private RelativeLayout parentalControlContainer;
    private AppActivitySettingBinding binding;
    /**
     * TextViews whose size follows the font setting; filled in onCreate, first from the fixed list
     * and then with the floating-ball rows, and indexed in step with baseTextSizes.
     */
    private List<TextView> textViews = null;
    /**
     * Each entry is the matching TextView's pixel size divided by the font scale at creation,
     * which is its size at scale 1.
     */
    private float[] baseTextSizes = null;

    /**
     * Deferred permission checks from the push switches; each runs once on the next onResume, and
     * then the list is cleared.
     */
    private final List<Runnable> pendingTasks = new ArrayList<>();

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, SettingActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Appends qqKey to the custom-scheme deep link and launches it; returns true if startActivity
     * succeeded and false if it threw anything, for example when no installed app handles the
     * scheme.
     */
    private boolean openQqChat(String qqKey) {
        Intent intent = new Intent();
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D" + qqKey));
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Only RESULT_READ_ME opens ReadMeActivity; every result is reported.
     */
    private void onParentalControlResult(int result) {
        if (result == ParentalControlHelper.RESULT_READ_ME) {
            ReadMeActivity.start(this);
        }
        SettingEventTracker.onParentalControl("setting", result);
    }

    private void onBallItemClick(BallItem ballItem, SettingItemSwitch ballSwitch, View v) {
        // Opens the ball's target, then reports the click together with the current on/off state
        // of the master ball switch.
        BallManager.open(getActivity(), ballItem);
        SettingEventTracker.onBallClick(ballItem, null, "setting", null, ballSwitch.getSwitch().isChecked());
    }

    private void openFeedback() {
        // The URL comes from remote config; onCreate only shows this entry when the URL is
        // non-empty.
        String url = ConfigHelper.getInstance().getCfg().getFeedbackUrl();
        String openId = OpenIdHelper.getOpenId(this);
        // Only the first six characters of the open id are kept, both for the nickname and the
        // posted openid; for example "a1b2c3d4e5" becomes "a1b2c3", and a shorter id is used as
        // is.
        if (openId.length() > 6) {
            openId = openId.substring(0, 6);
        }
        String nickName = "热心用户_" + openId;
        AppLogger.log(TAG, "openId:" + openId);
        // uid stays null without a stored user and is then sent as an empty value.
        String uid = null;
        UserInfo userInfo = DataManager.getInstance().getUserInfo();
        if (userInfo != null) {
            uid = userInfo.getUid();
        }
        // Form-style body with nickname, avatar, openid and uid fields, handed to the browser as
        // post data for the feedback URL.
        String postData = "nickname=" + nickName
                + "&avatar=" + "https://txc.qq.com/static/desktop/img/products/def-product-logo.png"
                + "&openid=" + openId
                + "&uid=" + (uid != null ? uid : "");
        BrowserActivityParams params = BrowserActivityParams.create()
                .setUrl(url)
                .setPostData(postData)
                .setDeviceInfo(DeviceInfo.get(getContext()));

        // Opens the in-app browser with the URL, the post data and the device info, then logs the
        // click with scene "setting".
        BrowserActivity.start(getActivity(), params);

        AnalyticsTracker.onEvent(getContext(), "click_feedback", DataMap.create().put("scene", "setting"));
    }

    private void contactQqService(View v) {
        // The key is read from the current config at click time; onCreate only shows this entry
        // when both the qq number and the key are non-empty.
        String qqKey = ConfigHelper.currentCfg().getQqKey();
        // A toast asks the user to install the client when openQqChat returns false.
        if (!openQqChat(qqKey)) {
            Toast.makeText(this, "请先安装手Q客户端", Toast.LENGTH_SHORT).show();
        }
    }

    private void refreshPushState() {
        // binding is null until onCreate inflates it, and the method does nothing in that case.
        if (binding != null) {
            // The tip row, whose tap requests notification permission, is shown only while
            // notifications are disabled.
            if (NotificationPermissionChecker.isEnabled(getActivity())) {
                binding.notificationSwitchTips.setVisibility(View.GONE);
            } else {
                binding.notificationSwitchTips.setVisibility(View.VISIBLE);
            }
            PushTopics pushSettings = PushManager.getInstance().getTopics();
            // 只要推送资讯或天气其中一个开着，就认为推送开着
            boolean switchState = pushSettings.isTopicEnabled(PushTopics.TOPIC_NEWS) || pushSettings.isTopicEnabled(PushTopics.TOPIC_WEATHER);
            // The label reflects the push topics, not the permission, so it can read 已开启 while the
            // permission tip above is still visible.
            binding.btnSubscribe.setLabel(switchState ? "已开启" : "未开启");
        }
    }

    private boolean canOpenAppMarket() {
        // All three must hold: a jumper exists, the app has been alive at least 10 days or this is
        // a debug build, and the jumper reports it is available; for example, day 9 in a release
        // build hides the entry.
        return marketJumper != null && (AliveDaysProvider.getAliveDays() >= 10 || AppLogger.isDebug()) && marketJumper.isAvailable(this);
    }

    @Override
    public void onFontSizeChanged(float scale) {
        // Each base size (in px at scale 1) is multiplied by the new scale and converted to sp;
        // for example, base 20 px at scale 1.25 gives 25 px. This relies on onCreate having filled
        // textViews and baseTextSizes to the same length.
        for (int i = 0; i < textViews.size(); i++) {
            textViews.get(i).setTextSize(DisplayUtils.pxToSp(this, baseTextSizes[i] * scale));
        }
        // The font entry's value shows the display name for the new scale.
        binding.btnFont.setValue(DialogTimesRecord.getInstance().getFontName(scale));
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the binding fields; a view without a branch, such
        // as the push switch rows, falls through and nothing happens.
        if (binding.btnParentalControlMode == v) {
            // The chosen result is routed to onParentalControlResult.
            ParentalControlHelper.show(this, false, result -> onParentalControlResult(result), parentalControlContainer, false);
        } else if (binding.btnFeedback == v) {
            openFeedback();
        } else if (v == binding.btnJoinQQ) {
            contactQqService(v);
        } else if (v == binding.btnJumpAppMarket) {
            if (marketJumper != null) {
                // Opens the market page for this app's own package name.
                marketJumper.jump(this, "com.smart.app.zhangzhong.everyMorningReader");
            }
        } else if (v == binding.btnWxCustomerService) {
            openWxCustomerService(v);
        } else if (v == binding.btnBack) {
            onClickBack(v);
        } else if (v == binding.btnAbout) {
            startActivity(new Intent(getActivity(), AboutActivity.class));
        } else if (v == binding.btnFont) {
            openFontSettings(v);
        } else if (v == binding.btnSubscribe) {
            SubscriptionsActivity.start(getActivity());
        } else if (binding.notificationSwitchTips == v) {
            // Uses request code 0, while the push switches use 1101; the new permission state is
            // shown by refreshPushState on the next onResume.
            PermissionHelper.requestNotificationPermission(getActivity(), 0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Transparent status bar with dark icons, and a fixed colour for the navigation bar.
        ImmersionBar.with(getActivity()).transparentStatusBar().statusBarDarkFont(true)
                .navigationBarColorInt(0xffF2F2F2).init();
        // The binding must exist before any view setup below, and refreshPushState also depends on
        // it being non-null.
        binding = AppActivitySettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Pads the top view by the status bar height so that content starts below the transparent
        // status bar.
        binding.topView.setPadding(0, UiUtils.getStatusBarHeight(this), 0, 0);

        parentalControlContainer = findViewById(R.id.parentalControlContainer);

        // Every clickable entry shares this activity's onClick, which tells them apart by
        // identity.
        binding.btnBack.setOnClickListener(this);
        binding.btnFont.setOnClickListener(this);
        binding.btnParentalControlMode.setOnClickListener(this);
        binding.btnAbout.setOnClickListener(this);
        binding.btnJoinQQ.setOnClickListener(this);
        binding.btnFeedback.setOnClickListener(this);
        binding.btnWxCustomerService.setOnClickListener(this);
        binding.btnJumpAppMarket.setOnClickListener(this);
        binding.btnPushNews.setOnClickListener(this);
        binding.btnPushWeather.setOnClickListener(this);
        binding.btnSubscribe.setOnClickListener(this);
        binding.notificationSwitchTips.setOnClickListener(this);

        // 收集界面上所有的 TextView
        textViews = ViewUtils.toList(
                binding.actionBarTitle,
                binding.btnFont.getTitleTextView(),
                binding.btnFont.getValueTextView(),
                binding.btnPersonalizedRecommendation.getTitleTextView(),
                binding.btnParentalControlMode.getTitleTextView(),
                binding.btnAbout.getTitleTextView(),
                binding.btnJoinQQ.getTitleTextView(),
                binding.btnWxCustomerService.getTitleTextView(),
                binding.btnJumpAppMarket.getTitleTextView(),
                binding.btnFeedback.getTitleTextView(),
                binding.btnPushNews.getTitleTextView(),
                binding.btnPushWeather.getTitleTextView(),
                binding.btnSubscribe.getValueTextView(),
                binding.btnSubscribe.getTitleTextView(),
                binding.tvBeiAn
        );
        // 设置各组的外边距
        List<View> groups = ViewUtils.toList(binding.btnFont, binding.group2, binding.group3, binding.group4, binding.ballsCntr);
        // 8 dp is converted to px and passed as the first margin argument of each group; the other
        // three arguments are passed as -1.
        int marginBetweenGroup = UiUtils.dp2px(getContext(), 8);
        for (int i = 0; i < groups.size(); i++) {
            View group = groups.get(i);
            UiUtils.setMargins(group, marginBetweenGroup, -1, -1, -1);
        }

        // 获取最初的字体尺寸
        float initFontScale = DialogTimesRecord.getInstance().getFontScale(getActivity());
        // The initial scale is captured once here and reused at the end of onCreate to normalise
        // the recorded text sizes.
        binding.btnFont.setValue(DialogTimesRecord.getInstance().getFontName(initFontScale));

        InfoStreamHelper.setSettingOpened(true);

        // Must be created before canOpenAppMarket runs, because that check returns false while the
        // jumper is null.
        marketJumper = MarketJumpHelper.create(MyApplication.getInstance());
        boolean appMarketAvailable = canOpenAppMarket();
        // Each optional contact entry below is shown only when every config value it needs is
        // non-empty.
        CfgGetResponse.Cfg cfg = ConfigHelper.currentCfg();
        boolean wxAvailable = !TextUtils.isEmpty(cfg.getWxCorpId()) && !TextUtils.isEmpty(cfg.getWxCustomerServiceUrl());
        boolean qqAvailable = !TextUtils.isEmpty(cfg.getQq()) && !TextUtils.isEmpty(cfg.getQqKey());
        boolean feedbackUrlAvailable = !TextUtils.isEmpty(cfg.getFeedbackUrl());

        if (appMarketAvailable) {
            binding.btnJumpAppMarket.setVisibility(View.VISIBLE);
        } else {
            binding.btnJumpAppMarket.setVisibility(View.GONE);
        }
        if (wxAvailable) {
            binding.btnWxCustomerService.setVisibility(View.VISIBLE);
        } else {
            binding.btnWxCustomerService.setVisibility(View.GONE);
        }
        if (qqAvailable) {
            binding.btnJoinQQ.setVisibility(View.VISIBLE);
            // Shows the configured number as the entry value; for example, a qq value of 12345
            // shows QQ:12345.
            binding.btnJoinQQ.setValue("QQ:" + cfg.getQq());
        } else {
            binding.btnJoinQQ.setVisibility(View.GONE);
        }
        if (feedbackUrlAvailable) {
            binding.btnFeedback.setVisibility(View.VISIBLE);
        } else {
            binding.btnFeedback.setVisibility(View.GONE);
        }

        // The indices 0 to 6 cover the whole six-character text, so the underline, colour and bold
        // spans apply to all of it.
        SpannableStringBuilder notificationSwitchTips = new SpannableStringBuilder("点击立即开启");
        notificationSwitchTips.setSpan(new UnderlineSpan(), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        notificationSwitchTips.setSpan(new ForegroundColorSpan(0xffff672d), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        notificationSwitchTips.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvNotificationSwitchTips.setText(notificationSwitchTips);

        // 个性化推荐
        binding.btnPersonalizedRecommendation.getSwitch().setChecked(PreferenceStore.getBoolean("personalized_recommendation", true));
        // The switch defaults to on when nothing is stored; each toggle is saved and also passed
        // to the info stream.
        binding.btnPersonalizedRecommendation.getSwitch().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PreferenceStore.putBoolean("personalized_recommendation", isChecked);
                InfoStreamHelper.setPersonalizedRecommendation(isChecked);
            }
        });
        // 推送设置
        boolean disablePush = ConfigHelper.isPushHidden(false);
        // When config hides push, both rows are hidden, but their switches are still set up below.
        if (disablePush) {
            binding.btnPushNews.setVisibility(View.GONE);
            binding.btnPushWeather.setVisibility(View.GONE);
        } else {
            binding.btnPushNews.setVisibility(View.VISIBLE);
            binding.btnPushWeather.setVisibility(View.VISIBLE);
        }
        // 推送资讯
        PushTopics pushSettings = PushManager.getInstance().getTopics();
        // The switch starts checked if the stored preference (default true) or the news topic is
        // on, so it starts unchecked only when both are off.
        boolean pushNews = PreferenceStore.getBoolean("setting_push_news", true) || pushSettings.getBoolean(PushTopics.TOPIC_NEWS);
        binding.btnPushNews.getSwitch().setChecked(pushNews);
        binding.btnPushNews.getSwitch().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // This runs on every change, before the tag check, including the programmatic
                // uncheck made by a pending task.
                PushManager.getInstance().setNewsEnabled(isChecked);
                // The tag marks a change made by code: a pending task sets it to FALSE before
                // unchecking, and reading then clearing it makes that single change skip the
                // handling below. Null or TRUE means the user made the change.
                Boolean tag = (Boolean) buttonView.getTag(R.id.tag_check_permission);
                buttonView.setTag(R.id.tag_check_permission, null);
                if (tag == null || tag) {
                    // 开关状态切换时，开启通知权限才可真正开启，其它状态都可以切换
                    if (isChecked && !NotificationPermissionChecker.isEnabled(MyApplication.getAppContext())) {
                        // Without permission the choice is not saved yet; a check is queued for
                        // onResume and permission is requested with code 1101.
                        pendingTasks.add(new Runnable() {
                            @Override
                            public void run() {
                                // Runs after the user returns to the screen: if permission is now
                                // granted, the on state is saved; if not, the switch is turned
                                // back off, with the tag set so that this uncheck is not handled
                                // as a user change.
                                if (NotificationPermissionChecker.isEnabled(MyApplication.getAppContext())) {
                                    pushSettings.putBoolean(PushTopics.TOPIC_NEWS, isChecked);
                                    PreferenceStore.putBoolean("setting_push_news", isChecked);
                                    // The topic change is synced after 5000 ms with the source
                                    // "settings".
                                    pushSettings.syncDelayed("settings", 5000L);
                                } else {
                                    buttonView.setTag(R.id.tag_check_permission, Boolean.FALSE);
                                    buttonView.setChecked(false);
                                }
                            }
                        });
                        PermissionHelper.requestNotificationPermission(getActivity(), 1101);
                    } else {
                        // Turning the switch off, or on with permission already granted, saves the
                        // choice at once.
                        pushSettings.putBoolean(PushTopics.TOPIC_NEWS, isChecked);
                        PreferenceStore.putBoolean("setting_push_news", isChecked);
                        pushSettings.syncDelayed("settings", 5000L);
                    }
                }
            }
        });
        // 推送天气
        boolean pushWeather = PreferenceStore.getBoolean("setting_push_weather", true) || pushSettings.getBoolean(PushTopics.TOPIC_WEATHER);
        // Follows the same rules as the news switch, using the weather topic and the
        // setting_push_weather preference; unlike news, no PushManager call is made before the tag
        // check.
        binding.btnPushWeather.getSwitch().setChecked(pushWeather);
        binding.btnPushWeather.getSwitch().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Boolean tag = (Boolean) buttonView.getTag(R.id.tag_check_permission);
                buttonView.setTag(R.id.tag_check_permission, null);
                if (tag == null || tag) {
                    // 开关状态切换时，开启通知权限才可真正开启，其它状态都可以切换
                    if (isChecked && !NotificationPermissionChecker.isEnabled(MyApplication.getAppContext())) {
                        pendingTasks.add(new Runnable() {
                            @Override
                            public void run() {
                                if (NotificationPermissionChecker.isEnabled(MyApplication.getAppContext())) {
                                    pushSettings.putBoolean(PushTopics.TOPIC_WEATHER, isChecked);
                                    PreferenceStore.putBoolean("setting_push_weather", isChecked);
                                    pushSettings.syncDelayed("settings", 5000L);
                                } else {
                                    buttonView.setTag(R.id.tag_check_permission, Boolean.FALSE);
                                    buttonView.setChecked(false);
                                }
                            }
                        });
                        PermissionHelper.requestNotificationPermission(getActivity(), 1101);
                    } else {
                        pushSettings.putBoolean(PushTopics.TOPIC_WEATHER, isChecked);
                        PreferenceStore.putBoolean("setting_push_weather", isChecked);
                        pushSettings.syncDelayed("settings", 5000L);
                    }
                }
            }
        });
        // 订阅
        if (MyApplication.isSubscribeEnabled()) {
            // Only sets the entry to visible here; when subscriptions are disabled, the entry
            // keeps the visibility from its layout.
            binding.btnSubscribe.setVisibility(View.VISIBLE);
        }

        // 悬浮球设置
        List<BallItem> ballItems = ConfigHelper.currentCfg().getBalls();

        // prepare runs even when the list is empty or null, but the rows below are built only for
        // a non-empty list.
        BallManager.prepare(getContext(), ballItems);

        if (!CommonUtils.isEmpty(ballItems)) {
            int ballPadding = UiUtils.dp2px(getContext(), 12);
            int ballPaddingV = UiUtils.dp2px(getContext(), 12);

            // Master switch for showing the floating ball on the home screen; it is added to
            // ballsCntr before the rows for each ball.
            SettingItemSwitch ballSwitch = new SettingItemSwitch(getContext(), null);
            ballSwitch.setMinimumHeight(UiUtils.dp2px(getContext(), 50));
            ballSwitch.setPadding(ballPadding, ballPaddingV, ballPadding, ballPaddingV);
            ballSwitch.setTitle("在首页显示悬浮球");
            ballSwitch.getTitleTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.tao_tao_zhuan_txt_size_small));
            // Defaults to on when nothing is stored.
            ballSwitch.setChecked(PreferenceStore.getBoolean("ball_widget_enable", true));
            ballSwitch.getSwitch().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Saves the choice, reports it, and enables or disables the floating ball
                    // widget immediately.
                    PreferenceStore.putBoolean("ball_widget_enable", isChecked);
                    SettingEventTracker.onBallSwitch(isChecked);
                    BallWidgetManager.getInstance().setEnabled("onCheckedChanged", isChecked);
                }
            });
            binding.ballsCntr.addView(ballSwitch, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // Added so the font setting also scales this row; it must be added before
            // baseTextSizes is computed below.
            textViews.add(ballSwitch.getTitleTextView());

            for (int i = 0; i < ballItems.size(); i++) {
                BallItem ballItem = ballItems.get(i);
                // Balls that are not meant for the settings screen get no row.
                if (!BallManager.isShowInSetting(ballItem)) {
                    continue;
                }

                SettingItem item = new SettingItem(getContext(), null);
                item.setLabel(ballItem.getName());

                item.getTitleTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.tao_tao_zhuan_txt_size_small));

                item.setMinimumHeight(UiUtils.dp2px(getContext(), 50));
                item.setPadding(ballPadding, ballPaddingV, ballPadding, ballPaddingV);
                // Each row opens its own ball and passes the master switch, so that its state can
                // be logged with the click.
                item.setOnClickListener(v -> onBallItemClick(ballItem, ballSwitch, v));

                binding.ballsCntr.addView(item, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                // Appended after the row is added, which keeps the order of textViews the same as
                // the on-screen order of the ball rows.
                textViews.add(item.getTitleTextView());
            }
        }

        // Built only after all rows are added, so its indices match textViews; for example, a 30
        // px title at an initial scale of 1.5 stores 20.
        baseTextSizes = new float[textViews.size()];
        for (int i = 0; i < textViews.size(); i++) {
            TextView textView = textViews.get(i);
            AppLogger.log(TAG, "tv:" + textView.getText() + " -> " + textView.getTextSize());
            baseTextSizes[i] = textView.getTextSize() / initFontScale;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes first, so the tip and the label reflect any permission change made while the
        // user was away.
        refreshPushState();
        // Queued switch tasks run once here, in the order they were added, and then the queue is
        // emptied.
        for (int i = 0; i < pendingTasks.size(); i++) {
            Runnable task = pendingTasks.get(i);
            task.run();
        }
        pendingTasks.clear();
    }

    private void onClickBack(View v) {
        // Closes the screen without setting a result.
        finish();
    }

    private void openFontSettings(View v) {
        // Shows the font dialog with this activity as the listener, so the chosen scale arrives in
        // onFontSizeChanged.
        DialogTimesRecord.getInstance().showFontDialog(this, "setting", this);
    }

    private void openWxCustomerService(View v) {
        // The customer service opens only from the dialog's callback; config is read at that
        // moment, and its corp id and service URL are passed on.
        WechatLaunchDialog.show(getActivity(), new Callback<Void>() {
            @Override
            public void call(Void unused) {
                CfgGetResponse.Cfg cfg = ConfigHelper.currentCfg();
                AppUtils.openWxCustomerService(getActivity(), "YOUR_WX_APP_ID", cfg.getWxCorpId(), cfg.getWxCustomerServiceUrl());
            }
        });
    }

}
