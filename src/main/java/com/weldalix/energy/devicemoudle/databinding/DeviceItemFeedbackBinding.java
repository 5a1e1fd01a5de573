/*
 * Binds the device_item_feedback layout, whose whole content is a single ImageView that serves as
 * the root. inflate builds the view detached and adds it to the parent only on request; bind
 * rejects null and casts.
 */
package com.weldalix.energy.devicemoudle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weldalix.energy.devicemoudle.R;

public final class DeviceItemFeedbackBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  public DeviceItemFeedbackBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceItemFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceItemFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToParent set to true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.device_item_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceItemFeedbackBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be an ImageView, or this cast throws a ClassCastException.
    return new DeviceItemFeedbackBinding((ImageView) rootView);
  }
}
