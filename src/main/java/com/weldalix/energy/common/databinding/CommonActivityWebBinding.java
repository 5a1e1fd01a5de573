/*
 * Gives typed access to the views of common_activity_web, including the nested binding of the
 * included top bar. The static inflate and bind methods pass this layout's id to the data binding
 * library, which builds the concrete subclass and fills these fields. The overloads without a
 * component argument pass the library's default component.
 */
package com.weldalix.energy.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldalix.energy.common.databinding.CommonIncludeTopBinding;
import com.weldalix.energy.common.R;

/**
 * This is the data binding for R.layout.common_activity_web: the top bar and the container that
 * receives the web page.
 */
public abstract class CommonActivityWebBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  /**
   * A nested binding rather than a view, so the title bar's views are reached through it, as
   * includeTop.tvTitle.
   */
  @NonNull
  public final CommonIncludeTopBinding includeTop;

  public CommonActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, CommonIncludeTopBinding includeTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.includeTop = includeTop;
  }

  @NonNull
  public static CommonActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, LayoutInflater still uses root to build the
    // layout parameters but does not add the view.
    return ViewDataBinding.<CommonActivityWebBinding>inflateInternal(inflater, R.layout.common_activity_web, root, attachToRoot, component);
  }

  @NonNull
  public static CommonActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller attaches getRoot() itself, for example through
    // setContentView.
    return ViewDataBinding.<CommonActivityWebBinding>inflateInternal(inflater, R.layout.common_activity_web, null, false, component);
  }

  public static CommonActivityWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonActivityWebBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by this layout's id, so the view passed in must be the root of an
    // inflated common_activity_web.
    return (CommonActivityWebBinding)bind(component, view, R.layout.common_activity_web);
  }
}
