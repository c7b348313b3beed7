/*
 * Wraps the home fragment's layout: a RelativeLayout root holding a settings button, a
 * MagicIndicator and a LinearLayout named vp1. Either inflate overload builds a fresh view tree
 * and passes its root to bind, which finds the three children in order and casts the root to
 * RelativeLayout. The one-argument inflate passes no parent, so the new tree is returned detached.
 */
package com.smart.app.zhangzhong.everyMorningReader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.app.zhangzhong.everyMorningReader.R;
import com.smart.system.indicator.MagicIndicator;

public final class EmrFragmentHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnSetting;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final LinearLayout vp1;

  private EmrFragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnSetting,
      @NonNull MagicIndicator magicIndicator, @NonNull LinearLayout vp1) {
    this.rootView = rootView;
    this.btnSetting = btnSetting;
    this.magicIndicator = magicIndicator;
    this.vp1 = vp1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmrFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmrFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params from parent;
    // attaching is then done by hand only when asked, and a true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.emr_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmrFragmentHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.btnSetting;
      ImageView btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.vp1;
      LinearLayout vp1 = ViewBindings.findChildViewById(rootView, id);
      if (vp1 == null) {
        break missingId;
      }

      // All three children were found by now; the cast throws ClassCastException if bind is given
      // a root that is not a RelativeLayout.
      return new EmrFragmentHomeBinding((RelativeLayout) rootView, btnSetting, magicIndicator, vp1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
