/*
 * Gives typed access to the device_item_setting_list_edit layout: a ConstraintLayout root holding
 * an AppCompatEditText, a delete ImageView and a name TextView. The inflate overloads inflate the
 * layout and hand the root to bind. bind resolves each child by id and fails with the name of the
 * first one it cannot find.
 */
package com.weldalix.energy.devicemoudle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldalix.energy.devicemoudle.R;

public final class DeviceItemSettingListEditBinding implements ViewBinding {
  /**
   * Same object as getRoot; bind requires the layout's top element to be a ConstraintLayout,
   * otherwise the cast throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvName;

  public DeviceItemSettingListEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etContent, @NonNull ImageView ivDelete, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivDelete = ivDelete;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceItemSettingListEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are dropped because no container is there to
    // interpret them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceItemSettingListEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false gives the root the parent's layout
    // params without adding it. addView runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.device_item_setting_list_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceItemSettingListEditBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id for the error message.
    int id;
    missingId: {
      // The lookups run in the order etContent, ivDelete, tvName. If more than one child is
      // missing, only the first in this order is named.
      id = R.id.etContent;
      AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new DeviceItemSettingListEditBinding((ConstraintLayout) rootView, etContent, ivDelete,
          tvName);
    }
    // Converts the id of the failed lookup into its resource name so the NullPointerException says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
