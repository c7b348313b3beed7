/*
 * Binds the splash screen layout: a FrameLayout root with a FrameLayout container named splashAd
 * and a progress row made of a LinearLayout, an ImageView and a TextView. inflate builds the tree,
 * adds it to parent only on request and passes the root to bind. bind resolves the four children
 * in a fixed order and casts the root to FrameLayout only after all of them are found.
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

public final class EmrSplashViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout splashAd;

  @NonNull
  public final LinearLayout splashAdProgress;

  @NonNull
  public final ImageView splashAdProgressIv;

  @NonNull
  public final TextView splashAdProgressTv;

  private EmrSplashViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout splashAd,
      @NonNull LinearLayout splashAdProgress, @NonNull ImageView splashAdProgressIv,
      @NonNull TextView splashAdProgressTv) {
    this.rootView = rootView;
    this.splashAd = splashAd;
    this.splashAdProgress = splashAdProgress;
    this.splashAdProgressIv = splashAdProgressIv;
    this.splashAdProgressTv = splashAdProgressTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmrSplashViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmrSplashViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still uses parent for layout params; the later addView is the
    // only place the view joins parent, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.emr_splash_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmrSplashViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // Lookup order decides which id the error names: with both splashAdProgress and
    // splashAdProgressTv missing, id stops at splashAdProgress.
    missingId: {
      id = R.id.splashAd;
      FrameLayout splashAd = ViewBindings.findChildViewById(rootView, id);
      if (splashAd == null) {
        break missingId;
      }

      id = R.id.splashAdProgress;
      LinearLayout splashAdProgress = ViewBindings.findChildViewById(rootView, id);
      if (splashAdProgress == null) {
        break missingId;
      }

      id = R.id.splashAdProgressIv;
      ImageView splashAdProgressIv = ViewBindings.findChildViewById(rootView, id);
      if (splashAdProgressIv == null) {
        break missingId;
      }

      id = R.id.splashAdProgressTv;
      TextView splashAdProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (splashAdProgressTv == null) {
        break missingId;
      }

      // The root cast comes last, so a missing child is reported before a wrongly typed root would
      // throw ClassCastException.
      return new EmrSplashViewBinding((FrameLayout) rootView, splashAd, splashAdProgress,
          splashAdProgressIv, splashAdProgressTv);
    }
    // Only reached by a break from one of the four checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
