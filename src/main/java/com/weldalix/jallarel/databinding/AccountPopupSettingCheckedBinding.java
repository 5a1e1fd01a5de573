/*
 * Gives typed access to the account_popup_setting_checked layout, whose root is a ShadowLayout:
 * four item views, four check images and a title. Both inflate paths inflate that layout and pass
 * the root to bind; bind resolves the nine children by id and returns the binding, or throws
 * NullPointerException naming the first id it could not find.
 */
package com.weldalix.jallarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldalix.jallarel.R;
import com.lihang.ShadowLayout;

public final class AccountPopupSettingCheckedBinding implements ViewBinding {
  @NonNull
  public final ShadowLayout rootView;

  /**
   * The four item fields are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View item1;

  @NonNull
  public final View item2;

  @NonNull
  public final View item3;

  @NonNull
  public final View item4;

  @NonNull
  public final ImageView ivChecked1;

  @NonNull
  public final ImageView ivChecked2;

  @NonNull
  public final ImageView ivChecked3;

  @NonNull
  public final ImageView ivChecked4;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments are positional and several share a type: swapping ivChecked1 and ivChecked2 here, or
   * in the call inside bind, still compiles but ties each field to the wrong view.
   */
  public AccountPopupSettingCheckedBinding(@NonNull ShadowLayout rootView, @NonNull View item1,
      @NonNull View item2, @NonNull View item3, @NonNull View item4, @NonNull ImageView ivChecked1,
      @NonNull ImageView ivChecked2, @NonNull ImageView ivChecked3, @NonNull ImageView ivChecked4,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.ivChecked1 = ivChecked1;
    this.ivChecked2 = ivChecked2;
    this.ivChecked3 = ivChecked3;
    this.ivChecked4 = ivChecked4;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountPopupSettingCheckedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated detached and without layout
    // parameters from a container.
    return inflateInto(inflater, null, false);
  }

  @NonNull
  public static AccountPopupSettingCheckedBinding inflateInto(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.account_popup_setting_checked, parent, false);
    // The layout is always inflated with attachToRoot false and added by hand here; a true flag
    // with a null parent fails with NullPointerException.
    if (attachToRoot) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static AccountPopupSettingCheckedBinding bind(@NonNull View rootView) {
    // Holds the id about to be looked up, so after a break it names the missing view; with several
    // missing, item1 is checked first and would be reported.
    int id;
    // Any missing child view leaves this block and is reported by its resource name below.
    missingId: {
      id = R.id.item1;
      View item1 = ViewBindings.findChildViewById(rootView, R.id.item1);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item2;
      View item2 = ViewBindings.findChildViewById(rootView, R.id.item2);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item3;
      View item3 = ViewBindings.findChildViewById(rootView, R.id.item3);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.item4;
      View item4 = ViewBindings.findChildViewById(rootView, R.id.item4);
      if (item4 == null) {
        break missingId;
      }

      id = R.id.ivChecked1;
      ImageView ivChecked1 = ViewBindings.findChildViewById(rootView, R.id.ivChecked1);
      if (ivChecked1 == null) {
        break missingId;
      }

      id = R.id.ivChecked2;
      ImageView ivChecked2 = ViewBindings.findChildViewById(rootView, R.id.ivChecked2);
      if (ivChecked2 == null) {
        break missingId;
      }

      id = R.id.ivChecked3;
      ImageView ivChecked3 = ViewBindings.findChildViewById(rootView, R.id.ivChecked3);
      if (ivChecked3 == null) {
        break missingId;
      }

      id = R.id.ivChecked4;
      ImageView ivChecked4 = ViewBindings.findChildViewById(rootView, R.id.ivChecked4);
      if (ivChecked4 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // A root of any type other than ShadowLayout makes this cast throw ClassCastException even
      // when all nine children were found.
      return new AccountPopupSettingCheckedBinding((ShadowLayout) rootView, item1, item2, item3,
          item4, ivChecked1, ivChecked2, ivChecked3, ivChecked4, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
