/*
 * Binds the permission tips card, whose CardView root contains a message TextView. inflate creates
 * the layout, attaches it to parent only when attachToParent is true, and passes the root to bind.
 */
package com.smart.app.zhangzhong.everyMorningReader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.app.zhangzhong.everyMorningReader.R;

public final class EmrReqPermissionTipsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView reqPer;

  @NonNull
  public final TextView tvMsg;

  private EmrReqPermissionTipsBinding(@NonNull CardView rootView, @NonNull CardView reqPer,
      @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.reqPer = reqPer;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmrReqPermissionTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmrReqPermissionTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching; a null parent with attachToParent true
    // would fail at addView.
    View root = inflater.inflate(R.layout.emr_req_permission_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmrReqPermissionTipsBinding bind(@NonNull View rootView) {
    // reqPer is the root itself, cast before any lookup, so a root that is not a CardView throws
    // ClassCastException even when tvMsg exists.
    CardView reqPer = (CardView) rootView;

    // Breaks out with the id of the missing view for the error message.
    int id;
    missingId: {
      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // rootView and reqPer end up as the same CardView; tvMsg is the only view that can be
      // missing here.
      return new EmrReqPermissionTipsBinding((CardView) rootView, reqPer, tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
