/*
 * Binds the minors-mode header, a FrameLayout root containing a TextView button for leaving that
 * mode. inflate builds the layout, optionally adds it to parent, and passes the root to bind. bind
 * needs only one child lookup, because the header field is the root itself.
 */
package com.smart.app.zhangzhong.everyMorningReader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.app.zhangzhong.everyMorningReader.R;

public final class EmrMinorsModeHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnQuitMinorsMode;

  @NonNull
  public final FrameLayout minorsModeHeader;

  private EmrMinorsModeHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnQuitMinorsMode, @NonNull FrameLayout minorsModeHeader) {
    this.rootView = rootView;
    this.btnQuitMinorsMode = btnQuitMinorsMode;
    this.minorsModeHeader = minorsModeHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmrMinorsModeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmrMinorsModeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root parent-derived layout params; the manual
    // addView attaches only under the caller's flag, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.emr_minors_mode_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmrMinorsModeHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing view for the error message.
    int id;
    missingId: {
      id = R.id.btnQuitMinorsMode;
      TextView btnQuitMinorsMode = ViewBindings.findChildViewById(rootView, id);
      if (btnQuitMinorsMode == null) {
        break missingId;
      }

      // minorsModeHeader and the private root are the same FrameLayout, so code may use either to
      // change the header; the cast fails for a root that is not a FrameLayout.
      FrameLayout minorsModeHeader = (FrameLayout) rootView;

      return new EmrMinorsModeHeaderBinding((FrameLayout) rootView, btnQuitMinorsMode,
          minorsModeHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
