/*
 * Gives typed access to the four views of dialog_progress and to one bindable Integer,
 * progressCount. The setter is abstract, so a concrete subclass stores the value and schedules the
 * rebind, while getProgressCount here reads the field straight back. Inflate and bind overloads
 * without a component use DataBindingUtil's default component. They end in
 * ViewDataBinding.inflateInternal or bind with R.layout.dialog_progress.
 */
package com.torvetor.mods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvetor.mods.R;

public abstract class DialogProgressBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView tvInfo;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Boxed and nullable; when bound, a null count is unboxed to 0, so the bar and percent text then
   * show 0.
   */
  @Bindable
  public Integer mProgressCount;

  /**
   * The concrete subclass passes 0 for _localFieldCount, since this layout watches no observable
   * fields.
   */
  public DialogProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, ProgressBar progressBar, AppCompatTextView tvInfo,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.progressBar = progressBar;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  /**
   * The implementation stores the value, sets dirty flag 0x1, notifies BR.progressCount and
   * requests a rebind.
   */
  public abstract void setProgressCount(@Nullable Integer progressCount);

  @Nullable
  public Integer getProgressCount() {
    // Returns the last value set, even if a pending rebind has not yet pushed it to the views.
    return mProgressCount;
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DialogProgressBinding>inflateInternal(inflater, R.layout.dialog_progress, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the root unattached, so the caller must add it, for example
    // as a dialog's content view.
    return ViewDataBinding.<DialogProgressBinding>inflateInternal(inflater, R.layout.dialog_progress, null, false, component);
  }

  public static DialogProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from the dialog_progress layout.
    return (DialogProgressBinding)bind(component, view, R.layout.dialog_progress);
  }
}
