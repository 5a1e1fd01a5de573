/*
 * Wraps an inflated device card so callers reach its nine child views through typed final fields
 * instead of repeated lookups. Both inflate overloads end in bind, which looks up each required
 * child by id in a fixed order and builds the binding only when all nine are found. On the first
 * missing child it leaves the labelled block and throws with that child's resource name. A layout
 * that no longer matches therefore fails at once, rather than later through a null field.
 */
package com.weldalix.jallarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldalix.jallarel.R;

/**
 * This is the view binding for R.layout.item_card, one device card of the main screen banner.
 */
public final class ItemCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flProgress;

  @NonNull
  public final Group groupLeave;

  @NonNull
  public final TextView tvInput;

  @NonNull
  public final TextView tvLeave;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOutput;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSoc;

  @NonNull
  public final TextView tvTime;

  public ItemCardBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flProgress,
      @NonNull Group groupLeave, @NonNull TextView tvInput, @NonNull TextView tvLeave,
      @NonNull TextView tvName, @NonNull TextView tvOutput, @NonNull TextView tvProgress,
      @NonNull TextView tvSoc, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.flProgress = flProgress;
    this.groupLeave = groupLeave;
    this.tvInput = tvInput;
    this.tvLeave = tvLeave;
    this.tvName = tvName;
    this.tvOutput = tvOutput;
    this.tvProgress = tvProgress;
    this.tvSoc = tvSoc;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the card's top ConstraintLayout, the same view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller decides where the card's root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflating against the parent with attach set to false lets the parent supply layout params,
    // while the call still returns the card's own root and not the parent.
    View root = inflater.inflate(R.layout.item_card, parent, false);
    if (attachToRoot) {
      // parent must be non-null whenever attachToRoot is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block has one exit for failure: each failed lookup breaks out while id still
    // holds the id that was missing.
    missingId: {
      id = R.id.flProgress;
      // findChildViewById searches below rootView for the id and yields null when no descendant
      // has it.
      FrameLayout flProgress = ViewBindings.findChildViewById(rootView, id);
      if (flProgress == null) {
        break missingId;
      }

      id = R.id.groupLeave;
      Group groupLeave = ViewBindings.findChildViewById(rootView, id);
      if (groupLeave == null) {
        break missingId;
      }

      id = R.id.tvInput;
      TextView tvInput = ViewBindings.findChildViewById(rootView, id);
      if (tvInput == null) {
        break missingId;
      }

      id = R.id.tvLeave;
      TextView tvLeave = ViewBindings.findChildViewById(rootView, id);
      if (tvLeave == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOutput;
      TextView tvOutput = ViewBindings.findChildViewById(rootView, id);
      if (tvOutput == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvSoc;
      TextView tvSoc = ViewBindings.findChildViewById(rootView, id);
      if (tvSoc == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, otherwise this cast throws.
      return new ItemCardBinding((ConstraintLayout) rootView, flProgress, groupLeave, tvInput,
          tvLeave, tvName, tvOutput, tvProgress, tvSoc, tvTime);
    }
    // Example: if tvSoc is absent, id is R.id.tvSoc at this point and the message ends with that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
