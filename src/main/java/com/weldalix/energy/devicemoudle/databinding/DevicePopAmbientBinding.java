/*
 * Binds the device_pop_ambient layout to typed fields: a ShadowLayout root holding two
 * RecyclerViews, a second ShadowLayout and a TextView. Both inflate overloads turn the layout into
 * a view and hand it to bind. bind looks up each required child and builds the holder. Callers
 * then reach the views through these fields instead of searching the tree again.
 */
package com.weldalix.energy.devicemoudle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldalix.energy.devicemoudle.R;
import com.lihang.ShadowLayout;

/**
 * Each bound view is set once in the constructor and never reassigned, so an instance stays tied
 * to the one view tree it was built from.
 */
public final class DevicePopAmbientBinding implements ViewBinding {
  @NonNull
  public final ShadowLayout rootView;

  @NonNull
  public final RecyclerView flashRecycler;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShadowLayout slConfirm;

  @NonNull
  public final TextView tvTop;

  public DevicePopAmbientBinding(@NonNull ShadowLayout rootView,
      @NonNull RecyclerView flashRecycler, @NonNull RecyclerView recyclerView,
      @NonNull ShadowLayout slConfirm, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.flashRecycler = flashRecycler;
    this.recyclerView = recyclerView;
    this.slConfirm = slConfirm;
    this.tvTop = tvTop;
  }

  /**
   * Narrows the ViewBinding return type to ShadowLayout, so callers get the root without casting;
   * it is the same object that bind cast.
   */
  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevicePopAmbientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevicePopAmbientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so that parent only supplies layout
    // parameters. The view is then added by hand below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.device_pop_ambient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevicePopAmbientBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.ViewId.flashRecycler;
      RecyclerView flashRecycler = ViewBindings.findChildViewById(rootView, id);
      if (flashRecycler == null) {
        break missingId;
      }

      id = R.ViewId.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.ViewId.slConfirm;
      ShadowLayout slConfirm = ViewBindings.findChildViewById(rootView, id);
      if (slConfirm == null) {
        break missingId;
      }

      id = R.ViewId.tvTop;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ShadowLayout; any other root type fails
      // here with a ClassCastException.
      return new DevicePopAmbientBinding((ShadowLayout) rootView, flashRecycler, recyclerView,
          slConfirm, tvTop);
    }
    // Reached only through a break, so id holds the first id not found. For example, if
    // recyclerView is absent, flashRecycler is found, id moves on to recyclerView, and that name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
