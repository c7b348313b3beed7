/*
 * Holds typed references to the views of the settings layout, found once so callers skip repeated
 * lookups. inflate builds the layout and hands its root to bind; bind looks up each of the
 * twenty-one required views by id in a fixed order and either builds the binding or throws, naming
 * the first missing id. The constructor only stores what bind found, so every field of a binding
 * is non-null, and getRoot returns the FrameLayout the views were found under.
 */
package com.smart.app.zhangzhong.everyMorningReader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.app.zhangzhong.everyMorningReader.R;
import com.smart.system.uikit.setting.SettingItem;
import com.smart.system.uikit.setting.SettingItemSwitch;

/**
 * Binding of app_activity_setting: a FrameLayout root; every bound view must exist or bind throws.
 * parentalControlContainer is looked up by id, not bound.
 */
public final class AppActivitySettingBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; bind casts the root to FrameLayout, so a layout with a
   * root of another type fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView actionBarTitle;

  @NonNull
  public final LinearLayout ballsCntr;

  @NonNull
  public final SettingItem btnAbout;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final SettingItem btnFeedback;

  @NonNull
  public final SettingItem btnFont;

  @NonNull
  public final SettingItem btnJoinQQ;

  @NonNull
  public final SettingItem btnJumpAppMarket;

  @NonNull
  public final SettingItem btnParentalControlMode;

  /**
   * The three switches are SettingItemSwitch and the other rows are SettingItem; bind's lookup is
   * generic, so a view of the wrong class under a bound id fails with ClassCastException at the
   * assignment, not as a missing view.
   */
  @NonNull
  public final SettingItemSwitch btnPersonalizedRecommendation;

  @NonNull
  public final SettingItemSwitch btnPushNews;

  @NonNull
  public final SettingItemSwitch btnPushWeather;

  @NonNull
  public final SettingItem btnSubscribe;

  @NonNull
  public final SettingItem btnWxCustomerService;

  @NonNull
  public final LinearLayout group2;

  @NonNull
  public final LinearLayout group3;

  @NonNull
  public final LinearLayout group4;

  @NonNull
  public final LinearLayout notificationSwitchTips;

  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final TextView tvBeiAn;

  @NonNull
  public final TextView tvNotificationSwitchTips;

  /**
   * Private, so bind is the only way to get a binding; it stores its arguments unchanged.
   */
  private AppActivitySettingBinding(@NonNull FrameLayout rootView, @NonNull TextView actionBarTitle,
      @NonNull LinearLayout ballsCntr, @NonNull SettingItem btnAbout, @NonNull ImageView btnBack,
      @NonNull SettingItem btnFeedback, @NonNull SettingItem btnFont, @NonNull SettingItem
      btnJoinQQ, @NonNull SettingItem btnJumpAppMarket, @NonNull SettingItem btnParentalControlMode,
      @NonNull SettingItemSwitch btnPersonalizedRecommendation, @NonNull SettingItemSwitch
      btnPushNews, @NonNull SettingItemSwitch btnPushWeather, @NonNull SettingItem btnSubscribe,
      @NonNull SettingItem btnWxCustomerService, @NonNull LinearLayout group2, @NonNull LinearLayout
      group3, @NonNull LinearLayout group4, @NonNull LinearLayout notificationSwitchTips, @NonNull
      LinearLayout topView, @NonNull TextView tvBeiAn, @NonNull TextView tvNotificationSwitchTips) {
    this.rootView = rootView;
    this.actionBarTitle = actionBarTitle;
    this.ballsCntr = ballsCntr;
    this.btnAbout = btnAbout;
    this.btnBack = btnBack;
    this.btnFeedback = btnFeedback;
    this.btnFont = btnFont;
    this.btnJoinQQ = btnJoinQQ;
    this.btnJumpAppMarket = btnJumpAppMarket;
    this.btnParentalControlMode = btnParentalControlMode;
    this.btnPersonalizedRecommendation = btnPersonalizedRecommendation;
    this.btnPushNews = btnPushNews;
    this.btnPushWeather = btnPushWeather;
    this.btnSubscribe = btnSubscribe;
    this.btnWxCustomerService = btnWxCustomerService;
    this.group2 = group2;
    this.group3 = group3;
    this.group4 = group4;
    this.notificationSwitchTips = notificationSwitchTips;
    this.topView = topView;
    this.tvBeiAn = tvBeiAn;
    this.tvNotificationSwitchTips = tvNotificationSwitchTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The same root that bind was given, which is the layout's top view when the binding came from
    // inflate.
    return rootView;
  }

  @NonNull
  public static AppActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when asked to attach, so parent only supplies layout
    // params and the call returns the layout's own root rather than the parent. The root is then
    // added by hand below; asking to attach with a null parent fails at addView.
    View root = inflater.inflate(R.layout.app_activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivitySettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // Each block sets id before its lookup, so after a break id still names the view that was not
    // found; with btnFont and tvBeiAn both absent, the error names btnFont, the earlier check.
    missingId: {
      id = R.id.actionBarTitle;
      // findChildViewById searches below rootView, not rootView itself, and gives null when
      // nothing there has the id.
      TextView actionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionBarTitle == null) {
        break missingId;
      }

      id = R.id.ballsCntr;
      LinearLayout ballsCntr = ViewBindings.findChildViewById(rootView, id);
      if (ballsCntr == null) {
        break missingId;
      }

      id = R.id.btnAbout;
      SettingItem btnAbout = ViewBindings.findChildViewById(rootView, id);
      if (btnAbout == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnFeedback;
      SettingItem btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.btnFont;
      SettingItem btnFont = ViewBindings.findChildViewById(rootView, id);
      if (btnFont == null) {
        break missingId;
      }

      id = R.id.btnJoinQQ;
      SettingItem btnJoinQQ = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinQQ == null) {
        break missingId;
      }

      id = R.id.btnJumpAppMarket;
      SettingItem btnJumpAppMarket = ViewBindings.findChildViewById(rootView, id);
      if (btnJumpAppMarket == null) {
        break missingId;
      }

      id = R.id.btnParentalControlMode;
      SettingItem btnParentalControlMode = ViewBindings.findChildViewById(rootView, id);
      if (btnParentalControlMode == null) {
        break missingId;
      }

      id = R.id.btnPersonalizedRecommendation;
      SettingItemSwitch btnPersonalizedRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (btnPersonalizedRecommendation == null) {
        break missingId;
      }

      id = R.id.btnPushNews;
      SettingItemSwitch btnPushNews = ViewBindings.findChildViewById(rootView, id);
      if (btnPushNews == null) {
        break missingId;
      }

      id = R.id.btnPushWeather;
      SettingItemSwitch btnPushWeather = ViewBindings.findChildViewById(rootView, id);
      if (btnPushWeather == null) {
        break missingId;
      }

      id = R.id.btnSubscribe;
      SettingItem btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.btnWxCustomerService;
      SettingItem btnWxCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (btnWxCustomerService == null) {
        break missingId;
      }

      id = R.id.group2;
      LinearLayout group2 = ViewBindings.findChildViewById(rootView, id);
      if (group2 == null) {
        break missingId;
      }

      id = R.id.group3;
      LinearLayout group3 = ViewBindings.findChildViewById(rootView, id);
      if (group3 == null) {
        break missingId;
      }

      id = R.id.group4;
      LinearLayout group4 = ViewBindings.findChildViewById(rootView, id);
      if (group4 == null) {
        break missingId;
      }

      id = R.id.notificationSwitchTips;
      LinearLayout notificationSwitchTips = ViewBindings.findChildViewById(rootView, id);
      if (notificationSwitchTips == null) {
        break missingId;
      }

      id = R.id.topView;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tvBeiAn;
      TextView tvBeiAn = ViewBindings.findChildViewById(rootView, id);
      if (tvBeiAn == null) {
        break missingId;
      }

      id = R.id.tvNotificationSwitchTips;
      TextView tvNotificationSwitchTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationSwitchTips == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the arguments follow the constructor's
      // parameter order.
      return new AppActivitySettingBinding((FrameLayout) rootView, actionBarTitle, ballsCntr,
          btnAbout, btnBack, btnFeedback, btnFont, btnJoinQQ, btnJumpAppMarket,
          btnParentalControlMode, btnPersonalizedRecommendation, btnPushNews, btnPushWeather,
          btnSubscribe, btnWxCustomerService, group2, group3, group4, notificationSwitchTips,
          topView, tvBeiAn, tvNotificationSwitchTips);
    }
    // getResourceName gives the id's full resource name, so the message ends with something like
    // id/btnFont rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
