/*
 * Resolves data-binding classes for this module's layouts. A layout resource id is first turned
 * into a local index from 1 to 6 through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then switches on
 * that index, checks the root view's tag against the expected "layout/<name>_0" string, and builds
 * the matching binding class. getLayoutId works the other way, going from a tag string back to a
 * resource id. convertBrIdToString maps binding variable ids to their names, and
 * collectDependencies lists the mappers of the other libraries this module depends on.
 */
package com.weldalix.energy.devicemoudle;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldalix.energy.devicemoudle.databinding.DeviceActivityDetailBindingImpl;
import com.weldalix.energy.devicemoudle.databinding.DeviceActivityFeedbackBindingImpl;
import com.weldalix.energy.devicemoudle.databinding.DeviceActivityScanBindingImpl;
import com.weldalix.energy.devicemoudle.databinding.DeviceActivitySettingAcitityBindingImpl;
import com.weldalix.energy.devicemoudle.databinding.DeviceActivitySettingItemBindingImpl;
import com.weldalix.energy.devicemoudle.databinding.DeviceLayoutDeviceCardSwitchDoubleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean the layout does not belong to this module.
   */
  public static final int LAYOUT_DEVICEACTIVITYDETAIL = 1;

  public static final int LAYOUT_DEVICEACTIVITYFEEDBACK = 2;

  public static final int LAYOUT_DEVICEACTIVITYSCAN = 3;

  public static final int LAYOUT_DEVICEACTIVITYSETTINGACITITY = 4;

  public static final int LAYOUT_DEVICEACTIVITYSETTINGITEM = 5;

  public static final int LAYOUT_DEVICELAYOUTDEVICECARDSWITCHDOUBLE = 6;

  /**
   * Keyed by R.layout resource id, with one entry for each of the six local index constants above.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_activity_detail, LAYOUT_DEVICEACTIVITYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_activity_feedback, LAYOUT_DEVICEACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_activity_scan, LAYOUT_DEVICEACTIVITYSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_activity_setting_acitity, LAYOUT_DEVICEACTIVITYSETTINGACITITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_activity_setting_item, LAYOUT_DEVICEACTIVITYSETTINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_layout_device_card_switch_double, LAYOUT_DEVICELAYOUTDEVICECARDSWITCHDOUBLE);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.weldalix.albert.mvicore.DataBinderMapperImpl());
    result.add(new com.weldalix.energy.common.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.device_activity_scan gives 3, while a layout from another module gives
    // 0 and falls through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag set on the inflated root view is what selects and validates the layout variant, so
      // a view without a tag is rejected outright.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DEVICEACTIVITYDETAIL: {
          // Only the "_0" variant tag is accepted; a known layout whose view carries any other tag
          // throws instead of returning null.
          if ("layout/device_activity_detail_0".equals(tag)) {
            return new DeviceActivityDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_activity_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEACTIVITYFEEDBACK: {
          if ("layout/device_activity_feedback_0".equals(tag)) {
            return new DeviceActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEACTIVITYSCAN: {
          if ("layout/device_activity_scan_0".equals(tag)) {
            return new DeviceActivityScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_activity_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEACTIVITYSETTINGACITITY: {
          if ("layout/device_activity_setting_acitity_0".equals(tag)) {
            return new DeviceActivitySettingAcitityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_activity_setting_acitity is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEACTIVITYSETTINGITEM: {
          if ("layout/device_activity_setting_item_0".equals(tag)) {
            return new DeviceActivitySettingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_activity_setting_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICELAYOUTDEVICECARDSWITCHDOUBLE: {
          if ("layout/device_layout_device_card_switch_double_0".equals(tag)) {
            return new DeviceLayoutDeviceCardSwitchDoubleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_layout_device_card_switch_double is invalid. Received: " + tag);
        }
      }
    }
    // A null result means this mapper has no binding for the given layout id.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    // The null check is needed because unboxing a missing HashMap value would throw a
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps views[0] below from
    // being out of range.
    if(views == null || views.length == 0) {
        return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so a recognised id with a tagged first view still ends at the
      // null return.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that has no entry.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    /**
     * Index 0 holds "_all"; indexes 1 and 2 hold the variable names "click" and "onClick".
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "onClick");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Holds the same tag strings that getDataBinder checks, mapped back to their R.layout ids.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/device_activity_detail_0", R.layout.device_activity_detail);
      sKeys.put("layout/device_activity_feedback_0", R.layout.device_activity_feedback);
      sKeys.put("layout/device_activity_scan_0", R.layout.device_activity_scan);
      sKeys.put("layout/device_activity_setting_acitity_0", R.layout.device_activity_setting_acitity);
      sKeys.put("layout/device_activity_setting_item_0", R.layout.device_activity_setting_item);
      sKeys.put("layout/device_layout_device_card_switch_double_0", R.layout.device_layout_device_card_switch_double);
    }
  }
}
