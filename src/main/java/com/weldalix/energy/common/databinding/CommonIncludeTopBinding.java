/*
 * Gives typed access to the three views of common_include_top: the left icon, the right icon and
 * the title text. The static inflate and bind methods resolve this layout's id through the data
 * binding library, which returns the concrete subclass with these fields filled. The overloads
 * without a component argument use the library's default component.
 */
package com.weldalix.energy.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldalix.energy.common.R;

/**
 * Holds the views of common_include_top, the title bar that screens include as includeTop.
 */
public abstract class CommonIncludeTopBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Each view field is final and is assigned once here from the views the subclass found by id.
   */
  public CommonIncludeTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLeft, ImageView ivRight, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static CommonIncludeTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonIncludeTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonIncludeTopBinding>inflateInternal(inflater, R.layout.common_include_top, root, attachToRoot, component);
  }

  @NonNull
  public static CommonIncludeTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonIncludeTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the root view.
    return ViewDataBinding.<CommonIncludeTopBinding>inflateInternal(inflater, R.layout.common_include_top, null, false, component);
  }

  public static CommonIncludeTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonIncludeTopBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated common_include_top, because the lookup goes by this
    // layout's id.
    return (CommonIncludeTopBinding)bind(component, view, R.layout.common_include_top);
  }
}
