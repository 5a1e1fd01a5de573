/*
 * Gives typed access to the device_activity_setting_item layout: the included top bar, a
 * RecyclerView, three ShadowLayout panels, four TextViews and one bindable click listener. The
 * inflate and bind overloads resolve through ViewDataBinding with this layout id and use
 * DataBindingUtil.getDefaultComponent() when no component is given. The listener is kept in
 * mClickListener and read by getClickListener. It is written only through the abstract
 * setClickListener, which the concrete class implements so that a rebind is scheduled.
 */
package com.weldalix.energy.devicemoudle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldalix.energy.common.databinding.CommonIncludeTopBinding;
import com.weldalix.energy.devicemoudle.R;
import com.lihang.ShadowLayout;

public abstract class DeviceActivitySettingItemBinding extends ViewDataBinding {
  @NonNull
  public final CommonIncludeTopBinding includeTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShadowLayout slFirst;

  @NonNull
  public final ShadowLayout slSecond;

  @NonNull
  public final ShadowLayout slThird;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @Bindable
  public View.OnClickListener mClickListener;

  /**
   * Receives views that the concrete binding has already located; each is stored unchanged.
   */
  public DeviceActivitySettingItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonIncludeTopBinding includeTop, RecyclerView recyclerView,
      ShadowLayout slFirst, ShadowLayout slSecond, ShadowLayout slThird, TextView tvCenter,
      TextView tvInfo, TextView tvLeft, TextView tvRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTop = includeTop;
    this.recyclerView = recyclerView;
    this.slFirst = slFirst;
    this.slSecond = slSecond;
    this.slThird = slThird;
    this.tvCenter = tvCenter;
    this.tvInfo = tvInfo;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @NonNull
  public static DeviceActivitySettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeviceActivitySettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceActivitySettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal lets the data binding runtime create the concrete class that matches this
    // layout id.
    return (DeviceActivitySettingItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.device_activity_setting_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DeviceActivitySettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller adds the returned root itself.
    return (DeviceActivitySettingItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.device_activity_setting_item, null, false, component);
  }

  public static DeviceActivitySettingItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceActivitySettingItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree; the cast assumes that tree came from
    // device_activity_setting_item.
    return (DeviceActivitySettingItemBinding)bind(component, view, R.layout.device_activity_setting_item);
  }

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Implementations store the listener and request a rebind so that it reaches the views.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
