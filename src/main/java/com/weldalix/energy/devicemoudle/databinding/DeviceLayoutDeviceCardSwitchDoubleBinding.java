/*
 * Defines the data-binding holder for device_layout_device_card_switch_double as an abstract
 * ViewDataBinding that exposes seventeen typed child views. Each static inflate and bind overload
 * routes through ViewDataBinding with the layout id and, unless one is given, the default binding
 * component. A concrete subclass supplies the views and the rebinding logic. Field names differ
 * from the layout ids, and the subclass's id-to-index table and constructor decide which view
 * lands in which field.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldalix.energy.common.utils.CommonUnclickSwitch;
import com.weldalix.energy.devicemoudle.R;
import com.lihang.ShadowLayout;

public abstract class DeviceLayoutDeviceCardSwitchDoubleBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox acIconCheckBox;

  @NonNull
  public final ConstraintLayout acLayout;

  @NonNull
  public final FrameLayout acContentFrame;

  /**
   * One of two parallel sets, each a FrameLayout, a CommonUnclickSwitch and a TextView; the set
   * whose names end in 1 maps to ids ending in 1.
   */
  @NonNull
  public final FrameLayout doubleContentFrame;

  @NonNull
  public final FrameLayout doubleContentFrame1;

  @NonNull
  public final CommonUnclickSwitch doubleSwitch;

  @NonNull
  public final CommonUnclickSwitch doubleSwitch1;

  @NonNull
  public final CommonUnclickSwitch acSwitch;

  @NonNull
  public final ShadowLayout normalShadowLayout;

  @NonNull
  public final ShadowLayout splashShadowLayout;

  @NonNull
  public final TextView acHz1Text;

  @NonNull
  public final TextView acHz2Text;

  @NonNull
  public final TextView acNameText;

  @NonNull
  public final TextView acWattText;

  @NonNull
  public final TextView doubleNameText;

  @NonNull
  public final TextView doubleNameText1;

  @NonNull
  public final TextView nameText;

  /**
   * The subclass passes the views already cast from the mapped array, and _localFieldCount tells
   * the base class how many observable fields it tracks.
   */
  public DeviceLayoutDeviceCardSwitchDoubleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox acIconCheckBox,
      ConstraintLayout acLayout, FrameLayout acContentFrame, FrameLayout doubleContentFrame,
      FrameLayout doubleContentFrame1,
      CommonUnclickSwitch doubleSwitch, CommonUnclickSwitch doubleSwitch1, CommonUnclickSwitch acSwitch,
      ShadowLayout normalShadowLayout,
      ShadowLayout splashShadowLayout, TextView acHz1Text, TextView acHz2Text,
      TextView acNameText, TextView acWattText, TextView doubleNameText, TextView doubleNameText1,
      TextView nameText) {
    // The base constructor must run first; it takes the component, the root and the local field
    // count before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.acIconCheckBox = acIconCheckBox;
    this.acLayout = acLayout;
    this.acContentFrame = acContentFrame;
    this.doubleContentFrame = doubleContentFrame;
    this.doubleContentFrame1 = doubleContentFrame1;
    this.doubleSwitch = doubleSwitch;
    this.doubleSwitch1 = doubleSwitch1;
    this.acSwitch = acSwitch;
    this.normalShadowLayout = normalShadowLayout;
    this.splashShadowLayout = splashShadowLayout;
    this.acHz1Text = acHz1Text;
    this.acHz2Text = acHz2Text;
    this.acNameText = acNameText;
    this.acWattText = acWattText;
    this.doubleNameText = doubleNameText;
    this.doubleNameText1 = doubleNameText1;
    this.nameText = nameText;
  }

  @NonNull
  public static DeviceLayoutDeviceCardSwitchDoubleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload below, which inflates with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeviceLayoutDeviceCardSwitchDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers that never set one get the same result as the
    // deprecated overload with a null component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceLayoutDeviceCardSwitchDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its id and builds the matching binding, attaching to
    // root only when attachToRoot is true.
    return ViewDataBinding.<DeviceLayoutDeviceCardSwitchDoubleBinding>inflateInternal(inflater, R.layout.device_layout_device_card_switch_double, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DeviceLayoutDeviceCardSwitchDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixes the parent to null and attachToRoot to false, so the result is a detached view tree.
    return (DeviceLayoutDeviceCardSwitchDoubleBinding)ViewDataBinding.<DeviceLayoutDeviceCardSwitchDoubleBinding>inflateInternal(inflater, R.layout.device_layout_device_card_switch_double, null, false, component);
  }

  public static DeviceLayoutDeviceCardSwitchDoubleBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component like the inflate
    // overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceLayoutDeviceCardSwitchDoubleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the layout id so the data binding library can resolve a binding for this layout from
    // the given view; the result is cast to this type.
    return (DeviceLayoutDeviceCardSwitchDoubleBinding)bind(component, view, R.layout.device_layout_device_card_switch_double);
  }
}
