/*
 * Binds the device_item_aachart layout, whose root view is itself the AAChartView, so rootView and
 * chartView always hold the same object. inflate creates the view detached and adds it to the
 * parent only when asked; bind checks for null and casts the root.
 */
package com.weldalix.energy.devicemoudle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weldalix.energy.devicemoudle.R;
import com.weldalix.energy.devicemoudle.widget.AAChartCoreLib.AAChartCreator.AAChartView;

import java.util.Objects;

public final class DeviceItemAachartBinding implements ViewBinding {
  @NonNull
  public final AAChartView rootView;

  @NonNull
  public final AAChartView chartView;

  public DeviceItemAachartBinding(@NonNull AAChartView rootView, @NonNull AAChartView chartView) {
    this.rootView = rootView;
    this.chartView = chartView;
  }

  @Override
  @NonNull
  public AAChartView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceItemAachartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceItemAachartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the parent supply layout params. Passing true
    // for attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.device_item_aachart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceItemAachartBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    // A root of any other type fails this cast with a ClassCastException.
    AAChartView chartView = (AAChartView) rootView;
    return new DeviceItemAachartBinding(chartView, chartView);
  }
}
