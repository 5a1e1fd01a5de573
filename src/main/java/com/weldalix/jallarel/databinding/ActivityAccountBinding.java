/*
 * Gives typed access to the views of activity_account: the included top bar's binding, the logo
 * image, the row list and the nickname text. The static inflate and bind methods pass this
 * layout's id to the data binding library, which returns the concrete subclass with the fields
 * set. The overloads without a component argument use the library's default component.
 */
package com.weldalix.jallarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldalix.energy.common.databinding.CommonIncludeTopBinding;
import com.weldalix.jallarel.R;

/**
 * This is the data binding for R.layout.activity_account: the top bar, the avatar, the nickname and
 * the list of account rows.
 */
public abstract class ActivityAccountBinding extends ViewDataBinding {
  @NonNull
  public final CommonIncludeTopBinding includeTop;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvNick;

  /**
   * The fields are assigned in the order includeTop, ivLogo, recyclerView, tvNick, which the
   * subclass must follow when passing the views it found.
   */
  public ActivityAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonIncludeTopBinding includeTop, ImageView ivLogo, RecyclerView recyclerView, TextView tvNick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTop = includeTop;
    this.ivLogo = ivLogo;
    this.recyclerView = recyclerView;
    this.tvNick = tvNick;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, LayoutInflater uses root only for the layout
    // parameters.
    return ViewDataBinding.<ActivityAccountBinding>inflateInternal(inflater, R.layout.activity_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller installs the root view.
    return ViewDataBinding.<ActivityAccountBinding>inflateInternal(inflater, R.layout.activity_account, null, false, component);
  }

  public static ActivityAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_account, because the binding is looked up
    // by this layout's id.
    return (ActivityAccountBinding)bind(component, view, R.layout.activity_account);
  }
}
