/*
 * Abstract binding for the activity_billing layout. It holds final references to that layout's
 * views and two bindable variables, an InfoType and a BillingViewModel, whose setters the concrete
 * subclass implements. Static inflate methods create the layout through
 * ViewDataBinding.inflateInternal, and bind methods attach to a view that is already inflated. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated ones,
 * which do the work.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.christophesmet.android.views.maskableframelayout.MaskableFrameLayout;
import com.torvetor.mods.R;
import com.torvetor.mods.model.entities.InfoType;
import com.torvetor.mods.ui.activities.billing.BillingViewModel;

public abstract class ActivityBillingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat bottomLayoutTab;

  @NonNull
  public final MaskableFrameLayout btnBilling;

  @NonNull
  public final AppCompatTextView elementText;

  @NonNull
  public final AppCompatImageView icClose;

  @NonNull
  public final MaskableFrameLayout imageMaskLayout;

  @NonNull
  public final AppCompatImageView imgGlareEffect;

  @NonNull
  public final AppCompatTextView imgTopApp;

  @NonNull
  public final AppCompatImageView imgView;

  @NonNull
  public final NestedScrollView nestedScrollView2;

  @NonNull
  public final AppCompatTextView textButtonPremium;

  @NonNull
  public final AppCompatTextView textPricePremium;

  @NonNull
  public final AppCompatTextView textTitlePremium;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final ProgressBar tutorialProgressBar;

  /**
   * Backs BR.infoType (id 3); getInfoType reads this field directly, so it returns whatever the
   * subclass setter last stored, or null before any set.
   */
  @Bindable
  public InfoType mInfoType;

  @NonNull
  public final AppCompatTextView tvPrivacyPolicy;

  @NonNull
  public final AppCompatTextView tvSubscriptionInfo;

  @NonNull
  public final AppCompatTextView tvTermsOfUse;

  /**
   * Backs BR.viewModel (id 9), read directly by getViewModel.
   */
  @Bindable
  public BillingViewModel mViewModel;

  /**
   * Views arrive in positional order from the concrete subclass and are stored unchanged;
   * _localFieldCount goes to ViewDataBinding, which uses it to size its tracking of observable
   * fields.
   */
  public ActivityBillingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat bottomLayoutTab, MaskableFrameLayout btnBilling,
      AppCompatTextView elementText, AppCompatImageView icClose,
      MaskableFrameLayout imageMaskLayout, AppCompatImageView imgGlareEffect,
      AppCompatTextView imgTopApp, AppCompatImageView imgView, NestedScrollView nestedScrollView2,
      AppCompatTextView textButtonPremium, AppCompatTextView textPricePremium,
      AppCompatTextView textTitlePremium, AppCompatTextView textView,
      ProgressBar tutorialProgressBar, AppCompatTextView tvPrivacyPolicy,
      AppCompatTextView tvSubscriptionInfo, AppCompatTextView tvTermsOfUse) {
    // The superclass must be initialised first, and Java requires this call before the field
    // assignments.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayoutTab = bottomLayoutTab;
    this.btnBilling = btnBilling;
    this.elementText = elementText;
    this.icClose = icClose;
    this.imageMaskLayout = imageMaskLayout;
    this.imgGlareEffect = imgGlareEffect;
    this.imgTopApp = imgTopApp;
    this.imgView = imgView;
    this.nestedScrollView2 = nestedScrollView2;
    this.textButtonPremium = textButtonPremium;
    this.textPricePremium = textPricePremium;
    this.textTitlePremium = textTitlePremium;
    this.textView = textView;
    this.tutorialProgressBar = tutorialProgressBar;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvSubscriptionInfo = tvSubscriptionInfo;
    this.tvTermsOfUse = tvTermsOfUse;
  }

  /**
   * Accepts null, which the subclass then stores as mInfoType.
   */
  public abstract void setInfoType(@Nullable InfoType infoType);

  @Nullable
  public InfoType getInfoType() {
    return mInfoType;
  }

  public abstract void setViewModel(@Nullable BillingViewModel viewModel);

  @Nullable
  public BillingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBillingBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the overload below, which passes a null root and attachToRoot false, so the view
    // is inflated without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBillingBinding bind(@NonNull View view) {
    // Uses the default component; the view must already carry the activity_billing tag.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload that takes a root ends here; with attachToRoot true the inflated view
   * is added to root.
   */
  @Deprecated
  @NonNull
  public static ActivityBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBillingBinding>inflateInternal(inflater, R.layout.activity_billing, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attach flag mean the returned binding's root view has no parent
    // until the caller adds it.
    return ViewDataBinding.<ActivityBillingBinding>inflateInternal(inflater, R.layout.activity_billing, null, false, component);
  }

  @Deprecated
  public static ActivityBillingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper returns ActivityBillingBindingImpl for this layout id, and
    // it throws if the view's tag is not "layout/activity_billing_0".
    return (ActivityBillingBinding)bind(component, view, R.layout.activity_billing);
  }
}
