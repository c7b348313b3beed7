/*
 * Holds typed references to one animation view and two image views that sit under a
 * caller-supplied parent. inflate pours the layout's views straight into that parent and hands the
 * parent to bind, so the binding's root is the parent itself rather than a separate inflated view.
 * bind looks up the three children in a fixed order and throws on the first one it cannot find, so
 * a returned binding always has every field set.
 */
package com.smart.app.zhangzhong.everyMorningReader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.kwad.sdk.R;

public final class EmrFloatBallViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView image;

  private EmrFloatBallViewBinding(@NonNull View rootView,
      @NonNull LottieAnimationView animationView, @NonNull ImageView btnClose,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.btnClose = btnClose;
    this.image = image;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmrFloatBallViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = 2131296373;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = 2131296549;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new EmrFloatBallViewBinding(rootView, animationView, btnClose, image);
    }
    // Reached only through a break, so id still holds the lookup that failed; if btnClose is
    // absent, the message names the second id, not the first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static EmrFloatBallViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the new views to parent,
    // which is why bind then searches parent.
    inflater.inflate(2131493000, parent);
    return bind(parent);
  }
}
