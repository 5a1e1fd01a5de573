/*
 * Maps this module's ten data-binding layouts between their resource ids, their root-view tag
 * strings and their binding classes, and lists the mappers of other modules through
 * collectDependencies. getDataBinder first turns a resource id into a local index from 1 to 10
 * through layoutIndexByResId, then checks the root view's tag against the expected
 * "layout/<name>_0" string before building the matching binding. getLayoutId goes the other way,
 * from a tag string to a resource id, through InnerLayoutIdLookup, and convertBrIdToString turns a
 * small variable id into its name through InnerBrLookup. All three tables are filled once, when
 * their class loads, and are only read after that.
 */
package com.weldalix.jallarel;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldalix.jallarel.databinding.ActivityAccountAboutUsNewBindingImpl;
import com.weldalix.jallarel.databinding.ActivityAccountBindingImpl;
import com.weldalix.jallarel.databinding.ActivityAccountLogoutBindingImpl;
import com.weldalix.jallarel.databinding.ActivityAccountSettingBindingImpl;
import com.weldalix.jallarel.databinding.ActivityLoginBindingImpl;
import com.weldalix.jallarel.databinding.ActivityLoginEditPhoneBindingImpl;
import com.weldalix.jallarel.databinding.ActivityLoginForgetBindingImpl;
import com.weldalix.jallarel.databinding.ActivityLoginInputPwdBindingImpl;
import com.weldalix.jallarel.databinding.ActivityMainBindingImpl;
import com.weldalix.jallarel.databinding.DeviceActivityUpdateBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("UnnecessaryLocalVariable")
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so
   * getDataBinder reads 0 as "not one of these layouts".
   */
  public static final int ACCOUNT_LAYOUT_ID = 1;

  public static final int ACCOUNT_ABOUT_US_LAYOUT_ID = 2;

  public static final int ACCOUNT_LOGOUT_LAYOUT_ID = 3;

  public static final int ACCOUNT_SETTING_LAYOUT_ID = 4;

  public static final int LOGIN_LAYOUT_ID = 5;

  public static final int LOGIN_EDIT_PHONE_LAYOUT_ID = 6;

  public static final int LOGIN_FORGET_LAYOUT_ID = 7;

  public static final int LOGIN_INPUT_PWD_LAYOUT_ID = 8;

  public static final int MAIN_LAYOUT_ID = 9;

  public static final int DEVICE_UPDATE_LAYOUT_ID = 10;

  /**
   * Keys are R.layout ids and values are the local indexes above. A new layout needs an entry
   * here, an index constant, a switch case and a tag in InnerLayoutIdLookup, or it returns null or
   * 0.
   */
  public static final SparseIntArray layoutIndexByResId = new SparseIntArray(10);

  static {
    layoutIndexByResId.put(R.layout.activity_account, ACCOUNT_LAYOUT_ID);
    layoutIndexByResId.put(R.layout.activity_account_about_us_new, ACCOUNT_ABOUT_US_LAYOUT_ID);
    layoutIndexByResId.put(R.layout.activity_account_logout, ACCOUNT_LOGOUT_LAYOUT_ID);
    layoutIndexByResId.put(R.layout.activity_account_setting, ACCOUNT_SETTING_LAYOUT_ID);
    layoutIndexByResId.put(R.layout.activity_login, LOGIN_LAYOUT_ID);
    layoutIndexByResId.put(R.layout.activity_login_edit_phone, LOGIN_EDIT_PHONE_LAYOUT_ID);
    layoutIndexByResId.put(R.layout.activity_login_forget, LOGIN_FORGET_LAYOUT_ID);
    layoutIndexByResId.put(R.layout.activity_login_input_pwd, LOGIN_INPUT_PWD_LAYOUT_ID);
    layoutIndexByResId.put(R.layout.activity_main, MAIN_LAYOUT_ID);
    layoutIndexByResId.put(R.layout.device_activity_update, DEVICE_UPDATE_LAYOUT_ID);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 5 matches the five mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.weldalix.albert.mvicore.DataBinderMapperImpl());
    result.add(new com.weldalix.energy.common.DataBinderMapperImpl());
    result.add(new com.weldalix.energy.devicemoudle.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_login gives 5 and goes to the LOGIN_LAYOUT_ID case, while an
    // id not in the table gives 0, skips the block and returns null.
    int localizedLayoutId = layoutIndexByResId.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout id whose root view has no tag throws here, before any case is chosen.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  ACCOUNT_LAYOUT_ID: {
          // Calling equals on the constant means a tag that is not a String never matches, so it
          // reaches the IllegalArgumentException, which quotes the received tag.
          if ("layout/activity_account_0".equals(tag)) {
            return new ActivityAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account is invalid. Received: " + tag);
        }
        case  ACCOUNT_ABOUT_US_LAYOUT_ID: {
          if ("layout/activity_account_about_us_new_0".equals(tag)) {
            return new ActivityAccountAboutUsNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_about_us_new is invalid. Received: " + tag);
        }
        case  ACCOUNT_LOGOUT_LAYOUT_ID: {
          if ("layout/activity_account_logout_0".equals(tag)) {
            return new ActivityAccountLogoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_logout is invalid. Received: " + tag);
        }
        case  ACCOUNT_SETTING_LAYOUT_ID: {
          if ("layout/activity_account_setting_0".equals(tag)) {
            return new ActivityAccountSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_setting is invalid. Received: " + tag);
        }
        case  LOGIN_LAYOUT_ID: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LOGIN_EDIT_PHONE_LAYOUT_ID: {
          if ("layout/activity_login_edit_phone_0".equals(tag)) {
            return new ActivityLoginEditPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_edit_phone is invalid. Received: " + tag);
        }
        case  LOGIN_FORGET_LAYOUT_ID: {
          if ("layout/activity_login_forget_0".equals(tag)) {
            return new ActivityLoginForgetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_forget is invalid. Received: " + tag);
        }
        case  LOGIN_INPUT_PWD_LAYOUT_ID: {
          if ("layout/activity_login_input_pwd_0".equals(tag)) {
            return new ActivityLoginInputPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_input_pwd is invalid. Received: " + tag);
        }
        case  MAIN_LAYOUT_ID: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  DEVICE_UPDATE_LAYOUT_ID: {
          if ("layout/device_activity_update_0".equals(tag)) {
            return new DeviceActivityUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_activity_update is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutIndexByResId has no entry for layoutId.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, which callers must treat as no match.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/activity_main_0" gives R.layout.activity_main; the null check before
    // unboxing avoids a NullPointerException for unknown tags.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIndexByResId.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked for a null value.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so even a known id with a tagged first view falls through to
      // return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry; for example, 2 gives "onClick" and 0
    // gives "_all".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * These keys must match the tag strings compared in getDataBinder exactly, including the "_0"
   * suffix, for the two directions of lookup to agree.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/activity_account_0", R.layout.activity_account);
      sKeys.put("layout/activity_account_about_us_new_0", R.layout.activity_account_about_us_new);
      sKeys.put("layout/activity_account_logout_0", R.layout.activity_account_logout);
      sKeys.put("layout/activity_account_setting_0", R.layout.activity_account_setting);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_login_edit_phone_0", R.layout.activity_login_edit_phone);
      sKeys.put("layout/activity_login_forget_0", R.layout.activity_login_forget);
      sKeys.put("layout/activity_login_input_pwd_0", R.layout.activity_login_input_pwd);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/device_activity_update_0", R.layout.device_activity_update);
    }
  }

  /**
   * Ids 0 to 2 are the only ones known; any other id makes convertBrIdToString return null.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "onClick");
    }
  }
}
