/*
 * Gives typed access to seven views of dialog_rewarded and to two bindable values, a Boolean
 * progress state and a reward text. The setters are abstract, so storage and rebinding are left to
 * the concrete subclass, while the getters return the fields directly. Inflate and bind overloads
 * without a component fill it in from DataBindingUtil. They end in ViewDataBinding.inflateInternal
 * or bind with R.layout.dialog_rewarded. The text view that shows rewardText has no field here;
 * only the subclass holds it.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvetor.mods.R;

public abstract class DialogRewardedBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat btnByPremium;

  @NonNull
  public final LinearLayoutCompat btnByRewarded;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatImageView icCrown;

  @NonNull
  public final AppCompatImageView icPlay;

  @NonNull
  public final AppCompatTextView imgTopApp;

  @NonNull
  public final ProgressBar progressReward;

  /**
   * When bound, null counts as false. Null or false hides the reward progress bar and passes true
   * to setActive for btnByRewarded. True shows the bar and passes false.
   */
  @Bindable
  public Boolean mIsProgress;

  /**
   * Passed as-is, null included, to TextViewBindingAdapter.setText on the subclass's text view.
   */
  @Bindable
  public String mRewardText;

  /**
   * Each argument is cast by the subclass from a fixed slot of the mapped array, so changing this
   * parameter order means changing those casts too.
   */
  public DialogRewardedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat btnByPremium, LinearLayoutCompat btnByRewarded,
      AppCompatImageView btnClose, AppCompatImageView icCrown, AppCompatImageView icPlay,
      AppCompatTextView imgTopApp, ProgressBar progressReward) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnByPremium = btnByPremium;
    this.btnByRewarded = btnByRewarded;
    this.btnClose = btnClose;
    this.icCrown = icCrown;
    this.icPlay = icPlay;
    this.imgTopApp = imgTopApp;
    this.progressReward = progressReward;
  }

  /**
   * The implementation sets dirty flag 0x1 and notifies BR.isProgress.
   */
  public abstract void setIsProgress(@Nullable Boolean isProgress);

  @Nullable
  public Boolean getIsProgress() {
    // May be null, both before any set call and after an explicit null.
    return mIsProgress;
  }

  /**
   * The implementation sets dirty flag 0x2 and notifies BR.rewardText.
   */
  public abstract void setRewardText(@Nullable String rewardText);

  @Nullable
  public String getRewardText() {
    // Returns the stored text, which the views may not show yet if a rebind is pending.
    return mRewardText;
  }

  @NonNull
  public static DialogRewardedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRewardedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRewardedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DialogRewardedBinding>inflateInternal(inflater, R.layout.dialog_rewarded, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static DialogRewardedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns an unattached root that the caller must place itself.
    return ViewDataBinding.<DialogRewardedBinding>inflateInternal(inflater, R.layout.dialog_rewarded, null, false, component);
  }

  public static DialogRewardedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRewardedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from the dialog_rewarded layout.
    return (DialogRewardedBinding)bind(component, view, R.layout.dialog_rewarded);
  }
}
