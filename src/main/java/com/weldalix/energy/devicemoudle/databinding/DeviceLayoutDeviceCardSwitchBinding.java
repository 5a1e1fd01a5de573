/*
 * Gives typed access to the device_layout_device_card_switch layout, whose root is a ShadowLayout.
 * It binds nine child views: a CommonUnclickSwitch, a FrameLayout content area, and a
 * ConstraintLayout group with a CheckBox and four TextViews. inflate creates the view tree and
 * calls bind. bind resolves all nine ids in a fixed order and either returns the filled holder or
 * throws, naming the first id not found.
 */
package com.weldalix.energy.devicemoudle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldalix.energy.common.utils.CommonUnclickSwitch;
import com.weldalix.energy.devicemoudle.R;
import com.lihang.ShadowLayout;

public final class DeviceLayoutDeviceCardSwitchBinding implements ViewBinding {
  /**
   * getRoot returns this field, and bind casts the root view to ShadowLayout, so the layout must
   * use that type at the top.
   */
  @NonNull
  public final ShadowLayout rootView;

  @NonNull
  public final CheckBox cbAcIcon;

  /**
   * Looked up by id like the other fields. The lookup searches under the root, not under this
   * group, so the CheckBox and TextViews prefixed Ac are found wherever they sit in the tree.
   */
  @NonNull
  public final ConstraintLayout clAc;

  @NonNull
  public final FrameLayout flContent;

  /**
   * Typed as the project's CommonUnclickSwitch, so the view declared with id ivSwitch must be that
   * class or a subclass for the assignment from findChildViewById to hold.
   */
  @NonNull
  public final CommonUnclickSwitch ivSwitch;

  @NonNull
  public final TextView tvAcHz1;

  @NonNull
  public final TextView tvAcHz2;

  @NonNull
  public final TextView tvAcName;

  @NonNull
  public final TextView tvAcWatt;

  @NonNull
  public final TextView tvName;

  public DeviceLayoutDeviceCardSwitchBinding(@NonNull ShadowLayout rootView,
      @NonNull CheckBox cbAcIcon, @NonNull ConstraintLayout clAc, @NonNull FrameLayout flContent,
      @NonNull CommonUnclickSwitch ivSwitch, @NonNull TextView tvAcHz1, @NonNull TextView tvAcHz2,
      @NonNull TextView tvAcName, @NonNull TextView tvAcWatt, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cbAcIcon = cbAcIcon;
    this.clAc = clAc;
    this.flContent = flContent;
    this.ivSwitch = ivSwitch;
    this.tvAcHz1 = tvAcHz1;
    this.tvAcHz2 = tvAcHz2;
    this.tvAcName = tvAcName;
    this.tvAcWatt = tvAcWatt;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceLayoutDeviceCardSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root's layout_ attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceLayoutDeviceCardSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; attaching is done by the
    // explicit addView so bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.device_layout_device_card_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceLayoutDeviceCardSwitchBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id for the error message.
    int id;
    missingId: {
      // The nine lookups follow the order cbAcIcon, clAc, flContent, ivSwitch, tvAcHz1, tvAcHz2,
      // tvAcName, tvAcWatt, tvName. For example, if both flContent and tvName are absent, the
      // error names flContent.
      id = R.id.cbAcIcon;
      CheckBox cbAcIcon = ViewBindings.findChildViewById(rootView, id);
      if (cbAcIcon == null) {
        break missingId;
      }

      id = R.id.clAc;
      ConstraintLayout clAc = ViewBindings.findChildViewById(rootView, id);
      if (clAc == null) {
        break missingId;
      }

      id = R.id.flContent;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.ivSwitch;
      CommonUnclickSwitch ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.tvAcHz1;
      TextView tvAcHz1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAcHz1 == null) {
        break missingId;
      }

      id = R.id.tvAcHz2;
      TextView tvAcHz2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAcHz2 == null) {
        break missingId;
      }

      id = R.id.tvAcName;
      TextView tvAcName = ViewBindings.findChildViewById(rootView, id);
      if (tvAcName == null) {
        break missingId;
      }

      id = R.id.tvAcWatt;
      TextView tvAcWatt = ViewBindings.findChildViewById(rootView, id);
      if (tvAcWatt == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // All nine references are non-null here. The ShadowLayout cast is the only remaining way
      // bind can fail.
      return new DeviceLayoutDeviceCardSwitchBinding((ShadowLayout) rootView, cbAcIcon, clAc,
          flContent, ivSwitch, tvAcHz1, tvAcHz2, tvAcName, tvAcWatt, tvName);
    }
    // The id left from the failed lookup becomes a resource name, so the message points at the
    // exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
