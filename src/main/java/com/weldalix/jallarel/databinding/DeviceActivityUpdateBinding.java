/*
 * Holds the ten views of the update screen as final fields and offers static ways to get a binding
 * for it, either by inflating the layout or by wrapping a view already inflated from it. Each
 * inflate and bind overload without a component argument passes DataBindingUtil's default
 * component to the overload that takes one. Those overloads hand the layout id to ViewDataBinding,
 * which builds the concrete binding object. The top bar is kept as its own child binding rather
 * than as a plain view.
 */
package com.weldalix.jallarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lihang.ShadowLayout;
import com.weldalix.energy.common.databinding.CommonIncludeTopBinding;
import com.weldalix.jallarel.R;

/**
 * This is the data binding for R.layout.device_activity_update: the top bar, the device texts, the
 * update button and the progress views. This layout has no variables.
 */
public abstract class DeviceActivityUpdateBinding extends ViewDataBinding {
  @NonNull
  public final Group groupCanUpdate;

  @NonNull
  public final Group groupUpdating;

  @NonNull
  public final CommonIncludeTopBinding includeTop;

  @NonNull
  public final ImageView ivAnimation;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShadowLayout slUpdate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSN;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvVersion;

  /**
   * Receives views that the subclass has already looked up; _localFieldCount tells the base class
   * how many observable fields it tracks.
   */
  public DeviceActivityUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group groupCanUpdate, Group groupUpdating, CommonIncludeTopBinding includeTop,
      ImageView ivAnimation, RecyclerView recyclerView, ShadowLayout slUpdate, TextView tvName,
      TextView tvSN, TextView tvTip, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupCanUpdate = groupCanUpdate;
    this.groupUpdating = groupUpdating;
    this.includeTop = includeTop;
    this.ivAnimation = ivAnimation;
    this.recyclerView = recyclerView;
    this.slUpdate = slUpdate;
    this.tvName = tvName;
    this.tvSN = tvSN;
    this.tvTip = tvTip;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static DeviceActivityUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; root and attachToRoot behave as they do for
    // LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceActivityUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeviceActivityUpdateBinding>inflateInternal(inflater, R.layout.device_activity_update, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceActivityUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceActivityUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // view tree itself.
    return ViewDataBinding.<DeviceActivityUpdateBinding>inflateInternal(inflater, R.layout.device_activity_update, null, false, component);
  }

  public static DeviceActivityUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceActivityUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind finds or creates the binding for a view inflated from this layout. The cast
    // holds because the layout id selects this layout's binding class.
    return (DeviceActivityUpdateBinding)bind(component, view, R.layout.device_activity_update);
  }
}
