/*
 * View binding for the weather fragment's layout. inflate builds the layout without attaching it,
 * adds it to the parent if asked, and passes the root to bind. bind looks up each child by id and,
 * only when all are found, hands them to the private constructor as final fields; otherwise it
 * throws, naming the missing id. setClickListener then lets the fragment route taps on four text
 * views through one listener.
 */
package com.smart.system.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.system.infostream.R;
import com.smart.system.infostream.widget.ErrorPage;
import com.smart.system.infostream.widget.GestureRecyclerView;

import refresh.RefreshLayout;

/**
 * rootView and the root are the same FrameLayout, so both fields point at one view.
 */
public final class SmartInfoFragmentWeatherBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnStartApp;

  @NonNull
  public final ErrorPage errorPage;

  @NonNull
  public final TextView locationTips;

  @NonNull
  public final GestureRecyclerView recyclerView;

  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvArea;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private SmartInfoFragmentWeatherBinding(@NonNull FrameLayout rootView_, @NonNull TextView btnBack,
      @NonNull TextView btnStartApp, @NonNull ErrorPage errorPage, @NonNull TextView locationTips,
      @NonNull GestureRecyclerView recyclerView, @NonNull RefreshLayout refreshLayout,
      @NonNull FrameLayout rootView, @NonNull TextView tvArea) {
    this.rootView_ = rootView_;
    this.btnBack = btnBack;
    this.btnStartApp = btnStartApp;
    this.errorPage = errorPage;
    this.locationTips = locationTips;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rootView = rootView;
    this.tvArea = tvArea;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  /**
   * Sets one listener on the four views the fragment's onClick tells apart.
   */
  public void setClickListener(@Nullable View.OnClickListener listener) {
    tvArea.setOnClickListener(listener);
    locationTips.setOnClickListener(listener);
    btnStartApp.setOnClickListener(listener);
    btnBack.setOnClickListener(listener);
  }

  @NonNull
  public static SmartInfoFragmentWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so inflate returns the inflated root itself rather than
    // the parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.smart_info_fragment_weather, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // The new root's children are then looked up and checked by bind.
    return bind(root);
  }

  @NonNull
  public static SmartInfoFragmentWeatherBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // The labelled block ends in a return, so code after it runs only when a break leaves id set
    // to the view that was not found.
    missingId: {
      id = R.id.btnBack;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnStartApp;
      TextView btnStartApp = ViewBindings.findChildViewById(rootView, id);
      if (btnStartApp == null) {
        break missingId;
      }

      id = R.id.errorPage;
      ErrorPage errorPage = ViewBindings.findChildViewById(rootView, id);
      if (errorPage == null) {
        break missingId;
      }

      id = R.id.locationTips;
      TextView locationTips = ViewBindings.findChildViewById(rootView, id);
      if (locationTips == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      GestureRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      RefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root needs no id lookup; the cast throws a ClassCastException if the layout's root is
      // not a FrameLayout.
      FrameLayout rootView_ = (FrameLayout) rootView;

      id = R.id.tvArea;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      // The cast root is passed twice, as the first and the eighth argument, filling both
      // rootView_ and rootView.
      return new SmartInfoFragmentWeatherBinding((FrameLayout) rootView, btnBack, btnStartApp,
          errorPage, locationTips, recyclerView, refreshLayout, rootView_, tvArea);
    }
    // getResourceName turns the int id into the "package:id/name" form, so the message names the
    // view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
