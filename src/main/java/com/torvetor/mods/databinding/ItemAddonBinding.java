/*
 * Declares the addon card binding: the preview image view, the title view, and one bindable addon.
 * On each rebind the generated subclass reads the addon's preview and title. inflate builds that
 * subclass from the layout through ViewDataBinding.inflateInternal and the default component.
 */
package com.torvetor.mods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvetor.mods.R;
import com.torvetor.mods.model.entities.MelonAddon;

/**
 * Binding for R.layout.item_addon: one addon card, its preview image and title.
 */
public abstract class ItemAddonBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgView;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Set through setAddon. If it is null, both views are given null on the next rebind.
   */
  @Bindable
  public MelonAddon mAddon;

  public ItemAddonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgView, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgView = imgView;
    this.tvTitle = tvTitle;
  }

  public abstract void setAddon(@Nullable MelonAddon addon);

  @Nullable
  public MelonAddon getAddon() {
    return mAddon;
  }

  @NonNull
  public static ItemAddonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.<ItemAddonBinding>inflateInternal(inflater, R.layout.item_addon, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
