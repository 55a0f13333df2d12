/*
 * Turns layout resource ids and view tags into data-binding objects for the app's eight bound
 * layouts. getDataBinder first maps a layout id to a small local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the expected string and
 * constructs the matching binding class. getLayoutId works the other way, from a tag string back
 * to the resource id, and convertBrIdToString names binding variable ids. collectDependencies adds
 * the base-adapter mapper from the data-binding library.
 */
package com.zenretro.fasttalkie;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.AccessibilityPermissionBindingImpl;
import app.databinding.AppDetectBindingImpl;
import app.databinding.FulfilRequirementBindingImpl;
import app.databinding.HoldDownBindingImpl;
import app.databinding.JoinBindingImpl;
import app.databinding.LinearLayoutBindingImpl;
import app.databinding.LockScreenBindingImpl;
import app.databinding.ProBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for an absent key.
   * getDataBinder reads 0 as a layout this mapper does not handle.
   */
  private static final int LAYOUT_ACTIVITYAPPDETECT = 1;

  private static final int LAYOUT_ACTIVITYLOCKSCREEN = 2;

  private static final int LAYOUT_ACTIVITYPRO = 3;

  private static final int LAYOUT_ACTIVITYZELLOJOINGROUP = 4;

  private static final int LAYOUT_ACTIVITYZELLOPTT = 5;

  private static final int LAYOUT_FRAGMENTACCESSIBILITYPERMISSION = 6;

  private static final int LAYOUT_FRAGMENTAPPDETECT = 7;

  private static final int LAYOUT_FRAGMENTFULFILREQUIREMENT = 8;

  /**
   * Keyed by R.layout id. The capacity of 8 matches the eight entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_detect, LAYOUT_ACTIVITYAPPDETECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lock_screen, LAYOUT_ACTIVITYLOCKSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pro, LAYOUT_ACTIVITYPRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_zello_join_group, LAYOUT_ACTIVITYZELLOJOINGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_zello_ptt, LAYOUT_ACTIVITYZELLOPTT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_accessibility_permission, LAYOUT_FRAGMENTACCESSIBILITYPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_detect, LAYOUT_FRAGMENTAPPDETECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fulfil_requirement, LAYOUT_FRAGMENTFULFILREQUIREMENT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lists exactly one other mapper, from the data-binding library's base adapters, and the list
    // is sized for that one entry.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id reads back as 0. That skips the switch and reaches the final null
    // return, so a layout not listed here yields null instead of an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout requires a tagged root view. A root with no tag throws RuntimeException
      // before any binding is built.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the tag ending in _0 for its layout. For example, activity_pro maps
      // to constant 3, a root tagged layout/activity_pro_0 yields a ProBindingImpl, and any other
      // tag throws IllegalArgumentException with the received tag. Binding class names do not
      // follow layout names (activity_app_detect builds LinearLayoutBindingImpl), so keep this
      // switch in step with both lookup tables.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAPPDETECT: {
          if ("layout/activity_app_detect_0".equals(tag)) {
            return new LinearLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_detect is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCKSCREEN: {
          if ("layout/activity_lock_screen_0".equals(tag)) {
            return new LockScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lock_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRO: {
          if ("layout/activity_pro_0".equals(tag)) {
            return new ProBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pro is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYZELLOJOINGROUP: {
          if ("layout/activity_zello_join_group_0".equals(tag)) {
            return new JoinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_zello_join_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYZELLOPTT: {
          if ("layout/activity_zello_ptt_0".equals(tag)) {
            return new HoldDownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_zello_ptt is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCESSIBILITYPERMISSION: {
          if ("layout/fragment_accessibility_permission_0".equals(tag)) {
            return new AccessibilityPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_accessibility_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPDETECT: {
          if ("layout/fragment_app_detect_0".equals(tag)) {
            return new AppDetectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_detect is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFULFILREQUIREMENT: {
          if ("layout/fragment_fulfil_requirement_0".equals(tag)) {
            return new FulfilRequirementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fulfil_requirement is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0 instead of throwing.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0 to 3, because SparseArray.get yields null for a missing
    // key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Names for binding variable ids. The nested class fills this table only when it is first used.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "fragment");
      sKeys.put(3, "viewModel");
    }
  }

  /**
   * The reverse of the switch in getDataBinder: each tag string maps to its layout's resource id.
   * Change this table, INTERNAL_LAYOUT_ID_LOOKUP and the switch together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/activity_app_detect_0", com.zenretro.fasttalkie.R.layout.activity_app_detect);
      sKeys.put("layout/activity_lock_screen_0", com.zenretro.fasttalkie.R.layout.activity_lock_screen);
      sKeys.put("layout/activity_pro_0", com.zenretro.fasttalkie.R.layout.activity_pro);
      sKeys.put("layout/activity_zello_join_group_0", com.zenretro.fasttalkie.R.layout.activity_zello_join_group);
      sKeys.put("layout/activity_zello_ptt_0", com.zenretro.fasttalkie.R.layout.activity_zello_ptt);
      sKeys.put("layout/fragment_accessibility_permission_0", com.zenretro.fasttalkie.R.layout.fragment_accessibility_permission);
      sKeys.put("layout/fragment_app_detect_0", com.zenretro.fasttalkie.R.layout.fragment_app_detect);
      sKeys.put("layout/fragment_fulfil_requirement_0", com.zenretro.fasttalkie.R.layout.fragment_fulfil_requirement);
    }
  }
}
