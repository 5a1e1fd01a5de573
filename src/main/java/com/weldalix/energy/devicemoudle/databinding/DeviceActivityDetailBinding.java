/*
 * Exposes the views of the device detail screen as typed final fields and provides static ways to
 * create the binding. The inflate and bind overloads without a component pass DataBindingUtil's
 * default component to the deprecated overloads. Those overloads inflate or bind
 * R.layout.device_activity_detail through ViewDataBinding. The only bindable value is a click
 * listener: the getter reads the shared field, while storing it and rebinding the views is left to
 * a subclass through the abstract setter.
 */
package com.weldalix.energy.devicemoudle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldalix.energy.common.databinding.CommonIncludeTopBinding;
import com.weldalix.energy.devicemoudle.R;
import com.lihang.ShadowLayout;

public abstract class DeviceActivityDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flLeave;

  @NonNull
  public final Group groupConnected;

  @NonNull
  public final CommonIncludeTopBinding includeTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout rgSwitch;

  @NonNull
  public final ShadowLayout slLeftSwitch;

  @NonNull
  public final ShadowLayout slRightSwitch;

  @NonNull
  public final ShadowLayout slSwitch;

  @NonNull
  public final TextView tvFormart;

  @NonNull
  public final TextView tvInputContent;

  @NonNull
  public final TextView tvInputInfo;

  @NonNull
  public final TextView tvOutContent;

  @NonNull
  public final TextView tvOutInfo;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTime;

  /**
   * Read by getClickListener and written by the subclass setter, which then rebinds the views that
   * use it; it stays null until a listener is set.
   */
  @Bindable
  public View.OnClickListener mClickListener;

  /**
   * Only stores views that a subclass has already resolved. _localFieldCount tells ViewDataBinding
   * how many observed local fields, such as an included binding, it must track.
   */
  public DeviceActivityDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flLeave, Group groupConnected, CommonIncludeTopBinding includeTop,
      RecyclerView recyclerView, LinearLayout rgSwitch, ShadowLayout slLeftSwitch,
      ShadowLayout slRightSwitch, ShadowLayout slSwitch, TextView tvFormart,
      TextView tvInputContent, TextView tvInputInfo, TextView tvOutContent, TextView tvOutInfo,
      TextView tvProgress, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flLeave = flLeave;
    this.groupConnected = groupConnected;
    this.includeTop = includeTop;
    this.recyclerView = recyclerView;
    this.rgSwitch = rgSwitch;
    this.slLeftSwitch = slLeftSwitch;
    this.slRightSwitch = slRightSwitch;
    this.slSwitch = slSwitch;
    this.tvFormart = tvFormart;
    this.tvInputContent = tvInputContent;
    this.tvInputInfo = tvInputInfo;
    this.tvOutContent = tvOutContent;
    this.tvOutInfo = tvOutInfo;
    this.tvProgress = tvProgress;
    this.tvTime = tvTime;
  }

  /**
   * Implementations store the listener in mClickListener and schedule a rebind, so the views pick
   * it up on the next binding pass.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static DeviceActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default binding component and no parent, so the result is a detached view
    // tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeviceActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, but uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned root view is
    // not added to it.
    return ViewDataBinding.<DeviceActivityDetailBinding>inflateInternal(inflater, R.layout.device_activity_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DeviceActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no parent layout parameters and is not
    // attached anywhere.
    return ViewDataBinding.<DeviceActivityDetailBinding>inflateInternal(inflater, R.layout.device_activity_detail, null, false, component);
  }

  public static DeviceActivityDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceActivityDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view tree that is already inflated from this layout; the returned object is cast
    // to this type.
    return (DeviceActivityDetailBinding)bind(component, view, R.layout.device_activity_detail);
  }
}
