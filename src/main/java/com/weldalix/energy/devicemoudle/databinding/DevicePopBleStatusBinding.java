/*
 * Binds the device_pop_ble_status layout, whose ShadowLayout root holds a ConstraintLayout Group,
 * two ImageViews, three ShadowLayouts and five TextViews. inflate creates the view tree and passes
 * it to bind, which requires all eleven children. The first child that is missing aborts the whole
 * binding with a NullPointerException naming it. Callers then work on the public final fields
 * rather than searching the tree again.
 */
package com.weldalix.energy.devicemoudle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldalix.energy.devicemoudle.R;
import com.lihang.ShadowLayout;

public final class DevicePopBleStatusBinding implements ViewBinding {
  @NonNull
  public final ShadowLayout rootView;

  /**
   * Filled from the view whose id is groupTwoButton, not from an id matching this field's name, so
   * renaming either one must keep that pairing in bind. As a ConstraintLayout Group, it changes
   * visibility together for whichever views it references in the layout.
   */
  @NonNull
  public final Group buttonGroup;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final ShadowLayout slButton;

  @NonNull
  public final ShadowLayout slCancle;

  @NonNull
  public final ShadowLayout slConfirm;

  @NonNull
  public final TextView tvButton;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  public DevicePopBleStatusBinding(@NonNull ShadowLayout rootView, @NonNull Group buttonGroup,
      @NonNull ImageView ivDelete, @NonNull ImageView ivError, @NonNull ShadowLayout slButton,
      @NonNull ShadowLayout slCancle, @NonNull ShadowLayout slConfirm, @NonNull TextView tvButton,
      @NonNull TextView tvCancle, @NonNull TextView tvConfirm, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.buttonGroup = buttonGroup;
    this.ivDelete = ivDelete;
    this.ivError = ivError;
    this.slButton = slButton;
    this.slCancle = slCancle;
    this.slConfirm = slConfirm;
    this.tvButton = tvButton;
    this.tvCancle = tvCancle;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the ShadowLayout root typed as such, overriding the plain View return of ViewBinding.
   */
  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevicePopBleStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevicePopBleStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attachToParent false lets the inflater size the root from
    // parent's layout parameters without adding it. Adding it is left to the line below, and that
    // step needs parent to be non-null.
    View root = inflater.inflate(R.layout.device_pop_ble_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevicePopBleStatusBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are absent. With both
      // ivError and tvTitle missing, the block breaks at ivError and only that name appears in the
      // exception.
      id = R.ViewId.groupTwoButton;
      Group buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.ViewId.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.ViewId.ivError;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.ViewId.slButton;
      ShadowLayout slButton = ViewBindings.findChildViewById(rootView, id);
      if (slButton == null) {
        break missingId;
      }

      id = R.ViewId.slCancle;
      ShadowLayout slCancle = ViewBindings.findChildViewById(rootView, id);
      if (slCancle == null) {
        break missingId;
      }

      id = R.ViewId.slConfirm;
      ShadowLayout slConfirm = ViewBindings.findChildViewById(rootView, id);
      if (slConfirm == null) {
        break missingId;
      }

      id = R.ViewId.tvButton;
      TextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.ViewId.tvCancle;
      TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.ViewId.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.ViewId.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.ViewId.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The ShadowLayout cast requires the layout's top element to be of that type, otherwise a
      // ClassCastException is thrown here.
      return new DevicePopBleStatusBinding((ShadowLayout) rootView, buttonGroup, ivDelete, ivError,
          slButton, slCancle, slConfirm, tvButton, tvCancle, tvConfirm, tvContent, tvTitle);
    }
    // getResourceName gives the full name of the failed id, so the message points at the exact
    // entry that is missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
