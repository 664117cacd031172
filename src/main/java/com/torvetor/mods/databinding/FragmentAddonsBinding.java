/*
 * Declares the typed view holder for the fragment_addons layout: a progress bar, a recycler view
 * and a bindable AddonsViewModel field. Each static inflate and bind overload funnels into
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_addons. The overloads that take
 * no component pass DataBindingUtil's default one. The concrete subclass supplies setViewModel and
 * the binding logic.
 */
package com.torvetor.mods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvetor.mods.R;
import com.torvetor.mods.ui.fragments.AddonsViewModel;

public abstract class FragmentAddonsBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressFirst;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Written through the subclass's setViewModel, which also schedules a rebind. Assigning it
   * directly updates no views.
   */
  @Bindable
  public AddonsViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. The two
   * views arrive already found and cast.
   */
  public FragmentAddonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressFirst, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressFirst = progressFirst;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable AddonsViewModel viewModel);

  @Nullable
  public AddonsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAddonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent, the inflated root is returned unattached and gets no layout params from a
    // container.
    return ViewDataBinding.<FragmentAddonsBinding>inflateInternal(inflater, R.layout.fragment_addons, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentAddonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentAddonsBinding>inflateInternal(inflater, R.layout.fragment_addons, root, attachToRoot, bindingComponent);
  }

  public static FragmentAddonsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddonsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Wraps a view tree already inflated from fragment_addons instead of inflating a new one.
    return (FragmentAddonsBinding)bind(bindingComponent, view, R.layout.fragment_addons);
  }
}
