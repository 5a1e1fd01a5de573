/*
 * Wraps the device_item_setting_title layout, which is a single TextView. The root view is the
 * only reference kept. inflate builds that view, optionally adds it to a parent, and passes it to
 * bind, which only null-checks and casts it.
 */
package com.weldalix.energy.devicemoudle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weldalix.energy.devicemoudle.R;

public final class DeviceItemSettingTitleBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public DeviceItemSettingTitleBinding(@NonNull TextView rootView) {
    // Stores the TextView that is both the root and the only bound view.
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceItemSettingTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated TextView gets no layout params from the layout's layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceItemSettingTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false; addView below runs only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.device_item_setting_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceItemSettingTitleBinding bind(@NonNull View rootView) {
    // bind has no children to resolve, so this check replaces the missing-id error the other
    // holders raise.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the layout root is anything other than a TextView.
    return new DeviceItemSettingTitleBinding((TextView) rootView);
  }
}
