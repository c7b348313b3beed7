/*
 * Binds a close button, a foreground image and a background image found beneath a caller-supplied
 * parent. inflate adds the weather float-ball layout directly to parent and then calls bind on
 * parent, so getRoot returns that same parent. bind checks btnClose, image and imageBg in that
 * order and stops at the first missing one.
 */
package com.smart.app.zhangzhong.everyMorningReader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.app.zhangzhong.everyMorningReader.R;

public final class EmrFloatBallWeatherViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageBg;

  private EmrFloatBallWeatherViewBinding(@NonNull View rootView, @NonNull ImageView btnClose,
      @NonNull ImageView image, @NonNull ImageView imageBg) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.image = image;
    this.imageBg = imageBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmrFloatBallWeatherViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageBg;
      ImageView imageBg = ViewBindings.findChildViewById(rootView, id);
      if (imageBg == null) {
        break missingId;
      }

      return new EmrFloatBallWeatherViewBinding(rootView, btnClose, image, imageBg);
    }
    // Only the break paths arrive here; id names the first missing view, and getResourceName turns
    // it into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static EmrFloatBallWeatherViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout is attached to it and it becomes the binding's root; a
    // null is reported by name before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.emr_float_ball_weather_view, parent);
    return bind(parent);
  }
}
