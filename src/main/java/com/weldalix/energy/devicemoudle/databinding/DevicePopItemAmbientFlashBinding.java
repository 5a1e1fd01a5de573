/*
 * Binds the device_pop_item_ambient_flash layout, a ConstraintLayout root with a ShadowLayout and
 * two TextViews. inflate creates the tree, and bind resolves the children in the order slCircle,
 * tvName, viewCenter. bind returns a holder with final fields only when all three exist. Otherwise
 * it throws a NullPointerException naming the first one not found.
 */
package com.weldalix.energy.devicemoudle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldalix.energy.devicemoudle.R;
import com.lihang.ShadowLayout;

public final class DevicePopItemAmbientFlashBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShadowLayout slCircle;

  @NonNull
  public final TextView tvName;

  /**
   * Bound as a TextView, so the assignment from the generic lookup in bind casts to TextView. A
   * view of another type under the viewCenter id fails there with a ClassCastException.
   */
  @NonNull
  public final TextView viewCenter;

  public DevicePopItemAmbientFlashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout slCircle, @NonNull TextView tvName, @NonNull TextView viewCenter) {
    this.rootView = rootView;
    this.slCircle = slCircle;
    this.tvName = tvName;
    this.viewCenter = viewCenter;
  }

  /**
   * Returns the root typed as ConstraintLayout, the same object bind cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevicePopItemAmbientFlashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevicePopItemAmbientFlashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout parameters; when attachToParent is true, parent must
    // be non-null for the manual addView below.
    View root = inflater.inflate(R.layout.device_pop_item_ambient_flash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevicePopItemAmbientFlashBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.ViewId.slCircle;
      ShadowLayout slCircle = ViewBindings.findChildViewById(rootView, id);
      if (slCircle == null) {
        break missingId;
      }

      id = R.ViewId.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.ViewId.viewCenter;
      // The generic lookup returns whatever type the assignment asks for. Here that is TextView,
      // so the type check happens at this assignment.
      TextView viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      // The ConstraintLayout cast requires that type at the layout's top level; any other root
      // type throws ClassCastException.
      return new DevicePopItemAmbientFlashBinding((ConstraintLayout) rootView, slCircle, tvName,
          viewCenter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
