/*
 * Gives typed access to the views of fragment_addon, which are a line view, three buttons, an
 * image pager with a dots indicator and a description text. It also holds one bindable
 * AddonViewModel. setViewModel is left to a concrete subclass, while getViewModel returns the
 * stored field. Inflate and bind overloads without a component use DataBindingUtil's default
 * component. They end in ViewDataBinding.inflateInternal or bind with R.layout.fragment_addon.
 */
package com.torvetor.mods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;
import com.torvetor.mods.R;
import com.torvetor.mods.ui.fragments.addon.AddonViewModel;

public abstract class FragmentAddonBinding extends ViewDataBinding {
  @NonNull
  public final View bgLine;

  @NonNull
  public final AppCompatButton buttonDownload;

  @NonNull
  public final AppCompatButton buttonInstall;

  @NonNull
  public final AppCompatButton buttonShare;

  @NonNull
  public final SpringDotsIndicator dotsPagerIndicator;

  @NonNull
  public final ViewPager imageViewPager;

  @NonNull
  public final AppCompatTextView tvDescription;

  /**
   * Holds the model last passed to setViewModel; null until the first call.
   */
  @Bindable
  public AddonViewModel mViewModel;

  /**
   * Each view is passed already located; a subclass casts them from mapped slots in this parameter
   * order, so the two must change together.
   */
  public FragmentAddonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgLine, AppCompatButton buttonDownload, AppCompatButton buttonInstall,
      AppCompatButton buttonShare, SpringDotsIndicator dotsPagerIndicator, ViewPager imageViewPager,
      AppCompatTextView tvDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgLine = bgLine;
    this.buttonDownload = buttonDownload;
    this.buttonInstall = buttonInstall;
    this.buttonShare = buttonShare;
    this.dotsPagerIndicator = dotsPagerIndicator;
    this.imageViewPager = imageViewPager;
    this.tvDescription = tvDescription;
  }

  public abstract void setViewModel(@Nullable AddonViewModel viewModel);

  @Nullable
  public AddonViewModel getViewModel() {
    // Returns the stored model without checking for null.
    return mViewModel;
  }

  @NonNull
  public static FragmentAddonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAddonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a fragment's container with false lets the root take layout parameters from the
    // container while leaving attachment to the fragment framework.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddonBinding>inflateInternal(inflater, R.layout.fragment_addon, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAddonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns an unattached root that has no layout parameters from a
    // container.
    return ViewDataBinding.<FragmentAddonBinding>inflateInternal(inflater, R.layout.fragment_addon, null, false, component);
  }

  public static FragmentAddonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from the fragment_addon layout.
    return (FragmentAddonBinding)bind(component, view, R.layout.fragment_addon);
  }
}
