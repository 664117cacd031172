/*
 * Declares the settings screen's binding: the four row text views, found once at inflation and
 * held in final fields, and the bindable view model slot that the generated subclass fills through
 * setViewModel. inflate goes through ViewDataBinding.inflateInternal with the default component,
 * which builds that subclass from the layout. The subclass then wires each row's click to the view
 * model held here.
 */
package com.torvetor.mods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvetor.mods.R;
import com.torvetor.mods.ui.fragments.settings.SettingsViewModel;

/**
 * Binding for the fragment_settings layout: one clickable row per SettingsType.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvHelp;

  @NonNull
  public final AppCompatTextView tvPrivacyPolicy;

  @NonNull
  public final AppCompatTextView tvSubscriptionInfo;

  @NonNull
  public final AppCompatTextView tvTermsOfUse;

  /**
   * Written only by the subclass's setViewModel and read again at each click, so a null value here
   * makes the rows drop their clicks.
   */
  @Bindable
  public SettingsViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed fields; the subclass shown passes zero.
   */
  public FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvHelp, AppCompatTextView tvPrivacyPolicy,
      AppCompatTextView tvSubscriptionInfo, AppCompatTextView tvTermsOfUse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvHelp = tvHelp;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvSubscriptionInfo = tvSubscriptionInfo;
    this.tvTermsOfUse = tvTermsOfUse;
  }

  public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

  @Nullable
  public SettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
