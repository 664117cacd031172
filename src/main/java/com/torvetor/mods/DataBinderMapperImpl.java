/*
 * Finds the binding class for an inflated layout from its layout resource id and the root view's
 * tag. A resource id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a local constant
 * from 1 to 14. The root view's tag must then equal that layout's "layout/<name>_0" string before
 * the matching binding is constructed. getLayoutId goes the other way, from tag string to resource
 * id, via InnerLayoutIdLookup, and convertBrIdToString turns BR ids into property names via
 * InnerBrLookup. collectDependencies returns the library's base adapters mapper as the one
 * dependency.
 */
package com.torvetor.mods;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvetor.mods.databinding.ActivityBillingBindingImpl;
import com.torvetor.mods.databinding.ActivityMainBindingImpl;
import com.torvetor.mods.databinding.ActivitySplashBindingImpl;
import com.torvetor.mods.databinding.DialogProgressBindingImpl;
import com.torvetor.mods.databinding.DialogRewardedBindingImpl;
import com.torvetor.mods.databinding.FragmentAddonBindingImpl;
import com.torvetor.mods.databinding.FragmentAddonsBindingImpl;
import com.torvetor.mods.databinding.FragmentHelpBindingImpl;
import com.torvetor.mods.databinding.FragmentInfoBindingImpl;
import com.torvetor.mods.databinding.FragmentSettingsBindingImpl;
import com.torvetor.mods.databinding.ItemAdMobBindingImpl;
import com.torvetor.mods.databinding.ItemAddonBindingImpl;
import com.torvetor.mods.databinding.ItemYandexNativeBindingImpl;
import com.torvetor.mods.databinding.ModelTutorialBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.MessageFormatter;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * can only mean a layout this mapper does not know; the check in getDataBinder depends on that.
   */
  private static final int LAYOUT_ACTIVITYBILLING = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYSPLASH = 3;

  private static final int LAYOUT_DIALOGPROGRESS = 4;

  private static final int LAYOUT_DIALOGREWARDED = 5;

  private static final int LAYOUT_FRAGMENTADDON = 6;

  private static final int LAYOUT_FRAGMENTADDONS = 7;

  private static final int LAYOUT_FRAGMENTHELP = 8;

  private static final int LAYOUT_FRAGMENTINFO = 9;

  private static final int LAYOUT_FRAGMENTSETTINGS = 10;

  private static final int LAYOUT_ITEMADMOB = 11;

  private static final int LAYOUT_ITEMADDON = 12;

  private static final int LAYOUT_ITEMYANDEXNATIVE = 13;

  private static final int LAYOUT_MODELTUTORIAL = 14;

  /**
   * Keys are R.layout resource ids and values are the local constants above; the capacity of 14
   * matches the fourteen entries put in below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvetor.mods.R.layout.activity_billing, LAYOUT_ACTIVITYBILLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvetor.mods.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvetor.mods.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvetor.mods.R.layout.dialog_progress, LAYOUT_DIALOGPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvetor.mods.R.layout.dialog_rewarded, LAYOUT_DIALOGREWARDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvetor.mods.R.layout.fragment_addon, LAYOUT_FRAGMENTADDON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvetor.mods.R.layout.fragment_addons, LAYOUT_FRAGMENTADDONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvetor.mods.R.layout.fragment_help, LAYOUT_FRAGMENTHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvetor.mods.R.layout.fragment_info, LAYOUT_FRAGMENTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvetor.mods.R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvetor.mods.R.layout.item_ad_mob, LAYOUT_ITEMADMOB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvetor.mods.R.layout.item_addon, LAYOUT_ITEMADDON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvetor.mods.R.layout.item_yandex_native, LAYOUT_ITEMYANDEXNATIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvetor.mods.R.layout.model_tutorial, LAYOUT_MODELTUTORIAL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id not in the table, such as a layout from another module, yields 0 here and the
    // method falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be matched, so this throws instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the "_0" tag for its layout; any other tag on a known layout id
      // throws IllegalArgumentException naming the layout and the tag received. For example,
      // activity_billing maps to 1, and a view tagged "layout/activity_billing_0" yields
      // ActivityBillingBindingImpl.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBILLING: {
          if ("layout/activity_billing_0".equals(tag)) {
            return new ActivityBillingBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concatMessage("The tag for activity_billing is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concatMessage("The tag for activity_main is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concatMessage("The tag for activity_splash is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGPROGRESS: {
          if ("layout/dialog_progress_0".equals(tag)) {
            return new DialogProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concatMessage("The tag for dialog_progress is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGREWARDED: {
          if ("layout/dialog_rewarded_0".equals(tag)) {
            return new DialogRewardedBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concatMessage("The tag for dialog_rewarded is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTADDON: {
          if ("layout/fragment_addon_0".equals(tag)) {
            return new FragmentAddonBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concatMessage("The tag for fragment_addon is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTADDONS: {
          if ("layout/fragment_addons_0".equals(tag)) {
            return new FragmentAddonsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concatMessage("The tag for fragment_addons is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTHELP: {
          if ("layout/fragment_help_0".equals(tag)) {
            return new FragmentHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concatMessage("The tag for fragment_help is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTINFO: {
          if ("layout/fragment_info_0".equals(tag)) {
            return new FragmentInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concatMessage("The tag for fragment_info is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concatMessage("The tag for fragment_settings is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMADMOB: {
          if ("layout/item_ad_mob_0".equals(tag)) {
            return new ItemAdMobBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concatMessage("The tag for item_ad_mob is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMADDON: {
          if ("layout/item_addon_0".equals(tag)) {
            return new ItemAddonBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concatMessage("The tag for item_addon is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMYANDEXNATIVE: {
          if ("layout/item_yandex_native_0".equals(tag)) {
            return new ItemYandexNativeBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concatMessage("The tag for item_yandex_native is invalid. Received: ", tag));
        }
        case  LAYOUT_MODELTUTORIAL: {
          if ("layout/model_tutorial_0".equals(tag)) {
            return new ModelTutorialBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.concatMessage("The tag for model_tutorial is invalid. Received: ", tag));
        }
      }
    }
    // Reached only when the id is absent from INTERNAL_LAYOUT_ID_LOOKUP, because every case either
    // returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning early for a null or empty array means views[0] always exists below.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the others are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout id with a tagged first view still ends at
      // return null; none of the fourteen layouts is bound from several root views here.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag, so callers can treat 0 as "not
    // found".
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null check; a tag missing from the map returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 9, so an unknown BR id yields null
    // rather than an exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 because exactly one dependency mapper is added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Mirrors the constants in BR one for one; adding a bindable property means adding its id and
   * name both there and here, or the reverse lookup returns null.
   */
  public static final class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "addon");
      sKeys.put(2, "imageUrl");
      sKeys.put(3, "infoType");
      sKeys.put(4, "isProgress");
      sKeys.put(5, "item");
      sKeys.put(6, "progressCount");
      sKeys.put(7, "rewardText");
      sKeys.put(8, "title");
      sKeys.put(9, "viewModel");
    }
  }

  /**
   * Inverse of the tag check in getDataBinder: each "layout/<name>_0" string maps to its R.layout
   * id, for the same fourteen layouts as INTERNAL_LAYOUT_ID_LOOKUP.
   */
  public static final class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      sKeys.put("layout/activity_billing_0", com.torvetor.mods.R.layout.activity_billing);
      sKeys.put("layout/activity_main_0", com.torvetor.mods.R.layout.activity_main);
      sKeys.put("layout/activity_splash_0", com.torvetor.mods.R.layout.activity_splash);
      sKeys.put("layout/dialog_progress_0", com.torvetor.mods.R.layout.dialog_progress);
      sKeys.put("layout/dialog_rewarded_0", com.torvetor.mods.R.layout.dialog_rewarded);
      sKeys.put("layout/fragment_addon_0", com.torvetor.mods.R.layout.fragment_addon);
      sKeys.put("layout/fragment_addons_0", com.torvetor.mods.R.layout.fragment_addons);
      sKeys.put("layout/fragment_help_0", com.torvetor.mods.R.layout.fragment_help);
      sKeys.put("layout/fragment_info_0", com.torvetor.mods.R.layout.fragment_info);
      sKeys.put("layout/fragment_settings_0", com.torvetor.mods.R.layout.fragment_settings);
      sKeys.put("layout/item_ad_mob_0", com.torvetor.mods.R.layout.item_ad_mob);
      sKeys.put("layout/item_addon_0", com.torvetor.mods.R.layout.item_addon);
      sKeys.put("layout/item_yandex_native_0", com.torvetor.mods.R.layout.item_yandex_native);
      sKeys.put("layout/model_tutorial_0", com.torvetor.mods.R.layout.model_tutorial);
    }
  }
}
