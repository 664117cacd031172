/*
 * Declares the binding for the first native ad list item: the ad view that is also the root, the
 * image and title views, and two bindable strings, an image URL and a title. The generated
 * subclass stores each string through its setter and writes it to the matching view on the next
 * rebind. inflate goes through ViewDataBinding.inflateInternal with the default component, which
 * builds that subclass from the layout.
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

import com.google.android.gms.ads.nativead.NativeAdView;
import com.torvetor.mods.R;

/**
 * Binding for R.layout.item_ad_mob: an AdMob native ad whose root is the NativeAdView, with the
 * ad's image and headline.
 */
public abstract class ItemAdMobBinding extends ViewDataBinding {
  @NonNull
  public final NativeAdView adContainer;

  @NonNull
  public final AppCompatImageView imgView;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Null is allowed; the subclass passes it to the image adapter unchanged.
   */
  @Bindable
  public String mImageUrl;

  @Bindable
  public String mTitle;

  public ItemAdMobBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NativeAdView adContainer, AppCompatImageView imgView, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.imgView = imgView;
    this.tvTitle = tvTitle;
  }

  public abstract void setImageUrl(@Nullable String imageUrl);

  @Nullable
  public String getImageUrl() {
    return mImageUrl;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static ItemAdMobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.<ItemAdMobBinding>inflateInternal(inflater, R.layout.item_ad_mob, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
