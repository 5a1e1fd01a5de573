/*
 * Wraps the device_item_setting_list_picker layout, whose only bound view is its FrameLayout root,
 * so it has no child lookups. inflate builds the view and passes it to bind. bind checks for null
 * and casts the view.
 */
package com.weldalix.energy.devicemoudle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weldalix.energy.devicemoudle.R;

public final class DeviceItemSettingListPickerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public DeviceItemSettingListPickerBinding(@NonNull FrameLayout rootView) {
    // The single field; the FrameLayout is the whole layout as far as this holder is concerned.
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceItemSettingListPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceItemSettingListPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so layout params come from the parent, while adding the view to the
    // parent is left to the attachToParent check below.
    View root = inflater.inflate(R.layout.device_item_setting_list_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceItemSettingListPickerBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only guard, and it throws with the text
    // rootView instead of a missing-id message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a FrameLayout.
    return new DeviceItemSettingListPickerBinding((FrameLayout) rootView);
  }
}
