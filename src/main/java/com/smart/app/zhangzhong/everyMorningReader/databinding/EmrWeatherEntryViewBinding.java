/*
 * Binds a draggable entry button with a content frame, a close button and a thumbnail image, all
 * found beneath a caller-supplied parent. inflate attaches the layout directly to parent and binds
 * against parent, so getRoot returns that parent rather than a new view. bind checks the four
 * children in order and throws on the first one absent.
 */
package com.smart.app.zhangzhong.everyMorningReader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.app.zhangzhong.everyMorningReader.widget.DraggableFrameLayout;

public final class EmrWeatherEntryViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final DraggableFrameLayout btnEntry;

  @NonNull
  public final FrameLayout btnEntryContent;

  @NonNull
  public final ImageView thumb;

  private EmrWeatherEntryViewBinding(@NonNull View rootView, @NonNull ImageView btnClose,
      @NonNull DraggableFrameLayout btnEntry, @NonNull FrameLayout btnEntryContent,
      @NonNull ImageView thumb) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnEntry = btnEntry;
    this.btnEntryContent = btnEntryContent;
    this.thumb = thumb;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmrWeatherEntryViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // id is reset before each lookup so that, after a break, it names exactly the view that was
      // not found.
      id = 2131296549;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = 2131296555;
      // The generic lookup casts to the declared type at assignment, so a view with this id but of
      // another class throws ClassCastException instead of breaking out.
      DraggableFrameLayout btnEntry = ViewBindings.findChildViewById(rootView, id);
      if (btnEntry == null) {
        break missingId;
      }

      id = 2131296556;
      FrameLayout btnEntryContent = ViewBindings.findChildViewById(rootView, id);
      if (btnEntryContent == null) {
        break missingId;
      }

      id = 2131298949;
      ImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      return new EmrWeatherEntryViewBinding(rootView, btnClose, btnEntry, btnEntryContent, thumb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static EmrWeatherEntryViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Annotated non-null but checked anyway; the layout is attached to parent, and parent is what
    // bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(2131493006, parent);
    return bind(parent);
  }
}
