/*
 * Gives typed access to the views of the device_activity_setting_acitity layout: an included top
 * bar binding, a RecyclerView and a ShadowLayout at the bottom. Every static inflate and bind
 * method ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id,
 * which create the concrete subclass and pass the found views to its constructor. Overloads
 * without a component argument fill in DataBindingUtil.getDefaultComponent().
 */
package com.weldalix.energy.devicemoudle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldalix.energy.common.databinding.CommonIncludeTopBinding;
import com.weldalix.energy.devicemoudle.R;
import com.lihang.ShadowLayout;

public abstract class DeviceActivitySettingAcitityBinding extends ViewDataBinding {
  @NonNull
  public final CommonIncludeTopBinding includeTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShadowLayout slBottom;

  /**
   * Called by the concrete binding with views already found in the inflated tree. _localFieldCount
   * is the number of observed fields the subclass tracks, and the three view arguments are stored
   * as given.
   */
  public DeviceActivitySettingAcitityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonIncludeTopBinding includeTop, RecyclerView recyclerView,
      ShadowLayout slBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTop = includeTop;
    this.recyclerView = recyclerView;
    this.slBottom = slBottom;
  }

  @NonNull
  public static DeviceActivitySettingAcitityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the four-argument form with a null parent and no attachment, so the returned root
    // has no parent until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeviceActivitySettingAcitityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceActivitySettingAcitityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Goes through inflateInternal so the data binding runtime builds the concrete class
    // registered for this layout id.
    return (DeviceActivitySettingAcitityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.device_activity_setting_acitity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DeviceActivitySettingAcitityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DeviceActivitySettingAcitityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.device_activity_setting_acitity, null, false, component);
  }

  /**
   * Binds a view tree already inflated from this layout, using the default component.
   */
  public static DeviceActivitySettingAcitityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceActivitySettingAcitityBinding bind(@NonNull View view, @Nullable Object component) {
    return (DeviceActivitySettingAcitityBinding)bind(component, view, R.layout.device_activity_setting_acitity);
  }
}
