/*
 * Declares the binding for the second native ad item: a banner view and a title view. Callers fill
 * both views themselves, since the layout binds no variables. inflate builds the generated
 * subclass from the layout through ViewDataBinding.inflateInternal and the default component.
 */
package com.torvetor.mods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvetor.mods.R;
import com.yandex.mobile.ads.nativeads.template.NativeBannerView;

/**
 * Binding for R.layout.item_yandex_native. It declares no bindable variables; the adapter fills
 * both views.
 */
public abstract class ItemYandexNativeBinding extends ViewDataBinding {
  @NonNull
  public final NativeBannerView imgView;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * _localFieldCount is the number of observed fields; the subclass shown passes zero.
   */
  public ItemYandexNativeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NativeBannerView imgView, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgView = imgView;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemYandexNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.<ItemYandexNativeBinding>inflateInternal(inflater, R.layout.item_yandex_native, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
