/*
 * Binds the device_popup_item_setting_arrow layout, a ConstraintLayout root with one ImageView and
 * one TextView, to final fields. inflate creates the view tree and hands it to bind. bind looks up
 * ivConfirm and then tvName. It builds the holder only if both exist, and otherwise throws a
 * NullPointerException with the missing id's name.
 */
package com.weldalix.energy.devicemoudle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldalix.energy.devicemoudle.R;

public final class DevicePopupItemSettingArrowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final TextView tvName;

  public DevicePopupItemSettingArrowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivConfirm, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivConfirm = ivConfirm;
    this.tvName = tvName;
  }

  /**
   * Returns the root as a ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevicePopupItemSettingArrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevicePopupItemSettingArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so parent only supplies layout parameters; attaching is
    // done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.device_popup_item_setting_arrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevicePopupItemSettingArrowBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // ivConfirm is checked first, so when both children are absent only ivConfirm is reported
      // and tvName is never searched for.
      id = R.ViewId.ivConfirm;
      ImageView ivConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.ViewId.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The ConstraintLayout cast requires that type at the layout's top level, otherwise a
      // ClassCastException is thrown.
      return new DevicePopupItemSettingArrowBinding((ConstraintLayout) rootView, ivConfirm, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
