/*
 * Binds the device_item_out_interface row: a ConstraintLayout holding a checkbox plus name and
 * watt labels. bind looks up each child by id in turn inside a labelled block. The first lookup
 * that finds nothing breaks out with id still holding that value, and the method throws a
 * NullPointerException naming the resource. inflate creates the row detached and adds it to the
 * parent only on request.
 */
package com.weldalix.energy.devicemoudle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldalix.energy.devicemoudle.R;

public final class DeviceItemOutInterfaceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbIcon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView wattText;

  public DeviceItemOutInterfaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbIcon, @NonNull TextView nameText, @NonNull TextView wattText) {
    this.rootView = rootView;
    this.cbIcon = cbIcon;
    this.nameText = nameText;
    this.wattText = wattText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceItemOutInterfaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceItemOutInterfaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_item_out_interface, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceItemOutInterfaceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it names the view that was missing.
      id = R.id.cbIcon;
      CheckBox cbIcon = ViewBindings.findChildViewById(rootView, id);
      if (cbIcon == null) {
        break missingId;
      }

      // The field is nameText but the layout id is tvName; likewise, wattText comes from tvWatt.
      id = R.id.tvName;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tvWatt;
      TextView wattText = ViewBindings.findChildViewById(rootView, id);
      if (wattText == null) {
        break missingId;
      }

      // Reached only when all three children were found; the root cast assumes a ConstraintLayout
      // at the top of the layout.
      return new DeviceItemOutInterfaceBinding((ConstraintLayout) rootView, cbIcon, nameText,
          wattText);
    }
    // If cbIcon is found but tvName is not, the block breaks with id equal to R.id.tvName, and the
    // message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
