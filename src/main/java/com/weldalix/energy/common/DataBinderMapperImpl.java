/*
 * Resolves the module's two binding layouts. getDataBinder translates an R.layout id into a local
 * constant through INTERNAL_LAYOUT_ID_LOOKUP, then the root view's tag decides whether the binding
 * class is built. getLayoutId goes the other way, from a tag string to the R.layout id, through
 * InnerLayoutIdLookup. collectDependencies returns the base adapters mapper and the mvicore
 * mapper, so both are collected with this one.
 */
package com.weldalix.energy.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldalix.energy.common.databinding.CommonActivityWebBindingImpl;
import com.weldalix.energy.common.databinding.CommonIncludeTopBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the common module's data-binding layouts to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout is not this module's.
   */
  private static final int LAYOUT_COMMONINCLUDETOP = 1;

  private static final int LAYOUT_COMMONACTIVITYWEB = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    // A layout needs an entry here and in InnerLayoutIdLookup; without this entry getDataBinder
    // returns null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_include_top, LAYOUT_COMMONINCLUDETOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_activity_web, LAYOUT_COMMONACTIVITYWEB);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A layout known here but a root view with no tag ends in an exception, not null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_COMMONINCLUDETOP: {
          // Only the tag ending in _0 is accepted; any other tag for this layout throws
          // IllegalArgumentException.
          if ("layout/common_include_top_0".equals(tag)) {
            return new CommonIncludeTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_include_top is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONACTIVITYWEB: {
          if ("layout/common_activity_web_0".equals(tag)) {
            return new CommonActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_activity_web is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // With no views there is no tag to read, so null is returned before the lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so a known layout passed as several root views falls through to null;
      // only the single-view overload builds these bindings.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Unknown tags get 0, the no-layout answer.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds new instances of both dependency mappers.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.weldalix.albert.mvicore.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      // The keys are the exact tags that getDataBinder's switch accepts, mapped back to their
      // R.layout ids.
      sKeys.put("layout/common_include_top_0", R.layout.common_include_top);
      sKeys.put("layout/common_activity_web_0", R.layout.common_activity_web);
    }
  }
}
