/*
 * Declares the typed view holder for the fragment_help tutorial layout. It holds back and next
 * buttons, a dots indicator, a bottom image, the parent layout and the tutorial ViewPager, plus a
 * bindable HelpViewModel. Every inflate and bind overload resolves to ViewDataBinding with
 * R.layout.fragment_help. DataBindingUtil's default component is used when none is passed. The
 * subclass implements setViewModel and the rebinding.
 */
package com.torvetor.mods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;
import com.torvetor.mods.R;
import com.torvetor.mods.ui.fragments.help.HelpViewModel;

public abstract class FragmentHelpBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton btnBackTutorial;

  @NonNull
  public final AppCompatImageButton btnNextTutorial;

  @NonNull
  public final SpringDotsIndicator dotsPagerIndicator;

  @NonNull
  public final AppCompatImageView imgBottom;

  /**
   * Holds the layout's root view, which the subclass takes from slot 0 of its bindings array.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final ViewPager viewPagerTutorial;

  /**
   * Set by the subclass's setViewModel. Direct assignment schedules no rebind.
   */
  @Bindable
  public HelpViewModel mViewModel;

  /**
   * The views arrive already located and cast. _localFieldCount tells the base class how many
   * observable fields the subclass will register.
   */
  public FragmentHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton btnBackTutorial, AppCompatImageButton btnNextTutorial,
      SpringDotsIndicator dotsPagerIndicator, AppCompatImageView imgBottom,
      ConstraintLayout parentLayout, ViewPager viewPagerTutorial) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBackTutorial = btnBackTutorial;
    this.btnNextTutorial = btnNextTutorial;
    this.dotsPagerIndicator = dotsPagerIndicator;
    this.imgBottom = imgBottom;
    this.parentLayout = parentLayout;
    this.viewPagerTutorial = viewPagerTutorial;
  }

  public abstract void setViewModel(@Nullable HelpViewModel viewModel);

  @Nullable
  public HelpViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent and without attaching the result anywhere.
    return ViewDataBinding.<FragmentHelpBinding>inflateInternal(inflater, R.layout.fragment_help, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true, the inflated tree is added to root as a child.
    return ViewDataBinding.<FragmentHelpBinding>inflateInternal(inflater, R.layout.fragment_help, root, attachToRoot, bindingComponent);
  }

  public static FragmentHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHelpBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Wraps an existing fragment_help view tree instead of inflating a new one.
    return (FragmentHelpBinding)bind(bindingComponent, view, R.layout.fragment_help);
  }
}
