/*
 * Holds typed references to the views of the device_item_setting_list_arrow layout: a
 * ConstraintLayout root, an ImageView and two TextViews. Both inflate overloads end in bind, which
 * looks up each child by id. It then either builds the holder or throws, naming the first id it
 * could not find.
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

public final class DeviceItemSettingListArrowBinding implements ViewBinding {
  /**
   * getRoot returns this view, and bind casts the inflated root to it, so the layout's top element
   * must be a ConstraintLayout or bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  public DeviceItemSettingListArrowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrow, @NonNull TextView tvContent, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvContent = tvContent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceItemSettingListArrowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no container to build layout params from and
    // ignores the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceItemSettingListArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater so it can build layout params of the parent's type. Because
    // attachToRoot stays false, the view is added by hand only when asked, and one bind path
    // serves both cases.
    View root = inflater.inflate(R.layout.device_item_setting_list_arrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceItemSettingListArrowBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after all three lookups return a view; the order ivArrow, tvContent, tvName
      // decides which id is reported when several are missing.
      return new DeviceItemSettingListArrowBinding((ConstraintLayout) rootView, ivArrow, tvContent,
          tvName);
    }
    // id still holds the value from the lookup that failed, and getResourceName turns it into a
    // readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
