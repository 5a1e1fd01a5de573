/*
 * Gives typed access to the main screen's banner and three icon buttons, and to the factories that
 * inflate activity_main or bind a view inflated from it. Overloads without a component supply the
 * default data binding component and defer to the deprecated ones, which pass this layout's id to
 * the framework. The concrete subclass then hands the found views to the constructor.
 */
package com.weldalix.jallarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldalix.jallarel.R;
import com.youth.banner.Banner;

/**
 * Holds the views of activity_main: the device card banner and the three top buttons. This layout has
 * no variables.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * Banner view from the com.youth.banner library; this binding only exposes it and configures
   * nothing on it.
   */
  @NonNull
  public final Banner banner1;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivMine;

  /**
   * Views must arrive in this order; the subclass passes them from its slot array.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner1, ImageView ivAdd, ImageView ivMessage, ImageView ivMine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner1 = banner1;
    this.ivAdd = ivAdd;
    this.ivMessage = ivMessage;
    this.ivMine = ivMine;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the inflated root detached.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a view tree inflated from activity_main.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
