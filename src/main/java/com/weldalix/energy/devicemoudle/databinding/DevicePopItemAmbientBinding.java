/*
 * Binds the device_pop_item_ambient layout, a FrameLayout root with an ImageView, a ShadowLayout
 * and a plain View. inflate creates the tree and bind resolves the three children in order. bind
 * throws a NullPointerException naming the first child it cannot find. Otherwise it returns a
 * holder whose final fields give direct access to those views.
 */
package com.weldalix.energy.devicemoudle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldalix.energy.devicemoudle.R;
import com.lihang.ShadowLayout;

public final class DevicePopItemAmbientBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final ShadowLayout slColor;

  /**
   * Typed only as View, so any widget carrying that id satisfies bind, and callers get no narrower
   * type from this field.
   */
  @NonNull
  public final View view;

  public DevicePopItemAmbientBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivChecked,
      @NonNull ShadowLayout slColor, @NonNull View view) {
    this.rootView = rootView;
    this.ivChecked = ivChecked;
    this.slColor = slColor;
    this.view = view;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevicePopItemAmbientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevicePopItemAmbientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built with parent for layout parameters but never attached by the inflater.
    // Attaching happens below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.device_pop_item_ambient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevicePopItemAmbientBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // If ivChecked is missing, the block exits at once, and slColor and view are never searched
      // for.
      id = R.ViewId.ivChecked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.ViewId.slColor;
      ShadowLayout slColor = ViewBindings.findChildViewById(rootView, id);
      if (slColor == null) {
        break missingId;
      }

      id = R.ViewId.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The FrameLayout cast requires the layout's top element to be a FrameLayout; otherwise a
      // ClassCastException is thrown here.
      return new DevicePopItemAmbientBinding((FrameLayout) rootView, ivChecked, slColor, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
