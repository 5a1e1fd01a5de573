/*
 * Holds typed references to the views of the account_item_setting layout, whose root is a
 * ConstraintLayout. inflate and inflateInto inflate that layout and pass its root to bind, which
 * looks up seven child views by id and either builds the binding or throws NullPointerException
 * naming the first id it could not find.
 */
package com.weldalix.jallarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldalix.jallarel.R;

public final class AccountItemSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivSmailLogo;

  @NonNull
  public final SwitchCompat ivSwitch;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRight;

  /**
   * Filled from the view whose id is R.id.view, not from an id matching this field's name.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewContent;

  /**
   * Stores its arguments without checking them; bind is the path that guarantees every one is
   * non-null.
   */
  public AccountItemSettingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivRight,
      @NonNull ImageView ivSmailLogo, @NonNull SwitchCompat ivSwitch, @NonNull TextView tvName,
      @NonNull TextView tvRight, @NonNull View viewDivider, @NonNull View viewContent) {
    this.rootView = rootView;
    this.ivRight = ivRight;
    this.ivSmailLogo = ivSmailLogo;
    this.ivSwitch = ivSwitch;
    this.tvName = tvName;
    this.tvRight = tvRight;
    this.viewDivider = viewDivider;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountItemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflateInto(inflater, null, false);
  }

  @NonNull
  public static AccountItemSettingBinding inflateInto(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflates against parent only for layout parameters and adds the view afterwards when
    // attachToRoot is true; attachToRoot true with a null parent throws NullPointerException at
    // addView.
    View view = inflater.inflate(R.layout.account_item_setting, parent, false);
    if (attachToRoot) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static AccountItemSettingBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when several views are missing, the earliest in this order,
    // starting with ivRight, is the one reported.
    int id;
    // Any missing child view leaves this block and is reported by its resource name below.
    missingId: {
      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, R.id.ivRight);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ivSmailLogo;
      ImageView ivSmailLogo = ViewBindings.findChildViewById(rootView, R.id.ivSmailLogo);
      if (ivSmailLogo == null) {
        break missingId;
      }

      id = R.id.ivSwitch;
      SwitchCompat ivSwitch = ViewBindings.findChildViewById(rootView, R.id.ivSwitch);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tvName);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, R.id.tvRight);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.view;
      View viewDivider = ViewBindings.findChildViewById(rootView, R.id.view);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.viewContent;
      View viewContent = ViewBindings.findChildViewById(rootView, R.id.viewContent);
      if (viewContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind receives a root that is not a
      // ConstraintLayout.
      return new AccountItemSettingBinding((ConstraintLayout) rootView, ivRight, ivSmailLogo,
          ivSwitch, tvName, tvRight, viewDivider, viewContent);
    }
    // Example: a layout without tvName yields the message text followed by a resource name of the
    // form package:id/tvName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
