/*
 * Holds final references to the views of the model_tutorial layout and the bound ItemTutorial, and
 * offers static factories that inflate or bind that layout through the data binding library. The
 * overloads that take no component pass DataBindingUtil's default component to the overloads that
 * do. Those call inflateInternal or bind with R.layout.model_tutorial and return the resulting
 * binding. setItem is abstract and is supplied by a subclass, while getItem returns the mItem
 * field unchanged.
 */
package com.torvetor.mods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.christophesmet.android.views.maskableframelayout.MaskableFrameLayout;
import com.torvetor.mods.R;
import com.torvetor.mods.model.entities.ItemTutorial;

public abstract class ModelTutorialBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView elementText;

  @NonNull
  public final MaskableFrameLayout imageMaskLayout;

  @NonNull
  public final AppCompatImageView imgView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar tutorialProgressBar;

  @NonNull
  public final AppCompatTextView tvTutorialDescription;

  @Bindable
  public ItemTutorial mItem;

  /**
   * Each view reference is assigned once here and cannot change later. _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  public ModelTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView elementText, MaskableFrameLayout imageMaskLayout,
      AppCompatImageView imgView, NestedScrollView nestedScrollView,
      ProgressBar tutorialProgressBar, AppCompatTextView tvTutorialDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.elementText = elementText;
    this.imageMaskLayout = imageMaskLayout;
    this.imgView = imgView;
    this.nestedScrollView = nestedScrollView;
    this.tutorialProgressBar = tutorialProgressBar;
    this.tvTutorialDescription = tvTutorialDescription;
  }

  public abstract void setItem(@Nullable ItemTutorial item);

  @Nullable
  public ItemTutorial getItem() {
    return mItem;
  }

  @NonNull
  public static ModelTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root. Otherwise root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModelTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ModelTutorialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.model_tutorial and returns the binding created for that
    // layout, typed as ModelTutorialBinding.
    return ViewDataBinding.<ModelTutorialBinding>inflateInternal(inflater, R.layout.model_tutorial, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ModelTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and a false attachToRoot leave the inflated view detached from any parent.
    return ViewDataBinding.<ModelTutorialBinding>inflateInternal(inflater, R.layout.model_tutorial, null, false, component);
  }

  @Deprecated
  public static ModelTutorialBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a model_tutorial layout, since bind resolves
    // the binding by that layout id.
    return (ModelTutorialBinding)bind(component, view, R.layout.model_tutorial);
  }
}
