/*
 * Declares the data-binding class for activity_account_about_us_new: a logo, eleven text items,
 * four dividers and an included top bar held as a CommonIncludeTopBinding. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with this layout id, and both bind overloads end in
 * ViewDataBinding.bind with it; the library builds the concrete subclass that fills these fields.
 * Overloads without a component argument use DataBindingUtil's default component.
 */
package com.weldalix.jallarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weldalix.energy.common.databinding.CommonIncludeTopBinding;
import com.weldalix.jallarel.R;

public abstract class ActivityAccountAboutUsNewBinding extends ViewDataBinding {
  /**
   * The included top bar is exposed as its own binding rather than a View; its views are reached
   * through includeTop.
   */
  @NonNull
  public final CommonIncludeTopBinding includeTop;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvItem1;

  @NonNull
  public final TextView tvItem2;

  @NonNull
  public final TextView tvItem3;

  @NonNull
  public final TextView tvItem4;

  @NonNull
  public final TextView tvItem5;

  @NonNull
  public final TextView tvItem6;

  @NonNull
  public final TextView tvItem7;

  @NonNull
  public final TextView tvItem8;

  @NonNull
  public final TextView tvItem9;

  @NonNull
  public final TextView tvItem10;

  @NonNull
  public final TextView tvItem11;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  /**
   * The first three arguments go to the ViewDataBinding constructor; the remaining ones are stored
   * as given, in the same order as the fields.
   */
  public ActivityAccountAboutUsNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonIncludeTopBinding includeTop, ImageView ivLogo, TextView tvItem1, TextView tvItem2,
      TextView tvItem3, TextView tvItem4, TextView tvItem5, TextView tvItem6, TextView tvItem7,
      TextView tvItem8, TextView tvItem9, TextView tvItem10, TextView tvItem11, View divider1,
      View divider2, View divider3, View divider4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTop = includeTop;
    this.ivLogo = ivLogo;
    this.tvItem1 = tvItem1;
    this.tvItem2 = tvItem2;
    this.tvItem3 = tvItem3;
    this.tvItem4 = tvItem4;
    this.tvItem5 = tvItem5;
    this.tvItem6 = tvItem6;
    this.tvItem7 = tvItem7;
    this.tvItem8 = tvItem8;
    this.tvItem9 = tvItem9;
    this.tvItem10 = tvItem10;
    this.tvItem11 = tvItem11;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
  }

  @NonNull
  public static ActivityAccountAboutUsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the deprecated overload with the default component, so callers without a custom
    // component use this one.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountAboutUsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false leave the inflated view detached.
    return ViewDataBinding.<ActivityAccountAboutUsNewBinding>inflateInternal(inflater, R.layout.activity_account_about_us_new, null, false, component);
  }

  @NonNull
  public static ActivityAccountAboutUsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountAboutUsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout parameters, and attachToRoot decides whether the inflated view is
    // also added to it.
    return ViewDataBinding.<ActivityAccountAboutUsNewBinding>inflateInternal(inflater, R.layout.activity_account_about_us_new, root, attachToRoot, component);
  }

  public static ActivityAccountAboutUsNewBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountAboutUsNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the data-binding library which binding to build for view; the result is
    // then cast to this type.
    return (ActivityAccountAboutUsNewBinding)bind(component, view, R.layout.activity_account_about_us_new);
  }
}
