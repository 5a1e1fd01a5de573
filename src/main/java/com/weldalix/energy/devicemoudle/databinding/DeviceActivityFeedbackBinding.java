/*
 * Exposes the views of the device feedback form, which has three EditText inputs, an add image, a
 * send button and a list, as typed final fields, and provides static ways to create the binding.
 * The non-deprecated inflate and bind overloads supply DataBindingUtil's default component to the
 * deprecated overloads. Those overloads inflate or bind R.layout.device_activity_feedback. A
 * single bindable click listener lives in a shared field; the subclass setter writes it and the
 * getter reads it.
 */
package com.weldalix.energy.devicemoudle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldalix.energy.common.databinding.CommonIncludeTopBinding;
import com.weldalix.energy.devicemoudle.R;
import com.lihang.ShadowLayout;

public abstract class DeviceActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final CommonIncludeTopBinding includeTop;

  @NonNull
  public final EditText itemContent;

  @NonNull
  public final EditText itemSn;

  @NonNull
  public final EditText itemTitle;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShadowLayout slSend;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentNum;

  @NonNull
  public final TextView tvSn;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until set; the subclass setter stores the listener here before scheduling the rebind that
   * attaches it to the views.
   */
  @Bindable
  public View.OnClickListener mClickListener;

  /**
   * Stores views already resolved by a subclass; _localFieldCount sizes the set of observed local
   * fields that ViewDataBinding tracks.
   */
  public DeviceActivityFeedbackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonIncludeTopBinding includeTop, EditText itemContent,
      EditText itemSn, EditText itemTitle, ImageView ivAdd, RecyclerView recyclerView,
      ShadowLayout slSend, TextView tvContent, TextView tvContentNum, TextView tvSn,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTop = includeTop;
    this.itemContent = itemContent;
    this.itemSn = itemSn;
    this.itemTitle = itemTitle;
    this.ivAdd = ivAdd;
    this.recyclerView = recyclerView;
    this.slSend = slSend;
    this.tvContent = tvContent;
    this.tvContentNum = tvContentNum;
    this.tvSn = tvSn;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations are expected to store the value in mClickListener so that getClickListener
   * returns it, and to request a rebind.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static DeviceActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the inflated tree is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeviceActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is used for layout parameters and, only when attachToRoot is true, as the parent that
    // the inflated view is added to.
    return ViewDataBinding.<DeviceActivityFeedbackBinding>inflateInternal(inflater, R.layout.device_activity_feedback, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DeviceActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent view, so the root is neither attached nor given parent layout
    // parameters.
    return ViewDataBinding.<DeviceActivityFeedbackBinding>inflateInternal(inflater, R.layout.device_activity_feedback, null, false, component);
  }

  public static DeviceActivityFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceActivityFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view tree already inflated from this layout and casts the result to
    // this type.
    return (DeviceActivityFeedbackBinding)bind(component, view, R.layout.device_activity_feedback);
  }
}
