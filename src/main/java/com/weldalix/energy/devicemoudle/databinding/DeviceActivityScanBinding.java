/*
 * Exposes the views of the device scan screen, a camera preview, a viewfinder overlay, a left
 * image and two text views, as typed final fields. The static inflate and bind overloads create
 * this binding for R.layout.device_activity_scan. The overloads without a component fill in
 * DataBindingUtil's default component and delegate to the deprecated ones. It holds no bindable
 * variables.
 */
package com.weldalix.energy.devicemoudle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldalix.energy.devicemoudle.R;
import com.king.zxing.ViewfinderView;

public abstract class DeviceActivityScanBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewfinderView viewfinderView;

  /**
   * Stores the views a subclass resolved from the layout; no listener or variable state is kept.
   */
  public DeviceActivityScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLeft, PreviewView previewView, TextView tvBottom, TextView tvTitle,
      ViewfinderView viewfinderView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLeft = ivLeft;
    this.previewView = previewView;
    this.tvBottom = tvBottom;
    this.tvTitle = tvTitle;
    this.viewfinderView = viewfinderView;
  }

  @NonNull
  public static DeviceActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the returned root view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeviceActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<DeviceActivityScanBinding>inflateInternal(inflater, R.layout.device_activity_scan, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DeviceActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view receives no parent layout parameters.
    return ViewDataBinding.<DeviceActivityScanBinding>inflateInternal(inflater, R.layout.device_activity_scan, null, false, component);
  }

  public static DeviceActivityScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceActivityScanBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view tree of this layout and casts the result to this type.
    return (DeviceActivityScanBinding)bind(component, view, R.layout.device_activity_scan);
  }
}
