/*
 * Gives typed access to the views of the account delete layout and to the ways of getting a
 * binding: inflating the layout fresh, or binding a view already inflated from it. Each inflate or
 * bind overload without a component argument passes the default data binding component to its
 * deprecated twin. That twin hands the layout id to the framework, and the concrete subclass then
 * fills the final view fields through this constructor.
 */
package com.weldalix.jallarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import com.weldalix.energy.common.databinding.CommonIncludeTopBinding;
import com.weldalix.jallarel.R;

/**
 * This is the data binding for R.layout.activity_account_logout: the top bar, the phone of the account
 * and the delete button.
 */
public abstract class ActivityAccountLogoutBinding extends ViewDataBinding {
  /**
   * Binding of the included top bar layout rather than a plain view, so the bar's own views are
   * reached through it.
   */
  @NonNull
  public final CommonIncludeTopBinding includeTop;

  @NonNull
  public final ShadowLayout slLogout;

  @NonNull
  public final TextView tvPhone;

  /**
   * _localFieldCount tells the framework how many observable fields the subclass tracks; the views
   * arrive already found and cast by the subclass.
   */
  public ActivityAccountLogoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonIncludeTopBinding includeTop, ShadowLayout slLogout, TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTop = includeTop;
    this.slLogout = slLogout;
    this.tvPhone = tvPhone;
  }

  @NonNull
  public static ActivityAccountLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountLogoutBinding>inflateInternal(inflater, R.layout.activity_account_logout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the new root is not attached anywhere and the caller must
    // add it.
    return ViewDataBinding.<ActivityAccountLogoutBinding>inflateInternal(inflater, R.layout.activity_account_logout, null, false, component);
  }

  public static ActivityAccountLogoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountLogoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a view tree inflated from activity_account_logout; the
    // framework's general result is cast to this type.
    return (ActivityAccountLogoutBinding)bind(component, view, R.layout.activity_account_logout);
  }
}
