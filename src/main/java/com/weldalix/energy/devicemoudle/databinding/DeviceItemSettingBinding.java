/*
 * Binds the device_item_setting row: a ConstraintLayout with left and right icons, a content label
 * and a name label. bind finds the four children by id in a fixed order inside a labelled block.
 * It leaves id at the first missing one so the thrown NullPointerException can name it. inflate
 * creates the row detached and attaches it only on request, so attachToParent set to true needs a
 * non-null parent.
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

public final class DeviceItemSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView nameText;

  public DeviceItemSettingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView leftIcon,
      @NonNull ImageView rightIcon, @NonNull TextView contentText, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.contentText = contentText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceItemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_item_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceItemSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ids ivLeft, ivRight, tvContent and tvName fill the fields leftIcon, rightIcon,
      // contentText and nameText.
      id = R.id.ivLeft;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      // Lookups stop at the first absent view; later ones are not attempted.
      id = R.id.tvContent;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // Reached only when all four children were found; the root cast assumes the layout's top
      // view is a ConstraintLayout.
      return new DeviceItemSettingBinding((ConstraintLayout) rootView, leftIcon, rightIcon,
          contentText, nameText);
    }
    // With both icons present and tvContent absent, id equals R.id.tvContent here, and
    // getResourceName gives its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
