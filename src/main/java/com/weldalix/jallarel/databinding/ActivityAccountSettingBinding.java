/*
 * Gives typed access to the top bar binding and the list view of the account settings layout, with
 * inflate and bind entry points. Overloads without a component fill in the default data binding
 * component and defer to the deprecated overloads, which give the framework this layout's id. The
 * subclass created by the framework supplies the views to the constructor.
 */
package com.weldalix.jallarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldalix.energy.common.databinding.CommonIncludeTopBinding;
import com.weldalix.jallarel.R;

/**
 * This is the data binding for R.layout.activity_account_setting: the top bar and the setting rows.
 */
public abstract class ActivityAccountSettingBinding extends ViewDataBinding {
  @NonNull
  public final CommonIncludeTopBinding includeTop;

  /**
   * Holds the setting rows; this binding sets no adapter or data on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  public ActivityAccountSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonIncludeTopBinding includeTop, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTop = includeTop;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountSettingBinding>inflateInternal(inflater, R.layout.activity_account_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the inflated root detached; the caller adds it to a window
    // or parent.
    return ViewDataBinding.<ActivityAccountSettingBinding>inflateInternal(inflater, R.layout.activity_account_setting, null, false, component);
  }

  public static ActivityAccountSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view that is the root of an inflated activity_account_setting layout; the cast
    // narrows the framework's general binding type.
    return (ActivityAccountSettingBinding)bind(component, view, R.layout.activity_account_setting);
  }
}
